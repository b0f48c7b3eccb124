// Stand-in for the sensor-connection library's device name packet
// (com.ralrevio.connector.packets.general), because no registry serves that library.
package com.ralrevio.connector.packets.general;

import com.ralrevio.connector.packets.Packet;

import java.nio.charset.StandardCharsets;

public class DeviceNamePacket extends Packet {

    private final String value;

    public DeviceNamePacket(String value) {
        super(Type.DeviceNamePacket, value.getBytes(StandardCharsets.UTF_8));
        this.value = value;
    }

    public String getDeviceName() {
        return value;
    }
}
