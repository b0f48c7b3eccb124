/*
 * Wraps one Bluetooth LE sensor connection around a BTLEGattSM state machine, which owns the GATT
 * link and its command queue. When the state machine reports discovered characteristics, the
 * anonymous BTLEGattSM.Parent queues subscriptions and reads, disables existing helpers, then
 * re-enables or creates CharacteristicHelper objects. It also records in mHelpersType which helper
 * classes receive each characteristic type. Each later changed or read value is parsed into a
 * Packet and fanned out to those classes. Exclusive mode lets one client id at a time narrow
 * notifications to chosen types, and disconnect may wait ten seconds after cancelling a firmware
 * upgrade or sending a shutdown.
 */
package com.galnenix.bikevo.lib.sensors.extensions.wahoo;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ralrevio.common.log.Logger;
import com.ralrevio.common.threading.Handler;
import com.ralrevio.connector.HardwareConnectorCfg;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.characteristics.ActivityControl_Helper;
import com.ralrevio.connector.conn.characteristics.ActivityDownload_Helper;
import com.ralrevio.connector.conn.characteristics.BaromHelper;
import com.ralrevio.connector.conn.characteristics.Batt_Helper;
import com.ralrevio.connector.conn.characteristics.CPMCPS_Helper;
import com.ralrevio.connector.conn.characteristics.CPMCPW_Helper;
import com.ralrevio.connector.conn.characteristics.CPMM_Helper;
import com.ralrevio.connector.conn.characteristics.CSCM_Helper;
import com.ralrevio.connector.conn.characteristics.CalibrationStatusHelper;
import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;
import com.ralrevio.connector.conn.characteristics.Conn_Helper;
import com.ralrevio.connector.conn.characteristics.DT_Helper;
import com.ralrevio.connector.conn.characteristics.DWE_Helper;
import com.ralrevio.connector.conn.characteristics.FCP_HelperManager;
import com.ralrevio.connector.conn.characteristics.FD_Helper;
import com.ralrevio.connector.conn.characteristics.GenericCadenceHelper;
import com.ralrevio.connector.conn.characteristics.GenericGradeHelper;
import com.ralrevio.connector.conn.characteristics.GenericPowerHelper;
import com.ralrevio.connector.conn.characteristics.GenericSpeedHelper;
import com.ralrevio.connector.conn.characteristics.HRM_Helper;
import com.ralrevio.connector.conn.characteristics.Headwind_Helper;
import com.ralrevio.connector.conn.characteristics.KickrAdvanced_Helper;
import com.ralrevio.connector.conn.characteristics.KickrCfgHelper;
import com.ralrevio.connector.conn.characteristics.KickrSerialCheckHelper;
import com.ralrevio.connector.conn.characteristics.MAM_Helper;
import com.ralrevio.connector.conn.characteristics.RFLKT_Helper;
import com.ralrevio.connector.conn.characteristics.RSCM_Helper;
import com.ralrevio.connector.conn.characteristics.RunCalib_Helper;
import com.ralrevio.connector.conn.characteristics.SpinDownAdvancedHelper;
import com.ralrevio.connector.conn.characteristics.TempHelper;
import com.ralrevio.connector.conn.characteristics.WCCP_Helper;
import com.ralrevio.connector.conn.characteristics.XMotion_Helper;
import com.ralrevio.connector.conn.characteristics.bolt.BCfgHelper;
import com.ralrevio.connector.conn.characteristics.bolt.BFileHelper;
import com.ralrevio.connector.conn.characteristics.bolt.BFitHelper;
import com.ralrevio.connector.conn.characteristics.bolt.BNotifHelper;
import com.ralrevio.connector.conn.characteristics.bolt.BSensorHelper;
import com.ralrevio.connector.conn.characteristics.bolt.BShareHelper;
import com.ralrevio.connector.conn.characteristics.bolt.BWifiHelper;
import com.ralrevio.connector.conn.characteristics.bolt.BWorkoutHelper;
import com.ralrevio.connector.conn.characteristics.fitequip.FEControlHelper;
import com.ralrevio.connector.conn.characteristics.fitequip.FEMeasurementHelper;
import com.ralrevio.connector.conn.characteristics.fitequip.FEProgramNameHelper;
import com.ralrevio.connector.conn.characteristics.fitequip.FESensorInputHelper;
import com.ralrevio.connector.conn.characteristics.fitequip.FEStateHelper;
import com.ralrevio.connector.conn.characteristics.fitequip.FEStateNameHelper;
import com.ralrevio.connector.conn.characteristics.fitequip.FETypeHelper;
import com.ralrevio.connector.conn.characteristics.fitequip.FEUserDataControlPointHelper;
import com.ralrevio.connector.conn.connections.params.BTLEConnectionParams;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.devices.BaseDevice;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.conn.devices.btle.BTLECommandSetNotifType;
import com.ralrevio.connector.conn.devices.btle.BTLEDevice;
import com.ralrevio.connector.conn.devices.btle.BTLEGattSM;
import com.ralrevio.connector.conn.devices.btle.BTLEQueueResult;
import com.ralrevio.connector.firmware.FirmwareChecker2;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.util.log.GoogleAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static com.ralrevio.connector.conn.devices.btle.BTLECharacteristic.Type.*;

/**
 * Device whose GATT operations are all delegated to mBTLEGattSM, while the inherited helper
 * registry (mHelpers, registerHelper, getCharacteristicHelper) holds the CharacteristicHelper
 * objects that this class creates during discovery and then feeds with packets.
 */
public final class CustomBTLEDevice extends BaseDevice {

    /**
     * Tag for the plain android.util.Log calls in getLargeMtu and requestLargeMtu; every other
     * message goes through the per-device logger, so these lines do not carry the device name.
     */
    private static final String TAG = "CustomBTLEDevice";

    /**
     * Per-device logger named "BTLEDevice-" plus the connection name, so a device called "HRM 1"
     * logs as "BTLEDevice-HRM 1"; L() returns this same instance to BaseDevice and to the parent
     * callback.
     */
    @NonNull
    private final Logger logger;

    /**
     * Routing table from a characteristic type to the helper classes that get its packets, filled
     * only by registerMapHelperType during discovery. The relation is many-to-many:
     * GYMCONN_FE_MEASUREMENT feeds six classes, while Batt_Helper is listed under three battery
     * types. onPacketReceived looks each class up in the inherited mHelpers, so a class listed
     * here receives nothing unless a helper of that class is also registered there.
     */
    @NonNull
    protected final Map<BTLECharacteristic.Type, ArrayList<Class<? extends CharacteristicHelper>>> mHelpersType;
    /**
     * One observer instance shared by every helper created in this class; helpers query and report
     * through it, and it forwards to the outer device or to the device observer.
     */
    @NonNull
    private final CharacteristicHelperObserver mCharacteristicHelperObserver;
    /**
     * State machine that owns the GATT connection; reads, writes, notification changes, disconnect
     * and connection state all go through it, and it calls back into mBTLEGattSMParent.
     */
    @NonNull
    private final BTLEGattSM mBTLEGattSM;
    /**
     * A second device object built from the same parameters and observer; this class only hands it
     * out to helpers through CharacteristicHelperObserver.getBtleDevice.
     */
    @NonNull
    private final BTLEDevice mBTLEDevice;

