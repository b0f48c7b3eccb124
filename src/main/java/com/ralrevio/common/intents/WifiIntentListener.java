package com.ralrevio.common.intents;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.log.Logger;

import java.util.List;

public class WifiIntentListener extends GlobalIntentListener {
	private static final Logger L = new Logger("WifiIntentListener");

	public enum WifiConnectionState {
		/**
		 * These codes belong to this enum only and are not NetworkInfo or WifiManager values.
		 */
		DISCONNECTED(0), CONNECTING(1), CONNECTED(2), DISCONNECTING(3), UNKNOWN(4);

		@NonNull
		public static final WifiConnectionState[] VALUES = values();

		private final byte code;

		private WifiConnectionState(int code) {
			this.code = (byte) code;
		}

		public boolean connected() {
			return this == CONNECTED;
		}

		public boolean disconnected() {
			return this == DISCONNECTED;
		}

		public byte getCode() {
			return code;
		}

		public boolean isConnecting() {
			return this == CONNECTING;
		}

		@Nullable
		public static WifiConnectionState fromCode(int code) {
			for (WifiConnectionState connectionState : VALUES) {
				if (connectionState.code == code) {
					return connectionState;
				}
			}
			return null;
		}

		/**
		 * @param state the NetworkInfo.State.
		 * @return the equivalent WifiConnectionState.
		 */
		@NonNull
		public static WifiConnectionState fromNetworkInfoState(@NonNull State state) {
			switch (state) {

			case CONNECTED:
				return WifiConnectionState.CONNECTED;

			case CONNECTING:
				return WifiConnectionState.CONNECTING;

			case DISCONNECTED:
				return WifiConnectionState.DISCONNECTED;

			case DISCONNECTING:
				return WifiConnectionState.DISCONNECTING;

			case SUSPENDED:
				/*
				 * we treat this as disconnected
				 */
				return WifiConnectionState.DISCONNECTED;

			case UNKNOWN:
				return WifiConnectionState.UNKNOWN;

			// NetworkInfo.State values not listed above are logged as an assertion and reported as
			// UNKNOWN.
			default:
				Logger.assert_(state);
				return WifiConnectionState.UNKNOWN;
			}
		}
	}

	public enum WifiState {
		/**
		 * Codes equal WifiManager WIFI_STATE_DISABLING (0), DISABLED (1), ENABLING (2), ENABLED
		 * (3) and UNKNOWN (4), so fromCode maps the broadcast extras directly.
		 */
		DISABLED(1), DISABLING(0), ENABLED(3), ENABLING(2), UNKNOWN(4);
		
		@NonNull
		public static final WifiState[] VALUES = values();

		private final byte code;

		private WifiState(int code) {
			this.code = (byte) code;
		}

		public boolean enabled() {
			return this == ENABLED;
		}

		public byte getCode() {
			return code;
		}

		@Nullable
		public static WifiState fromCode(int code) {
			for (WifiState state : VALUES) {
				if (state.code == code) {
					return state;
				}
			}
			return null;
		}
	}

	/**
	 * Both start null so the first broadcast of each kind is always reported. They are written
	 * only in onReceive.
	 */
	private WifiConnectionState mLastWifiState = null;
	private SupplicantState mLastSuppState;

