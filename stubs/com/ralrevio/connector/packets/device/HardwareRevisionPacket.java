// Stand-in for the sensor-connection library's hardware revision packet
// (com.ralrevio.connector.packets.device), because no registry serves that library.
package com.ralrevio.connector.packets.device;

import com.ralrevio.connector.packets.Packet;

import java.nio.charset.StandardCharsets;

public class HardwareRevisionPacket extends Packet {

    private final String value;

    public HardwareRevisionPacket(String value) {
        super(Type.HardwareRevisionPacket, value.getBytes(StandardCharsets.UTF_8));
        this.value = value;
    }

    public String getHardwareRevision() {
        return value;
    }
}
