/*
 * Drives one ANT+ sensor connection through a state machine: each Event is dispatched under the
 * mustLock monitor to the current State object, whose handler may call setState to move to another
 * state. Events come from plugin callbacks, discovery callbacks, public calls and a periodic
 * poller, and most are posted onto a dedicated handler thread before dispatch. setState runs the
 * old state's state_exit, restarts or stops the poller, sets the wake lock for the new state, and
 * reports changes of the visible connection state to the helpers and the observer. Subclasses
 * supply requestAccess and feed its outcome back through onRequestAccessResult. Packets pass
 * through processPacket, which also refreshes the packet timeout while connected.
 */
package com.ralrevio.connector.conn.devices.ant;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.log.Logger;
import com.ralrevio.common.threading.HandlerThreadPoster;
import com.ralrevio.common.threading.Poller;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.characteristics.Batt_Helper;
import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;
import com.ralrevio.connector.conn.characteristics.DeviceInfo_Helper;
import com.ralrevio.connector.conn.characteristics.FirmwareVersionHelper;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.connections.params.ANTSensorType;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.devices.BaseDevice;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.batt.BatteryStatePacket;
import com.ralrevio.connector.util.PowerPartialWakeLock;

import java.util.HashMap;
import java.util.Map;

public abstract class ANTDevice extends BaseDevice {

	/**
	 * Inputs to State.handleEvent. poll carries the poll count as a Long and request_result_ok
	 * carries the granted AntPluginPcc in args[0]; the other events carry no arguments.
	 */
	private enum Event {
		poll, request_result_ok, request_result_failed, disconnect, 
		pcc_closed_dead, pcc_searching_tracking, packet_processed, 
		discovered, state_exit, connect;
	}

	// STATES //////////////////////////////////////////////////////////
	
	private abstract class State {

		/**
		 * The connection state callers see while in this state; setState compares the old and new
		 * values to decide whether to notify listeners.
		 */
		abstract @NonNull HardwareConnectorEnums.SensorConnectionState getSensorConnectionState();

		/**
		 * Tells setState whether to hold the partial wake lock while this state is current.
		 */
		abstract boolean hasWakeLock();

		/**
		 * Tells setState whether to restart the poller on entry or to stop it.
		 */
		abstract boolean polls();
		
		/**
		 * Runs while the caller holds mustLock; a handler may call setState, which enters the same
		 * monitor again, and this works because Java monitors are reentrant. ANTDevice.handleEvent
		 * discards the result, so false only marks an event the state did not expect.
		 */
		abstract boolean handleEvent(@NonNull Event event, @NonNull Object... args);

		// HELPER METHODS /////////////////////////////////////////////
		
		boolean unexpected(Event event) {
			L().e("handleEvent unexpected", event);
			return false;
		}
		
		/**
		 * Logs the event at info level and treats it as handled, for events that do no harm in the
		 * current state.
		 */
		boolean ignore(Event event) {
			L().i("handleEvent ignore", event);
			return true;
		}
		
		/**
		 * Starts discovery on this device's network type and reports whether the observer's result
		 * for that network type succeeded. Callers go to Recovering when it fails, and Discovering
		 * calls it again on a running discovery from its poll.
		 */
		boolean startDiscovery() {
			L().i(">> DISCOVERER startDiscovery");
			HardwareConnectorTypes.NetworkType networkType = getConnectionParams().getNetworkType();
			return getObserver().startDiscovery(mDiscoveryListener, networkType).getResult(networkType).success();
		}
		
		@Override
		public abstract @NonNull String toString();
	}

	// STATE: Disconnected
	// The device is disconnected and not trying to connect.
	private class State_Disconnected extends State {

		@Override
		@NonNull
		HardwareConnectorEnums.SensorConnectionState getSensorConnectionState() {
			return HardwareConnectorEnums.SensorConnectionState.DISCONNECTED;
		}

		@Override
		boolean hasWakeLock() {
			return false;
		}

		@Override
		boolean polls() {
			return false;
		}

