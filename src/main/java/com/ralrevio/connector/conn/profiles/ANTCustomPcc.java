/*
 * Runs a custom ANT channel behind the AntPlusCommonPcc API. requestAccess builds an
 * ANTChannelManagerDevice on the parent's Handler, and that manager calls back into
 * mANTChannelManagerDeviceParent. The callback routes device-specific pages to the subclass hook
 * and common pages to whichever receivers were subscribed. Acknowledged commands pass through
 * mANTAckCmdQueue, which sends through the same channel manager and moves on when the manager
 * reports send results or readiness. The channel manager and all receivers live in ML and are read
 * and written only under its monitor. requestAccess must come before queueAckCmd, setBroadcastData
 * or any sends, and releaseAccess clears the manager so access can be requested again.
 */
package com.ralrevio.connector.conn.profiles;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dsi.ant.message.fromant.DataMessage;
import com.dsi.ant.plugins.antplus.pcc.defines.BatteryStatus;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc;
import com.ralrevio.common.log.Logger;
import com.ralrevio.common.log.ToString;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.stacks.ant.ANTAckCmdQueue;
import com.ralrevio.connector.conn.stacks.ant.ANTChannelCfg;
import com.ralrevio.connector.conn.stacks.ant.ANTChannelManagerDevice;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.pages.ANTDataPage;
import com.ralrevio.connector.pages.antplus.ANTDataPageCommonBattStatus;
import com.ralrevio.connector.pages.antplus.ANTDataPageCommonManufacturerInfo;
import com.ralrevio.connector.pages.antplus.ANTDataPageCommonProductInfo;

import java.math.BigDecimal;
import java.util.EnumSet;

/**
 * Base class for a PCC that drives its own ANT channel through an {@link ANTChannelManagerDevice}
 * instead of binding to the ANT+ plugin service.
 */
public abstract class ANTCustomPcc extends AntPlusCommonPcc {

    /**
     * Supplies the Android context and Handler for the channel, and receives packets decoded by
     * subclasses.
     */
    public interface Parent {

        @NonNull
        Context getContext();

        @NonNull
        Handler getThread();

        /**
         * Called when profile PCC has a Packet for the parent to process.
         */
        void onPacket(@NonNull Packet packet);

    }

    @NonNull
    private final Parent mParent;

    @NonNull
    private final ANTSensorConnectionParams mConnectionParams;

    @NonNull
    private final IDeviceStateChangeReceiver mDeviceStateChangeReceiver;

    @NonNull
    private final ANTChannelCfg mANTChannelCfg;

    public ANTCustomPcc(@NonNull Parent parent,
                        @NonNull ANTSensorConnectionParams connectionParams,
                        @NonNull IDeviceStateChangeReceiver deviceStateChangeReceiver,
                        @NonNull ANTChannelCfg antChannelCfg) {
        mParent = parent;
        mConnectionParams = connectionParams;
        mDeviceStateChangeReceiver = deviceStateChangeReceiver;
        mANTChannelCfg = antChannelCfg;
    }

    /**
     * Left empty because events arrive through the channel manager callbacks, not as plugin
     * messages.
     */
    @Override
    protected void handlePluginEvent(Message msg) {
    }

    @NonNull
    protected abstract Logger L();

    @Override
    protected int getRequiredServiceVersionForBind() {
        // Returns 0 because no plugin service is bound, so no service version applies.
        return 0;
    }

    @Override
    @Nullable
    protected Intent getServiceBindIntent() {
        return null;
    }

    @Override
    @NonNull
    public DeviceState getCurrentDeviceState() {
        // Reports SEARCHING whenever no channel manager exists, which covers both before
        // requestAccess and after releaseAccess.
        synchronized (ML) {
            return ML.antChannelManager != null ? ML.antChannelManager.getDeviceState() : DeviceState.SEARCHING;
        }
    }

    /**
     * Reads the queue without taking ML, so it answers even after the channel has been released.
     */
    public boolean isAckCmdQueued(@NonNull Object tag) {
        return mANTAckCmdQueue.isQueued(tag);
    }

    /**
     * Returns false and queues nothing when no channel manager exists. Otherwise the command waits
     * in mANTAckCmdQueue until sendAckCmd sends it, and each send result either confirms it or
     * retries it.
     */
    public boolean queueAckCmd(@NonNull Object tag, @NonNull byte[] cmd) {
        synchronized (ML) {
            if (ML.antChannelManager == null) {
                L().e("queueAckCmd no channel manager");
                return false;
            }
        }

        // Queued outside the lock. If releaseAccess runs in between, a later send attempt returns
        // FAIL_NOT_CONNECTED.
        mANTAckCmdQueue.queue(tag, cmd);
        return true;
    }

