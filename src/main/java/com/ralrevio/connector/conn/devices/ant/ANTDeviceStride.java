/*
 * Reads a stride-based speed and distance sensor through the AntPlusStrideSdmPcc plugin and turns
 * its events into RSCM_Packet updates. requestAccess asks the plugin for access. When the result
 * arrives, it is forwarded to onRequestAccessResult, and with a non-null pcc four receivers are
 * subscribed. Each receiver builds a packet stamped with the current wall-clock time and hands it
 * to processPacket. Cadence and speed are sent only after a positive value has been seen, which is
 * tracked by flags shared under one lock.
 */
package com.ralrevio.connector.conn.devices.ant;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pcc.AntPlusStrideSdmPcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.characteristics.RSCM_Helper;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.BaseDevice;
import com.ralrevio.connector.packets.rscm.RSCM_Packet;

import java.math.BigDecimal;
import java.util.EnumSet;

class ANTDeviceStride extends ANTDevice {

	@NonNull
	private final Logger L;

	/**
	 * All reads and writes of these flags synchronize on this object.
	 */
	@NonNull
	private final MustLock mustLock = new MustLock();

	/**
	 * Each flag latches true on the first strictly positive value and is never reset, so zeros
	 * that come later are still sent.
	 */
	private static class MustLock {
		boolean detectedCadenceSupport = false;
		boolean detectedSpeedSupport = false;
	}

	public ANTDeviceStride(@NonNull Context context, @NonNull ANTSensorConnectionParams cp, @NonNull BaseDevice.Observer observer) {
		super(context, cp, observer);
		L = new Logger("ANTDeviceStride:" + cp.getDeviceNumber());
	}

	@Override
	public void init() {
		super.init();

		// Registered after the base init, as are the helpers of the other devices.
		registerHelper(new RSCM_Helper(getHelperObserver()));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ANTDeviceStride [");
		sb.append(getDeviceNumber());
		sb.append("]");
		return sb.toString();
	}

	// //////////////////////////////////////////////////////////////////////
	// Logging
	// //////////////////////////////////////////////////////////////////////

	@NonNull
	@Override
    protected Logger L() {
		return L;
	}

	// //////////////////////////////////////////////////////////////////////
	// Request Access
	// //////////////////////////////////////////////////////////////////////

	private final AntPlusStrideSdmPcc.IStrideCountReceiver mStrideCountReceiver = new AntPlusStrideSdmPcc.IStrideCountReceiver() {
		@Override
		public void onNewStrideCount(long estTimestamp, EnumSet<EventFlag> eventFlags, long strideCount) {
			// The plugin's estTimestamp is ignored; the packet time is System.currentTimeMillis().
			RSCM_Packet packet = new RSCM_Packet(System.currentTimeMillis());
			// Each stride counts as two steps; for example, 150 strides become 300 accumulated
			// steps.
			packet.setAccumulatedSteps(strideCount * 2);
			processPacket(packet);
		}
	};

	private final AntPlusStrideSdmPcc.IInstantaneousCadenceReceiver mInstantaneousCadenceReceiver = new AntPlusStrideSdmPcc.IInstantaneousCadenceReceiver() {
		@Override
		public void onNewInstantaneousCadence(long estTimestamp, EnumSet<EventFlag> eventFlags, BigDecimal instantaneousCadence) {
			synchronized (mustLock) {

				// compareTo returning 1 means strictly greater than zero; zero readings that come
				// before the first positive one are dropped.
				if (instantaneousCadence.compareTo(BigDecimal.ZERO) == 1) {
					mustLock.detectedCadenceSupport = true;
				}

				if (mustLock.detectedCadenceSupport) {
					final RSCM_Packet packet = new RSCM_Packet(System.currentTimeMillis());
					// Doubled, then truncated by intValue; for example, 85.7 becomes 171.4, which
					// is sent as 171.
					packet.setCadenceRpm(instantaneousCadence.multiply(new BigDecimal(2)).intValue());
					processPacket(packet);
				}
			}
		}
	};

	private final AntPlusStrideSdmPcc.IInstantaneousSpeedReceiver mInstantaneousSpeedReceiver = new AntPlusStrideSdmPcc.IInstantaneousSpeedReceiver() {
		@Override
		public void onNewInstantaneousSpeed(long estTimestamp, EnumSet<EventFlag> eventFlags, BigDecimal instantaneousSpeed) {
			synchronized (mustLock) {

				if (instantaneousSpeed.compareTo(BigDecimal.ZERO) == 1) {
					mustLock.detectedSpeedSupport = true;
				}
				
				if (mustLock.detectedSpeedSupport) {
					final RSCM_Packet packet = new RSCM_Packet(System.currentTimeMillis());
					// Sent as the plugin's BigDecimal converted to a double, with no change of
					// units.
					packet.setSpeedMps(instantaneousSpeed.doubleValue());
					processPacket(packet);
				}
			}
		}
	};

	private final AntPlusStrideSdmPcc.IDistanceReceiver mDistanceReceiver = new AntPlusStrideSdmPcc.IDistanceReceiver() {
		@Override
		public void onNewDistance(long estTimestamp, EnumSet<EventFlag> eventFlags, BigDecimal distance) {
			// There is no latch here: every zero or negative distance is skipped, not only those
			// before the first positive one.
			if (distance.compareTo(BigDecimal.ZERO) == 1) {
				RSCM_Packet packet = new RSCM_Packet(System.currentTimeMillis());
				// Scaled to tenths and truncated; for example, 123.45 becomes 1234.5, which is
				// sent as 1234.
				packet.setTotalDistance_1_10m(distance.multiply(new BigDecimal(10)).longValue());
				processPacket(packet);
			}
		}
	};

	@Override
	protected void requestAccess(@NonNull Context context) {
		L.d(">> PCC requestAccess AntPlusStrideSdmPcc");
		// Returns at once; the result arrives later in mPluginAccessResultReceiver, and state
		// changes go to mDeviceStateChangeReceiver.
		AntPlusStrideSdmPcc.requestAccess(context, getDeviceNumber(), 0,
				mPluginAccessResultReceiver, mDeviceStateChangeReceiver);
	}

	private final AntPluginPcc.IPluginAccessResultReceiver<AntPlusStrideSdmPcc> mPluginAccessResultReceiver =
	new AntPluginPcc.IPluginAccessResultReceiver<AntPlusStrideSdmPcc>() {

		@Override
		public void onResultReceived(AntPlusStrideSdmPcc pcc, RequestAccessResult requestAccessResult, DeviceState deviceState) {
			L.i("<< PCC onResultReceived", requestAccessResult, deviceState);
			// A null result is only logged, and onRequestAccessResult is not called.
			if (requestAccessResult == null) {
				L.e("onResultReceived requestAccessResult null");
				return;
			}

			// The result is reported before any subscription and for every non-null result, even
			// when pcc is null; subscriptions happen only with a pcc.
			onRequestAccessResult(pcc, requestAccessResult, deviceState);

			if (pcc != null) {
				L.d(">> PCC subscribeStrideCountEvent");
				pcc.subscribeStrideCountEvent(mStrideCountReceiver);

				L.d(">> PCC subscribeInstantaneousCadenceEvent");
				pcc.subscribeInstantaneousCadenceEvent(mInstantaneousCadenceReceiver);

				L.d(">> PCC subscribeInstantaneousSpeedEvent");
				pcc.subscribeInstantaneousSpeedEvent(mInstantaneousSpeedReceiver);

				L.d(">> PCC subscribeDistanceEvent");
				pcc.subscribeDistanceEvent(mDistanceReceiver);
			}
		}
	};
}