		@Override
		boolean handleEvent(@NonNull Event event, @NonNull Object... args) {
			switch (event) {
			case connect:
				return unexpected(event);
			case disconnect:
				return unexpected(event);
			case state_exit:
				return true;
				
			// An access result can still arrive after a disconnect from Requesting, so the granted
			// pcc is released and the device holds no plugin after stopping.
			case request_result_ok:		// Should NEVER see this
				AntPluginPcc pcc = (AntPluginPcc) args[0];
				L().e("handleEvent", event, "unexpected", className(pcc));
				releaseAccess(pcc);
				return true;
				
			case packet_processed:
				return unexpected(event);
			case pcc_searching_tracking:
				return unexpected(event);
			// A pcc released on the way out of Connected may still report CLOSED or DEAD, so this
			// is ignored rather than logged as an error.
			case pcc_closed_dead:
				return ignore(event);
				
			case request_result_failed:
			case discovered:
			case poll:
				return unexpected(event);
			default:
				throw new AssertionError(event.name());
			}
		}
		
		@Override
		public @NonNull String toString() {
			return "Disconnected";
		}
	}

	// STATE: Ready
	//
	// The initial state. A call to 'connect' starts discovery and
	// leads to Discovering.
	private class State_Ready extends State {

		@Override
		@NonNull HardwareConnectorEnums.SensorConnectionState getSensorConnectionState() {			
			return HardwareConnectorEnums.SensorConnectionState.DISCONNECTED;
		}

		@Override
		boolean hasWakeLock() {
			return false;
		}

		@Override
		boolean polls() {
			return false;
		}

		@Override
		boolean handleEvent(@NonNull Event event, @NonNull Object... args) {
			switch (event) {
			// init sends connect once. If discovery fails to start, Recovering retries after a few
			// polls instead of staying in Ready.
			case connect:
				L().i("handleEvent", event, "go to discovering");
				if (startDiscovery()) {
					return setState(new State_Discovering());
				} else {
					L().e("handleEvent", event, "startDiscovery FAILED");
					return setState(new State_Recovering());
				}
			case state_exit:
				return true;
				
			case request_result_ok:		// Should NEVER see this
				AntPluginPcc pcc = (AntPluginPcc) args[0];
				L().e("handleEvent", event, "unexpected", className(pcc));
				releaseAccess(pcc);
				return false;
				
			case packet_processed:
				return unexpected(event);
			case pcc_searching_tracking:
				return unexpected(event);
			case pcc_closed_dead:
				return unexpected(event);
			case disconnect:
				return unexpected(event);
			case request_result_failed:
				return unexpected(event);
			case discovered:
				return unexpected(event);
			case poll:
				return unexpected(event);
			default:
				throw new AssertionError(event.name());
			}
		}
		
		@Override
		public @NonNull String toString() {
			return "Ready";
		}
	}

	// STATE: Discovering
	// Discovery is running until the device is found, then access is requested.
	private class State_Discovering extends State {

		@Override
		@NonNull
		HardwareConnectorEnums.SensorConnectionState getSensorConnectionState() {
			return HardwareConnectorEnums.SensorConnectionState.CONNECTING;
		}

		@Override
		boolean hasWakeLock() {
			return true;
		}

		@Override
		boolean polls() {
			return true;
		}

		@Override
		boolean handleEvent(@NonNull Event event, @NonNull Object... args) {
			switch (event) {
			// Every exit from Discovering stops discovery, including the move to Requesting after
			// the device is found.
			case state_exit:
				L().i("handleEvent", event, "stop discovery");
				getObserver().stopDiscovery(mDiscoveryListener);
				return true;
			case disconnect:
				L().i("handleEvent", event);
				return setState(new State_Disconnected());
			// requestAccess runs before setState, so the subclass starts its request while
			// discovery is still running, and discovery is then stopped by the state_exit that
			// setState sends. The outcome returns through onRequestAccessResult as
			// request_result_ok or request_result_failed.
			case discovered: // Normal operation to move onto requesting.
				L().i("handleEvent", event);
				L().i(">> PCC requestAccess");
				requestAccess(getContext());
				setState(new State_Requesting());
				return true;
				
			// Discovery is restarted on every tenth count, at 10, 20, 30 and so on. If a restart
			// fails, the device drops to Recovering.
			case poll:
				long pollCount = (Long) args[0];
				if (pollCount % 10 == 0) {
					L().v("handleEvent still", this);
					if (!startDiscovery()) {
						L().e("handleEvent", event, "restartDiscovery FAILED");
						return setState(new State_Recovering());
					}
				}
				return true;
				
			case request_result_failed:
				return unexpected(event);
			case request_result_ok:
				return unexpected(event);
			case packet_processed:
				return unexpected(event);
			case pcc_searching_tracking:
				return unexpected(event);
			case pcc_closed_dead:
				return unexpected(event);
			case connect:
				return unexpected(event);
			default:
				throw new AssertionError(event.name());
			}
		}
		