    @Override
    public void releaseAccess() {
        synchronized (ML) {
            if (ML.antChannelManager != null) {
                L().v("releaseAccess");
                ML.antChannelManager.releaseAccess();
                // Clearing the field lets a later requestAccess build a fresh manager and makes
                // later sends and broadcasts fail fast. A second call only logs an error.
                ML.antChannelManager = null;
            } else {
                L().e("releaseAccess already released");
            }
        }
    }

    /**
     * Creates at most one channel manager. A repeat call without releaseAccess logs an error and
     * keeps the existing manager. The manager gets the channel config, the internal callback
     * object, the connection's name and the parent's Handler, and access is requested while ML is
     * held.
     */
    public void requestAccess() {
        // Acquire hardware
        L().i("requestAccess");

        synchronized (ML) {
            if (ML.antChannelManager != null) {
                L().e("requestAccess already requested - forgot to call releaseAccess");
                return;
            }
            String deviceName = mConnectionParams.getName();
            ML.antChannelManager = new ANTChannelManagerDevice(getContext(), mANTChannelCfg,
                    mANTChannelManagerDeviceParent, deviceName, getThread());
            ML.antChannelManager.requestAccess();
        }
    }

    @Override
    public final void subscribeBatteryStatusEvent(AntPlusCommonPcc.IBatteryStatusReceiver iBatteryStatusReceiver) {
        // Replaces any earlier receiver. Passing null stops battery pages from being decoded,
        // because dispatch checks for null.
        synchronized (ML) {
            ML.batteryStatusReceiver = iBatteryStatusReceiver;
        }
    }

    @Override
    public final void subscribeManufacturerIdentificationEvent(AntPlusCommonPcc.IManufacturerIdentificationReceiver iManufacturerIdentificationReceiver) {
        synchronized (ML) {
            ML.manufacturerIdentificationReceiver = iManufacturerIdentificationReceiver;
        }
    }

    @Override
    public final void subscribeProductInformationEvent(AntPlusCommonPcc.IProductInformationReceiver iProductInformationReceiver) {
        synchronized (ML) {
            ML.productInformationReceiver = iProductInformationReceiver;
        }
    }

    @Override
    public final boolean subscribeRssiEvent(AntPlusCommonPcc.IRssiReceiver iRssiReceiver) {
        synchronized (ML) {
            // Always returns true; RSSI values are forwarded by onRssiUpdate only while a receiver
            // is set.
            ML.rssiReceiver = iRssiReceiver;
            return true;
        }
    }

    @NonNull
    protected Context getContext() {
        return mParent.getContext();
    }

    @NonNull
    protected Parent getParent() {
        return mParent;
    }

    @NonNull
    protected Handler getThread() {
        return mParent.getThread();
    }

    /**
     * Data given while no channel manager exists is dropped after an error log, not kept for
     * later.
     */
    protected void setBroadcastData(@NonNull byte[] data) {
        synchronized (ML) {
            if (ML.antChannelManager == null) {
                L().e("setBroadcast no channel manager");
            } else {
                L().v("setBroadcast", ToString.obj(data));
                ML.antChannelManager.setBroadcastData(data);
            }
        }
    }

    /**
     * Called for device-specific pages, payload type 0, on the channel manager's callback path.
     */
    protected abstract void onANTDataPageDeviceTypeSpecific(@NonNull byte[] payload);

    /**
     * Decodes a page only when a receiver is subscribed for it. Each receiver is called with
     * timestamp 0 and an empty EventFlag set, while ML is still held. Common pages other than
     * these three are ignored.
     */
    private void onAntReceiveCommonDataMessage(@NonNull CommonDataPage commonDataPage, @NonNull byte[] payload) {
        L().v("onAntReceiveCommonDataMessage", commonDataPage);
        switch (commonDataPage) {
            case PRODUCT_INFORMATION:
                synchronized (ML) {
                    if (ML.productInformationReceiver != null) {
                        ANTDataPageCommonProductInfo dp = new ANTDataPageCommonProductInfo(payload);
                        ML.productInformationReceiver.onNewProductInformation(0L, EnumSet.noneOf(EventFlag.class),
                                dp.getSoftwareRevisionMain(), dp.getSoftwareRevisionSupplemental(), dp.getSerialNumber());
                    }
                }
                break;
            case MANUFACTURER_IDENTIFICATION:
                synchronized (ML) {
                    if (ML.manufacturerIdentificationReceiver != null) {
                        ANTDataPageCommonManufacturerInfo dp = new ANTDataPageCommonManufacturerInfo(payload);
                        ML.manufacturerIdentificationReceiver.onNewManufacturerIdentification(0L, EnumSet.noneOf(EventFlag.class),
                                dp.getHardwareRevision(), dp.getManufacturerId(), dp.getModelNumber());
                    }
                }
                break;
            case BATTERY_STATUS:
                synchronized (ML) {
                    if (ML.batteryStatusReceiver != null) {
                        ANTDataPageCommonBattStatus dp = new ANTDataPageCommonBattStatus(payload);
                        EnumSet<EventFlag> eventFlags = EnumSet.noneOf(EventFlag.class);
                        int cumulativeOperatingTimeInSeconds = dp.getCumulativeOperatingTimeSeconds();
                        // The decoded voltage is wrapped with BigDecimal.valueOf because the
                        // receiver interface takes a BigDecimal.
                        BigDecimal batteryVoltage = BigDecimal.valueOf(dp.getBatteryVoltage());
                        BatteryStatus batteryStatus = dp.getBatteryStatus();
                        int cumulativeOpResInSec = dp.getCumulativeOperatingTimeResolutionSeconds();
                        int batteryIdentifier = dp.getIdentifier();
                        int numberOfBatteries = dp.getNumberOfBatteries();
                        // Argument order follows the receiver signature, with the number of
                        // batteries passed before the identifier.
                        ML.batteryStatusReceiver.onNewBatteryStatus(0L, eventFlags, cumulativeOperatingTimeInSeconds,
                                batteryVoltage, batteryStatus, cumulativeOpResInSec, numberOfBatteries, batteryIdentifier);
                    }
                }
                break;
            default:
                break;
        }
    }

