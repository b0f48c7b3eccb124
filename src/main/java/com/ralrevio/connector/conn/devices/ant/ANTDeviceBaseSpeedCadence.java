/*
 * Connects a bike speed sensor, cadence sensor or combined sensor through the ANT+ plugin classes
 * and turns their raw readings into CSCM_Packets for the registered CSCM_Helper. requestAccess
 * asks for the speed plugin or the cadence plugin. For a combined sensor it asks for the speed
 * plugin first and the cadence plugin only from inside the speed access callback. The two flows
 * coordinate through mustLock, whose pendingAccessDeviceNumber holds the device number still
 * waiting for its cadence request, or -1. Each granted plugin is subscribed to a raw-data
 * receiver, and each reading builds a packet filling only its own speed or cadence fields before
 * going to processPacket.
 */
package com.ralrevio.connector.conn.devices.ant;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeCadencePcc;
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeSpeedDistancePcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.connector.conn.characteristics.CSCM_Helper;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.BaseDevice;
import com.ralrevio.connector.packets.cpm_csc.cscm.CSCM_Packet;

import java.math.BigDecimal;
import java.util.EnumSet;

/**
 * ANTDeviceBaseSpeedCadence represents either an ANT+ Speed Sensor, Cadence Sensor or Speed and Cadence Sensor depending on
 * the hasSpeed and hasCadence flags.
 */
abstract class ANTDeviceBaseSpeedCadence extends ANTDevice {

    /**
     * Passed as the state receiver for the follow-up cadence request of a combined sensor, so only
     * the speed plugin's state changes reach the device's own receiver.
     */
    @NonNull
    private final static AntPluginPcc.IDeviceStateChangeReceiver DEVICE_STATE_CHANGE_RCVER_STUB = new AntPluginPcc.IDeviceStateChangeReceiver() {
        @Override
        public void onDeviceStateChange(final DeviceState newDeviceState) {

        }
    };

    /**
     * Handles the speed plugin grant: reports the outcome to the base class, subscribes to raw
     * speed data, then issues the pending cadence request for a combined sensor.
     */
    final AntPluginPcc.IPluginAccessResultReceiver<AntPlusBikeSpeedDistancePcc> mSpeedPluginAccessResultReceiver = new AntPluginPcc.IPluginAccessResultReceiver<AntPlusBikeSpeedDistancePcc>() {

        /**
         * Receives the requested plugin instance once access has been granted.
         *
         * @param pcc               The requested plugin instance or null
         * @param requestAccessResult The completion code for this request, indicating either
         *                          success or the reason for the request being unsuccessful
         */
        @Override
        public void onResultReceived(final AntPlusBikeSpeedDistancePcc pcc,
                                     final RequestAccessResult requestAccessResult,
                                     final DeviceState newDeviceState) {
            L().i("<< PCC onResultReceived", requestAccessResult, newDeviceState);

            // A null result code is logged and ignored; the method returns before any subscription
            // or cadence follow-up.
            if (requestAccessResult == null) {
                L().e("onResultReceived requestAccessResult null");
                return;
            }

            onRequestAccessResult(pcc, requestAccessResult, newDeviceState);

            // Taken under the same lock as requestAccess, so this callback cannot read
            // pendingAccessDeviceNumber before requestAccess has finished setting it, even if the
            // result arrives on another thread first.
            synchronized (mustLock) {
                if (pcc != null) {
                    L().d(">> PCC subscribeRawSpeedAndDistanceDataEvent");
                    pcc.subscribeRawSpeedAndDistanceDataEvent(mRawSpeedAndDistanceDataReceiver);

                    // If the combined Speed and Cadence sensor was requested then follow up with the Cadence requestAccess
                    if (mustLock.pendingAccessDeviceNumber != -1) {
                        L().i("onResultReceived pendingAccessDeviceNumber found", mustLock.pendingAccessDeviceNumber);
                        Context context = getContext();
                        L().i(">> PCC requestAccess AntPlusBikeCadencePcc");
                        // Uses the same device number as the speed request, since a combined
                        // sensor is one device; the true argument flags the combined case.
                        AntPlusBikeCadencePcc.requestAccess(context, mustLock.pendingAccessDeviceNumber, 0, true,
                                mCadencePluginAccessResultReceiver, DEVICE_STATE_CHANGE_RCVER_STUB);
                    }
                } else {
                    L().e("onResultReceived antPlusBikeSpeedPcc null");
                }

                // Cleared whether or not the speed plugin was granted, so the cadence follow-up is
                // attempted at most once per requestAccess.
                mustLock.pendingAccessDeviceNumber = -1;
            }
        }
    };

    @NonNull
    private final AntPlusBikeSpeedDistancePcc.IRawSpeedAndDistanceDataReceiver mRawSpeedAndDistanceDataReceiver = new AntPlusBikeSpeedDistancePcc.IRawSpeedAndDistanceDataReceiver() {

        @Override
        public void onNewRawSpeedAndDistanceData(final long estTimestamp,
                                                 final EnumSet<EventFlag> eventFlags,
                                                 final BigDecimal meterPerSec,
                                                 final long revSinceLastReset) {
            if (meterPerSec == null) {
                return;
            }

            // Scales to m/s x 1024 and truncates toward zero; 5.5 m/s gives 5632, and anything
            // below 1/1024 m/s gives 0.
            int cmmps = (int) (meterPerSec.doubleValue() * 1024); // meters/second x 1024

            // The crank fields are left null and only wheel revolutions and speed are set; the
            // packet time is the current time, not estTimestamp.
            CSCM_Packet packet = new CSCM_Packet(TimeInstant.nowMs(),
                    null,
                    null,
                    revSinceLastReset,
                    cmmps);
            processPacket(packet);
        }
    };

