/*
 * Builds the concrete BaseDevice for a set of connection parameters by switching on its network
 * type and, for INTERNAL parameters, on its sensor type. ANT and ANT_SHIMANO both go to
 * ANTDeviceFactory, and BTLE, GPS and SIM each map to one device class. BAROM, TEMP and ACCEL map
 * to the internal sensor devices. An unmatched type is reported through Logger.assert_ and
 * answered with a private StubDevice, so a reached default branch still returns a device.
 */
package com.ralrevio.connector.conn.devices;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.conn.connections.params.ANTConnectionParams;
import com.ralrevio.connector.conn.connections.params.AccelConnectionParams;
import com.ralrevio.connector.conn.connections.params.BTLEConnectionParams;
import com.ralrevio.connector.conn.connections.params.BaromConnectionParams;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.connections.params.GPSConnectionParams;
import com.ralrevio.connector.conn.connections.params.SIMConnectionParams;
import com.ralrevio.connector.conn.connections.params.TempConnectionParams;
import com.ralrevio.connector.conn.devices.ant.ANTDeviceFactory;
import com.ralrevio.connector.conn.devices.btle.BTLEDevice;
import com.ralrevio.connector.conn.devices.internal.AccelDevice;
import com.ralrevio.connector.conn.devices.internal.BaromDevice;
import com.ralrevio.connector.conn.devices.internal.GPSDevice;
import com.ralrevio.connector.conn.devices.internal.SIMDevice;
import com.ralrevio.connector.conn.devices.internal.TempDevice;

/**
 * BaseDeviceFactory creates devices of a particular ConnectionType.
 */
public abstract class BaseDeviceFactory {

    /**
     * Shared by every StubDevice through its L() override, since the stub has no per-device
     * logger.
     */
    @NonNull
    private static final Logger L = new Logger("BaseDeviceFactory");

    /**
     * Creates a BaseDevice corresponding to the ConnectionParam type.
     */
    @NonNull
    public static BaseDevice create(@NonNull Context context,
                                    @NonNull ConnectionParams connectionParams,
                                    @NonNull BaseDevice.Observer observer) {
        // The network type picks the branch, and each branch downcasts connectionParams, so the
        // object must be the subclass matching that type or the cast throws ClassCastException.
        HardwareConnectorTypes.NetworkType networkType = connectionParams.getNetworkType();

        switch (networkType) {
            case ANT:
            case ANT_SHIMANO:
                // Both ANT network types share one factory, which chooses the ANT device class
                // itself.
                return ANTDeviceFactory.create(context,
                        (ANTConnectionParams) connectionParams,
                        observer);

            case BTLE:
                return new BTLEDevice(context,
                        (BTLEConnectionParams) connectionParams,
                        observer);

            case GPS:
                return new GPSDevice(context,
                        (GPSConnectionParams) connectionParams,
                        observer);

            case SIM:
                return new SIMDevice(context,
                        (SIMConnectionParams) connectionParams,
                        observer);

            case INTERNAL:
                // INTERNAL covers several sensors, so a second switch on the sensor type is needed
                // to choose the class.
                HardwareConnectorTypes.SensorType sensorType = connectionParams.getSensorType();
                switch (sensorType) {
                    case BAROM:
                        return new BaromDevice(context,
                                (BaromConnectionParams) connectionParams,
                                observer);

                    case TEMP:
                        return new TempDevice(context,
                                (TempConnectionParams) connectionParams,
                                observer);

                    case ACCEL:
                        return new AccelDevice(context,
                                (AccelConnectionParams) connectionParams,
                                observer);

                    // An unknown internal sensor falls back to a stub instead of failing, after
                    // the assertion is logged.
                    default:
                        Logger.assert_("Invalid sensorType", sensorType);
                        return new StubDevice(context, connectionParams, observer);
                }

            default:
                Logger.assert_("Invalid networkType", networkType);
                return new StubDevice(context, connectionParams, observer);
        }
    }

    /**
     * Placeholder device for unsupported types: it registers no helpers, so getCurrentCapabilities
     * is empty and getCurrentCapability returns null, and it reports DISCONNECTED.
     */
    private static class StubDevice extends BaseDevice {

        protected StubDevice(@NonNull Context context, @NonNull ConnectionParams connectionParams,
                             @NonNull BaseDevice.Observer observer) {
            super(context, connectionParams, observer);
        }

        @NonNull
        @Override
        protected Logger L() {
            return BaseDeviceFactory.L;
        }

        @NonNull
        @Override
        public HardwareConnectorEnums.SensorConnectionState getConnectionState() {
            return HardwareConnectorEnums.SensorConnectionState.DISCONNECTED;
        }

        /**
         * Nothing is connected, so there is nothing to release; init likewise registers nothing.
         */
        @Override
        public void disconnect() {
            // Does nothing
        }

        @Override
        public void init() {
            // Does nothing
        }

    }
}
