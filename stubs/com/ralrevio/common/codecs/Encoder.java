// Stand-in for the sensor-connection library's little-endian encoder (com.ralrevio.common.codecs),
// because no registry serves that library.
package com.ralrevio.common.codecs;

import java.io.ByteArrayOutputStream;

public class Encoder {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void uint8(int value) {
        out.write(value & 0xFF);
    }

    public void uint16(int value) {
        uint8(value);
        uint8(value >> 8);
    }

    public void uint32(long value) {
        uint16((int) (value & 0xFFFF));
        uint16((int) ((value >> 16) & 0xFFFF));
    }

    public void bytes(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
