/*
 * Drives an ANT+ fitness-equipment trainer through ANTCustomPccFEC, a custom plugin that reaches
 * the device through the Parent callbacks defined here. Packets the plugin delivers enter
 * processPacket and go to the helpers registered in init; two of them send acknowledged commands
 * back through the plugin's queue. requestAccess starts the plugin and then posts a SUCCESS access
 * result on the device thread. A wrapped power helper also derives power packets from trainer data
 * until the trainer sends real power packets.
 */
package com.ralrevio.connector.conn.devices.ant;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.characteristics.CPMM_Helper;
import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;
import com.ralrevio.connector.conn.characteristics.GenericSpeedHelper;
import com.ralrevio.connector.conn.characteristics.fec.FECKickrHelper;
import com.ralrevio.connector.conn.characteristics.fec.FECSpinDownHelper;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.BaseDevice;
import com.ralrevio.connector.conn.profiles.ANTCustomPcc;
import com.ralrevio.connector.conn.profiles.ANTCustomPccFEC;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.cpm_csc.cpmm.CPMM_Packet;
import com.ralrevio.connector.packets.fec.FECSpecificTrainerDataPacket;

/**
 * ANTDeviceFEC represents ANT+ FEC devices such as a Cycle Trainer/Ergometer.
 */
public class ANTDeviceFEC extends ANTDeviceCustom {

    @NonNull
    private static final Logger L = new Logger("ANTDeviceFEC");

    /**
     * Created in a field initializer so it exists before the constructor hands it to
     * ANTCustomPccFEC; it lends the plugin this device's context and handler and feeds its packets
     * into processPacket.
     */
    @NonNull
    private final ANTCustomPcc.Parent mANTCustomPccFEParent = new ANTCustomPcc.Parent() {
        @NonNull
        @Override
        public Context getContext() {
            return ANTDeviceFEC.this.getContext();
        }

        /**
         * Retrieve the Handler this ANTCustomPcc is running on<br>
         * The device's own Handler is reused
         */
        @NonNull
        @Override
        public Handler getThread() {
            return ANTDeviceFEC.this.getThread();
        }

        @Override
        public void onPacket(@NonNull Packet packet) {
            processPacket(packet);
        }
    };

    @NonNull
    private final ANTCustomPccFEC mANTCustomPccFEC;

    protected ANTDeviceFEC(@NonNull Context context, @NonNull ANTSensorConnectionParams connectionParams, @NonNull BaseDevice.Observer observer) {
        super(context, connectionParams, observer);

        // The plugin is given the device's mDeviceStateChangeReceiver for its state changes.
        mANTCustomPccFEC = new ANTCustomPccFEC(mANTCustomPccFEParent, connectionParams, mDeviceStateChangeReceiver);
    }

    @Override
    public void init() {
        super.init();

        CharacteristicHelper.Observer helperObserver = getHelperObserver();

        // Helpers are keyed by their runtime class, so these private subclasses are found under
        // their own classes, not CPMM_Helper or FECKickrHelper, and registering any of them twice
        // throws AssertionError.
        registerHelper(new MyFECKickrHelper(helperObserver));
        registerHelper(new MyCPMM_Helper(helperObserver)); // A backup power meter
        registerHelper(new MyFECSpinDownHelper(helperObserver));
        registerHelper(new GenericSpeedHelper(helperObserver));
    }

    @Override
    public String toString() {
        return "ANTDeviceFEC [" + getDeviceNumber() + "]";
    }

    @NonNull
    @Override
    protected Logger L() {
        return L;
    }

    @Override
    protected void processPacket(@NonNull Packet packet) {
        // Logs every packet at verbose level before the base class hands it to each helper.
        L.v("processPacket", packet); // VERY noisy
        super.processPacket(packet);
    }

    @Override
    protected void requestAccess(@NonNull Context context) {
        mANTCustomPccFEC.requestAccess();

        // Report the access result asynchronously on the device thread
        L.i(">> Thread onRequestAccessResult in requestAccess");
        // The access result is reported as SUCCESS whatever the plugin did, with the plugin's
        // current device state, and is posted so it runs on the device thread rather than inside
        // this call.
        mThread.post(new Runnable() {
            @Override
            public void run() {
                L.i("<< Thread onRequestAccessResult in requestAccess");
                DeviceState currentDeviceState = mANTCustomPccFEC.getCurrentDeviceState();
                onRequestAccessResult(mANTCustomPccFEC, RequestAccessResult.SUCCESS, currentDeviceState);
            }
        });
    }

    /**
     * Derives CPMM_Packets from FECSpecificTrainerDataPackets until a real CPMM_Packet has been seen.
     */
    private class MyCPMM_Helper extends CPMM_Helper {

        boolean supportsCPMM_Packet = false;

        public MyCPMM_Helper(@NonNull CharacteristicHelper.Observer observer) {
            super(observer);
        }

        @Override
        public void processPacket(@NonNull Packet packet) {
            // The packet always reaches the normal power handling first; the code below only adds
            // derived packets.
            super.processPacket(packet);

            // Latches once a real CPMM_Packet is seen, so from then on trainer data no longer
            // produces derived power packets and the two sources are not mixed.
            if (supportsCPMM_Packet || packet instanceof CPMM_Packet) {
                supportsCPMM_Packet = true;
                return;
            }

            Packet.Type packetType = packet.getType();
            switch (packetType) {
                case FECSpecificTrainerDataPacket:
                    FECSpecificTrainerDataPacket x = (FECSpecificTrainerDataPacket) packet;
                    // The derived packet copies the trainer packet's time and only its power; a
                    // trainer packet with 250 W yields a CPMM_Packet with power 250, while one
                    // without power yields nothing.
                    CPMM_Packet y = new CPMM_Packet(packet.getTimeMs());
                    Integer power = x.getPowerW();
                    if (power != null) {
                        y.setPower(power);
                        super.processPacket(y);
                    }
                    break;
            }
        }
    }

    private class MyFECKickrHelper extends FECKickrHelper {
        public MyFECKickrHelper(@NonNull CharacteristicHelper.Observer observer) {
            super(observer);
        }

        /**
         * Acknowledged trainer commands are queued on the custom plugin; its queueAckCmd result is
         * returned as is.
         */
        @Override
        protected boolean sendAcknowledgedData(@NonNull Object obj, @NonNull byte[] data) {
            return mANTCustomPccFEC.queueAckCmd(obj, data);
        }
    }

    private class MyFECSpinDownHelper extends FECSpinDownHelper {
        public MyFECSpinDownHelper(@NonNull CharacteristicHelper.Observer observer) {
            super(observer);
        }

        /**
         * Spin-down commands go through the same plugin queue as the trainer commands.
         */
        @Override
        protected boolean sendAcknowledgedData(@NonNull Object obj, @NonNull byte[] data) {
            return mANTCustomPccFEC.queueAckCmd(obj, data);
        }
    }

}
