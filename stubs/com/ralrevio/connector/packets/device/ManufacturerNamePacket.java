// Stand-in for the sensor-connection library's manufacturer name packet
// (com.ralrevio.connector.packets.device), because no registry serves that library.
package com.ralrevio.connector.packets.device;

import com.ralrevio.connector.packets.Packet;

import java.nio.charset.StandardCharsets;

public class ManufacturerNamePacket extends Packet {

    private final String value;

    public ManufacturerNamePacket(String value) {
        super(Type.ManufacturerNamePacket, value.getBytes(StandardCharsets.UTF_8));
        this.value = value;
    }

    public String getManufacturerName() {
        return value;
    }
}
