/*
 * Tracks the state of one device on an ANT channel and keeps at most one acknowledged send in
 * flight, reporting both to a Parent. A successful access request moves the state to SEARCHING, a
 * received data message to TRACKING, an RX_FAIL_GO_TO_SEARCH event back to SEARCHING, and any
 * release to CLOSED. The device state and the pending-send flag are shared between callers and the
 * handler thread, and this class's own lock guards them. A TX completed or failed event clears the
 * flag and reports the result, and a release fails any pending send. Each real state change and
 * each burst-state change checks whether the parent may send.
 */
package com.ralrevio.connector.conn.stacks.ant;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.dsi.ant.channel.BurstState;
import com.dsi.ant.message.EventCode;
import com.dsi.ant.message.Rssi;
import com.dsi.ant.message.fromant.DataMessage;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.ralrevio.common.log.Logger;

import java.util.Arrays;

/**
 * Used to manage the ANT channel associated with a device.
 * 
 * NOTE - most callbacks into parent are posted on the supplied handler.
 */
public final class ANTChannelManagerDevice extends ANTChannelManager {

    /**
     * State changes and send results are delivered while this class's lock is held, so
     * implementations run under it.
     */
    public interface Parent {
        void onDeviceStateChanged(@NonNull DeviceState deviceState);

        void onCanSendAcknowledgedData();

        void onSendAcknowledgedDataResult(boolean success);

        void onRssiUpdate(int rssi);

        void onAntReceiveDataMessage(@NonNull DataMessage dataMessage);
    }

    /**
     * Outcome of starting an acknowledged send; only SUCCESS marks a send as in flight.
     */
    public enum ANTSendAcknowledgedDataResult {
        SUCCESS,
        FAIL_NOT_CONNECTED,
        FAIL_BUSY,
        CANCELLED;

        public boolean success() {
            return this == SUCCESS;
        }
    }

    /**
     * Separate from the base class's private lock of the same name; it guards the device state and
     * the pending-send flag, which start as CLOSED with no send pending.
     */
    private class MustLock {
        @NonNull
        DeviceState deviceState = DeviceState.CLOSED;

        boolean sendingAckData = false;
    }

    @NonNull
    private final MustLock ML = new MustLock();

    @NonNull
    private final Logger logger;

    @NonNull
    private final Parent mParent;

    public ANTChannelManagerDevice(
            @NonNull Context context,
            @NonNull ANTChannelCfg cfg,
            @NonNull Parent parent,
            @NonNull String nickname,
            @NonNull Handler thread
    ) {
        super(context, cfg, thread);

        mParent = parent;
        logger = new Logger("ANTChannelManagerDevice-" + nickname);
    }

    // *******************************************************************************************
    // Public Methods
    // *******************************************************************************************

    @NonNull
    public DeviceState getDeviceState() {
        synchronized (ML) {
            return ML.deviceState;
        }
    }

    /**
     * A failed set releases the whole channel, which also moves the state to CLOSED through
     * onReleaseAccess.
     */
    public void setBroadcastData(@NonNull byte[] broadcastData) {
        final ANTChannel antChannel = getAntChannel();

        if (antChannel == null) {
            logger.e("setBroadcastData", "no channel");
            return;
        }

        final boolean setDataRes = antChannel.setBroadcastData(broadcastData);
        logger.ve(setDataRes, "setBroadcastData", Arrays.toString(broadcastData));

        if (!setDataRes) {
            releaseAccess("setBroadcastData");
        }
    }

