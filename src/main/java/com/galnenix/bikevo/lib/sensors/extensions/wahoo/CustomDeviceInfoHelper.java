/*
 * Turns incoming device-information packets into strings, stores each one in a Prefs store under
 * the info type's name, and posts it to registered listeners on the callback handler.
 * processPacket maps each packet kind to one or more DeviceInfo.Type values and hands them to
 * save, which writes the value and then notifies listeners. getDeviceInfo reads back whatever save
 * last wrote. On connect the helper registers the DeviceInfo capability and asks for the hardware
 * revision, which the serial-number correction for product types 1 and 16 waits on. Reads can only
 * be queued when a CustomBTLEDevice was supplied.
 */
package com.galnenix.bikevo.lib.sensors.extensions.wahoo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.android.Prefs;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.DeviceInfo;
import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.firmware.WahooProductType;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.device.FirmwareRevisionPacket;
import com.ralrevio.connector.packets.device.HardwareRevisionPacket;
import com.ralrevio.connector.packets.device.ManufacturerNamePacket;
import com.ralrevio.connector.packets.device.ModelNumberPacket;
import com.ralrevio.connector.packets.device.SerialNumberPacket;
import com.ralrevio.connector.packets.device.SoftwareRevisionPacket;
import com.ralrevio.connector.packets.device.SystemIdPacket;
import com.ralrevio.connector.packets.general.ANTManufacturerIdentificationPacket;
import com.ralrevio.connector.packets.general.DeviceNamePacket;

import java.util.concurrent.CopyOnWriteArraySet;

public class CustomDeviceInfoHelper extends CharacteristicHelper implements DeviceInfo {

    @NonNull
    private static final Logger   logger                = new Logger("CustomDeviceInfoHelper");
    @NonNull
    private final CopyOnWriteArraySet<DeviceInfo.Listener> mDeviceInfoListeners = new CopyOnWriteArraySet<>();
    @NonNull
    private final Prefs mPrefs;
    /**
     * Null when built with the three-argument constructor; sendReadDeviceInfo then always returns
     * false.
     */
    @Nullable
    private final CustomBTLEDevice mCustomBTLEDevice;

    /**
     * Synchronizing on this object guards the hardware revision packet, which is written from
     * processPacket and read during serial-number correction.
     */
    @NonNull
    private final MustLock exclusiveModeLock = new MustLock();

    public CustomDeviceInfoHelper(@NonNull Context context, @NonNull String tag, @NonNull CharacteristicHelper.Observer observer) {
        this(context, tag, observer, (CustomBTLEDevice) null);
    }

    public CustomDeviceInfoHelper(@NonNull Context context, @NonNull String tag, @NonNull CharacteristicHelper.Observer observer, @Nullable CustomBTLEDevice customBTLEDevice) {
        super(observer);
        // The store name includes the tag, so helpers built with different tags keep separate
        // values.
        mPrefs = new Prefs(context, "CustomDeviceInfoHelper-" + tag);
        mCustomBTLEDevice = customBTLEDevice;
    }

    @Override
    public void addListener(@NonNull DeviceInfo.Listener listener) {
        mDeviceInfoListeners.add(listener);
    }

    @Override
    @Nullable
    public String getDeviceInfo(@NonNull DeviceInfo.Type type) {
        // Returns the value that save last wrote under this type's name.
        return mPrefs.getString(type.name());
    }

    @Override
    public void processPacket(@NonNull Packet packet) {
        Packet.Type type = packet.getType();

        switch (type) {
            case DeviceNamePacket: {
                DeviceNamePacket p = (DeviceNamePacket) packet;
                save(DeviceInfo.Type.DEVICE_NAME, p.getDeviceName());
                break;
            }
            case FirmwareRevisionPacket: {
                FirmwareRevisionPacket p = (FirmwareRevisionPacket) packet;
                save(DeviceInfo.Type.FIRMWARE_REVISION, p.getFirmwareRevisionName());
                break;
            }
            case HardwareRevisionPacket: {
                HardwareRevisionPacket p = (HardwareRevisionPacket) packet;
                save(DeviceInfo.Type.HARDWARE_REVISION, p.getHardwareRevision());
                // Keeps the whole packet so that a later serial number can pick its prefix from
                // the hardware revision.
                synchronized (exclusiveModeLock) {
                    exclusiveModeLock.hardwareRevisionPacket = p;
                }
                break;
            }
            case ManufacturerNamePacket: {
                ManufacturerNamePacket p = (ManufacturerNamePacket) packet;
                save(DeviceInfo.Type.MANUFACTURER_NAME, p.getManufacturerName());
                break;
            }
            case ModelNumberPacket: {
                ModelNumberPacket p = (ModelNumberPacket) packet;
                save(DeviceInfo.Type.MODEL_NUMBER, p.getModelNumber());
                break;
            }
            case SerialNumberPacket: {
                SerialNumberPacket p = (SerialNumberPacket) packet;

                // Null when the product type is unknown, or when a prefix is needed but no
                // hardware revision has arrived yet; the serial number is then dropped rather than
                // stored.
                String correctedSerialNumber = getCorrectedSerialNumber(p);

                if (correctedSerialNumber != null) {
                    save(DeviceInfo.Type.SERIAL_NUMBER, correctedSerialNumber);
                }
                break;
            }
            case SoftwareRevisionPacket: {
                SoftwareRevisionPacket p = (SoftwareRevisionPacket) packet;
                save(DeviceInfo.Type.SOFTWARE_REVISION, p.getSoftwareRevision());
                break;
            }
            case SystemIdPacket:
                SystemIdPacket p = (SystemIdPacket) packet;
                // The raw system ID is turned into a string directly; no hex formatting is
                // applied.
                save(DeviceInfo.Type.SYSTEM_ID, new String(p.getSystemId()));
                break;
            case ANTManufacturerIdentificationPacket:
                ANTManufacturerIdentificationPacket antPacket = (ANTManufacturerIdentificationPacket) packet;
                // These writes overwrite the same keys the BLE packets use, and the numbers become
                // decimal strings. The ANT hardware revision is not placed in exclusiveModeLock,
                // so it does not enable the serial prefix.
                save(DeviceInfo.Type.MODEL_NUMBER, "" + antPacket.getModelNumber());
                save(DeviceInfo.Type.HARDWARE_REVISION, "" + antPacket.getHardwareRevision());
                save(DeviceInfo.Type.MANUFACTURER_NAME, antPacket.getAntPlusManufacturer().getKey());
                break;
        }
    }