    private final ANTChannelManagerDevice.Parent mANTChannelManagerDeviceParent = new ANTChannelManagerDevice.Parent() {

        @Override
        public void onAntReceiveDataMessage(@NonNull DataMessage dataMessage) {
            byte[] payload = dataMessage.getPayload();
            // The type is read from the payload by ANTDataPageType. Type 0 goes to the subclass,
            // type 1 is a common page whose page number is payload[0], and types 2 to 4 are only
            // logged.
            int payloadType = ANTDataPage.ANTDataPageType.fromPayload(payload);

            switch (payloadType) {
                case 0:
                    onANTDataPageDeviceTypeSpecific(payload);
                    break;
                case 1:
                    CommonDataPage commonDataPage = CommonDataPage.getValueFromInt(payload[0]);
                    onAntReceiveCommonDataMessage(commonDataPage, payload);
                    break;
                case 2:
                case 3:
                case 4:
                    L().v("<< ANTChannelManagerDevice onAntReceiveDataMessage (ignore)", payloadType);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onCanSendAcknowledgedData() {
            L().v("<< ANTChannelManagerDevice onCanSendAcknowledgedData");
            // Lets the queue send its next pending command now that the channel can accept
            // acknowledged data.
            mANTAckCmdQueue.checkSendNextAckCmd();
        }

        @Override
        public void onDeviceStateChanged(@NonNull DeviceState deviceState) {
            L().v("<< ANTChannelManagerDevice onDeviceStateChanged", deviceState);
            mDeviceStateChangeReceiver.onDeviceStateChange(deviceState);
        }

        @Override
        public void onRssiUpdate(int rssi) {
            synchronized (ML) {
                if (ML.rssiReceiver != null) {
                    ML.rssiReceiver.onRssiData(0L, EnumSet.noneOf(EventFlag.class), rssi);
                }
            }
        }

        @Override
        public void onSendAcknowledgedDataResult(boolean success) {
            L().ve(success, "<< ANTChannelManagerDevice onANTSendAcknowledgedDataResult", success);
            // Success confirms the command in flight. Failure makes the queue retry it.
            if (success)
                mANTAckCmdQueue.confirm();
            else
                mANTAckCmdQueue.retry();
        }

    };

    @NonNull
    private final ANTAckCmdQueue mANTAckCmdQueue = new ANTAckCmdQueue() {

        @Override
        @NonNull
        protected ANTChannelManagerDevice.ANTSendAcknowledgedDataResult sendAckCmd(@NonNull byte[] cmd) {
            synchronized (ML) {
                if (ML.antChannelManager == null) {
                    L().e("sendAckCmd no channel manager");
                    return ANTChannelManagerDevice.ANTSendAcknowledgedDataResult.FAIL_NOT_CONNECTED;
                }
                return ML.antChannelManager.sendAcknowledgedData(cmd);
            }
        }

    };

    //
    // MustLock
    //

    private class MustLock {
        @Nullable
        IRssiReceiver rssiReceiver = null;

        @Nullable
        IBatteryStatusReceiver batteryStatusReceiver;

        @Nullable
        IManufacturerIdentificationReceiver manufacturerIdentificationReceiver;

        @Nullable
        IProductInformationReceiver productInformationReceiver;

        @Nullable
        ANTChannelManagerDevice antChannelManager = null;
    }

    /**
     * Groups every field shared between caller threads and channel callbacks. All access goes
     * through synchronized (ML).
     */
    @NonNull
    private final MustLock ML = new MustLock();

}
