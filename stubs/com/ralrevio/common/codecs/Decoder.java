// Stand-in for the sensor-connection library's little-endian decoder (com.ralrevio.common.codecs),
// because no registry serves that library.
package com.ralrevio.common.codecs;

import java.util.Arrays;

public class Decoder {

    private final byte[] data;
    private int position;

    public Decoder(byte[] data) {
        this.data = data;
    }

    public int remaining() {
        return data.length - position;
    }

    public int uint8() {
        return data[position++] & 0xFF;
    }

    public int uint16() {
        return uint8() | (uint8() << 8);
    }

    public long uint32() {
        return uint16() | ((long) uint16() << 16);
    }

    public byte[] copyRemaining() {
        byte[] rest = Arrays.copyOfRange(data, position, data.length);
        position = data.length;
        return rest;
    }
}
