// Stand-in for the sensor-connection library's ANT+ manufacturer identification packet
// (com.ralrevio.connector.packets.general), because no registry serves that library: the common
// ANT+ data page 80 (hardware revision, manufacturer id, model number).
package com.ralrevio.connector.packets.general;

import com.ralrevio.connector.packets.Packet;

public class ANTManufacturerIdentificationPacket extends Packet {

    /** An ANT+ manufacturer by its id. */
    public static class Manufacturer {
        private final int id;

        public Manufacturer(int id) {
            this.id = id;
        }

        public String getKey() {
            return String.valueOf(id);
        }
    }

    public ANTManufacturerIdentificationPacket(byte[] page) {
        super(Type.ANTManufacturerIdentificationPacket, page);
    }

    public int getHardwareRevision() {
        return getData()[3] & 0xFF;
    }

    public Manufacturer getAntPlusManufacturer() {
        return new Manufacturer((getData()[4] & 0xFF) | ((getData()[5] & 0xFF) << 8));
    }

    public int getModelNumber() {
        return (getData()[6] & 0xFF) | ((getData()[7] & 0xFF) << 8);
    }
}