		@Override
		public @NonNull String toString() {
			return "Discovering";
		}
	}

	// STATE: Requesting

	private class State_Requesting extends State {

		@Override
		@NonNull
		HardwareConnectorEnums.SensorConnectionState getSensorConnectionState() {
			return HardwareConnectorEnums.SensorConnectionState.CONNECTING;
		}

		@Override
		boolean hasWakeLock() {
			return true;
		}

		@Override
		boolean polls() {
			return true;
		}

		@Override
		boolean handleEvent(@NonNull Event event, @NonNull Object... args) {
			switch (event) {
			case state_exit:
				return true;
				
			// The granted pcc becomes the first entry of Connected, and its constructor registers
			// the RSSI, device info and battery receivers on it.
			case request_result_ok:
				AntPluginPcc pcc = (AntPluginPcc) args[0];
				L().i("handleEvent", event, className(pcc));
				return setState(new State_Connected(pcc));
			
			// No pcc is held yet. If a result still arrives later, Disconnected releases the pcc
			// it carries.
			case disconnect:
				L().i("handleEvent", event);
				setState(new State_Disconnected());
				return true;
				
			case request_result_failed:
				L().e("handleEvent", event);
				return setState(new State_Recovering());
			
			// Gives up once the count passes 60 (first at 61) and moves to Recovering. Below that,
			// every fifth count only logs that the request is still pending.
			case poll:
				long pollCount = (Long) args[0];
				if (pollCount > 60) {
					L().e("handleEvent", event, "timeout");
					setState(new State_Recovering());
				} else if (pollCount % 5 == 0) {
					L().i("handleEvent", event, "still", toString());
				}
				return true;
			
			// Discovery results already posted to the thread can still run after the move here;
			// ignoring them keeps requestAccess from being called twice.
			case discovered:
				ignore(event);
				return true;
				
			case packet_processed:
				return unexpected(event);
			case pcc_searching_tracking:
				return unexpected(event);
			case pcc_closed_dead:
				return unexpected(event);
			case connect:
				return unexpected(event);
			default:
				throw new AssertionError(event.name());
			}
		}

		@Override
		public @NonNull String toString() {
			return "Requesting";
		}
	}

	// STATE: Connected
	// Connected once every PCC is tracking; connecting while any is still searching.

	private class State_Connected extends State {
		
		/**
		 * Holds one item per pcc class, so a second grant of the same class replaces the first.
		 * Every access synchronizes on the map.
		 */
		final @NonNull Map<Class<? extends AntPluginPcc>, AntPluginItem> antPluginPccItems = new HashMap<>();
		
		/**
		 * Uptime of the most recent packet_processed, starting at the moment Connected is built;
		 * poll compares it against 60 000 ms.
		 */
		long lastPacketTimeMs = TimePeriod.upTimeMs();
		
		/**
		 * Only the pcc passed here is registered with the RSSI, device info and battery receivers;
		 * pccs added later by request_result_ok are only tracked.
		 */
		public State_Connected(@NonNull AntPluginPcc pcc) {
			antPluginPccItems.put(pcc.getClass(), new AntPluginItem(pcc));
			
			mANTReceiverRssi.registerForRssiUpdates(pcc);
			mANTReceiverDeviceInfo.registerForDeviceInfoUpdates(pcc);
			mANTReceiverBatteryStatus.registerForBatteryUpdates(pcc);
		}

		/**
		 * Returns CONNECTING while any item is not tracking and CONNECTED once every item is.
		 * Items start untracked, so a new Connected reports CONNECTING until refreshTrackingStates
		 * marks them. For example, one TRACKING pcc and one SEARCHING pcc give CONNECTING.
		 */
		@Override
		@NonNull
		HardwareConnectorEnums.SensorConnectionState getSensorConnectionState() {
			synchronized (antPluginPccItems) {
				for (AntPluginItem item : antPluginPccItems.values()) {
					if (!item.tracking) {
						return HardwareConnectorEnums.SensorConnectionState.CONNECTING;
					}
				}
				return HardwareConnectorEnums.SensorConnectionState.CONNECTED;
			}
		}

		@Override
		boolean hasWakeLock() {
			return true;
		}

		@Override
		boolean polls() {
			return true;
		}

