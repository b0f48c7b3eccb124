/*
 * Manages one Bluetooth LE sensor connection by driving a platform BluetoothGatt client directly
 * and feeding its events into a CustomBTLEDevice from the connector library. connect opens the
 * GATT link. On connection the GATT callback starts service discovery, collects the recognised
 * characteristics, hands their types to the device, reads RSSI and then enables notifications one
 * descriptor at a time. Changed characteristic values are copied and forwarded to the device, and
 * new capabilities reported through its observer are bound to the first registered callback of the
 * matching class. A drop that was not requested triggers a bounded reconnect, while disconnect
 * sets a flag first, detaches listeners and releases the GATT client.
 */
package com.galnenix.bikevo.lib.sensors.sensors.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;

import com.galnenix.bikevo.lib.sensors.abstracts.AbstractSensorMultiConnection;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackBleSensor;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorBleCadence;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorBleHeartRate;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorBlePower;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorBleSpeed;
import com.galnenix.bikevo.lib.sensors.enums.ConnectionStatus;
import com.galnenix.bikevo.lib.sensors.enums.SensorConnectionError;
import com.galnenix.bikevo.lib.sensors.extensions.wahoo.CustomBTLEDevice;
import com.galnenix.bikevo.lib.sensors.model.BleDeviceSearchResult;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.capabilities.BikePower;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.CrankRevs;
import com.ralrevio.connector.capabilities.Heartrate;
import com.ralrevio.connector.capabilities.WheelRevs;
import com.ralrevio.connector.conn.connections.params.BTLEConnectionParams;
import com.ralrevio.connector.conn.devices.BaseDevice;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.conn.devices.btle.BTLEStrings;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The same class serves wheel revolution, crank revolution, power and heart rate data; which of
 * these are bound depends on the capabilities the device reports and the callback classes
 * registered.
 */
public class SensorBleGeneric extends AbstractSensorMultiConnection<BleDeviceSearchResult, ICallbackBleSensor>
{
    private final static String TAG = SensorBleGeneric.class.getName();

    /**
     * Holds the capability object each listener was added to, keyed by type, so disconnect can
     * remove the listener from that same object; a present key means the type is already bound and
     * connectCapability skips it.
     */
    private Map<Capability.CapabilityType, Object> capabilityMap = new HashMap<>();
    /**
     * Created in connect only when null and cleared only by disconnect, so reconnect attempts
     * reuse the same device object; GATT callbacks read it into a local and check for null because
     * they can still arrive after disconnect has cleared it.
     */
    private CustomBTLEDevice mBleDevice = null;
    /**
     * The current GATT client; connect closes any previous one before opening another, so at most
     * one is kept per sensor.
     */
    private BluetoothGatt mBluetoothGatt = null;
    /**
     * Attempt counter for retryConnection: the first connect sets it to 1 and a successful
     * connection resets it to 0.
     */
    private int mRetryCounter = 0;
    /**
     * Held weakly so the sensor does not keep the context alive; retryConnection stops
     * reconnecting once the referent has been collected.
     */
    private WeakReference<Context> mWeakContext = null;
    /**
     * Set by disconnect and cleared by connect; while it is true a STATE_DISCONNECTED event counts
     * as requested and triggers neither a retry nor an error report.
     */
    private boolean mDisconnect = false;

    public SensorBleGeneric(BleDeviceSearchResult device)
    {
        super(device);
    }

