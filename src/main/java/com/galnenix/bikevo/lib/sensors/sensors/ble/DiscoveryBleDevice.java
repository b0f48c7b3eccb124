/*
 * Connects to a Bluetooth LE device to find out which cycling measurements it offers, then reports
 * them to a listener. The public connect opens a GATT connection; on connect the callback
 * discovers services, keeps the recognised feature characteristics that can be read, and reads
 * them one at a time, each read result starting the next. Flags from the speed/cadence and power
 * feature reads become capability types in a shared list, and the listener gets that list once the
 * read queue is empty. Unexpected disconnects trigger a few reconnects, while disconnect() sets a
 * flag that stops them.
 */
package com.galnenix.bikevo.lib.sensors.sensors.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;

import com.galnenix.bikevo.lib.sensors.enums.ConnectionStatus;
import com.galnenix.bikevo.lib.sensors.enums.FeatureCharacteristic;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.params.BTLEConnectionParams;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class DiscoveryBleDevice {

    private static final String TAG = DiscoveryBleDevice.class.getCanonicalName();
    /**
     * Must be a BTLEConnectionParams, because connect casts it without checking.
     */
    private ConnectionParams mConnectionParams;
    /**
     * Capabilities found so far, filled by the read callback and handed as-is to the listener;
     * reconnecting does not clear it.
     */
    private List<Capability.CapabilityType> mCapabilities;

    /**
     * Set by this class to PROGRESS, CONNECTED, ERROR or WAIT; the connected handler reads it so
     * discovery runs only once per connection.
     */
    protected ConnectionStatus connectionsStatus;
    /**
     * Held weakly so retries can reuse the context from the first connect; null or cleared means
     * the next connect starts a fresh retry count.
     */
    private WeakReference<Context> mWeakContext = null;
    private DiscoveryDeviceListener mListener;

    private int mRetryCounter = 0;
    /**
     * True after disconnect(), so the disconnected callback does not reconnect; connect sets it
     * back to false.
     */
    private boolean mDisconnect = false;

    /*************   GATT BLE Connection  *************/
    private BluetoothGatt mBluetoothGatt = null;


    /**
     * Called from the GATT callback when the queue of feature reads runs empty, with the
     * capability list itself rather than a copy.
     */
    public interface DiscoveryDeviceListener {
        void onNewCapabilityDetected(final DiscoveryBleDevice device, final List<Capability.CapabilityType> capabilities);
    }

    public DiscoveryBleDevice(ConnectionParams connectionParams) {
        this.mConnectionParams = connectionParams;
        this.mCapabilities = new ArrayList<Capability.CapabilityType>();
    }

    public ConnectionParams getConnectionParams() {
        return mConnectionParams;
    }

    public void setConnectionParams(ConnectionParams mConnectionParams) {
        this.mConnectionParams = mConnectionParams;
    }


    /**
     * Returns the field itself, so callers see later additions.
     */
    public List<Capability.CapabilityType> getCapabilities() {
        return mCapabilities;
    }

    public void setCapabilities(List<Capability.CapabilityType> capabilities) {
        this.mCapabilities = capabilities;
    }


    public void setConnectionsStatus(ConnectionStatus connectionsStatus) {
        this.connectionsStatus = connectionsStatus;
    }

    /**
     * Skips duplicates, since both the speed/cadence and the power features can add WheelRevs and
     * CrankRevs.
     */
    private void addCapability(Capability.CapabilityType type) {
        if (!mCapabilities.contains(type)) {
            mCapabilities.add(type);
        }
    }

    // Reconnects up to a fixed number of attempts, then reports an error
    private void retryConnection() {
        // The first connect sets the counter to 1, so a device that never connects gets two
        // retries (1 to 2, 2 to 3) before 3 < 3 fails and ERROR is set. After a successful
        // connection the counter is 0, so a later drop gets three retries.
        if (mRetryCounter < 3 && mWeakContext != null && mWeakContext.get() != null && !mDisconnect) {
            mRetryCounter++;
            connect(mWeakContext.get());
        } else if (!mDisconnect) {
            setConnectionsStatus(ConnectionStatus.ERROR);

        }
    }


    /**
     * Stores the listener that receives the result, then opens the connection.
     */
    public void connect(@NonNull Context context, DiscoveryDeviceListener listener) {
        mListener = listener;
        connect(context);
    }

    /**
     * Also called by retryConnection with the context kept in mWeakContext.
     */
    private void connect(@NonNull Context context) {
        if ((context == null)) {
            return;
        }
        final BTLEConnectionParams btleConnectionParams = (BTLEConnectionParams) mConnectionParams;

        // Only a first connect, or one after disconnect cleared the context, resets the counter;
        // retries keep counting from their current value.
        if (mWeakContext == null || mWeakContext.get() == null) {
            mRetryCounter = 1;
            mWeakContext = new WeakReference<Context>(context);
        }
        mDisconnect = false;

        Log.i(TAG, "DEVICE: " + btleConnectionParams.getName() + " - START CONNECTION");
        setConnectionsStatus(ConnectionStatus.PROGRESS);

        BluetoothDevice bluetoothDevice = btleConnectionParams.getBluetoothDevice();
        // Closes the earlier GATT client before opening a new one, so repeated retries do not
        // leave several open.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        // From Android M the LE transport is requested explicitly so dual-mode devices are not
        // reached over classic Bluetooth; autoConnect false makes a direct connection attempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBluetoothGatt = bluetoothDevice.connectGatt(context, false, mBluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            mBluetoothGatt = bluetoothDevice.connectGatt(context, false, mBluetoothGattCallback);
        }
    }


    /**
     * Sets the flag before closing so the disconnected callback does not start a retry, and clears
     * the context so the next connect resets the retry counter. Always returns false.
     */
    public boolean disconnect() {
        mDisconnect = true;

        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }
        mBluetoothGatt = null;
        mWeakContext = null;
        setConnectionsStatus(ConnectionStatus.WAIT);
        return false;
    }


    /**
     * Receives every GATT event for this device; its two maps live as long as this object, across
     * reconnects.
     */
    private final BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback() {

        // Recognised feature characteristics found by discovery, one per type; a later
        // characteristic of the same type replaces an earlier one.
        final Map<BTLECharacteristic.Type, BTLECharacteristic> chars = new EnumMap<>(BTLECharacteristic.Type.class);
        // Queue of readable characteristics still to be read, drained in the EnumMap's type order.
        final Map<BTLECharacteristic.Type, BTLECharacteristic> charsNotify = new EnumMap<>(BTLECharacteristic.Type.class);

        // Android GATT handles one request at a time, so reads are chained: this takes the first
        // queued entry, starts its read, and removes it whether or not the read started. Each
        // finished read calls back here through onCharacteristicRead. When the queue is empty the
        // listener receives mCapabilities.
        private void sendNextReadCharacteristic(BluetoothGatt gatt) {
            Log.i(TAG, "checkSendNextReadCharacteristic");
            if (charsNotify.isEmpty() == false) {
                boolean readStart = false;

                Map.Entry<BTLECharacteristic.Type, BTLECharacteristic> entry = charsNotify.entrySet().iterator().next();
                if (entry != null) {
                    BTLECharacteristic btleChar = charsNotify.get(entry.getKey());
                    BTLECharacteristic.Type type = entry.getKey();
                    if (btleChar != null && btleChar.supportsRead()) {
                        BluetoothGattCharacteristic rawChar = btleChar.getRawCharacteristic1();
                        Log.i(TAG, "writeDescriptor ==> " + entry.getKey().name());
                        readStart = gatt.readCharacteristic(rawChar);
                    }
                    try {
                        charsNotify.remove(entry.getKey());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A skipped or rejected entry produces no read callback, so the chain must move on
                // here or it would stall.
                if (readStart == false) {
                    sendNextReadCharacteristic(gatt);
                }
            } else {
                // ReadEnd
                if (mListener!=null)  mListener.onNewCapabilityDetected(DiscoveryBleDevice.this, mCapabilities);
            }
        }


        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.i(TAG, "DEVICE: " + mConnectionParams.getName() + " - CONNECTION STATE CHANGED: " + newState);
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    // Ignores repeated connected events so discovery is not started twice; the
                    // counter reset gives later drops a full set of retries.
                    if (connectionsStatus != ConnectionStatus.CONNECTED && gatt != null) {
                        gatt.discoverServices();
                        setConnectionsStatus(ConnectionStatus.CONNECTED);
                        mRetryCounter = 0;
                    }
                    break;


                case BluetoothProfile.STATE_DISCONNECTED:
                    // Only unexpected drops retry; once retries run out the status stays ERROR.
                    if (!mDisconnect) {
                        retryConnection();
                    }
                    break;


                default:
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // On failure nothing is queued and nothing starts the read chain, so the listener is
            // not called for this discovery.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.i(TAG, "onServicesDiscovered");
                List<BluetoothGattService> serviceList = gatt.getServices();
                BTLECharacteristic btleChar;
                BluetoothGattService bGService;
                List<BluetoothGattCharacteristic> characteristicList;
                if (serviceList != null) {
                    for (int i = 0; i < serviceList.size(); i++) {
                        bGService = serviceList.get(i);
                        if (bGService == null) {
                            continue;
                        }
                        characteristicList = bGService.getCharacteristics();

                        if (characteristicList == null || characteristicList.isEmpty()) {
                            continue;
                        }

                        for (BluetoothGattCharacteristic bluetoothGattCharacteristic : characteristicList) {
                            // Keeps only characteristics whose UUID maps to a known feature.
                            if ((bluetoothGattCharacteristic != null) && (bluetoothGattCharacteristic.getUuid() != null) && FeatureCharacteristic.lookup(bluetoothGattCharacteristic.getUuid()) != FeatureCharacteristic.UNKNOWN) {
                                btleChar = BTLECharacteristic.create(bluetoothGattCharacteristic);
                                if (btleChar != null) {
                                    chars.put(btleChar.getType(), btleChar);
                                }
                            }
                        }

                    }
                    // Queues each readable characteristic that has a raw characteristic to read.
                    for (Map.Entry<BTLECharacteristic.Type, BTLECharacteristic> entry : chars.entrySet()) {
                        btleChar = entry.getValue();
                        if (btleChar == null || !btleChar.supportsRead()) {
                            continue;
                        }
                        if (btleChar.getRawCharacteristic1() != null) {
                            charsNotify.put(entry.getKey(), entry.getValue());
                        }
                        Log.i(TAG, "charsNotify ==> " + entry.getKey().name());
                    }
                }

                // Not initiated or Failed
                if (!gatt.readRemoteRssi()) {
                    // No RSSI callback will come to start the chain, so it starts here; when the
                    // RSSI read does start, onReadRemoteRssi starts it instead.
                    sendNextReadCharacteristic(gatt);
                }

            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.i(TAG, "onCharacteristicRead :" + characteristic.getUuid());

            FeatureCharacteristic featureCharacteristic = FeatureCharacteristic.lookup(characteristic.getUuid());

            // Characteristics other than CSC and CYCLE_POWER add nothing but still advance the
            // chain below.
            switch (featureCharacteristic) {
                case CSC:
                    Log.i(TAG, "onCharacteristicRead : CSC FEATURE");
                    if (characteristic.getValue().length > 0) {
                        // Read as 16 bits from offset 0: bit 0 adds WheelRevs and bit 1 adds
                        // CrankRevs. For example, 0x0003 adds both, 0x0002 only CrankRevs.
                        int flagCsc = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 0);
                        boolean hasWheel = (flagCsc & 0x01) != 0;
                        boolean hasCrank = (flagCsc & 0x02) != 0;

                        if (hasWheel) addCapability(Capability.CapabilityType.WheelRevs);
                        if (hasCrank) addCapability(Capability.CapabilityType.CrankRevs);
                    }
                    break;

                case CYCLE_POWER:
                    Log.i(TAG, "onCharacteristicRead : POWER FEATURE");
                    if (characteristic.getValue().length > 0) {
                        // Read as 32 bits from offset 0. Any value adds BikePower. A value with
                        // bit 2 set adds WheelRevs, and bit 3 adds CrankRevs. For example,
                        // 0x0000000C adds BikePower, WheelRevs and CrankRevs.
                        int flagPower = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 0);
                        boolean hasWheel = (flagPower & 0x04) != 0;
                        boolean hasCrank = (flagPower & 0x08) != 0;
                        addCapability(Capability.CapabilityType.BikePower);
                        if (hasWheel) addCapability(Capability.CapabilityType.WheelRevs);
                        if (hasCrank) addCapability(Capability.CapabilityType.CrankRevs);
                    }
                    break;

                default:
                    break;
            }
            // Every read result, whatever its status, moves on to the next queued read.
            sendNextReadCharacteristic(gatt);
        }

        // The write, notification, descriptor, MTU, PHY and connection-update overrides only log
        // or do nothing; discovery issues no writes or descriptor changes.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
            Log.i(TAG, "onCharacteristicWrite");
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Log.i(TAG, "onCharacteristicChanged");
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.i(TAG, "onDescriptorRead");
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.d(TAG, "@onDescriptorWrite [" + status + "]");
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            Log.i(TAG, "onReliableWriteCompleted");
        }

        // Starts the read chain once the RSSI read requested in onServicesDiscovered completes;
        // the RSSI value itself is only logged.
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            Log.i(TAG, "onReadRemoteRssi rssi [" + rssi + "] [" + status + "]");
            sendNextReadCharacteristic(gatt);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            Log.i(TAG, "onMtuChanged => mtu[" + mtu + "] [" + status + "]");
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {

        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {

        }

        @Override
        public void onConnectionUpdated(BluetoothGatt gatt, int interval, int latency, int timeout, int status) {
            Log.i(TAG, "onConnectionUpdated [" + status + "]");
        }
    };

}