		@Override
		boolean handleEvent(@NonNull Event event, @NonNull Object... args) {
			switch (event) {
			// Releases are posted to mThread. disconnect() schedules the thread stop 3000 ms after
			// this event, so these releases are already queued ahead of it.
			case disconnect:
				L().i("handleEvent", event);
				releaseAccessAllPccs();
				setState(new State_Disconnected());
				return true;
				
			// If no packet has arrived for 60 * 1000 ms since lastPacketTimeMs, every pcc is
			// released and Recovering later restarts discovery. Otherwise each poll resamples the
			// device state of every pcc.
			case poll:
				if (TimePeriod.upTimeHasElapsed(lastPacketTimeMs, 60 * 1000)) {
					L().i("handleEvent packet timeout");
					releaseAccessAllPccs();
					setState(new State_Recovering());
				} else {
					refreshTrackingStates();
				}
				return true;
			
			// A further grant while connected is added to the map. put returns the earlier item of
			// the same class, if there is one, and that item's pcc is released so only one pcc per
			// class is held.
			case request_result_ok:
				synchronized (antPluginPccItems) {
					AntPluginPcc pcc = (AntPluginPcc) args[0];
					AntPluginItem oldAntPluginItem = antPluginPccItems.put(pcc.getClass(), new AntPluginItem(pcc));
					if (oldAntPluginItem == null) {
						L().i("handleEvent", event, "adding", className(pcc));
					} else {
						L().w("handleEvent", event, "replacing existing", className(pcc));
						releaseAccess(oldAntPluginItem.antPluginPcc);
					}
					
					refreshTrackingStates();
					return true;
				}
			
			case packet_processed:
				lastPacketTimeMs = TimePeriod.upTimeMs();
				return true;
			
			// A single pcc going DEAD or CLOSED ends the whole connection: every pcc is released
			// and Recovering takes over.
			case pcc_closed_dead:
				L().e("handleEvent", event);
				releaseAccessAllPccs();
				setState(new State_Recovering());
				return true;
				
			case pcc_searching_tracking:
				L().i("handleEvent", event);
				refreshTrackingStates();
				return true;
				
			case request_result_failed:
				// A failed further request leaves the pccs already held in place.
				return ignore(event);

			
			case state_exit:
				return true;
				
			case connect:
				return unexpected(event);
			case discovered:
				return unexpected(event);
			default:
				throw new AssertionError(event.name());
			}
		}
		
		/**
		 * Posts one release per pcc. The map is not cleared, and every caller leaves this state
		 * right after the call.
		 */
		void releaseAccessAllPccs() {
			L().i("releaseAccessAllPccs");
			synchronized (antPluginPccItems) {
				for (AntPluginItem antPluginItem : antPluginPccItems.values()) {
					releaseAccess(antPluginItem.antPluginPcc);
				}
			}
		}
		
		/**
		 * Reads every pcc's current DeviceState and sets its flag, where only TRACKING counts as
		 * tracking. Listeners are notified only when the derived connection state changes, for
		 * example from CONNECTING to CONNECTED when the last SEARCHING pcc reaches TRACKING. A
		 * null state, or a value with no case such as PROCESSING_REQUEST, leaves that item's flag
		 * as it was.
		 */
		void refreshTrackingStates() {
			synchronized (antPluginPccItems) {
				HardwareConnectorEnums.SensorConnectionState previousState = getSensorConnectionState();

				for (AntPluginItem item : antPluginPccItems.values()) {
					DeviceState currentDeviceState = item.antPluginPcc.getCurrentDeviceState();
					if (currentDeviceState == null) {
						L().e("refreshTrackingStates getCurrentDeviceState returned null", className(item.antPluginPcc));
						continue; 
					}
					
					switch (currentDeviceState) {
					case SEARCHING:
						item.tracking = false;
						break;
					case TRACKING:
						item.tracking = true;
						break;
					case DEAD:
					case CLOSED:
					case UNRECOGNIZED:
						L().e("refreshTrackingStates", className(item.antPluginPcc), currentDeviceState);
						item.tracking = false;
						break;
					}
				}

				HardwareConnectorEnums.SensorConnectionState currentState = getSensorConnectionState();
				if (previousState != currentState) {
					L().i("refreshTrackingStates", previousState, "to", currentState);
					notifySensorConnectionStateChanged(currentState);
				}
			}
		}

		@Override
		public @NonNull String toString() {
			return "Connected";
		}
	}

	// STATE: Recovering
	// Entered after an error or timeout. After a few polls discovery is restarted.
	private class State_Recovering extends State {

		@Override
		@NonNull
		HardwareConnectorEnums.SensorConnectionState getSensorConnectionState() {
			return HardwareConnectorEnums.SensorConnectionState.CONNECTING;
		}