    /**
     * Binds each capability type at most once: it finds the matching callback, fetches the
     * capability from the device, adds the callback as its listener and records the pair. If no
     * callback of the matching class is registered, nothing is recorded, so a later detection of
     * that type can still bind it. The casts require each callback class to implement the library
     * listener for its capability, otherwise a ClassCastException is thrown. Types other than the
     * four in the switch are ignored.
     */
    private void connectCapability(final BaseDevice device, Capability.CapabilityType type)
    {
        if (!this.capabilityMap.containsKey(type))
        {
            final ICallbackBleSensor callback = this.getCallbackForCapability(type);
            if (callback != null)
            {
                switch (type)
                {
                    case WheelRevs:
                        WheelRevs cWheelRevs = (WheelRevs) device.getCurrentCapability(Capability.CapabilityType.WheelRevs);
                        cWheelRevs.addListener((com.ralrevio.connector.capabilities.WheelRevs.Listener) callback);
                        this.capabilityMap.put(type, cWheelRevs);
                        break;
                    case CrankRevs:
                        CrankRevs cCrankRevs = (CrankRevs) device.getCurrentCapability(Capability.CapabilityType.CrankRevs);
                        cCrankRevs.addListener((com.ralrevio.connector.capabilities.CrankRevs.Listener) callback);
                        this.capabilityMap.put(type, cCrankRevs);
                        break;
                    case BikePower:
                        BikePower cBikePower = (BikePower) device.getCurrentCapability(Capability.CapabilityType.BikePower);
                        cBikePower.addListener((com.ralrevio.connector.capabilities.BikePower.Listener) callback);
                        this.capabilityMap.put(type, cBikePower);
                        break;
                    case Heartrate:
                        Heartrate cHeartRate = (Heartrate) device.getCurrentCapability(Capability.CapabilityType.Heartrate);
                        cHeartRate.addListener((com.ralrevio.connector.capabilities.Heartrate.Listener) callback);
                        this.capabilityMap.put(type, cHeartRate);
                        break;
                }
            }
        }
    }

    /**
     * Maps wheel revolutions to the speed callback class, crank revolutions to cadence, power to
     * power and heart rate to heart rate. Any other type leaves the class null, and the method
     * then returns null, as it also does when no registered callback is an instance of the class.
     */
    private ICallbackBleSensor getCallbackForCapability(Capability.CapabilityType type)
    {
        ICallbackBleSensor callback = null;
        Class callbackClass = null;
        switch(type)
        {
            case WheelRevs:
                callbackClass = CallbackSensorBleSpeed.class;
                break;
            case CrankRevs:
                callbackClass = CallbackSensorBleCadence.class;
                break;
            case BikePower:
                callbackClass = CallbackSensorBlePower.class;
                break;
            case Heartrate:
                callbackClass  = CallbackSensorBleHeartRate.class;
                break;
        }
        if (callbackClass != null)
        {
            // First registered callback of the matching class
            Iterator<ICallbackBleSensor> iterator = this.callbacks.iterator();
            while (iterator.hasNext())
            {
                ICallbackBleSensor item = iterator.next();
                if (callbackClass.isInstance(item))
                {
                    callback = item;
                    break;
                }
            }
        }
        return callback;
    }

    /**
     * Observer handed to CustomBTLEDevice. Only onDeviceError and onNewCapabilityDetected act. The
     * discovery methods return false or null, and the other methods have empty bodies.
     */
    private final BaseDevice.Observer mObserverBaseDevice = new BaseDevice.Observer()
    {
        @Override
        public boolean isDiscovering(@NonNull final HardwareConnectorTypes.NetworkType networkType)
        {
            return false;
        }

        @Override
        @NonNull
        public DiscoveryResult startDiscovery(
            @NonNull final DiscoveryListener discoveryListener,
            @NonNull final HardwareConnectorTypes.NetworkType... networkType)
        {
            return null;
        }

        @Override
        public void stopDiscovery(@NonNull final DiscoveryListener discoveryListener)
        {

        }

        @Override
        public void onFirmwareUpdateRequired(
            @NonNull  final BaseDevice device,
            @NonNull final String s,
            @NonNull final String s1)
        {

        }

        @Override
        public void onDeviceConnectionStateChanged(
            @NonNull final BaseDevice device,
            @NonNull final HardwareConnectorEnums.SensorConnectionState sensorConnectionState)
        {

        }

        @Override
        public void onDeviceError(
            @NonNull BaseDevice device,
            @NonNull final HardwareConnectorEnums.SensorConnectionError error)
        {
            Log.d(TAG, "onDeviceError: " + error);
            // Every error except BTLE_UNEXPECTED_DFU_DEVICE moves the sensor to ERROR and reports
            // a GENERIC connection error; that one case is only logged.
            switch(error)
            {
                case BTLE_UNEXPECTED_DFU_DEVICE:
                    break;
                default:
                    SensorBleGeneric.this.setConnectionsStatus(ConnectionStatus.ERROR);
                    if (connectionListener != null)
                    {
                        connectionListener.onConnectionError(SensorConnectionError.GENERIC, null);
                    }
                    break;
            }
        }

        @Override
        public void onNewCapabilityDetected(
            BaseDevice device,
            @NonNull final Capability.CapabilityType capabilityType)
        {
            Log.i(TAG, "onNewCapabilityDetected ==> " + capabilityType.name());

            // Every detection is passed on; connectCapability itself ignores types that are
            // already bound.
            SensorBleGeneric.this.connectCapability(device, capabilityType);
        }
    };