    /**
     * Attempts to send the supplied ACK data to the ANT channel.
     * 
     * @return FAIL_NOT_CONNECTED if channel not connected
     */
    @NonNull
    public ANTSendAcknowledgedDataResult sendAcknowledgedData(@NonNull byte[] dataToSend) {

        // The checks and the send run under one lock, so at most one acknowledged send is ever in
        // flight. The flag is cleared by a later TRANSFER_TX_COMPLETED or TRANSFER_TX_FAILED
        // event, or when the channel is released.
        synchronized (ML) {

            // A previous send still awaiting its TX event makes every new send busy until that
            // event or a release clears the flag.
            if (ML.sendingAckData) {
                return ANTSendAcknowledgedDataResult.FAIL_BUSY;
            }

            final ANTChannel antChannel = getAntChannel();

            if (antChannel == null) {
                logger.e("queueAckCmd", "no channel");
                return ANTSendAcknowledgedDataResult.FAIL_NOT_CONNECTED;
            }

            // With no channel, a channel that is not tracking, or no burst state, the caller is
            // told it is not connected, and the channel is kept.
            if (!antChannel.isStateTracking()) {
                logger.e("queueAckCmd", "channel not tracking");
                return ANTSendAcknowledgedDataResult.FAIL_NOT_CONNECTED;
            }

            final BurstState burstState = antChannel.getBurstState();

            if (burstState == null) {
                logger.e("queueAckCmd", "getBurstState FAILED");
                return ANTSendAcknowledgedDataResult.FAIL_NOT_CONNECTED;
            }

            // A transmit already in progress on the channel is reported as busy, just like a
            // pending send of our own.
            if (burstState.isTransmitInProgress()) {
                logger.e("queueAckCmd", "channel transmitting");
                return ANTSendAcknowledgedDataResult.FAIL_BUSY;
            }

            final ANTSendAcknowledgedDataResult sendRes = antChannel
                    .startSendAcknowledgedData(dataToSend);

            logger.ve(sendRes.success(), "queueAckCmd", sendRes);

            switch (sendRes) {
            case CANCELLED:
                return sendRes;
            case FAIL_BUSY:
                return sendRes;
            // Releasing here re-enters this lock through onReleaseAccess; the flag is still false,
            // so no failure callback fires and only the state drops to CLOSED.
            case FAIL_NOT_CONNECTED:
                releaseAccess("queueAckCmd");
                return sendRes;
            case SUCCESS:
                // Set only on success; the TX event handlers or onReleaseAccess clear it.
                ML.sendingAckData = true;
                return ANTSendAcknowledgedDataResult.SUCCESS;
            default:
                Logger.assert_(sendRes);
                return sendRes;
            }
        }
    }

    // *******************************************************************************************
    // Protected Methods
    // *******************************************************************************************

    @Override
    @NonNull
    protected Logger L() {
        return logger;
    }

    @Override
    protected void onReleaseAccess() {
        synchronized (ML) {
            // A send still in flight gets no TX event once the channel is gone, so it fails here.
            if (ML.sendingAckData) {
                ML.sendingAckData = false;
                mParent.onSendAcknowledgedDataResult(false); // failure
            }
        }
        // Called after this lock is left; setDeviceState takes its own lock and notifies the
        // parent only if the state was not already CLOSED.
        setDeviceState(DeviceState.CLOSED, "onReleaseAccess");
    }

    @Override
    protected void onRequestAccess() {
        // Runs only after a successful open, so a channel that failed to open never reports
        // SEARCHING.
        setDeviceState(DeviceState.SEARCHING, "onRequestAccess");
    }

    @Override
    protected void onAntAdapterBurstStateChange(@NonNull BurstState burstState) {
        // The passed state is not used; the send check reads the burst state from the channel
        // again.
        notifyCanSendAcknowledgedData("onAntAdapterBurstStateChange");
    }

    @Override
    protected void onAntReceiveDataMessage(@NonNull final DataMessage dataMessage) {

        final String reason = "onAntReceiveDataMessage " + dataMessage.getMessageType();

        // Posted so that state changes and parent callbacks run on the handler thread rather than
        // the ANT callback thread.
        mThread.post(new Runnable() {
            @Override
            public void run() {
                dataMessage.getPayload();

                // Any received data moves the state to TRACKING before the parent sees the
                // message; later messages change nothing because setDeviceState ignores equal
                // states.
                setDeviceState(DeviceState.TRACKING, reason);

                mParent.onAntReceiveDataMessage(dataMessage);

                final Rssi rssi = extractRssiFromDataMessage(dataMessage);

                // RSSI is forwarded only when it is measured in dBm; messages without extended
                // data yield null and are skipped.
                if (rssi != null && rssi.getMeasurementType() == Rssi.RssiMeasurementType.DBM) {
                    mParent.onRssiUpdate(rssi.getRssiValue());
                }
            }
        });
    }