    /**
     * Kept so getBtleConnectionParams can return the constructor's parameters object;
     * releaseExclusiveMode reads the product type from it.
     */
    @NonNull
    private final BTLEConnectionParams mBTLEConnectionParams;

    /**
     * Serves both as the monitor for exclusive-mode calls and as the holder of the current client
     * id, so checking and updating the id happen under one lock.
     */
    @NonNull
    private final MustLock exclusiveModeLock = new MustLock();

    private class MustLock {
        /**
         * Null while no client holds exclusive mode; otherwise the id passed to
         * requestExclusiveMode, which releaseExclusiveMode must match exactly.
         */
        String exclusiveModeClientId = null;
    }

    /**
     * Configuration read by getLargeMtu and requestLargeMtu for the large MTU size, and also
     * passed to the state machine when it is built.
     */
    private HardwareConnectorCfg cfg;

    /**
     * Java runs field initializers after super() and before this body, so mBTLEGattSMParent and
     * exclusiveModeLock already exist when the body starts. That is why mBTLEGattSMParent can be
     * passed to the BTLEGattSM constructor below even though it is declared further down the file.
     */
    @SuppressLint("SdCardPath")
    public CustomBTLEDevice(@NonNull Context context, @NonNull BTLEConnectionParams BTLEConnectionParams, @NonNull Observer observer) {
        super(context, BTLEConnectionParams, observer);
        // Starts empty; entries appear only once discovery registers helpers, so a packet arriving
        // before that reaches no helper through onPacketReceived(type, packet).
        this.mHelpersType = new ConcurrentHashMap<>();
        this.mCharacteristicHelperObserver = new CharacteristicHelperObserver();

        String btleName = BTLEConnectionParams.getName();

        logger = new Logger("BTLEDevice-" + btleName);

        BluetoothDevice bluetoothDevice;

        // The observer passed here is the same one BaseDevice received in super().
        mBTLEDevice = new BTLEDevice(context, BTLEConnectionParams, observer);
        mBTLEConnectionParams = BTLEConnectionParams;

        bluetoothDevice = BTLEConnectionParams.getBluetoothDevice();
        cfg = new HardwareConnectorCfg(context);
        // The state machine gets the parent callback object, the configuration, the platform
        // BluetoothDevice taken from the parameters and the connection name.
        mBTLEGattSM = new BTLEGattSM(mBTLEGattSMParent, cfg, bluetoothDevice, btleName);
        BTLEConnectionParams.getProductType();

    }

    /**
     * Appends classHelper to the list kept for characteristic, creating the list on first use and
     * ignoring a class already listed. Example: registering FEMeasurementHelper and then
     * HRM_Helper for GYMCONN_FE_MEASUREMENT gives [FEMeasurementHelper, HRM_Helper]. That list
     * order is the order in which onPacketReceived delivers packets; repeating either call leaves
     * the list unchanged.
     */
    private void registerMapHelperType(BTLECharacteristic.Type characteristic, Class<? extends CharacteristicHelper> classHelper) {
        if (!mHelpersType.containsKey(characteristic)) {
            ArrayList<Class<? extends CharacteristicHelper>> type = new ArrayList<>();
            type.add(classHelper);
            mHelpersType.put(characteristic, type);
        } else {
            ArrayList<Class<? extends CharacteristicHelper>> types = mHelpersType.get(characteristic);
            // An empty or null stored list goes to the else branch, where the class is added
            // without a contains check; an empty list cannot yield a duplicate, and the put stores
            // the list back under the same key.
            if (types != null && !types.isEmpty()) {
                if (!types.contains(classHelper)) {
                    types.add(classHelper);
                    mHelpersType.put(characteristic, types);
                }
            } else {
                if (types == null) {
                    types = new ArrayList<>();
                }
                types.add(classHelper);
                mHelpersType.put(characteristic, types);
            }
        }
    }

    /**
     * Return true if the designated packet type is queued.
     */
    public boolean isPacketTypeQueued(@NonNull Packet.Type type) {
        // Answered by the state machine's command queue; this class keeps no queue of its own.
        return mBTLEGattSM.isPacketTypeQueued(type);
    }