    private final BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback()
    {

        // The standard Bluetooth client characteristic configuration descriptor; writing it asks
        // the peripheral to start or stop sending notifications or indications.
        private final UUID CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

        // Turns a GATT status into a log label. Codes not listed fall through to the default with
        // the raw number, so status 5 gives "UNKNOWN (5)".
        public String parseConnectionError(int connError)
        {
            switch (connError)
            {
                case BluetoothGatt.GATT_SUCCESS:
                    return "SUCCESS";
                case 1:
                    return "GATT CONN L2C FAILURE";
                case 0x08:
                    return "GATT CONN TIMEOUT";
                case 0x13:
                    return "GATT CONN TERMINATE PEER USER";
                case 0x16:
                    return "GATT CONN TERMINATE LOCAL HOST";
                case 0x22:
                    return "GATT CONN LMP TIMEOUT";
                case 0x3E:
                    return "GATT CONN FAIL ESTABLISH";
                case 0x100:
                    return "GATT CONN CANCEL ";
                case 0x85:
                    return "GATT ERROR";
                default:
                    return "UNKNOWN (" + connError + ")";
            }
        }


        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, final int newState)
        {
            Log.i(TAG, "onConnectionStateChange" + "[" + status + "] [" + newState + "] [" + parseConnectionError(status) + "]");
            HardwareConnectorEnums.SensorConnectionState.fromCode(newState);

            Log.i(TAG, "DEVICE: " + SensorBleGeneric.this.getName() + " - " + "CONNECTION STATE CHANGED: " + newState);

            // Only the connected and disconnected states act; any other new state is logged and
            // ignored.
            switch(newState)
            {
                case BluetoothGatt.STATE_CONNECTED:
                    // The guard keeps a repeated connected event from starting a second discovery
                    // or a second success report. The status becomes CONNECTED as soon as
                    // discovery is requested, before any characteristic is known, and the counter
                    // reset gives a later drop a fresh set of retries.
                    if (SensorBleGeneric.this.connectionsStatus != ConnectionStatus.CONNECTED)
                    {
                        if (gatt != null)
                        {
                            gatt.discoverServices();
                            SensorBleGeneric.this.setConnectionsStatus(ConnectionStatus.CONNECTED);
                            SensorBleGeneric.this.mRetryCounter = 0;
                            if (SensorBleGeneric.this.connectionListener != null)
                            {
                                SensorBleGeneric.this.connectionListener.onConnectionSuccess(null);
                            }
                        }
                    }
                    break;

                case BluetoothGatt.STATE_DISCONNECTED:
                    // A drop the sensor did not request goes to retryConnection; after disconnect
                    // the flag is set and the event is ignored.
                    if (!SensorBleGeneric.this.mDisconnect)
                    {
                        retryConnection();
                    }
                    break;
            }
        }

        // Recognised characteristics from discovery, keyed by type. As an EnumMap, a second
        // characteristic of the same type replaces the first, and iteration follows the enum's
        // declaration order.
        Map<BTLECharacteristic.Type, BTLECharacteristic> chars = new EnumMap<>(BTLECharacteristic.Type.class);
        // Characteristics still waiting for their descriptor write; sendNextDescriptorNotify takes
        // entries from the front, one per write.
        Map<BTLECharacteristic.Type, BTLECharacteristic> charsNotify = new EnumMap<>(BTLECharacteristic.Type.class);

        /**
         * Activates notification on a given bluetooth gatt
         * @param gattServer gatt server to communicate with
         * @param characteristic characteristic to write on the client characteristic
         * @param enabled true to enable notifications, false to disable them
         * @return true is successful
         */
        private boolean setCharacteristicNotification(
            BluetoothGatt gattServer,
            BluetoothGattCharacteristic characteristic,
            boolean enabled)
        {
            // Enabling takes two steps: setCharacteristicNotification only turns on local
            // delivery, and the descriptor write asks the peripheral to send updates. False comes
            // back without any write when the characteristic is null, has no such descriptor or
            // the local call fails. True only means the write was started, and its outcome arrives
            // in onDescriptorWrite.
            if (characteristic != null)
            {
                BluetoothGattDescriptor clientCharacteristicConfiguration = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID);
                if (clientCharacteristicConfiguration != null &&
                    gattServer.setCharacteristicNotification(characteristic, enabled))
                {
                    // An indicate-only characteristic (a control point) takes the indication value.
                    byte[] enableValue = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                            ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
                    // Disabling writes the disable value whatever the characteristic's properties
                    // are.
                    clientCharacteristicConfiguration.setValue(enabled ? enableValue : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    return gattServer.writeDescriptor(clientCharacteristicConfiguration);
                }
            }

            return false;
        }


