// Stand-in for the sensor-connection library's serial number packet
// (com.ralrevio.connector.packets.device), because no registry serves that library.
package com.ralrevio.connector.packets.device;

import com.ralrevio.connector.packets.Packet;

import java.nio.charset.StandardCharsets;

public class SerialNumberPacket extends Packet {

    private final String value;

    public SerialNumberPacket(String value) {
        super(Type.SerialNumberPacket, value.getBytes(StandardCharsets.UTF_8));
        this.value = value;
    }

    public String getSerialNumber() {
        return value;
    }
}
