// Stand-in for the sensor-connection library's model number packet
// (com.ralrevio.connector.packets.device), because no registry serves that library.
package com.ralrevio.connector.packets.device;

import com.ralrevio.connector.packets.Packet;

import java.nio.charset.StandardCharsets;

public class ModelNumberPacket extends Packet {

    private final String value;

    public ModelNumberPacket(String value) {
        super(Type.ModelNumberPacket, value.getBytes(StandardCharsets.UTF_8));
        this.value = value;
    }

    public String getModelNumber() {
        return value;
    }
}
