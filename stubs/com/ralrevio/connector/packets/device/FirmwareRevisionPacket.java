// Stand-in for the sensor-connection library's firmware revision packet
// (com.ralrevio.connector.packets.device), because no registry serves that library.
package com.ralrevio.connector.packets.device;

import com.ralrevio.connector.packets.Packet;

import java.nio.charset.StandardCharsets;

public class FirmwareRevisionPacket extends Packet {

    private final String value;

    public FirmwareRevisionPacket(String value) {
        super(Type.FirmwareRevisionPacket, value.getBytes(StandardCharsets.UTF_8));
        this.value = value;
    }

    public String getFirmwareRevisionName() {
        return value;
    }
}
