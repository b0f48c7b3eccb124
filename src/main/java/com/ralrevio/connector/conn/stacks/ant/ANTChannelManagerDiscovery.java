/*
 * Listens on an ANT discovery channel set up by ANTChannelCfg and reports the devices it hears to
 * a Parent callback. Each incoming data message with extended data is decoded into a channel id
 * and an RSSI, then mapped to a sensor type. The remaining work is posted to mThread, where a
 * locked set of already-seen channel ids decides whether onDeviceDiscovered fires. dBm RSSI
 * readings are forwarded on every such message. A CHANNEL_CLOSED event releases access on mThread,
 * and the release hook clears the seen set, so a later search announces devices again.
 */
package com.ralrevio.connector.conn.stacks.ant;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.dsi.ant.message.ChannelId;
import com.dsi.ant.message.EventCode;
import com.dsi.ant.message.ExtendedData;
import com.dsi.ant.message.Rssi;
import com.dsi.ant.message.fromant.DataMessage;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.connections.params.ANTSensorType;

import java.util.HashSet;
import java.util.Set;

/**
 * ANT wrapper that looks for devices.
 */
public class ANTChannelManagerDiscovery extends ANTChannelManager {

    /**
     * Callbacks get the device number and transmission type exactly as read from the ANT channel
     * id; this class always passes isConnected as false.
     */
    interface Parent {

        /**
         * Called when a new device is discovered.
         */
        void onDeviceDiscovered(@NonNull ANTSensorType type, int deviceNum,
                                int transmissionType, boolean isConnected);

        /**
         * Called when RSSI info is available for a device whose results have already been returned
         * in a previous call to onDeviceDiscovered.
         */
        void onRssiUpdate(@NonNull ANTSensorType type, int deviceNum,
                          int transmissionType, int newRssiValue);
    }

    // must lock

    private class MustLock {

        /**
         * Channel ids already announced during the current access. HashSet.add returning true
         * marks a first sighting, so this relies on ChannelId equality to announce each device
         * once.
         */
        @NonNull
        Set<ChannelId> searchResults = new HashSet<>();
    }

    /**
     * Single monitor guarding searchResults, shared by the posted discovery runnables and
     * onReleaseAccess.
     */
    @NonNull
    private final MustLock lock = new MustLock();

    // logger

    @NonNull
    private final Logger logger;

    // variables

    @NonNull
    private final Parent mParent;

    private ANTChannelManagerDiscovery(@NonNull Context ctx, @NonNull ANTChannelCfg cfg,
                                       @NonNull final Parent parent, @NonNull Handler mainHandler) {
        super(ctx, cfg, mainHandler);
        mParent = parent;

        // The network type in the tag keeps logs from the ANT+ and Shimano variants apart.
        logger = new Logger("ANTChannelManagerDiscovery-" + cfg.getANTNetworkType());
    }

    @Override
    @NonNull
    public String toString() {
        return logger.getTag();
    }

    @Override
    @NonNull
    protected Logger L() {
        return logger;
    }

    @Override
    protected void onRequestAccess() {

    }

    @Override
    protected void onReleaseAccess() {
        synchronized (lock) {
            // Emptying the set here means a device seen during an earlier access is reported as
            // new after access is granted again.
            lock.searchResults.clear();
        }
    }

    @Override
    protected void onAntReceiveChannelEvent(@NonNull final EventCode eventCode) {
        final String logTag = "onAntReceiveChannelEventMessage " + eventCode;
        switch (eventCode) {
            case CHANNEL_CLOSED:
                // The channel has been closed, release access now
                logger.i(">> Thread releaseAccess in onAntReceiveChannelEvent");
                // Release is deferred to mThread instead of running inside this event callback;
                // every other event code is only logged.
                mThread.post(new Runnable() {
                    @Override
                    public void run() {
                        logger.i("<< Thread releaseAccess in onAntReceiveChannelEvent");
                        releaseAccess(logTag);
                    }
                });
                break;
            default:
                logger.v(logTag, "ignored");
        }
    }

    @Override
    protected void onAntReceiveDataMessage(@NonNull final DataMessage dataMessage) {
        final String logTag = "onAntReceiveDataMessage " + dataMessage.getMessageType();

        // Extended data carries the channel id of the sender, so messages without it, or without a
        // channel id or RSSI, are dropped before anything is posted.
        if (!dataMessage.hasExtendedData()) {
            logger.v(logTag, "no extended");
            return;
        }

        ExtendedData extendedData = dataMessage.getExtendedData();
        if (extendedData == null) {
            logger.v(logTag, "missing extended");
            return;
        }

        final ChannelId channelId = extendedData.getChannelId();
        if (channelId == null) {
            logger.w(logTag, "no channelId");
            return;
        }

        final Rssi rssi = extractRssiFromDataMessage(dataMessage);
        if (rssi == null) {
            logger.w(logTag, "no rssi");
            return;
        }

        final int deviceTypeId = channelId.getDeviceType();

        // The mapping depends on the network type; a null result means the device type is
        // unsupported and nothing is reported.
        final ANTSensorType type = ANTSensorType.fromDeviceTypeCode(getANTNetworkType(), deviceTypeId);

        if (type == null) {
            logger.w(logTag, "unsupported deviceType", deviceTypeId, channelId, rssi);
            return;
        }

        mThread.post(new Runnable() {
            @Override
            public void run() {
                final int deviceNumber = channelId.getDeviceNumber();
                final int transTypeFound = channelId.getTransmissionType();

                final String str = String.valueOf(type) + ":" + deviceNumber;

                synchronized (lock) {
                    // Order matters: discovery is announced before the RSSI update. For example,
                    // the first message from device 1234 produces onDeviceDiscovered then
                    // onRssiUpdate, and later messages produce only onRssiUpdate.
                    if (lock.searchResults.add(channelId)) {
                        logger.d(logTag, "device found", str);
                        mParent.onDeviceDiscovered(type, deviceNumber, transTypeFound, false);
                    }

                    Rssi.RssiMeasurementType rssiTypeFound = rssi.getMeasurementType();
                    // RSSI readings in any measurement type other than dBm are ignored, so
                    // onRssiUpdate always carries a dBm value.
                    if (Rssi.RssiMeasurementType.DBM == rssiTypeFound) {
                        int rssiValue = rssi.getRssiValue();
                        logger.v(logTag, "rssi found", str, rssiValue);
                        mParent.onRssiUpdate(type, deviceNumber, transTypeFound, rssiValue);
                    }
                }
            }
        });
    }

    /**
     * DISCOVERY_TIME goes unchanged into the ANT+ discovery configuration.
     */
    @NonNull
    public static ANTChannelManagerDiscovery createAntPlus(@NonNull Context ctx,
                                                           @NonNull Parent parent, int DISCOVERY_TIME, @NonNull Handler mainHandler) {
        ANTChannelCfg cfg = ANTChannelCfg.createAntPlusDiscovery(DISCOVERY_TIME);
        return new ANTChannelManagerDiscovery(ctx, cfg, parent, mainHandler);
    }

    /**
     * Same as createAntPlus but with the Shimano discovery configuration.
     */
    @NonNull
    public static ANTChannelManagerDiscovery createShimano(@NonNull Context ctx,
                                                           @NonNull Parent parent, int DISCOVERY_TIME, @NonNull Handler mainHandler) {
        ANTChannelCfg cfg = ANTChannelCfg.createShimDiscovery(DISCOVERY_TIME);
        return new ANTChannelManagerDiscovery(ctx, cfg, parent, mainHandler);
    }

}