        // Treats charsNotify as a queue and keeps only one descriptor write outstanding, since the
        // platform GATT client handles one request at a time. It takes the first entry, removes it
        // whatever the result, and returns once a write has started; onDescriptorWrite then calls
        // back in for the next entry. A skipped or refused entry makes it recurse at once. For
        // example, with three entries where the first write is refused, it sends the second and
        // leaves the third for the next callback. An empty map ends the chain.
        private void sendNextDescriptorNotify(BluetoothGatt gatt)
        {
            Log.i(TAG, "checkSendNextDescriptorNotify");

            if (charsNotify.isEmpty())
            {
                return;
            }

            boolean sent = false;
            Iterator<Map.Entry<BTLECharacteristic.Type, BTLECharacteristic>> iterator = charsNotify.entrySet().iterator();
            Map.Entry<BTLECharacteristic.Type, BTLECharacteristic> entry = iterator.next();
            if (entry != null)
            {
                final BTLECharacteristic btlecharacteristic = charsNotify.get(entry.getKey());
                if (btlecharacteristic != null && btlecharacteristic.supportsNotification())
                {
                    BluetoothGattCharacteristic bluetoothGattCharacteristic = btlecharacteristic.getRawCharacteristic1();
                    Log.i(TAG, "writeDescriptor ==> " + entry.getKey().name());
                    sent = setCharacteristicNotification(gatt, bluetoothGattCharacteristic, true);
                }

                // Because the entry is removed before the write's outcome is known, a
                // characteristic whose write fails is not tried again.
                charsNotify.remove(entry.getKey());
            }

            if (!sent)
            {
                sendNextDescriptorNotify(gatt);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status)
        {
            // A discovery that does not return GATT_SUCCESS is ignored, so the notification chain
            // never starts for it.
            if (status == BluetoothGatt.GATT_SUCCESS)
            {
                Log.i(TAG, "onServicesDiscovered");

                List<BluetoothGattService> services = gatt.getServices();
                if (services != null)
                {
                    for (BluetoothGattService service : services)
                    {
                        if (service != null)
                        {
                            List<BluetoothGattCharacteristic> listBGC = service.getCharacteristics();
                            if (listBGC != null && !listBGC.isEmpty())
                            {
                                // Found known BTLECharacteristic types for services

                                for (BluetoothGattCharacteristic bleGattChar: listBGC)
                                {
                                    if (bleGattChar != null)
                                    {
                                        // BTLECharacteristic.create returns null for
                                        // characteristics it does not recognise; those are only
                                        // logged.
                                        BTLECharacteristic btleChar = BTLECharacteristic.create(bleGattChar);
                                        if (btleChar != null)
                                        {
                                            int properties = btleChar.getRawCharacteristic1().getProperties();
                                            Log.v(TAG, BTLEStrings.gattCharacteristicProperties(properties));
                                            chars.put(btleChar.getType(), btleChar);
                                        }
                                        else
                                        {
                                            Log.v(TAG, "CHAR unsupported characteristic" + bleGattChar.getUuid());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Check if the characteristics support NOTIFY
                    Iterator<Map.Entry<BTLECharacteristic.Type, BTLECharacteristic>> entrySet = chars.entrySet().iterator();
                    for (; entrySet.hasNext();)
                    {
                        Map.Entry<BTLECharacteristic.Type, BTLECharacteristic> entry = entrySet.next();
                        final BTLECharacteristic c = entry.getValue();
                        if (c != null && c.supportsNotification())
                        {
                            BluetoothGattCharacteristic btgc = c.getRawCharacteristic1();
                            if (btgc != null)
                            {
                                // A characteristic is queued only when its raw properties include
                                // notify or indicate, even if supportsNotification reports true.
                                if ((btgc.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0)
                                {
                                    charsNotify.put(entry.getKey(), entry.getValue());
                                }
                            }
                            Log.i(TAG, "charsNotify ==> " + entry.getKey().name());
                        }
                    }
                }

                // The device is told about every recognised type, whether or not it will be
                // notified.
                EnumSet<BTLECharacteristic.Type> discoveredCharacteristics = EnumSet.noneOf(BTLECharacteristic.Type.class);
                discoveredCharacteristics.addAll(chars.keySet());

                final CustomBTLEDevice bleDevice = SensorBleGeneric.this.mBleDevice;
                if (bleDevice != null)
                {
                    bleDevice.getBTLEGattSMParent().onCharacteristicsDiscovered(discoveredCharacteristics);
                }

                // The RSSI read and the descriptor chain share the one-request rule. If the read
                // starts, onReadRemoteRssi begins the chain when it completes; if it cannot start,
                // the chain begins here.
                if (!gatt.readRemoteRssi())
                {
                    sendNextDescriptorNotify(gatt);
                }
            }
        }

        @Override
        public void onCharacteristicRead(final BluetoothGatt gatt,
                                         final BluetoothGattCharacteristic characteristic,
                                         final int status)
        {
            Log.i(TAG, "onCharacteristicRead :" + characteristic.getUuid());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {
            Log.i(TAG, "onCharacteristicWrite");
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic)
        {
            Log.i(TAG, "onCharacteristicChanged");

            if (gatt != null && characteristic != null)
            {
                UUID characteristicUUID = characteristic.getUuid();
                if (characteristicUUID != null)
                {
                    // Missing or empty values are dropped. Copying the bytes means later updates
                    // to the characteristic cannot change the data already passed on.
                    byte[] value = characteristic.getValue();
                    if (value != null && value.length > 0)
                    {
                        final BTLECharacteristic.Type btleCharacteristic = BTLECharacteristic.Type.fromUuid(characteristicUUID);
                        final byte[] data = (value != null) ? Arrays.copyOf(value, value.length) : new byte[0];

                        Log.i(TAG, "onCharacteristicChanged ==> " + btleCharacteristic);

                        final CustomBTLEDevice bleDevice = SensorBleGeneric.this.mBleDevice;
                        if (bleDevice != null)
                        {
                            bleDevice.getBTLEGattSMParent().onCharacteristicChanged(btleCharacteristic, data);
                        }
                    }
                }
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
        {
            Log.i(TAG, "onDescriptorRead");
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
        {
            Log.d(TAG, "@onDescriptorWrite" + " [" + status + "]");

            // Every completed write advances the queue, whether it succeeded or not, since the
            // status is only logged.
            sendNextDescriptorNotify(gatt);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status)
        {
            Log.i(TAG, "onReliableWriteCompleted");
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status)
        {
            Log.i(TAG, "onReadRemoteRssi" + " rssi " + "[" + rssi + "]" + " [" + status + "]");

            // Completion of the RSSI read started in onServicesDiscovered begins the notification
            // chain.
            sendNextDescriptorNotify(gatt);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status)
        {
            Log.i(TAG, "onMtuChanged" + " => mtu" + "[" + mtu + "] " + "[" + status + "]");
            // This callback also advances the chain; with the queue empty the call returns at
            // once.
            sendNextDescriptorNotify(gatt);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status)
        {

        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status)
        {

        }

        @Override
        public void onConnectionUpdated(BluetoothGatt gatt,
                                        int interval,
                                        int latency,
                                        int timeout,
                                        int status)
        {
            Log.i(TAG, "onConnectionUpdated" + " [" + status + "]");
        }
    };


    @Override
    public String getName()
    {
        // "---" is returned when no device record is set.
        if (this.device != null)
        {
            return this.device.getDeviceName();
        }
        else
        {
            return "---";
        }
    }

    /**
     * Opens a direct GATT connection (autoConnect false) and returns without waiting; the outcome
     * arrives through mBluetoothGattCallback. On the first call it stores the context weakly, sets
     * the attempt counter to 1 and creates the CustomBTLEDevice. Retries reuse all three. A null
     * context does nothing.
     */
    @Override
    public boolean connect(@NonNull Context context)
    {
        if (context != null)
        {
            BTLEConnectionParams connectionParams = (BTLEConnectionParams) this.getDevice().getConnectionParams();
            if (mBleDevice == null)
            {
                mRetryCounter = 1;
                mWeakContext = new WeakReference<Context>(context);
                mBleDevice = new CustomBTLEDevice(context, connectionParams, mObserverBaseDevice);
            }
            mDisconnect = false;

            Log.i(TAG, "DEVICE: " + this.getName() + " - " + "START CONNECTION");
            // The status stays PROGRESS until the callback sets CONNECTED or retryConnection gives
            // up with ERROR.
            this.setConnectionsStatus(ConnectionStatus.PROGRESS);

            // Closing the previous client first means each retry replaces it instead of leaving
            // several clients open.
            if (mBluetoothGatt != null)
            {
                mBluetoothGatt.close();
            }

            // From API 23 the overload that forces the LE transport is used; older versions call
            // the overload without a transport argument.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                BluetoothDevice bluetoothDevice = connectionParams.getBluetoothDevice();
                mBluetoothGatt = bluetoothDevice.connectGatt(context, false, mBluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
            }
            else
            {
                mBluetoothGatt = connectionParams.getBluetoothDevice().connectGatt(context, false, mBluetoothGattCallback);
            }
        }
        return false;
    }

    /**
     * Sets mDisconnect before anything else so that a STATE_DISCONNECTED event caused by this
     * teardown does not start a retry. It then removes each bound listener from the capability
     * object it was added to, disconnects the device, closes the GATT client and leaves the sensor
     * in WAIT. The device and GATT client are released only when mBleDevice is set.
     */
    @Override
    public boolean disconnect()
    {
        mDisconnect = true;
        Iterator<Map.Entry<Capability.CapabilityType, Object>> entries = this.capabilityMap.entrySet().iterator();
        while (entries.hasNext())
        {
            Map.Entry<Capability.CapabilityType, Object> entry = entries.next();
            final ICallbackBleSensor callback = this.getCallbackForCapability(entry.getKey());
            if (callback != null)
            {
                // Each cast matches the type connectCapability stored under that key, so the value
                // is the object the listener was added to.
                switch (entry.getKey())
                {
                    case WheelRevs:
                        ((WheelRevs)entry.getValue()).removeListener((WheelRevs.Listener) callback);
                        break;
                    case CrankRevs:
                        ((CrankRevs)entry.getValue()).removeListener((CrankRevs.Listener) callback);
                        break;
                    case BikePower:
                        ((BikePower)entry.getValue()).removeListener((BikePower.Listener) callback);
                        break;
                    case Heartrate:
                        ((Heartrate)entry.getValue()).removeListener((Heartrate.Listener) callback);
                        break;
                }
            }
        }
        // Listeners are detached, so capabilities must be bound again on the next connection
        this.capabilityMap.clear();

        if (mBleDevice != null)
        {
            mBleDevice.disconnect();
            if (mBluetoothGatt != null)
            {
                mBluetoothGatt.disconnect();
                mBluetoothGatt.close();
            }
            // With these cleared, the next connect builds a new CustomBTLEDevice and starts the
            // attempt counter again at 1.
            mBleDevice = null;
            mBluetoothGatt = null;
            mWeakContext = null;
        }

        this.setConnectionsStatus(ConnectionStatus.WAIT);
        return false;
    }

    @Override
    public BleDeviceSearchResult getDevice()
    {
        return super.getDevice();
    }

    /**
     * Reconnects while the counter is below three, the context is still alive and no disconnect
     * was requested. Traced from a first connect: the counter is 1, a drop raises it to 2 and
     * reconnects, another drop raises it to 3 and reconnects, and the next drop finds 3 and
     * reports ERROR. After a successful connection the counter is 0, so a later drop gets three
     * reconnects (1, 2, 3) before failing.
     */
    private void retryConnection()
    {
        if (this.mRetryCounter < 3 && this.mWeakContext != null && this.mWeakContext.get() != null && !mDisconnect)
        {
            this.mRetryCounter++;
            this.connect(this.mWeakContext.get());
        }
        else
        {
            // When disconnect was requested, giving up is silent: no status change and no error
            // report.
            if (!mDisconnect)
            {
                this.setConnectionsStatus(ConnectionStatus.ERROR);
                if (this.connectionListener != null)
                {
                    this.connectionListener.onConnectionError(SensorConnectionError.GENERIC, null);
                }
            }
        }
    }
}