		@Override
		boolean hasWakeLock() {
			return true;
		}

		@Override
		boolean polls() {
			return true;
		}

		@Override
		boolean handleEvent(@NonNull Event event, @NonNull Object... args) {
			switch (event) {
			// A stray grant is released so no pcc is held while recovering.
			case request_result_ok:		// Should NEVER see this
				AntPluginPcc pcc = (AntPluginPcc) args[0];
				L().e("handleEvent", event, "unexpected", className(pcc));
				releaseAccess(pcc);
				return false;
				
			case disconnect:
				L().i("handleEvent", event);
				return setState(new State_Disconnected());

			// Waits until the count reaches 5, then retries discovery. On failure a fresh
			// Recovering is set, and setState calls mPoller.restart() for it.
			case poll:
				long pollCount = (Long) args[0];
				if (pollCount >= 5) {
					L().i("handleEvent", event, "timeout, go to discovering");
					if (startDiscovery()) {
						return setState(new State_Discovering());
					} else {
						L().e("handleEvent", event, "startDiscovery FAILED");
						return setState(new State_Recovering());
					}
				} else {
					return true;
				}
				
			case state_exit:
				return true;
			
			case request_result_failed:
				return unexpected(event);
			case packet_processed:
				return unexpected(event);
			case pcc_searching_tracking:
				return unexpected(event);
			// Connected releases every pcc before coming here, so later CLOSED or DEAD reports
			// from them are expected.
			case pcc_closed_dead:
				return ignore(event);
			case discovered:
				return unexpected(event);
			case connect:
				return unexpected(event);
			default:
				throw new AssertionError(event.name());
			}
		}

		@Override
		public @NonNull String toString() {
			return "Recovering";
		}
	}
	
	///////////////////////////////////////////////////////
	// DATA MEMBERS
	///////////////////////////////////////////////////////

	// Holds the current state; all state access synchronizes on this.
	private final class MustLock {
		/**
		 * Ready is set directly rather than through setState, so the poller stays stopped and the
		 * wake lock is not taken until the first transition.
		 */
		@NonNull
		State state = new State_Ready();
	}
	private final @NonNull MustLock mustLock = new MustLock();

	/**
	 * Pairs a granted pcc with whether its last sampled DeviceState was TRACKING. Only
	 * refreshTrackingStates writes the flag, and it does so under the map's lock.
	 */
	private static class AntPluginItem {
		final @NonNull AntPluginPcc antPluginPcc;
		boolean tracking = false;
		
		AntPluginItem(@NonNull AntPluginPcc antPluginPcc) {
			this.antPluginPcc = antPluginPcc;
		}
	}
	
	/**
	 * setState acquires or releases it on every transition, according to the new state's
	 * hasWakeLock.
	 */
	private final @NonNull PowerPartialWakeLock mWakeLock;
	/**
	 * Sends Event.poll with its count; it runs on mThread's looper, so polls are serialized with
	 * posted events.
	 */
	private final @NonNull Poller mPoller;

	/**
	 * Moves plugin callbacks onto mThread before dispatch. SEARCHING and TRACKING become
	 * pcc_searching_tracking, DEAD and CLOSED become pcc_closed_dead, and PROCESSING_REQUEST and
	 * UNRECOGNIZED are dropped.
	 */
	protected final @NonNull AntPluginPcc.IDeviceStateChangeReceiver mDeviceStateChangeReceiver = new AntPluginPcc.IDeviceStateChangeReceiver() {

		@Override
		public void onDeviceStateChange(final @Nullable DeviceState deviceState) {
			// A null enum in the switch below would throw NullPointerException, so it is dropped
			// here.
			if (deviceState == null) {
				L().e("<< PCC onDeviceStateChange deviceState null");
				return;
			}
			
			L().i("<< PCC onDeviceStateChange", deviceState);

			L().i(">> Thread handleEvent in onDeviceStateChange", deviceState);
			mThread.post(new Runnable() {
				@Override
				public void run() {
					L().i("<< Thread handleEvent in onDeviceStateChange", deviceState);
					switch (deviceState) {
					case SEARCHING:
					case TRACKING:
						handleEvent(Event.pcc_searching_tracking);
						break;
					case DEAD:
					case CLOSED:
						handleEvent(Event.pcc_closed_dead);
						break;
					case PROCESSING_REQUEST:
					case UNRECOGNIZED:
					default:
						break;
					}
				}
			});
		}
		
	};
	
