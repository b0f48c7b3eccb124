// Stand-in for the sensor-connection library's packet (com.ralrevio.connector.packets), because no
// registry serves that library: the value of a characteristic as its helper reads it. Measurement
// packets keep their bytes; device information packets their text.
package com.ralrevio.connector.packets;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.device.FirmwareRevisionPacket;
import com.ralrevio.connector.packets.device.HardwareRevisionPacket;
import com.ralrevio.connector.packets.device.ManufacturerNamePacket;
import com.ralrevio.connector.packets.device.ModelNumberPacket;
import com.ralrevio.connector.packets.device.SerialNumberPacket;
import com.ralrevio.connector.packets.device.SoftwareRevisionPacket;
import com.ralrevio.connector.packets.general.DeviceNamePacket;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class Packet {

    public enum Type {
        HRM_Packet,
        CSCM_Packet,
        CPMM_Packet,
        DeviceNamePacket,
        FirmwareRevisionPacket,
        HardwareRevisionPacket,
        ManufacturerNamePacket,
        ModelNumberPacket,
        SerialNumberPacket,
        SoftwareRevisionPacket,
        SystemIdPacket,
        ANTManufacturerIdentificationPacket,
        TXCPE_ActivityStartedPacket,
        TXCPE_ActivityEndedPacket,
        TXCPE_SummariesPartPacket,
        TXCPE_ActivityPartPacket,
        TXCPR_GetSummariesPacket,
        TXCPR_GetActivityPacket,
        TXCPR_AbortOperationPacket,
        TXCPR_SetDeviceTimePacket,
        TXCPR_GetDeviceTimePacket,
        TXCPR_EraseActivitiesPacket,
        TXCPR_StopActivityPacket,
        TXCPR_GetCurrentSummaryPacket,
        GCUDCPE_UserInfoInEffectPacket,
        GCUDCPE_ItemUploadPacket,
        GCUDCPE_UploadIssuesPacket,
        GCUDCPR_RequestSupportedWorkoutPacket,
        GCUDCPR_ItemUploadPacket,
        GCUDCPR_UploadIssuesPacket,
        GCUDCPR_UserDataInputPacket
    }

    /** A value that doesn't read as its packet. */
    public static class PacketDecodingError extends Exception {
        public PacketDecodingError(String message) {
            super(message);
        }
    }

    private final Type type;
    private final byte[] data;

    protected Packet(Type type) {
        this(type, new byte[0]);
    }

    protected Packet(Type type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public Type getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    /** The packet of a characteristic's value; null for a characteristic no helper reads. */
    public static Packet create(BTLECharacteristic.Type characteristic, byte[] data) {
        if (characteristic == null) return null;
        switch (characteristic) {
            case HEARTRATE_MEASUREMENT:
                return new Packet(Type.HRM_Packet, data);
            case CYC_SPEED_CADENCE_MEASUREMENT:
                return new Packet(Type.CSCM_Packet, data);
            case CYC_POWER_METER_MEASUREMENT:
                return create_CPMM_Packet(data, false);
            case GENERAL_DEVICE_NAME:
                return new DeviceNamePacket(text(data));
            case DEVICE_FIRMWARE_REV:
                return new FirmwareRevisionPacket(text(data));
            case DEVICE_HARDWARE_REV:
                return new HardwareRevisionPacket(text(data));
            case DEVICE_MANUFACTURER_NAME:
                return new ManufacturerNamePacket(text(data));
            case DEVICE_MODEL_NUMBER:
                return new ModelNumberPacket(text(data));
            case DEVICE_SERIAL_NUMBER:
                return new SerialNumberPacket(text(data));
            case DEVICE_SOFTWARE_REV:
                return new SoftwareRevisionPacket(text(data));
            default:
                return null;
        }
    }

    /**
     * A cycling power measurement. Legacy power meters send the standard layout too, so the flag
     * changes nothing in how it is read.
     */
    public static Packet create_CPMM_Packet(byte[] data, boolean legacy) {
        return new Packet(Type.CPMM_Packet, data);
    }

    private static String text(byte[] data) {
        return new String(data, StandardCharsets.UTF_8).trim();
    }

    @Override
    public String toString() {
        return type + " " + Arrays.toString(data);
    }
}