    /**
     * Only reports through Log whether the configuration gives a large MTU size; it changes no
     * setting and returns nothing, and on API levels below Lollipop it does nothing.
     */
    private void requestLargeMtu(HardwareConnectorCfg cfg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A size of 0 from the configuration means large MTU is not supported; any other value
            // is only logged.
            int luo = cfg.getBtleLargeMtuPacketSize();
            if (luo == 0) {
                Log.d(TAG, "requestLargeMtu not supported");
            } else {
                Log.d(TAG, "requestLargeMtu => " + luo);
            }
        }
    }

    /**
     * Returns the same callback object the state machine was built with, so a caller gets exactly
     * the discovery and packet path the state machine uses.
     */
    public BTLEGattSM.Parent getBTLEGattSMParent() {
        return mBTLEGattSMParent;
    }

    /**
     * Adapter that implements three observer interfaces, so one instance can be given to ordinary
     * helpers, to FCP_HelperManager and to Conn_Helper alike. Each method forwards to the outer
     * CustomBTLEDevice or to its observer, adding the outer device as the source wherever the
     * observer needs one.
     */
    private class CharacteristicHelperObserver implements CharacteristicHelper.Observer, FCP_HelperManager.Observer, Conn_Helper.Observer {

        @Override
        public int getMaxPacketSize() {
            // Forwards to the outer getMaxPacketSize, which always returns 0.
            return CustomBTLEDevice.this.getMaxPacketSize();
        }

        @Override
        @Nullable
        public Capability getCurrentCapability(@NonNull Capability.CapabilityType type) {
            return CustomBTLEDevice.this.getCurrentCapability(type);
        }

        @Override
        public void onNewCapabilityDetected(@NonNull Capability.CapabilityType type) {
            // Reported to the device observer with this device as the source, so listeners can
            // tell which sensor gained the capability.
            CustomBTLEDevice.this.getObserver().onNewCapabilityDetected(CustomBTLEDevice.this, type);
        }

        @Override
        @NonNull
        public ProductType getProductType() {
            return CustomBTLEDevice.this.getProductType();
        }

        @Override
        public boolean sendGetRssi() {
            // The outer sendGetRssi always returns false, so helpers asking for an RSSI read
            // through here are told it was not sent.
            return CustomBTLEDevice.this.sendGetRssi();
        }

        @Override
        @NonNull
        public BTLEDevice getBtleDevice() {
            // Hands out the separate mBTLEDevice, not the state machine.
            return mBTLEDevice;
        }

        @Override
        public boolean isConnected() {
            return CustomBTLEDevice.this.isConnected();
        }

        @Override
        public void onFirmwareUpgradeRequired(@NonNull String currentVersion, @NonNull String newVersion) {
            // Forwarded to the device observer with both version strings unchanged, tagged with
            // this device.
            getObserver().onFirmwareUpdateRequired(CustomBTLEDevice.this, currentVersion, newVersion);
        }
    }



    /**
     * Callback object the state machine invokes. Data enters here: onCharacteristicChanged and
     * successful onCharacteristicRead both go through processCharacteristic and then
     * onPacketReceived, and onCharacteristicsDiscovered decides which helpers exist to receive
     * those packets. The write, notification-result and onConnectedPoll callbacks are accepted but
     * do nothing in this class.
     */
    @NonNull
    private final BTLEGattSM.Parent mBTLEGattSMParent = new BTLEGattSM.Parent() {
        @NonNull
        @Override
        public Context getContext() {
            return CustomBTLEDevice.this.getContext();
        }

        @Override
        public void onConnectedPoll(long nanos) {

        }

        @Override
        public boolean isDiscovering() {
            // Asks the device observer whether a discovery on the BTLE network is running.
            return getObserver().isDiscovering(HardwareConnectorTypes.NetworkType.BTLE);
        }

        @Override
        public void onCharacteristicChanged(@NonNull BTLECharacteristic.Type characteristic, @NonNull byte[] data) {
            // Values pushed by the device through a notification or indication take the same
            // parse-and-route path as read results.
            processCharacteristic(characteristic, data);
        }

        @Override
        public void onCharacteristicWrite(@NonNull BTLECharacteristic.Type characteristic, boolean success) {

        }

        @Override
        public void onCharacteristicRead(@NonNull BTLECharacteristic.Type characteristic, boolean success, @Nullable byte[] data) {
            // A failed read is only logged at verbose level and a successful read without data is
            // logged as an error; only a successful read with data is parsed and routed.
            if (!success) {
                L().v("onCharacteristicRead", characteristic, "FAILED");
            } else if (data == null) {
                L().e("onCharacteristicRead", characteristic, "no data");
            } else {
                processCharacteristic(characteristic, data);
            }
        }

        @Override
        public void onSetNotifResult(@NonNull BTLECharacteristic.Type characteristic, boolean success) {

        }

        @Override
        public void onCharacteristicsDiscovered(@NonNull Set<BTLECharacteristic.Type> characteristics) {
            // Rebuilds the helper set for a fresh characteristic list in a fixed order:
            // subscriptions, reads, disabling old helpers, then the multi-characteristic helpers
            // (display and data-transfer points, battery, device info, two DFU pairs, firmware
            // debug), then one switch case per remaining type. The set passed in may be changed by
            // the first step. Because old helpers are disabled before any are re-enabled, a helper
            // whose characteristic is missing from the new list stays registered but disabled.
            logger.d("<< onCharacteristicsDiscovered", characteristics.size());

            // && short-circuits, so BOLT_FIT is removed only when BOLT_FILE is present; because
            // the removal changes the caller's set, BOLT_FIT then gets no subscription below and
            // its switch case never runs.
            if (characteristics.contains(BOLT_FILE) && characteristics.remove(BOLT_FIT)) {
                logger.i("onCharacteristicsDiscovered BOLT_FILE found, ignoring BOLT_FIT " );
            }

            // Start the "magic" notifications
            for (BTLECharacteristic.Type type : characteristics) {
                if (type.requiresIndicate()) {
                    mBTLEGattSM.queueSetNotif(type, BTLECommandSetNotifType.INDIC);
                } else if (type.requiresNotification(CustomBTLEDevice.this.getProductType())) {
                    mBTLEGattSM.queueSetNotif(type, BTLECommandSetNotifType.NOTIF);
                }
            }

            // Queue a read of every readable characteristic
            for (BTLECharacteristic.Type type : mBTLEGattSM.getReadableCharTypes()) {
                mBTLEGattSM.queueRead(type);
            }

            Context context = getContext();
            // Map obtained once from copyHelpers before any helper is registered in this pass;
            // every "already exists" lookup below reads this map, while the firmware-helper checks
            // call getFirmwareControlPointHelper instead.
            Map<Class<? extends CharacteristicHelper>, CharacteristicHelper> currentHelpers = copyHelpers();

            // Disable any existing helpers - (Conn is the only one always running)
            for (CharacteristicHelper helper : currentHelpers.values()) {
                if (!(helper instanceof Conn_Helper)) {
                    helper.disable();
                }
            }

            // Special helper to handle all 'special' RFLKT requirements
            boolean hasDisplayControlPoint = characteristics.contains(BTLECharacteristic.Type.DISPLAY_CONTROL_POINT);
            boolean hasDataTransferControlPoint = characteristics.contains(BTLECharacteristic.Type.DATA_TRANSFER_CONTROL_POINT);

            if (hasDisplayControlPoint && hasDataTransferControlPoint) {
                CharacteristicHelper helper = currentHelpers.get(RFLKT_Helper.class);
                if (helper != null) {
                    logger.i("onCharacteristicsDiscovered special RFLKT helper already exists");
                    helper.enable();
                } else {
                    logger.i("onCharacteristicsDiscovered special RFLKT helper created");
                    // One helper is constructed with both characteristic types and routed from
                    // both of them.
                    helper = new RFLKT_Helper(mCharacteristicHelperObserver, BTLECharacteristic.Type.DISPLAY_CONTROL_POINT, BTLECharacteristic.Type.DATA_TRANSFER_CONTROL_POINT, context);
                    registerHelper(helper);
                    registerMapHelperType(DISPLAY_CONTROL_POINT, RFLKT_Helper.class);
                    registerMapHelperType(DATA_TRANSFER_CONTROL_POINT, RFLKT_Helper.class);

                }

            } else if (hasDisplayControlPoint || hasDataTransferControlPoint) {
                logger.w("onCharacteristicsDiscovered insufficient characteristics for RFLKT", hasDisplayControlPoint, hasDataTransferControlPoint);
            }


            // Special helper to handle all 'special' BATT requirements
            boolean hasBattLevel = characteristics.contains(BTLECharacteristic.Type.BATTERY_LEVEL);
            boolean hasBattLevelState = characteristics.contains(BTLECharacteristic.Type.BATTERY_LEVEL_STATE);
            boolean hasBattPowerState = characteristics.contains(BTLECharacteristic.Type.BATTERY_POWER_STATE);
            // Any one of the three battery characteristics is enough; when created, the helper is
            // given the state machine and is routed from all three types.
            if (hasBattLevel || hasBattLevelState || hasBattPowerState) {
                CharacteristicHelper helper = currentHelpers.get(Batt_Helper.class);
                if (helper != null) {
                    logger.i("onCharacteristicsDiscovered special battery helper already exists");
                    helper.enable();
                } else {
                    logger.i("onCharacteristicsDiscovered special battery helper created");
                    helper = new Batt_Helper(mCharacteristicHelperObserver, mBTLEGattSM);
                    registerHelper(helper);
                    registerMapHelperType(BATTERY_LEVEL, Batt_Helper.class);
                    registerMapHelperType(BATTERY_LEVEL_STATE, Batt_Helper.class);
                    registerMapHelperType(BATTERY_POWER_STATE, Batt_Helper.class);
                }
            }

            // Runs on every discovery whatever characteristics were found. This helper gets the
            // device id and the outer device but no registerMapHelperType call, so
            // onPacketReceived(type, packet) never delivers packets to it.
            CharacteristicHelper helper = currentHelpers.get(CustomDeviceInfoHelper.class);
            if (helper != null) {
                logger.i("onCharacteristicsDiscovered special device info helper already exists");
                helper.enable();
            } else {
                logger.i("onCharacteristicsDiscovered special device info helper created");
                // The same connection id that toString prints as addr.
                String deviceId = getConnectionParams().getId();
                helper = new CustomDeviceInfoHelper(getContext(), deviceId, mCharacteristicHelperObserver, CustomBTLEDevice.this);
                registerHelper(helper);
            }

            // Special helper to handle all 'special' nordic dfu requirements
            boolean hasDFUControlPoint = characteristics.contains(BTLECharacteristic.Type.NORDIC_DFU_CONTROL_POINT);
            boolean hasDFUPacket = characteristics.contains(BTLECharacteristic.Type.NORDIC_DFU_PACKET);

            // The first DFU pair only marks an existing firmware helper through
            // setDfuCharacteristicsRcvdGen3 and never creates one. Without a helper, the device
            // observer gets BTLE_UNEXPECTED_DFU_DEVICE; with only one of the pair present, an
            // error is merely logged.
            if (hasDFUControlPoint && hasDFUPacket) {
                FCP_HelperManager firmwareHelper = getFirmwareControlPointHelper();
                if (firmwareHelper != null) {
                    firmwareHelper.setDfuCharacteristicsRcvdGen3();
                } else {
                    logger.e("onCharacteristicsDiscovered nordic dfu characteristics received, but no firmware helper found");
                    CustomBTLEDevice.this.getObserver().onDeviceError(CustomBTLEDevice.this,
                            HardwareConnectorEnums.SensorConnectionError.BTLE_UNEXPECTED_DFU_DEVICE);
                }
            } else if (hasDFUControlPoint || hasDFUPacket) {
                logger.e("onCharacteristicsDiscovered only one nordic dfu characteristic received", hasDFUControlPoint, hasDFUPacket);
            }

            // Special helper to handle all 'special' wahoo dfu requirements
            boolean hasWahooDFUControlPoint = characteristics.contains(BTLECharacteristic.Type.WAHOO_DFU_CONTROL_POINT);
            boolean hasWahooDFUPacket = characteristics.contains(BTLECharacteristic.Type.WAHOO_DFU_PACKET);

            // The second DFU pair marks an existing firmware helper through
            // setDfuCharacteristicsRcvdGen4, or otherwise creates one and routes both pair types
            // to it.
            if (hasWahooDFUPacket && hasWahooDFUControlPoint) {

                FCP_HelperManager firmwareHelper = getFirmwareControlPointHelper();
                if (firmwareHelper != null) {
                    firmwareHelper.setDfuCharacteristicsRcvdGen4();
                } else {
                    // Created with the flag true, whereas the FIRMWARE_CONTROL_POINT case below
                    // passes false.
                    firmwareHelper = new FCP_HelperManager(getContext(), true, mCharacteristicHelperObserver);

                    registerHelper(firmwareHelper);
                    registerMapHelperType(WAHOO_DFU_CONTROL_POINT, FCP_HelperManager.class);
                    registerMapHelperType(WAHOO_DFU_PACKET, FCP_HelperManager.class);
                }
            } else if (hasWahooDFUControlPoint || hasWahooDFUPacket) {
                logger.e("onCharacteristicsDiscovered only one wahoo dfu characteristic received", hasWahooDFUControlPoint, hasWahooDFUPacket);
            }

            // Special helper to handle all 'special' FIRMWARE DEBUG requirements
            boolean hasFirmwareControlPoint = characteristics.contains(BTLECharacteristic.Type.FIRMWARE_CONTROL_POINT);
            boolean hasFirmwareDebug = characteristics.contains(BTLECharacteristic.Type.FIRMWARE_DEBUG);
            // Firmware debug needs both characteristics; unlike the pairs above, a lone one is not
            // logged.
            if (hasFirmwareControlPoint && hasFirmwareDebug) {
                helper = currentHelpers.get(FD_Helper.class);
                if (helper != null) {
                    logger.i("onCharacteristicsDiscovered special FD_Helper already exists");
                    helper.enable();
                } else {
                    logger.i("onCharacteristicsDiscovered special FD_Helper created");
                    helper = new FD_Helper(mCharacteristicHelperObserver, FIRMWARE_CONTROL_POINT, FIRMWARE_DEBUG);
                    registerHelper(helper);
                    registerMapHelperType(FIRMWARE_CONTROL_POINT, FD_Helper.class);
                    registerMapHelperType(FIRMWARE_DEBUG, FD_Helper.class);
                }
            }

            // Process the rest of the characteristics
            for (BTLECharacteristic.Type characteristic : characteristics) {
                switch (characteristic) {
                    case CYC_SPEED_CADENCE_MEASUREMENT:
                        helper = currentHelpers.get(CSCM_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new CSCM_Helper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(CYC_SPEED_CADENCE_MEASUREMENT, CSCM_Helper.class);
                        }
                        break;

                    case CYC_POWER_METER_MEASUREMENT:
                        helper = currentHelpers.get(CPMM_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new CPMM_Helper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(CYC_POWER_METER_MEASUREMENT, CPMM_Helper.class);
                        }
                        break;

                    case CYC_POWER_METER_CONTROL_POINT:
                        helper = currentHelpers.get(CPMCPS_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new CPMCPS_Helper(mCharacteristicHelperObserver, CYC_POWER_METER_CONTROL_POINT);
                            registerHelper(helper);
                            registerMapHelperType(CYC_POWER_METER_CONTROL_POINT, CPMCPS_Helper.class);
                        }
                        break;

                    // This one control point feeds five helpers; each is constructed with the same
                    // characteristic type and appended to that type's routing list, so a packet
                    // from it reaches them in the order they are first created below.
                    case CYC_POWER_METER_WAHOO_CONTROL_POINT:

                        helper = currentHelpers.get(CPMCPW_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new CPMCPW_Helper(mCharacteristicHelperObserver, context);
                            registerHelper(helper);
                            registerMapHelperType(CYC_POWER_METER_WAHOO_CONTROL_POINT, CPMCPW_Helper.class);
                        }


                        helper = currentHelpers.get(SpinDownAdvancedHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new SpinDownAdvancedHelper(mCharacteristicHelperObserver, CYC_POWER_METER_WAHOO_CONTROL_POINT);
                            registerHelper(helper);
                            registerMapHelperType(CYC_POWER_METER_WAHOO_CONTROL_POINT, SpinDownAdvancedHelper.class);
                        }


                        helper = currentHelpers.get(CalibrationStatusHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new CalibrationStatusHelper(mCharacteristicHelperObserver, CYC_POWER_METER_WAHOO_CONTROL_POINT);
                            registerHelper(helper);
                            registerMapHelperType(CYC_POWER_METER_WAHOO_CONTROL_POINT, CalibrationStatusHelper.class);
                        }


                        helper = currentHelpers.get(KickrCfgHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new KickrCfgHelper(mCharacteristicHelperObserver, CYC_POWER_METER_WAHOO_CONTROL_POINT);
                            registerHelper(helper);
                            registerMapHelperType(CYC_POWER_METER_WAHOO_CONTROL_POINT, KickrCfgHelper.class);
                        }


                        helper = currentHelpers.get(KickrSerialCheckHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new KickrSerialCheckHelper(mCharacteristicHelperObserver, CYC_POWER_METER_WAHOO_CONTROL_POINT);

                            registerHelper(helper);
                            registerMapHelperType(CYC_POWER_METER_WAHOO_CONTROL_POINT, KickrSerialCheckHelper.class);
                        }
                        break;

                    case WAHOO_ADVANCED_TRAINER_CONTROL_POINT:

                        helper = currentHelpers.get(KickrAdvanced_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new KickrAdvanced_Helper(mCharacteristicHelperObserver, WAHOO_ADVANCED_TRAINER_CONTROL_POINT);
                            registerHelper(helper);
                            registerMapHelperType(WAHOO_ADVANCED_TRAINER_CONTROL_POINT, KickrAdvanced_Helper.class);
                        }
                        break;

                    // The environmental characteristic feeds three helpers, DWE_Helper,
                    // BaromHelper and TempHelper, all routed from the same type.
                    case DISPLAY_WAHOO_ENVIRONMENTAL:
                        helper = currentHelpers.get(DWE_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new DWE_Helper(context, mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(DISPLAY_WAHOO_ENVIRONMENTAL, DWE_Helper.class);
                        }
                        helper = currentHelpers.get(BaromHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new BaromHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(DISPLAY_WAHOO_ENVIRONMENTAL, BaromHelper.class);
                        }
                        helper = currentHelpers.get(TempHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new TempHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(DISPLAY_WAHOO_ENVIRONMENTAL, TempHelper.class);
                        }

                        break;

                    case HEARTRATE_MEASUREMENT:
                        helper = currentHelpers.get(HRM_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new HRM_Helper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(HEARTRATE_MEASUREMENT, HRM_Helper.class);
                        }
                        break;

                    case RUN_SPEED_CADENCE_MEASUREMENT:
                        helper = currentHelpers.get(RSCM_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new RSCM_Helper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(RUN_SPEED_CADENCE_MEASUREMENT, RSCM_Helper.class);
                        }
                        break;

                    case WAHOO_CONNECTION_CONTROL_POINT:
                        helper = currentHelpers.get(WCCP_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new WCCP_Helper(mCharacteristicHelperObserver, WAHOO_CONNECTION_CONTROL_POINT);
                            registerHelper(helper);
                            registerMapHelperType(WAHOO_CONNECTION_CONTROL_POINT, WCCP_Helper.class);
                        }
                        break;

                    // Both motion types share one case; on first creation each of the three
                    // helpers is routed from both types, so a packet from either type reaches all
                    // three.
                    case MOTION_ANALYSIS_MEASUREMENT:
                    case TICKRX_MOTION_ANALYSIS_CUMULATIVE:

                        helper = currentHelpers.get(MAM_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new MAM_Helper(context, mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(MOTION_ANALYSIS_MEASUREMENT, MAM_Helper.class);
                            registerMapHelperType(TICKRX_MOTION_ANALYSIS_CUMULATIVE, MAM_Helper.class);
                        }

                        helper = currentHelpers.get(DT_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new DT_Helper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(MOTION_ANALYSIS_MEASUREMENT, DT_Helper.class);
                            registerMapHelperType(TICKRX_MOTION_ANALYSIS_CUMULATIVE, DT_Helper.class);
                        }

                        helper = currentHelpers.get(XMotion_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new XMotion_Helper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(MOTION_ANALYSIS_MEASUREMENT, XMotion_Helper.class);
                            registerMapHelperType(TICKRX_MOTION_ANALYSIS_CUMULATIVE, XMotion_Helper.class);
                        }
                        break;

                    // This control point feeds three helpers; ActivityControl_Helper is the only
                    // one of them built without the characteristic type.
                    case TICKRX_CONTROL_POINT:

                        helper = currentHelpers.get(ActivityDownload_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new ActivityDownload_Helper(mCharacteristicHelperObserver, TICKRX_CONTROL_POINT);
                            registerHelper(helper);
                            registerMapHelperType(TICKRX_CONTROL_POINT, ActivityDownload_Helper.class);
                        }


                        helper = currentHelpers.get(RunCalib_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new RunCalib_Helper(context, mCharacteristicHelperObserver, TICKRX_CONTROL_POINT);
                            registerHelper(helper);
                            registerMapHelperType(TICKRX_CONTROL_POINT, RunCalib_Helper.class);
                        }


                        helper = currentHelpers.get(ActivityControl_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new ActivityControl_Helper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(TICKRX_CONTROL_POINT, ActivityControl_Helper.class);
                        }
                        break;

                    case BOLT_WIFI:
                        helper = currentHelpers.get(BWifiHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new BWifiHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(BOLT_WIFI, BWifiHelper.class);
                        }
                        break;

                    case BOLT_SENSOR:
                        helper = currentHelpers.get(BSensorHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new BSensorHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(BOLT_SENSOR, BSensorHelper.class);
                        }
                        break;

                    case BOLT_CFG:
                        helper = currentHelpers.get(BCfgHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new BCfgHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(BOLT_CFG, BCfgHelper.class);
                        }
                        break;

                    case BOLT_SHARE:
                        helper = currentHelpers.get(BShareHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new BShareHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(BOLT_SHARE, BShareHelper.class);
                        }
                        break;

                    case BOLT_WORKOUT:
                        helper = currentHelpers.get(BWorkoutHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new BWorkoutHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);

                            registerMapHelperType(BOLT_WORKOUT, BWorkoutHelper.class);
                        }
                        break;

                    case BOLT_FIT:
                        helper = currentHelpers.get(BFitHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new BFitHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);

                            registerMapHelperType(BOLT_FIT, BFitHelper.class);
                        }
                        break;

                    case BOLT_FILE:
                        helper = currentHelpers.get(BFileHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new BFileHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);

                            registerMapHelperType(BOLT_FILE, BFileHelper.class);
                        }
                        break;

                    // This is the only place an existing firmware helper is re-enabled after the
                    // disable loop; the DFU branches above only mark an existing one or create a
                    // new one.
                    case FIRMWARE_CONTROL_POINT:
                        helper = currentHelpers.get(FCP_HelperManager.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new FCP_HelperManager(context, false, mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(FIRMWARE_CONTROL_POINT, FCP_HelperManager.class);
                        }

                        break;

                    case BOLT_NOTIF:
                        helper = currentHelpers.get(BNotifHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new BNotifHelper(mCharacteristicHelperObserver, BOLT_NOTIF);
                            registerHelper(helper);
                            registerMapHelperType(BOLT_NOTIF, BNotifHelper.class);
                        }
                        break;

                    // Fitness-equipment measurements feed six helpers: the measurement helper plus
                    // the heart-rate, speed, power, cadence and grade helpers, all routed from
                    // this one type.
                    case GYMCONN_FE_MEASUREMENT:
                        helper = currentHelpers.get(FEMeasurementHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new FEMeasurementHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(GYMCONN_FE_MEASUREMENT, FEMeasurementHelper.class);
                        }

                        helper = currentHelpers.get(HRM_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new HRM_Helper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(GYMCONN_FE_MEASUREMENT, HRM_Helper.class);
                        }
                        helper = currentHelpers.get(GenericSpeedHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new GenericSpeedHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(GYMCONN_FE_MEASUREMENT, GenericSpeedHelper.class);
                        }
                        helper = currentHelpers.get(GenericPowerHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new GenericPowerHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(GYMCONN_FE_MEASUREMENT, GenericPowerHelper.class);
                        }
                        helper = currentHelpers.get(GenericCadenceHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new GenericCadenceHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(GYMCONN_FE_MEASUREMENT, GenericCadenceHelper.class);
                        }
                        helper = currentHelpers.get(GenericGradeHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new GenericGradeHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(GYMCONN_FE_MEASUREMENT, GenericGradeHelper.class);
                        }
                        break;

                    case GYMCONN_FE_STATE:
                        helper = currentHelpers.get(FEStateHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new FEStateHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(GYMCONN_FE_STATE, FEStateHelper.class);
                        }
                        break;

                    case GYMCONN_FE_STATE_NAME:
                        helper = currentHelpers.get(FEStateNameHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new FEStateNameHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(GYMCONN_FE_STATE_NAME, FEStateNameHelper.class);
                        }
                        break;

                    case GYMCONN_FE_TYPE:
                        helper = currentHelpers.get(FETypeHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new FETypeHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(GYMCONN_FE_TYPE, FETypeHelper.class);
                        }
                        break;

                    case GYMCONN_FE_PROGRAM_NAME:
                        helper = currentHelpers.get(FEProgramNameHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new FEProgramNameHelper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(GYMCONN_FE_PROGRAM_NAME, FEProgramNameHelper.class);
                        }
                        break;

                    case GYMCONN_FE_SENSOR_MEASUREMENT_INPUT:
                        helper = currentHelpers.get(FESensorInputHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new FESensorInputHelper(mCharacteristicHelperObserver, GYMCONN_FE_SENSOR_MEASUREMENT_INPUT);
                            registerHelper(helper);
                            registerMapHelperType(GYMCONN_FE_SENSOR_MEASUREMENT_INPUT, FESensorInputHelper.class);
                        }
                        break;

                    case GYMCONN_FE_USER_DATA_CONTROL_POINT:
                        helper = currentHelpers.get(FEUserDataControlPointHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new FEUserDataControlPointHelper(mCharacteristicHelperObserver, GYMCONN_FE_USER_DATA_CONTROL_POINT);
                            registerHelper(helper);
                            registerMapHelperType(GYMCONN_FE_USER_DATA_CONTROL_POINT, FEUserDataControlPointHelper.class);
                        }
                        break;

                    case GYMCONN_FE_CONTROL_CONTROL_POINT:
                        helper = currentHelpers.get(FEControlHelper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new FEControlHelper(mCharacteristicHelperObserver, GYMCONN_FE_CONTROL_CONTROL_POINT);
                            registerHelper(helper);
                            registerMapHelperType(GYMCONN_FE_CONTROL_CONTROL_POINT, FEControlHelper.class);
                        }
                        break;

                    case WAHOO_HEADWIND_CONTROL_POINT:
                        helper = currentHelpers.get(Headwind_Helper.class);
                        if (helper != null) {
                            helper.enable();
                        } else {
                            helper = new Headwind_Helper(mCharacteristicHelperObserver);
                            registerHelper(helper);
                            registerMapHelperType(WAHOO_HEADWIND_CONTROL_POINT, Headwind_Helper.class);
                        }
                        break;

                    default:
                        break;
                }
            }

        }

        // False when no firmware helper is registered; otherwise that helper decides. The lookup
        // goes through getCharacteristicHelper on every power-meter packet.
        private boolean isLegacyCpmmDevice() {
            boolean result = false;

            FCP_HelperManager firmwareControlPointHelper = (FCP_HelperManager) getCharacteristicHelper(FCP_HelperManager.class);
            if (firmwareControlPointHelper != null) {
                result = firmwareControlPointHelper.isLegacyCpmmDevice();
            }

            return result;
        }

        // Turns raw bytes into a Packet. Zero-length data is dropped with a warning before any
        // parsing. Power-meter measurements use their own factory, which also takes the legacy
        // flag, while every other type uses Packet.create. A null packet means parsing failed: it
        // is logged with the raw bytes and nothing is routed.
        private void processCharacteristic(@NonNull BTLECharacteristic.Type characteristic, @NonNull byte[] data) {


            if (data.length == 0) {
                logger.w("processCharacteristic 0 length packet", characteristic);
                return;
            }

            Packet packet;
            if (characteristic == CYC_POWER_METER_MEASUREMENT) {
                // Because the flag is looked up per packet, a firmware helper registered later
                // changes how the following power-meter packets are parsed.
                packet = Packet.create_CPMM_Packet(data, isLegacyCpmmDevice());
            } else {
                packet = Packet.create(characteristic, data);
            }

            if (packet != null) {
                logger.v("Packet.create", characteristic, packet, Arrays.toString(data));
                onPacketReceived(characteristic, packet);
            } else {
                logger.e("Packet.create FAILED", characteristic, Arrays.toString(data));
            }
        }

        // Delivers a packet to every helper class listed for its type, in list order. Nothing
        // happens when mHelpers is null or empty, when the type has no routing entry or when its
        // list is empty, and a listed class missing from mHelpers is skipped. Example: a
        // BATTERY_LEVEL_STATE packet finds [Batt_Helper] and calls processPacket on the registered
        // Batt_Helper. Enabled state is not checked here.
        public void onPacketReceived(@NonNull BTLECharacteristic.Type type, @NonNull Packet packet) {

            if (mHelpers != null && !mHelpers.isEmpty() && mHelpersType.containsKey(type)) {

                ArrayList<Class<? extends CharacteristicHelper>> types = mHelpersType.get(type);
                if (types != null && !types.isEmpty()) {

                    for (Class<? extends CharacteristicHelper> tipe : types) {

                        if (mHelpers.containsKey(tipe)) {
                            mHelpers.get(tipe).processPacket(packet);
                        }
                    }
                }
            }
        }

        // Overload without a characteristic type; it bypasses mHelpersType entirely, so no helper
        // receives the packet through this class's routing table.
        public void onPacketReceived(@NonNull Packet packet) {
            processPacket(packet); // Let BaseDevice handle the packet
        }

        @Override
        public void onReadRemoteRssi(int rssi) {
            // The RSSI is stored in the connection parameters before Conn_Helper sees it; without
            // a Conn_Helper only the parameters are updated.
            logger.d("<< onReadRemoteRssi", rssi);

            getConnectionParams().setRssi(rssi);

            Conn_Helper conn_helper = (Conn_Helper) getCharacteristicHelper(Conn_Helper.class);

            if (conn_helper != null) {
                conn_helper.onRssi(rssi);
            }
        }

        @NonNull
        @Override
        public DiscoveryResult startDiscovery(@NonNull DiscoveryListener listener) {
            // Discovery is started and stopped through the device observer on the BTLE network;
            // this class starts no scan itself.
            return getObserver().startDiscovery(listener, HardwareConnectorTypes.NetworkType.BTLE);
        }

        @Override
        public void stopDiscovery(@NonNull DiscoveryListener listener) {
            getObserver().stopDiscovery(listener);
        }

        // Helpers hear about the new state before the device observer does. Analytics records a
        // connection each time the new state reports connected.
        @Override
        public void onDeviceConnectionStateChanged(@NonNull HardwareConnectorEnums.SensorConnectionState newState) {
            logger.d("<< onDeviceConnectionStateChanged", newState);

            for (CharacteristicHelper helper : mHelpers.values()) {
                helper.onDeviceConnectionStateChanged(newState);
            }

            CustomBTLEDevice.this.getObserver().onDeviceConnectionStateChanged(CustomBTLEDevice.this, newState);

            if (newState.isConnected()) {
                GoogleAnalytics.btConnected(getContext(), getProductType());
            }
        }

        @Override
        public void onDeviceError(@NonNull HardwareConnectorEnums.SensorConnectionError error) {
            logger.w("<< onDeviceError", error);

            // Errors from the state machine are forwarded with this device as the source, and
            // nothing is retried here.
            CustomBTLEDevice.this.getObserver().onDeviceError(CustomBTLEDevice.this, error);
        }
    };


    /**
     * The packet size is not tracked here; always returns 0.
     *
     * @return 0
     */
    public int getMaxPacketSize() {
        // Helpers asking through CharacteristicHelperObserver receive this same 0.
        return 0;
    }


    /**
     * Find out if the BTLE Large MTU is supported on the current phone (Lollipop phones only).
     *
     * @return the maximum large MTU size supported (0 if not supported)
     */
    public int getLargeMtu() {
        // Stays 0 on API levels below Lollipop, where the configuration is not read at all.
        int luo = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            luo = cfg.getBtleLargeMtuPacketSize();
            if (luo == 0) {
                Log.d(TAG, "requestLargeMtu not supported");
            } else {
                Log.d(TAG, "requestLargeMtu => " + luo);
            }
        }
        return luo;
    }


    /**
     * Only logs the request; no commands are cleared.
     *
     * @return always 0
     */
    public int clearCmdsWithPacketType(@NonNull Packet.Type type) {
        logger.i("clearCmdsWithPacketType", type);

        int cleared = 0;


        return cleared;
    }

    /**
     * Tears the link down, possibly after a wait. A firmware upgrade in progress is cancelled, the
     * update queue of the display-point helper is cleared, and for one product type a shutdown is
     * sent through WCCP_Helper. Either the cancel or the shutdown sets delayDisconnect; in that
     * case mBTLEGattSM.disconnect runs after the wait on the main handler, otherwise it runs at
     * once.
     */
    @Override
    public void disconnect() {
        boolean delayDisconnect = false;

        FCP_HelperManager fcpHelper = getFirmwareControlPointHelper();

        // Only an upgrade in progress at this moment causes the delay; an idle firmware helper
        // does not.
        if (fcpHelper != null && fcpHelper.isFirmwareUpgradeInProgress()) {
            logger.w("disconnect firware upgrade in progress, cancel and delay disconnect");
            fcpHelper.cancelFirmwareUpgrade();
            delayDisconnect = true;
        }

        // Cleared on every disconnect, whether delayed or not.
        RFLKT_Helper rflkt_helper = (RFLKT_Helper) getCharacteristicHelper(RFLKT_Helper.class);
        if (rflkt_helper != null) {
            rflkt_helper.clearUpdateQueue();
        }


        // The shutdown path needs both this product type and a registered WCCP_Helper; the product
        // type alone does not delay the disconnect.
        if (getProductType() == ProductType.TIMEX_M054) {
            WCCP_Helper tx_helper = (WCCP_Helper) getCharacteristicHelper(WCCP_Helper.class);
            if (tx_helper != null) {
                logger.w("disconnect device is timex, send shutdown and delay disconnect");
                tx_helper.sendShutdown();
                delayDisconnect = true;
            }
        }

        logger.i("disconnect delayDisconnect=", delayDisconnect);

        if (delayDisconnect) {
            // Disconnect the BTLE link 10 seconds later
            logger.i("disconnect delaying disconnect");
            Handler handler = Handler.main("BTLEDevice-delayDisconnect");
            // The wait is 10000 ms; nothing in this class cancels the posted Runnable, so the
            // disconnect happens even if other calls arrive in between.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    logger.i("disconnect delay complete");
                    mBTLEGattSM.disconnect();
                }
            }, 10000);
        } else {
            logger.i("disconnect");
            mBTLEGattSM.disconnect();
        }
    }

    @NonNull
    @Override
    public HardwareConnectorEnums.SensorConnectionState getConnectionState() {
        // Reports the state machine's own view of the link, as getSensorConnectionState does.
        return mBTLEGattSM.getSensorConnectionState();
    }

    /**
     * Convenience method to get the device's FirmwareChecker instance.
     *
     * @return FirmwareChecker instance for this device - will be null if not supported
     */
    @Nullable
    public FirmwareChecker2 getFirmwareChecker() {
        // Null when no firmware helper is registered; otherwise whatever that helper returns,
        // which the annotation allows to be null as well.
        FirmwareChecker2 firmwareChecker = null;

        FCP_HelperManager FCP_HelperManager = getFirmwareControlPointHelper();

        if (FCP_HelperManager != null) {
            firmwareChecker = FCP_HelperManager.getFirmwareChecker();
        }

        return firmwareChecker;
    }

    /**
     * Convenience method to get the device's FirmwareHelper instance.
     *
     * @return FirmwareHelper instance for this device - will be null if not supported
     */
    @Nullable
    public FCP_HelperManager getFirmwareControlPointHelper() {
        // Looked up by class in the inherited helper registry on each call rather than kept in a
        // field.
        return (FCP_HelperManager) getCharacteristicHelper(FCP_HelperManager.class);
    }

    @NonNull
    public HardwareConnectorEnums.SensorConnectionState getSensorConnectionState() {
        // Gives the same value as getConnectionState, since both read the state machine.
        return mBTLEGattSM.getSensorConnectionState();
    }

    @Override
    public void init() {
        // Only logs; set-up happens in the constructor and in onCharacteristicsDiscovered.
        logger.i("init");

    }


    public void interrupt(@NonNull String tag) {
        logger.i("interrupt", tag);

        // Logged with its tag, then passed unchanged to the state machine.
        mBTLEGattSM.interrupt(tag);
    }

    public void setCharChangeImminent(@NonNull String tag) {
        logger.i("setCharChangeImminent", tag);

        // Logged with its tag, then passed unchanged to the state machine.
        mBTLEGattSM.setCharChangeImminent(tag);
    }

    /**
     * Never sends a request; the false result reaches helpers through the observer adapter, while
     * RSSI values arrive in this class only via onReadRemoteRssi.
     */
    private boolean sendGetRssi() {
        return false;
    }

    public boolean isConnected() {
        // Delegates to the state machine, the same source that getSensorConnectionState uses.
        return mBTLEGattSM.isConnected();
    }

    @NonNull
    public BTLEQueueResult queueRead(@NonNull BTLECharacteristic.Type charType) {
        // Queues a read; the value comes back later through onCharacteristicRead and the normal
        // packet routing, while the returned result reports only on the queueing, as the success()
        // checks below use it.
        return mBTLEGattSM.queueRead(charType);
    }

    @NonNull
    public BTLEQueueResult queueSetNotif(@NonNull BTLECharacteristic.Type charType, boolean enable) {
        // Maps true to NOTIF and false to DISABLE, so INDIC cannot be requested here, unlike in
        // onCharacteristicsDiscovered, which uses INDIC for types that require indicate. Example:
        // queueSetNotif(HEARTRATE_MEASUREMENT, false) queues DISABLE.
        return mBTLEGattSM.queueSetNotif(charType, enable ? BTLECommandSetNotifType.NOTIF : BTLECommandSetNotifType.DISABLE);
    }

    @NonNull
    public BTLEQueueResult queueWrite(@NonNull BTLECharacteristic.Type charType, @NonNull byte[] data, @NonNull Packet.Type type, int tag) {
        // Payload, packet type and integer tag are passed through unchanged to the state machine's
        // queue.
        return mBTLEGattSM.queueWrite(charType, data, type, tag);
    }

    // ================================================================================
    // BTLE EXCLUSIVE MODE
    // ================================================================================

    public boolean releaseExclusiveMode(@NonNull String clientId) {
        synchronized (exclusiveModeLock) {
            // Both a missing holder and a different id fail here; String.equals makes the match
            // exact and case-sensitive.
            if (exclusiveModeLock.exclusiveModeClientId == null || !exclusiveModeLock.exclusiveModeClientId.equals(clientId)) {
                GoogleAnalytics.error(getContext(), "BTLEGatt", "releaseExclusiveMode",
                        "Invalid client: existing", exclusiveModeLock.exclusiveModeClientId, ", requesting", clientId);
                return false;
            }

            logger.i("releaseExclusiveMode", clientId);
            // Cleared inside the lock before any notification is queued, so a new
            // requestExclusiveMode can succeed while the restore below is still being queued.
            exclusiveModeLock.exclusiveModeClientId = null;
        }

        // The product type decides which types need notification; here it comes from the stored
        // BTLE parameters rather than from getProductType().
        ProductType productType = getBtleConnectionParams().getProductType();

        Set<BTLECharacteristic.Type> types = mBTLEGattSM.getAll();

        // Two passes over every type the state machine knows: first DISABLE for the types that do
        // not require notification, then NOTIF for those that do, so each type gets exactly one
        // command. Failures are only logged and do not change the true result.
        for (BTLECharacteristic.Type type : types) {
            if (!type.requiresNotification(productType)) {
                boolean result = queueSetNotif(type, false).success();
                logger.ve(result, "releaseExclusiveMode queueSetNotif", type, "DISABLE", result ? "OK" : "FAILED");
            }
        }

        for (BTLECharacteristic.Type type : types) {
            if (type.requiresNotification(productType)) {
                boolean result = queueSetNotif(type, true).success();
                logger.ve(result, "releaseExclusiveMode queueSetNotif", type, "ENABLE", result ? "OK" : "FAILED");
            }
        }

        return true;
    }


    /**
     * Grants exclusive mode to clientId and leaves notifications on only for onlyTypes. A repeat
     * request from the holder returns true without queueing anything, and a request while another
     * client holds it returns false. Results of queueSetNotif are logged but never make the result
     * false.
     */
    public boolean requestExclusiveMode(String clientId, @NonNull BTLECharacteristic.Type... onlyTypes) {
        synchronized (exclusiveModeLock) {
            if (exclusiveModeLock.exclusiveModeClientId != null) {
                if (exclusiveModeLock.exclusiveModeClientId.equals(clientId)) {
                    logger.w("requestExclusiveMode", clientId, "already exclusive");
                    return true;
                }

                logger.e("requestExclusiveMode cannot enter", clientId, "busy with", exclusiveModeLock.exclusiveModeClientId);
                return false;

            } else {
                logger.i("requestExclusiveMode", clientId);
                // Set inside the lock, so two competing clients cannot both pass the null check
                // above.
                exclusiveModeLock.exclusiveModeClientId = clientId;
            }
        }

        // Example: with state machine types {HEARTRATE_MEASUREMENT, BATTERY_LEVEL,
        // CYC_SPEED_CADENCE_MEASUREMENT} and onlyTypes {HEARTRATE_MEASUREMENT}, DISABLE is queued
        // for the battery and speed-cadence types, then NOTIF for heart rate. A listed type
        // unknown to the state machine is ignored, and an empty onlyTypes disables everything.
        List<BTLECharacteristic.Type> types = Arrays.asList(onlyTypes);
        Set<BTLECharacteristic.Type> enabledCharTypes = mBTLEGattSM.getAll();

        for (BTLECharacteristic.Type enabled : enabledCharTypes) {
            if (types.contains(enabled)) {
                // Skip for now - DISABLE after ENABLE
            } else {
                boolean result = queueSetNotif(enabled, false).success();
                logger.ve(result, "requestExclusiveMode queueSetNotif", enabled, "DISABLE", result ? "OK" : "FAILED");
            }
        }

        for (BTLECharacteristic.Type enabled : enabledCharTypes) {
            if (types.contains(enabled)) {
                boolean result = queueSetNotif(enabled, true).success();
                logger.ve(result, "requestExclusiveMode queueSetNotif", enabled, "ENABLE", result ? "OK" : "FAILED");
            } else {
                // Skip already DISABLE'd above
            }
        }

        return true;
    }

    @Override
    @NonNull
    protected Logger L() {
        // BaseDevice and the parent callback log through this same per-device logger.
        return logger;
    }

    @NonNull
    BTLEConnectionParams getBtleConnectionParams() {
        // Package-private accessor returning the parameters object passed to the constructor.
        return mBTLEConnectionParams;
    }

    // ================================================================================
    // OBJECT
    // ================================================================================

    @Override
    public String toString() {
        // Prints the display name and the connection id, the same id that the device info helper
        // receives, so log lines and the helper refer to the device by one id.
        return "BTLEDevice [name=" + getName() + ", addr=" + getConnectionParams().getId() + "]";
    }

}
