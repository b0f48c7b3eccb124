// Stand-in for the sensor-connection library's data stream helpers (com.ralrevio.connector.data),
// because no registry serves that library.
package com.ralrevio.connector.data;

public class BTLEDataStream {

    /** CRC-16/CCITT-FALSE (polynomial 0x1021, initial 0xFFFF) of the bytes. */
    public static int computeCRC16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}