	/**
	 * Stores each RSSI reading in the connection params; State_Connected registers it on the first
	 * granted pcc.
	 */
	private final @NonNull ANTReceiverRssi mANTReceiverRssi = new ANTReceiverRssi() {
		@Override
		protected @NonNull Logger L() {
			return ANTDevice.this.L();
		}

		@Override
		protected void onRssi(int rssi) {
			getConnectionParams().setRssi(rssi);
		}
	};
	
	/**
	 * The one thread that runs posted events, releases and polls. disconnect stops it, and the
	 * code below treats a null handler as that stopped thread.
	 */
	protected final @NonNull HandlerThreadPoster mThread;
	
	/**
	 * Both receivers hand their packets to processPacket, so battery and device info packets also
	 * refresh the packet timeout.
	 */
	private final @NonNull ANTReceiverBatteryStatus mANTReceiverBatteryStatus;
	private final @NonNull ANTReceiverDeviceInfo mANTReceiverDeviceInfo;

	
	///////////////////////////////////////////////////////
	// CONCRETE ANT IMPL
	///////////////////////////////////////////////////////
	
	protected ANTDevice(@NonNull Context context, @NonNull ANTSensorConnectionParams connectionParams, @NonNull BaseDevice.Observer observer) {
		super(context, connectionParams, observer);
		
		ANTSensorType antSensorType = connectionParams.getANTSensorType();
		
		mANTReceiverBatteryStatus = new ANTReceiverBatteryStatus(antSensorType) {
			@Override
			protected @NonNull Logger L() {
				return ANTDevice.this.L();
			}
			@Override
			protected void processPacket(@NonNull BatteryStatePacket packet) {
				ANTDevice.this.processPacket(packet);
			}
		};
		
		mANTReceiverDeviceInfo = new ANTReceiverDeviceInfo(antSensorType) {
			@Override
			protected @NonNull Logger L() {
				return ANTDevice.this.L();
			}
			@Override
			protected void processPacket(@NonNull Packet packet) {
				ANTDevice.this.processPacket(packet);
			}
		};
		
		// For example, device number 12345 gives "ANTDevice-12345", which also names the wake
		// lock.
		String threadName = "ANTDevice-" + connectionParams.getDeviceNumber();
		mThread = new HandlerThreadPoster(threadName);
		// The thread is started before the poller is built, because the poller needs its Looper.
		mThread.start();
		
		Looper looper = mThread.getLooper();
		// Poll events go through handleEvent with getPollCountSec() boxed to the Long that the
		// states cast args[0] to.
		mPoller = new Poller(1000, looper, "ANTDevice") {

			@Override
			protected void onPoll() {
				handleEvent(Event.poll, mPoller.getPollCountSec());
			}
		};
		
		mWakeLock = new PowerPartialWakeLock(threadName);
	}

	@Override
	public void disconnect() {
		L().i(">> Thread handleEvent in disconnect");
		// Posting orders the disconnect after events already queued. The stop is delayed 3000 ms
		// so the releaseAccess runnables queued during the disconnect handling run first; after
		// the stop, onRequestAccessResult releases late grants itself.
		mThread.post(new Runnable() {
			@Override
			public void run() {
				L().i("<< Thread handleEvent in disconnect");
				handleEvent(Event.disconnect);
				
				L().i(">> Thread stop thread in disconnect - 3s delay");
				mThread.postDelayed(new Runnable() {
					@Override
					public void run() {
						L().i("<< Thread stop thread in disconnect");
						mThread.stop();
					}
				}, 3000);
			}
		});
	}
	
	@NonNull
	public ANTSensorConnectionParams getANTSensorConnectionParams() {
		return (ANTSensorConnectionParams)getConnectionParams();
	}

	@Override
	public @NonNull HardwareConnectorEnums.SensorConnectionState getConnectionState() {
		// Reads under mustLock so the answer never comes from a state that is halfway through a
		// transition.
		synchronized (mustLock) {
			return mustLock.state.getSensorConnectionState();
		}
	}

	public final int getDeviceNumber() {
		return getANTSensorConnectionParams().getDeviceNumber();
	}
	