    /**
     * Subscribes to raw cadence data once cadence plugin access has been granted
     */
    @NonNull
    private final AntPluginPcc.IPluginAccessResultReceiver<AntPlusBikeCadencePcc> mCadencePluginAccessResultReceiver = new AntPluginPcc.IPluginAccessResultReceiver<AntPlusBikeCadencePcc>() {

        /**
         * Receives the requested plugin instance once access has been granted.
         *
         * @param pcc               The requested plugin instance or null
         * @param requestAccessResult The completion code for this request, indicating either
         *                          success or the reason for the request being unsuccessful
         */
        @Override
        public void onResultReceived(final AntPlusBikeCadencePcc pcc,
                                     final RequestAccessResult requestAccessResult,
                                     final DeviceState newDeviceState) {
            L().i("<< PCC onResultReceived", requestAccessResult, newDeviceState);

            if (requestAccessResult == null) {
                L().e("onResultReceived requestAccessResult null");
                return;
            }

            onRequestAccessResult(pcc, requestAccessResult, newDeviceState);

            if (pcc != null) {
                L().d(">> PCC subscribeRawCadenceDataEvent");
                pcc.subscribeRawCadenceDataEvent(mRawCadenceDataReceiver);
            } else {
                L().e("onResultReceived antPlusBikeCadencePcc null");
            }
        }
    };

    private final AntPlusBikeCadencePcc.IRawCadenceDataReceiver mRawCadenceDataReceiver = new AntPlusBikeCadencePcc.IRawCadenceDataReceiver() {
        @Override
        public void onNewRawCadenceData(final long estTimestamp, final EnumSet<EventFlag> eventFlags,
                                        final BigDecimal rpm, final long cumulativeRotations) {

            if (rpm == null) {
                return;
            }

            // Cadence is sent as rpm x 1024, truncated; 90.25 rpm gives 92416.
            int rpmx1024 = (int) (rpm.doubleValue() * 1024);

            // Only the crank fields are filled; the long rotation count is narrowed to int,
            // keeping just its low 32 bits.
            CSCM_Packet packet = new CSCM_Packet(TimeInstant.nowMs(),
                    (int) cumulativeRotations,
                    rpmx1024,
                    null,
                    null);

            processPacket(packet);
        }
    };

    /**
     * Serves both as the monitor for the access handshake and as the holder of its one piece of
     * shared state; -1 means no cadence request is pending.
     */
    private class MustLock {
        int pendingAccessDeviceNumber = -1;
    }

    @NonNull
    private final ANTDeviceBaseSpeedCadence.MustLock mustLock = new MustLock();

    /**
     * Fixed by the subclass constructor; both true selects the combined-sensor path.
     */
    private final boolean mHasSpeed;
    private final boolean mHasCadence;

    protected ANTDeviceBaseSpeedCadence(@NonNull Context context, @NonNull ANTSensorConnectionParams connectionParams, @NonNull BaseDevice.Observer observer, boolean hasSpeed, boolean hasCadence) {
        super(context, connectionParams, observer);

        mHasSpeed = hasSpeed;
        mHasCadence = hasCadence;

    }

    @Override
    public void init() {
        super.init();

        // One CSCM_Helper serves speed and cadence, since both receivers emit CSCM_Packets.
        registerHelper(new CSCM_Helper(getHelperObserver()));
    }

    /**
     * Entry point of the access handshake; each call clears any stale pending number first.
     */
    @Override
    protected void requestAccess(@NonNull Context context) {
        boolean hasBoth = mHasSpeed && mHasCadence;
        int deviceNumber = getDeviceNumber();

        synchronized (mustLock) {
            mustLock.pendingAccessDeviceNumber = -1;

            if (mHasSpeed) {
                L().i(">> PCC requestAccess AntPlusBikeSpeedDistancePcc");
                AntPlusBikeSpeedDistancePcc.requestAccess(context, deviceNumber, 0, hasBoth,
                        mSpeedPluginAccessResultReceiver, mDeviceStateChangeReceiver);
            }

            // For a combined sensor the cadence request is deferred to the speed callback, which
            // reads this number; setting it after the speed request still works because the
            // callback waits on the lock until this block exits.
            if (hasBoth) {
                mustLock.pendingAccessDeviceNumber = deviceNumber;
            } else {
                // A cadence-only sensor is requested directly, with the combined flag false and
                // the device's own state receiver.
                if (mHasCadence) {
                    L().i(">> PCC requestAccess AntPlusBikeCadencePcc");
                    AntPlusBikeCadencePcc.requestAccess(context, deviceNumber, 0, false,
                            mCadencePluginAccessResultReceiver, mDeviceStateChangeReceiver);
                }
            }
        }
    }

}