	@Override
	protected final void onReceive(@NonNull String action, @NonNull Intent intent) {
		switch (action) {
		case WifiManager.NETWORK_IDS_CHANGED_ACTION:
			onNetworkIdsChanged();
			break;

		case WifiManager.RSSI_CHANGED_ACTION:
			// Without the extra the RSSI is reported as 0.
			int newRssi = intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, 0);
			onRssiChanged(newRssi);
			break;

		case WifiManager.WIFI_STATE_CHANGED_ACTION:

			// A missing extra yields -1, which matches no code, so it is logged and reported as
			// UNKNOWN.
			int stateCode = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
			WifiState state = WifiState.fromCode(stateCode);
			if (state == null) {
				L.e("onReceive WIFI_STATE_CHANGED_ACTION invalid stateCode", stateCode);
				state = WifiState.UNKNOWN;
			}

			int prevStateCode = intent.getIntExtra(WifiManager.EXTRA_PREVIOUS_WIFI_STATE, -1);
			WifiState prevState = WifiState.fromCode(prevStateCode);
			if (prevState == null) {
				L.e("onReceive WIFI_STATE_CHANGED_ACTION invalid prevStateCode", prevStateCode);
				prevState = WifiState.UNKNOWN;
			}

			onWifiStateChanged(state, prevState);
			break;

		case WifiManager.NETWORK_STATE_CHANGED_ACTION:
			NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			// Returning here leaves mLastWifiState untouched, so a later broadcast still compares
			// against the last valid state.
			if (networkInfo == null) return;

			State s = networkInfo.getState();
			if (s == null) return;

			// These callbacks fire on every broadcast, even when the mapped connection state has
			// not changed.
			switch (s) {
			case CONNECTED:
				String bssid = intent.getStringExtra(WifiManager.EXTRA_BSSID);
				WifiInfo wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
				onNetworkConnected(networkInfo, bssid, wifiInfo);
				break;
			default:
				onNetworkNotConnected(networkInfo);
				break;
			}

			WifiConnectionState newWifiState = WifiConnectionState.fromNetworkInfoState(s);
			// Fires only when the mapped state changes. SUSPENDED and DISCONNECTED both map to
			// DISCONNECTED, so moving between them is silent. On the first broadcast the previous
			// state is reported as UNKNOWN, and the callback fires even if the new state is
			// UNKNOWN too.
			if (mLastWifiState == null || !mLastWifiState.equals(newWifiState)) {

				if (mLastWifiState == null) mLastWifiState = WifiConnectionState.UNKNOWN;

				onWifiConnectionStateChanged(newWifiState, mLastWifiState);

				mLastWifiState = newWifiState;
			}
			break;

		case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
			// Scan results are read from WifiManager rather than from the intent, so nothing is
			// delivered if no start context is available.
			Context context = getStartContext();
			if (context == null) return;

			Context ctx = context.getApplicationContext();
			if (ctx == null) return;

			WifiManager manager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
			if (manager == null) return;

			List<ScanResult> scanResults = manager.getScanResults();
			if (scanResults == null) return;

			onScanResultsAvailable(scanResults);

			break;

		case WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION:
			boolean connected = intent.getBooleanExtra(WifiManager.EXTRA_SUPPLICANT_CONNECTED, false);
			onSupplicantConnectionChanged(connected);
			break;

		case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION:
			SupplicantState ss = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
			if (ss == null) return;
			
			
			// A missing error extra defaults to -1, so hasError is true only for
			// ERROR_AUTHENTICATING.
			boolean hasError = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1) == WifiManager.ERROR_AUTHENTICATING;
			
			// As with connection state, repeats are dropped, including a repeat that carries an
			// authentication error. On the first broadcast the previous state is reported as
			// UNINITIALIZED.
			if (mLastSuppState == null || !mLastSuppState.equals(ss)) {
				
				if (mLastSuppState == null) mLastSuppState = SupplicantState.UNINITIALIZED;
				
				onSupplicantStateChanged(ss, mLastSuppState, hasError);
				mLastSuppState = ss;
			}
			break;

		default:
			break;
		}
	}

	protected final void populateFilter(@NonNull IntentFilter intentFilter) {

		intentFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

		intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

		intentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
		intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);

		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
	}

	protected void onNetworkIdsChanged() {
	}

	/**
	 * Called when the WIFI adapter has successfully connected to a WIFI network.
	 * 
	 * @param networkInfo the WIFI network just connected to.
	 * @param bssid the id of the WIFI access point (AP).
	 * @param wifiInfo wifi connection info.
	 */
	protected void onNetworkConnected(@NonNull NetworkInfo networkInfo, @Nullable String bssid, @Nullable WifiInfo wifiInfo) {
	}

	/**
	 * Called when the WIFI adapter is no longer connected to a WIFI network.
	 * 
	 * @param networkInfo the WIFI network disconnected from.
	 */
	protected void onNetworkNotConnected(NetworkInfo networkInfo) {
	}
	
	/**
	 * Called when the RSSI of the connection changes.
	 * @param newRssi the new RSSI.
	 */
	protected void onRssiChanged(int newRssi) {
	}

	/**
	 * Called when new scan results become available.
	 * @param scanResults the scan results that were received.
	 */
	protected void onScanResultsAvailable(@NonNull List<ScanResult> scanResults) {
	}

	/**
	 * Called to indicate whether or not the supplicant connection is established.
	 * @param connected true if connected, else false.
	 */
	protected void onSupplicantConnectionChanged(boolean connected) {
	}
	
	/**
	 * Called when the supplicant state is changed.
	 * @param newState the new supplicant state.
	 * @param previousState the old supplicant state.
	 * @param hasError true if there was an authenticating error.
	 */
	protected void onSupplicantStateChanged(@NonNull SupplicantState newState, @NonNull SupplicantState previousState, boolean hasError) {
	}

	/**
	 * Called when the WIFI adapter has changed its connection state.
	 * 
	 * @param newState the new connection state of the adapter.
	 * @param previousState the previous connection state of the adapter.
	 */
	protected void onWifiConnectionStateChanged(@NonNull WifiConnectionState newState, @NonNull WifiConnectionState previousState) {
	}

	/**
	 * Called when the WIFI adapter has changed its state.
	 * 
	 * @param newState the new state of the adapter.
	 * @param previousState the previous state of the adapter.
	 */
	protected void onWifiStateChanged(@NonNull WifiState newState, @NonNull WifiState previousState) {
	}
}