	@Override
	public void init() {
		L().i("init");
		ANTSensorConnectionParams connectionParams = getANTSensorConnectionParams();
		
		// The helpers are registered before connect is posted, so they exist when the first state
		// change notifies them.
		registerHelper(new DeviceInfo_Helper(getContext(), connectionParams.getId(), mHelperObserver));
		registerHelper(new Batt_Helper(mHelperObserver));
		registerHelper(new FirmwareVersionHelper(getContext(), mHelperObserver));
		
		L().i(">> Thread handleEvent in init");
		// connect is posted rather than dispatched, so init returns at once and the Ready handler
		// runs on mThread.
		mThread.post(new Runnable() {
			@Override
			public void run() {
				L().i("<< Thread handleEvent in init");
				handleEvent(Event.connect);
			}
		});
	}
	
	@NonNull
	protected CharacteristicHelper.Observer getHelperObserver() {
		return mHelperObserver;
	}
	
	//////////////////////////////////////////////////////
	// Abstract Methods
	//////////////////////////////////////////////////////
	
	protected abstract void requestAccess(@NonNull Context context);
	
	//////////////////////////////////////////////////////
	// Helper methods
	//////////////////////////////////////////////////////

	@NonNull
	protected Handler getThread() {
		Handler handler = mThread.getHandler();
		if (handler != null) {
			return handler;
		}
		// Once the thread has stopped, this falls back to a Handler on the calling thread's
		// looper. Android's no-argument Handler constructor throws if that thread has no Looper.
		L().e("getHandler called while thread stopped");
		return  new Handler();
	}
	
	/**
	 * Dispatches on the caller's thread without posting; mustLock still serializes it with the
	 * other events. Outside Connected, the event is logged as unexpected.
	 */
	protected void onPacketReceived() {
		handleEvent(Event.packet_processed);
	}

	protected final void onRequestAccessResult(final @Nullable AntPluginPcc antPluginPcc,
			final @NonNull RequestAccessResult requestAccessResult, final @Nullable DeviceState deviceState) {

		if (mThread.getHandler() == null) {
			// The thread has stopped after disconnect, so a granted pcc is released here.
			if (antPluginPcc != null) {
				L().w("onRequestAccessResult thread stopped, releaseAccess", className(antPluginPcc));
				antPluginPcc.releaseAccess();
			}
			return;
		}

		L().i(">> Thread handleEvent in onRequestAccessResult");
		// A non-null pcc counts as success and null counts as failure, and the matching event is
		// queued behind any events already posted.
		mThread.post(new Runnable() {
			@Override
			public void run() {
				if (antPluginPcc != null) {
					L().i("<< Thread handleEvent in onRequestAccessResult");
					handleEvent(Event.request_result_ok, antPluginPcc);
				} else {
					L().e("<< Thread handleEvent in onRequestAccessResult no pcc");
					handleEvent(Event.request_result_failed);
				}
			}
		});
	}
	
	@Override
	protected void processPacket(@NonNull Packet packet) {
		super.processPacket(packet);
		// Runs after the base class has handled the packet. In Connected it resets
		// lastPacketTimeMs; in other states it is logged as unexpected.
		handleEvent(Event.packet_processed);
	}
	
	//////////////////////////////////////////////////////
	// Observers
	//////////////////////////////////////////////////////

	private final @NonNull DiscoveryListener mDiscoveryListener = new DiscoveryListener() {

		@Override
		public void onDeviceDiscovered(@NonNull ConnectionParams connectionParams) {
			handleDiscoveryResult(connectionParams);
		}
		
		// An RSSI change on a discovered device is handled the same as a fresh discovery.
		@Override
		public void onDiscoveredDeviceRssiChanged(@NonNull ConnectionParams connectionParams, int rssi) {
			handleDiscoveryResult(connectionParams);
		}

		@Override
		public String toString() {
			return getConnectionParams().toString();
		}
		
		// Only ANT params with this device's number post discovered. Repeats post repeated events:
		// the first one moves Discovering to Requesting, and Requesting ignores the rest.
		private void handleDiscoveryResult(@NonNull ConnectionParams newConnectionParams) {
			if (newConnectionParams instanceof ANTSensorConnectionParams) {
				ANTSensorConnectionParams newAntSensorConnectionParams = (ANTSensorConnectionParams) newConnectionParams;
				ANTSensorConnectionParams thisAntSensorConnectionParams = (ANTSensorConnectionParams) getConnectionParams();
				if (newAntSensorConnectionParams.getDeviceNumber() == thisAntSensorConnectionParams.getDeviceNumber()) {
					L().v(">> Thread post in handleDiscoveryResult", newConnectionParams);
					getThread().post(new Runnable() {
						@Override
						public void run() {
							L().v("<< Thread run in handleDiscoveryResult");
							handleEvent(Event.discovered);
						}
					});
				}
			} else {
				L().e("handleDiscoveryResult unexpected class", newConnectionParams);
			}
		}

		// Losing the device during discovery triggers nothing; Discovering keeps restarting
		// discovery on its poll schedule.
		@Override
		public void onDiscoveredDeviceLost(@NonNull ConnectionParams connectionParams) {
		}
	};
	
