// Stand-in for the sensor-connection library's gym equipment item upload event packet
// (com.ralrevio.connector.packets.gymconn.udcp), because no registry serves that library.
package com.ralrevio.connector.packets.gymconn.udcp;

import com.ralrevio.connector.packets.Packet;

public class GCUDCPE_ItemUploadPacket extends GCUDCPE_Packet {

    private final int eventCode;
    private final int uploadProgress;

    public GCUDCPE_ItemUploadPacket(int eventCode, int uploadProgress) {
        super(Packet.Type.GCUDCPE_ItemUploadPacket);
        this.eventCode = eventCode;
        this.uploadProgress = uploadProgress;
    }

    public int getEventCode() {
        return eventCode;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }
}