    @Override
    public void removeListener(@NonNull DeviceInfo.Listener listener) {
        mDeviceInfoListeners.remove(listener);
    }

    @Override
    public boolean sendReadDeviceInfo(@NonNull DeviceInfo.Type type) {
        if(mCustomBTLEDevice == null) {
            return false;
        }

        BTLECharacteristic.Type btleCharType = getCharType(type);
        if (btleCharType != null) {
            // Returns false for SYSTEM_ID, which has no characteristic. Otherwise it reports only
            // whether the read request succeeded, not whether a value came back.
            return mCustomBTLEDevice.queueRead(getCharType(type)).success();
        } else {
            return false;
        }
    }

    @Override
    protected void clearListeners() {
        mDeviceInfoListeners.clear();
    }

    @Override
    protected void onDeviceConnected() {
        super.onDeviceConnected();
        // explicitly register the DeviceInfo capability
        registerCapability(Capability.CapabilityType.DeviceInfo);

        // The result is ignored; if this read fails, serial numbers for product types 1 and 16
        // stay unsaved.
        sendReadDeviceInfo(DeviceInfo.Type.HARDWARE_REVISION);
    }

    //
    // PRIVATE
    //

    @Nullable
    private String getCorrectedSerialNumber(@NonNull final SerialNumberPacket p) {
        // A product type with no Wahoo mapping yields null, so the serial number is never saved.
        Integer wahooProductType = WahooProductType.fromProductType(getObserver().getProductType());

        if (wahooProductType == null) {
            return null;
        }

        if (wahooProductType == 1 || wahooProductType == 16) {

            // The prefix depends on the hardware revision, so it must be known first
            synchronized (exclusiveModeLock) {
                if (exclusiveModeLock.hardwareRevisionPacket != null) {
                    String hwRev = exclusiveModeLock.hardwareRevisionPacket.getHardwareRevision();
                    // For revisions "DX" and "1" to "4" the serial number is kept as is. For any
                    // other revision the product type is prepended: with product 16, revision "5"
                    // and serial "1234", the result is "161234".
                    if (hwRev.equals("DX") || hwRev.equals("1") || hwRev.equals("2") || hwRev.equals("3") || hwRev.equals("4")) {
                        return p.getSerialNumber();
                    } else {
                        String prefix = wahooProductType == 1 ? "01" : "16";
                        return prefix + p.getSerialNumber();
                    }
                } else {
                    return null;
                }
            }

        } else if (wahooProductType < 32) {
            return p.getSerialNumber();
        } else {
            return Integer.toString(wahooProductType) + p.getSerialNumber();
        }
    }

    private void notifyDeviceInfoData(@NonNull final DeviceInfo.Type type, @NonNull final String value) {
        logger.v("notifyDeviceInfoData", type, value);

        // When there are no listeners, nothing is posted at all. Iterating the copy-on-write set
        // walks a snapshot, so listeners may add or remove themselves during dispatch.
        if (!mDeviceInfoListeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {  // Post to client thread

                @Override
                public void run() {
                    for (DeviceInfo.Listener listener : mDeviceInfoListeners) {
                        listener.onDeviceInfo(type, value);
                    }
                }

            });
        }
    }

    private void save(@Nullable DeviceInfo.Type type, @Nullable String value) {
        // A null type or value is skipped silently: nothing is stored and no listener hears of it.
        if (type != null && value != null) {
            mPrefs.putString(type.name(), value);
            notifyDeviceInfoData(type, value);
        }
    }

    @Nullable
    private static BTLECharacteristic.Type getCharType(@NonNull DeviceInfo.Type type) {
        switch (type) {
            case DEVICE_NAME:
                return BTLECharacteristic.Type.GENERAL_DEVICE_NAME;
            case FIRMWARE_REVISION:
                return BTLECharacteristic.Type.DEVICE_FIRMWARE_REV;
            case HARDWARE_REVISION:
                return BTLECharacteristic.Type.DEVICE_HARDWARE_REV;
            case MANUFACTURER_NAME:
                return BTLECharacteristic.Type.DEVICE_MANUFACTURER_NAME;
            case MODEL_NUMBER:
                return BTLECharacteristic.Type.DEVICE_MODEL_NUMBER;
            case SOFTWARE_REVISION:
                return BTLECharacteristic.Type.DEVICE_SOFTWARE_REV;
            case SERIAL_NUMBER:
                return BTLECharacteristic.Type.DEVICE_SERIAL_NUMBER;
            case SYSTEM_ID:
                return null;
        }

        // Reached only for a type that none of the cases cover; it logs an assertion with the
        // type's name and falls back to no characteristic.
        Logger.assert_(type.name());
        return null;
    }

    /**
     * Holds the latest hardware revision packet. It is read and written only inside synchronized
     * blocks on the instance.
     */
    private class MustLock {
        @Nullable
        HardwareRevisionPacket hardwareRevisionPacket;
    }

}