	private final @NonNull CharacteristicHelper.Observer mHelperObserver = new CharacteristicHelper.Observer() {
		@Override
		public boolean isConnected() {
			// Helpers see the device as connected only in CONNECTED; Connected with a pcc still
			// searching reports CONNECTING and so counts as not connected.
			return getConnectionState() == HardwareConnectorEnums.SensorConnectionState.CONNECTED;
		}

		@Override
		@NonNull
		public ProductType getProductType() {
			return ANTDevice.this.getProductType();
		}

		@Override
		public Capability getCurrentCapability(@NonNull Capability.CapabilityType type) {
			return ANTDevice.this.getCurrentCapability(type);
		}

		@Override
		public void onNewCapabilityDetected(@NonNull Capability.CapabilityType capabilityType) {
			getObserver().onNewCapabilityDetected(ANTDevice.this, capabilityType);
		}
	};

	//////////////////////////////////////////////////////
	// State Management
	//////////////////////////////////////////////////////

	private void handleEvent(@NonNull Event event, @NonNull Object... args) {
		// Every dispatch holds mustLock, so only one state handler runs at a time; its return
		// value is dropped.
		synchronized (mustLock) {
			mustLock.state.handleEvent(event, args);
		}
	}
	
	private void notifySensorConnectionStateChanged(final @NonNull HardwareConnectorEnums.SensorConnectionState sensorConnectionState) {
		// Helpers are told first, then the observer, all on the calling thread.
		for (CharacteristicHelper capabilityHelper : mHelpers.values()) {
			capabilityHelper.onDeviceConnectionStateChanged(sensorConnectionState);
		}
		getObserver().onDeviceConnectionStateChanged(this, sensorConnectionState);
	}

	private void releaseAccess(final @NonNull AntPluginPcc antPluginPcc) {
		final String className = className(antPluginPcc);
		L().i(">> Thread releaseAccess in releaseAccess", className);
		// Posted rather than called inline, so the plugin release runs after the current handler
		// has returned and mustLock is free; its duration is logged.
		mThread.post(new Runnable() {
			@Override
			public void run() {
				L().i("<< Thread releaseAccess in releaseAccess", className);
				L().i(">> PCC releaseAccess", className);
				long startTimeMs = TimePeriod.upTimeMs();
				antPluginPcc.releaseAccess();
				L().v("releaseAccess took", TimePeriod.upTimeMs() - startTimeMs, "ms");
			}
		});
	}
	
	@NonNull
	private static String className(@Nullable AntPluginPcc antPluginPcc) {
		// Returns "null" for a null pcc, so log calls never dereference it.
		return antPluginPcc != null ? antPluginPcc.getClass().toString() : "null";
	}

	private boolean setState(@NonNull State newState) {
		synchronized (mustLock) {
			// mustLock.state is not yet replaced, so state_exit reaches the old state; Discovering
			// uses it to stop discovery.
			handleEvent(Event.state_exit);

			// Both values are read before the swap. For example, Requesting to Connected reads
			// CONNECTING and CONNECTING, so no notification is sent, and the later
			// refreshTrackingStates reports CONNECTED.
			HardwareConnectorEnums.SensorConnectionState previousState = mustLock.state.getSensorConnectionState();
			HardwareConnectorEnums.SensorConnectionState newSensorConnectionState = newState.getSensorConnectionState();
			
			L().i("setState", mustLock.state, "to", newState);
			
			mustLock.state = newState;
			L().setPrefix(newState.toString());
			
			// The poller restarts on every entry to a polling state, including a move from one
			// polling state to another.
			if (newState.polls()) {
				mPoller.restart();
			} else {
				mPoller.stop();
			}
			
			Context context = getContext();
			mWakeLock.acquire(context, newState.hasWakeLock());
			
			// For example, Discovering to Disconnected goes from CONNECTING to DISCONNECTED and
			// notifies, while Recovering to Discovering stays CONNECTING and does not.
			if (previousState != newSensorConnectionState) {
				notifySensorConnectionStateChanged(newSensorConnectionState);
			}
			
			// Always true, so handlers that return setState(...) report the event as handled.
			return true;
		}
	}
	
}
