/*
 * Decodes and encodes the map tile pack status packet: a four-byte pack ID followed by one byte
 * each for state code, error and progress. decodeRsp reads them in that order, turns the state
 * code into a BMapTilePackState and wraps all four values in a BoltCfg.BMapTilePackStatus; an
 * unknown state or a decoder exception is logged and gives null. encodeRsp writes the
 * MAP_PACK_STATUS_CFG opcode before the fields, while decodeRsp starts at the ID, so the opcode
 * must be consumed first.
 */
package com.ralrevio.connector.packets.bolt.cfg;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.codecs.Encoder;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.bolt.BoltCfg;
import com.ralrevio.connector.packets.Packet;

public class BMapStatusCfgPacket extends BCfgPacket {

    @NonNull
    private static final Logger L = new Logger("BMapStatusCfgPacket");

    @Nullable
    public static BMapStatusCfgPacket decodeRsp(@NonNull Decoder decoder) {
        try {
            long tilePackId = decoder.uint32();
            int stateCode = decoder.uint8();
            // The error byte is narrowed to a signed byte, so values 128 to 255 become negative;
            // for example 200 becomes -56.
            byte stateError = (byte) decoder.uint8();
            int stateProgress = decoder.uint8();

            // The state is checked only after all four fields are read, so an unknown state still
            // consumes the full seven bytes.
            BoltCfg.BMapTilePackState state = BoltCfg.BMapTilePackState.fromCode(stateCode);

            if (state != null) {
                return new BMapStatusCfgPacket(tilePackId, state, stateProgress, stateError);
            } else {
                L.e("decodeRsp failed to decode stateCode", stateCode);
                return null;
            }
        } catch (Exception e) {
            L.e("decodeRsp Exception", e);
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] encodeRsp(long tilePackId, int stateCode, int stateProgress, byte stateError) {
        Encoder encoder = new Encoder();

        encoder.uint8(BCfgPacket.OpCode.MAP_PACK_STATUS_CFG.getCode());
        encoder.uint32(tilePackId);
        // The order has to mirror decodeRsp: state, then error, then progress, even though the
        // parameters list progress before error.
        encoder.uint8(stateCode);
        encoder.uint8(stateError);
        encoder.uint8(stateProgress);
        return encoder.toByteArray();
    }

    @NonNull
    private final BoltCfg.BMapTilePackStatus mStatus;

    protected BMapStatusCfgPacket(long tilePackId, @NonNull BoltCfg.BMapTilePackState state, int stateProgress,
            byte stateError) {
        super(Packet.Type.BMapStatusCfgPacket);
        mStatus = new BoltCfg.BMapTilePackStatus(tilePackId, state, stateProgress, stateError);
    }

    @NonNull
    public BoltCfg.BMapTilePackStatus getStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        return "BMapStatusCfgPacket [" + mStatus + "]";
    }
}
