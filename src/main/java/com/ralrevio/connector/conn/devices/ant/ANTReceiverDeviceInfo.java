/*
 * Turns device-information events from an ANT plugin connection into packets for the subclass's
 * processPacket. Two pairs of receivers exist: manufacturer identification and product information
 * for AntPlusCommonPcc, and manufacturer-and-serial plus version-and-model for
 * AntPlusLegacyCommonPcc. registerForDeviceInfoUpdates first checks that the sensor type can
 * provide device info, then picks the pair by the connection's class. Each callback splits its
 * fields into one or more packets, emitted in a fixed order.
 */
package com.ralrevio.connector.conn.devices.ant;

import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusLegacyCommonPcc;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.params.ANTSensorType;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.device.FirmwareRevisionPacket;
import com.ralrevio.connector.packets.device.HardwareRevisionPacket;
import com.ralrevio.connector.packets.device.ManufacturerNamePacket;
import com.ralrevio.connector.packets.device.ModelNumberPacket;
import com.ralrevio.connector.packets.device.SerialNumberPacket;
import com.ralrevio.connector.packets.general.ANTManufacturerIdentificationPacket;

import java.util.EnumSet;

public abstract class ANTReceiverDeviceInfo {

    @NonNull
    private final ANTSensorType antSensorType;

    @NonNull
    private final AntPlusCommonPcc.IManufacturerIdentificationReceiver mManufacturerIdentificationReceiver =
            new AntPlusCommonPcc.IManufacturerIdentificationReceiver() {
                @Override
                public void onNewManufacturerIdentification(long timestamp, EnumSet<EventFlag> eventFlags,
                                                            int hardwareVersion, int manufacturerId, int modelNumber) {
                    // The raw manufacturer id is converted via ANTPlusManufacturer.fromCode before
                    // being logged and packed.
                    ANTPlusManufacturer manufacturer = ANTPlusManufacturer.fromCode(manufacturerId);

                    L().v("<< PCC onNewManufacturerIdentification hw=" + hardwareVersion,
                            "man=" + manufacturer, "model=" + modelNumber);

                    processPacket(new ANTManufacturerIdentificationPacket(hardwareVersion, manufacturer, modelNumber));
                }
            };

    @NonNull
    private final AntPlusCommonPcc.IProductInformationReceiver mProductInformationReceiver =
            new AntPlusCommonPcc.IProductInformationReceiver() {
                @Override
                public void onNewProductInformation(long timestamp, EnumSet<EventFlag> eventFlags,
                                                    int softwareVersionMain, int softwareVersionSupplemental,
                                                    long serialNumber) {
                    // Builds the firmware string as the main version, plus a dot and the
                    // supplemental version only when the latter is in 0..254. For example, main 3
                    // with supplemental 12 gives "3.12", while supplemental 255 or a negative
                    // value gives just "3".
                    StringBuilder software = new StringBuilder(Integer.toString(softwareVersionMain));
                    if (softwareVersionSupplemental >= 0 && softwareVersionSupplemental < 255) {
                        software.append('.');
                        software.append(Integer.toString(softwareVersionSupplemental));
                    }

                    L().v("<< PCC onNewProductInformation sw=" + software, "serial=" + serialNumber);

                    // The firmware packet is always sent before the serial packet from the same
                    // event.
                    processPacket(new FirmwareRevisionPacket(software.toString()));
                    processPacket(new SerialNumberPacket(serialNumber));
                }
            };

    private final AntPlusLegacyCommonPcc.IManufacturerAndSerialReceiver mManufacturerAndSerialReceiver =
            new AntPlusLegacyCommonPcc.IManufacturerAndSerialReceiver() {
                @Override
                public void onNewManufacturerAndSerial(long timestamp, EnumSet<EventFlag> eventFlags,
                                                       int manufacturerId, int serialNumber) {
                    // Legacy connections report manufacturer and serial together, so the name
                    // packet uses the converted manufacturer's key.
                    ANTPlusManufacturer manufacturer = ANTPlusManufacturer.fromCode(manufacturerId);

                    L().v("<< PCC onNewManufacturerAndSerial man=" + manufacturer, "serial=" + serialNumber);

                    processPacket(new ManufacturerNamePacket(manufacturer.getKey()));
                    processPacket(new SerialNumberPacket(serialNumber));
                }
            };

    @NonNull
    private final AntPlusLegacyCommonPcc.IVersionAndModelReceiver mVersionAndModelReceiver =
            new AntPlusLegacyCommonPcc.IVersionAndModelReceiver() {
                @Override
                public void onNewVersionAndModel(long timestamp, EnumSet<EventFlag> eventFlags,
                                                 int hardwareVersion, int softwareVersion, int modelNumber) {
                    // The legacy event has a single software number with no supplemental part, so
                    // for example 7 becomes "7".
                    String software = Integer.toString(softwareVersion);

                    L().v("<< PCC onNewVersionAndModel hw=" + hardwareVersion,
                            "sw=" + software, "model=" + modelNumber);

                    // Emits the hardware, firmware and model packets in that order for every
                    // event.
                    processPacket(new HardwareRevisionPacket(hardwareVersion));
                    processPacket(new FirmwareRevisionPacket(software));
                    processPacket(new ModelNumberPacket(modelNumber));
                }
            };

    protected abstract void processPacket(@NonNull Packet packet);

    protected abstract @NonNull Logger L();

    protected ANTReceiverDeviceInfo(@NonNull ANTSensorType antSensorType) {
        this.antSensorType = antSensorType;
    }

    /**
     * Does nothing if the sensor type lacks the DeviceInfo capability; otherwise it subscribes
     * exactly one pair of receivers, chosen by the connection's class.
     */
    void registerForDeviceInfoUpdates(@NonNull AntPluginPcc sensorPcc) {
        if (!antSensorType.isPossibleCapability(Capability.CapabilityType.DeviceInfo)) {
            L().d("registerForBatteryUpdates battery not supported for", antSensorType);
            return;
        }

        if (sensorPcc instanceof AntPlusCommonPcc) {
            AntPlusCommonPcc antPlusCommonPcc = (AntPlusCommonPcc) sensorPcc;
            L().d(">> PCC AntPlusCommonPcc subscribeManufacturerIdentificationEvent");
            antPlusCommonPcc.subscribeManufacturerIdentificationEvent(mManufacturerIdentificationReceiver);

            L().d(">> PCC AntPlusCommonPcc subscribeProductInformationEvent");
            antPlusCommonPcc.subscribeProductInformationEvent(mProductInformationReceiver);
            // Returning here keeps a common connection from also reaching the legacy check.
            return;
        }

        if (sensorPcc instanceof AntPlusLegacyCommonPcc) {
            AntPlusLegacyCommonPcc antPlusLegacyCommonPcc = (AntPlusLegacyCommonPcc) sensorPcc;
            L().d(">> PCC AntPlusLegacyCommonPcc subscribeProductInformationEvent");
            antPlusLegacyCommonPcc.subscribeManufacturerAndSerialEvent(mManufacturerAndSerialReceiver);

            L().d(">> PCC AntPlusLegacyCommonPcc subscribeProductInformationEvent");
            antPlusLegacyCommonPcc.subscribeVersionAndModelEvent(mVersionAndModelReceiver);
            return;
        }

        // A connection of neither class gets no subscriptions, so no device-info packets will
        // arrive.
        L().e("registerForDeviceInfoUpdates unexpected class", sensorPcc.getClass().getSimpleName());
    }
}
