package com.ralrevio.connector.util.btle;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.android.BTAdapter;
import com.ralrevio.common.intents.BluetoothIntentListener;
import com.ralrevio.common.log.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BTLEChecker {
    @NonNull
    private static final Logger L = new Logger("BTLEChecker");

    /**
     * Only BTLE_NOT_ENABLED starts the system enable prompt; unsupported or already enabled
     * adapters do nothing. The user's answer comes back to the activity under requestCode.
     */
    public static void checkEnableBtle(@NonNull Activity activity, int requestCode) {
        BTLEStatus btleStatus = checkStatus(activity);
        if (btleStatus.isNotEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, requestCode);
        }
    }

    public enum BTLEStatus {
        /**
         * Bluetooth (not LE) not supported by the device
         */
        BT_NOT_SUPPORTED,

        /**
         * Device and Android support Bluetooth LE and the device is enabled
         */
        BTLE_ENABLED,

        /**
         * Device and Android support Bluetooth LE but the device is not enabled
         */
        BTLE_NOT_ENABLED,

        /**
         * Device and Android support Bluetooth but not LE
         */
        BTLE_NOT_SUPPORTED;

        public boolean isEnabled() {
            return this == BTLE_ENABLED;
        }

        /**
         * This is not the negation of isEnabled: the two unsupported states give false from both.
         */
        public boolean isNotEnabled() {
            return this == BTLE_NOT_ENABLED;
        }

        public boolean isSupported() {
            return this == BTLE_ENABLED || this == BTLE_NOT_ENABLED;
        }

    }

    /**
     * @param context
     * @return the current BTLE status
     */
    @NonNull
    public static BTLEStatus checkStatus(@NonNull Context context) {
        // Order matters. A missing adapter is reported as BT_NOT_SUPPORTED before the LE feature
        // check, and the enabled flag is read only once LE support is known.
        try {
            final BTAdapter bluetoothAdapter = BTAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null)
                return BTLEStatus.BT_NOT_SUPPORTED;

            // Use this check to determine whether BTLE is supported on the device.
            if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
                return BTLEStatus.BTLE_NOT_SUPPORTED;

            if (bluetoothAdapter.isEnabled())
                return BTLEStatus.BTLE_ENABLED;

            return BTLEStatus.BTLE_NOT_ENABLED;

        } catch (Exception e) {
            // Any exception while probing is reported as BTLE_NOT_SUPPORTED, not BT_NOT_SUPPORTED.
            return BTLEStatus.BTLE_NOT_SUPPORTED;
        }
    }

    /**
     * Disable the local Bluetooth adapter.
     *
     * @return true if the adapter was successfully disabled
     * @deprecated
     */
    @Deprecated
    public static boolean disable() {
        BTAdapter bluetoothAdapter = BTAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }

        return bluetoothAdapter.disable();
    }

    /**
     * Enable the local Bluetooth adapter.
     *
     * @return true if the adapter was successfully enabled
     */
    public static boolean enable() {
        BTAdapter bluetoothAdapter = BTAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }

        return bluetoothAdapter.enable();
    }

    /**
     * @return the default Bluetooth Adapter
     * @deprecated use BTAdapter.getDefaultAdapter()
     */
    @Deprecated
    @Nullable
    public static BTAdapter getBluetoothAdapter() {
        return BTAdapter.getDefaultAdapter();
    }

    /**
     * @param context
     * @return the Bluetooth Manager
     */
    @Nullable
    public static BluetoothManager getBluetoothManager(@NonNull Context context) {
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /**
     * Return the set of {@link BluetoothDevice} objects that are bonded (paired) to the local
     * adapter, optionally limited to those that are also currently connected.
     *
     * @return Returns the set of devices that are bonded to the local adapter, or an empty set.
     */
    @NonNull
    public static Set<BluetoothDevice> getBondedDevices(@NonNull Context context, boolean connectedOnly) {
        BTAdapter bluetoothAdapter = BTAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null)
            return new HashSet<BluetoothDevice>();

        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        // Without filtering, the adapter's own set is returned as it is.
        if (!connectedOnly)
            return bondedDevices;

        // Keeps only devices that are both bonded and GATT-connected. This is empty when Bluetooth
        // is off, because getConnectedDevices returns an empty set then.
        Set<BluetoothDevice> connectedDevices = new HashSet<BluetoothDevice>();
        for (BluetoothDevice connectedDevice : getConnectedDevices(context)) {
            if (bondedDevices.contains(connectedDevice))
                connectedDevices.add(connectedDevice);
        }
        return connectedDevices;
    }

    @NonNull
    public static BluetoothIntentListener.BtleState getBtleState() {
        BTAdapter bluetoothAdapter = BTAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null)
            return bluetoothAdapter.getBtleState();
        return BluetoothIntentListener.BtleState.UNKNOWN;
    }

    /**
     * Get a set of currently connected GATT devices.
     *
     * @param context The application context
     * @return Set of currently connected devices
     */
    @NonNull
    public static Set<BluetoothDevice> getConnectedDevices(@NonNull Context context) {
        // The manager is queried only while the adapter is enabled. Every other path returns a new
        // empty set, so callers never receive null.
        if (isEnabled()) {
            BluetoothManager bluetoothManager = getBluetoothManager(context);
            if (bluetoothManager == null)
                return new HashSet<BluetoothDevice>();
            List<BluetoothDevice> devices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
            if (devices == null)
                return new HashSet<BluetoothDevice>();
            // Copying the list into a HashSet drops duplicate entries.
            Set<BluetoothDevice> devicesSet = new HashSet<BluetoothDevice>();
            for (BluetoothDevice device : devices) {
                devicesSet.add(device);
            }
            return devicesSet;
        } else {
            return new HashSet<BluetoothDevice>();
        }
    }

    /**
     * @return true if the local Bluetooth adapter is enabled.
     */
    public static boolean isEnabled() {
        BTAdapter bluetoothAdapter = BTAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null)
            return false;
        return bluetoothAdapter.isEnabled();
    }

    /**
     * Checks whether a location provider (GPS or network) is enabled.
     *
     * @param context The application context
     * @return true if the location service for BTLE is on
     */
    public static boolean isLocationServiceForBtleOk(@NonNull Context context) {
        LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Having no LocationManager counts as location being off.
        if (mgr == null) {
            L.e("isLocationServiceForBtleOk no LocationManager");
            return false;
        }

        // Each provider is checked in its own try, so a failure on GPS still lets the network
        // provider be tried. The result is true as soon as either provider is enabled.
        try {
            if (mgr.isProviderEnabled(LocationManager.GPS_PROVIDER))
                return true;
        } catch (Exception e) {
            L.e("isLocationServiceForBtleOk Exception (GPS)", e);
            e.printStackTrace();
        }

        try {
            if (mgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                return true;
        } catch (Exception e) {
            L.e("isLocationServiceForBtleOk Exception (NETWORK)", e);
            e.printStackTrace();
        }

        return false;
    }

}
