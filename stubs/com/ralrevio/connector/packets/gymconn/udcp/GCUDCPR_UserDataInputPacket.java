// Stand-in for the sensor-connection library's gym equipment user data packet
// (com.ralrevio.connector.packets.gymconn.udcp), because no registry serves that library: the
// user's weight (10 g), time (s), gender and name, one item a request, and the device's finish code
// for them.
package com.ralrevio.connector.packets.gymconn.udcp;

import com.ralrevio.common.codecs.Encoder;
import com.ralrevio.common.datatypes.Weight;
import com.ralrevio.common.util.Array;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.util.gymconn.GymConnUserData;

import java.nio.charset.StandardCharsets;

public class GCUDCPR_UserDataInputPacket extends GCUDCPR_Packet {

    private static final int WEIGHT = 1;
    private static final int TIME = 2;
    private static final int GENDER = 3;
    private static final int NAME = 4;

    private final int finishCode;

    public GCUDCPR_UserDataInputPacket(int rspCode, int finishCode) {
        super(Packet.Type.GCUDCPR_UserDataInputPacket, rspCode);
        this.finishCode = finishCode;
    }

    public int getFinishCode() {
        return finishCode;
    }

    public static Array<byte[]> encodeRequest(Weight weight, Integer timeInSeconds, GymConnUserData.FEGender gender, String name) {
        Array<byte[]> packets = new Array<>();
        if (weight != null) {
            Encoder enc = new Encoder();
            enc.uint8(WEIGHT);
            enc.uint16((int) Math.round(weight.asKg() * 100));
            packets.add(enc.toByteArray());
        }
        if (timeInSeconds != null) {
            Encoder enc = new Encoder();
            enc.uint8(TIME);
            enc.uint32(timeInSeconds);
            packets.add(enc.toByteArray());
        }
        if (gender != null) {
            Encoder enc = new Encoder();
            enc.uint8(GENDER);
            enc.uint8(gender.getCode());
            packets.add(enc.toByteArray());
        }
        if (name != null) {
            Encoder enc = new Encoder();
            enc.uint8(NAME);
            enc.bytes(name.getBytes(StandardCharsets.UTF_8));
            packets.add(enc.toByteArray());
        }
        return packets;
    }
}