    @Override
    protected void onAntReceiveChannelEvent(@NonNull EventCode eventCode) {
        final String reason = "onAntReceiveChannelEventMessage " + eventCode;

        // Each handled event is posted to mThread, so releases, state changes and send results
        // happen on the handler thread; other events are only logged.
        switch (eventCode) {
        case CHANNEL_CLOSED:
            logger.i(">> Thread releaseAccess in", reason);
            mThread.post(new Runnable() {
                @Override
                public void run() {
                    logger.i("<< Thread releaseAccess in", reason);
                    releaseAccess(reason);
                }
            });
            break;
        case TRANSFER_TX_COMPLETED: {
            logger.v(">> Thread notify callback in", reason);
            mThread.post(new Runnable() {
                @Override
                public void run() {
                    logger.v("<< Thread notify callback in", reason);
                    // Takes the manager's lock so checking and clearing the flag cannot interleave
                    // with a new send.
                    synchronized (ANTChannelManagerDevice.this.ML) {
                        if (ML.sendingAckData) {
                            ML.sendingAckData = false;
                            mParent.onSendAcknowledgedDataResult(true); // success
                        } else {
                            // A TX event with no send pending is only logged, so the parent never
                            // gets an unmatched result.
                            logger.e(reason, "Burst Transfer finished, but bursting not handled");
                        }
                    }
                }
            });
        }
            break;
        case TRANSFER_TX_FAILED: {
            logger.v(">> Thread notify callback in", reason);
            mThread.post(new Runnable() {
                @Override
                public void run() {
                    logger.v("<< Thread notify callback in", reason);
                    synchronized (ANTChannelManagerDevice.this.ML) {
                        if (ML.sendingAckData) {
                            ML.sendingAckData = false;
                            mParent.onSendAcknowledgedDataResult(false); // failure
                        } else {
                            logger.e(reason, "Burst Transfer finished, but bursting not handled");
                        }
                    }
                }
            });
        }
            break;
        // Lost reception drops the state to SEARCHING without releasing the channel; the next data
        // message returns it to TRACKING.
        case RX_FAIL_GO_TO_SEARCH:
            logger.i(">> Thread setDeviceState SEARCHING in", reason);
            mThread.post(new Runnable() {
                @Override
                public void run() {
                    logger.i("<< Thread setDeviceState SEARCHING in", reason);
                    setDeviceState(DeviceState.SEARCHING, reason);
                }
            });
            break;
        default:
            logger.v(reason, "ignored");
            break;
        }
    }

    // *******************************************************************************************
    // Private Methods
    // *******************************************************************************************

    private void notifyCanSendAcknowledgedData(@NonNull String reason) {

        reason += " notifyCanSendAcknowledgedData";

        // Returns without notifying when there is no channel or it is not tracking, so the parent
        // only hears it can send while tracking.
        final ANTChannel antChannel = getAntChannel();

        if (antChannel == null) {
            logger.e(reason, "no channel");
            return;
        }

        if (!antChannel.isStateTracking()) {
            logger.v(reason, "not tracking");
            return;
        }

        final BurstState burstState = antChannel.getBurstState();

        // Unlike in sendAcknowledgedData, a missing burst state here releases the channel.
        if (burstState == null) {
            logger.e(reason, "getBurstState FAILED");
            releaseAccess(reason);
            return;
        }

        final boolean isTransmitInProgress = burstState.isTransmitInProgress();

        logger.v(reason, "isTransmitInProgress=" + isTransmitInProgress, "burstState=" + burstState);

        // Notifies only when no transmit is in progress; otherwise the parent hears nothing until
        // a later burst-state or device-state change checks again.
        if (!isTransmitInProgress) {
            mParent.onCanSendAcknowledgedData();
        }
    }

    private void setDeviceState(@NonNull DeviceState newDeviceState, @NonNull String reason) {
        reason += " setDeviceState";

        synchronized (ML) {
            // Equal states return early, so parent callbacks and the send check fire only on real
            // changes.
            if (ML.deviceState == newDeviceState) {
                return;
            }

            logger.d(reason, ML.deviceState, "to", newDeviceState);

            ML.deviceState = newDeviceState;
            // The parent callback and the send check run while the lock is held; a release caused
            // by the check re-enters the lock and can nest a change to CLOSED inside this one.
            mParent.onDeviceStateChanged(newDeviceState);
            notifyCanSendAcknowledgedData(reason);
        }
    }

}
