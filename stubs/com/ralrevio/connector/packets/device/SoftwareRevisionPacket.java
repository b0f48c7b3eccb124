// Stand-in for the sensor-connection library's software revision packet
// (com.ralrevio.connector.packets.device), because no registry serves that library.
package com.ralrevio.connector.packets.device;

import com.ralrevio.connector.packets.Packet;

import java.nio.charset.StandardCharsets;

public class SoftwareRevisionPacket extends Packet {

    private final String value;

    public SoftwareRevisionPacket(String value) {
        super(Type.SoftwareRevisionPacket, value.getBytes(StandardCharsets.UTF_8));
        this.value = value;
    }

    public String getSoftwareRevision() {
        return value;
    }
}
