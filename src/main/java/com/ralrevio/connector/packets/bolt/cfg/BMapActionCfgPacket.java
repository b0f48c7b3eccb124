/*
 * Encodes and decodes map action config packets: a request holds a one-byte action code and a
 * four-byte tile or map pack ID, and a response adds a result whose type depends on the action.
 * The static decoders return Req or Rsp objects, or log and return null when the action code is
 * unknown or the decoder throws. The encoders write the MAP_ACTION opcode before the same fields,
 * while the decoders start reading at the action byte, so the opcode must already be consumed when
 * a decoder is called.
 */
package com.ralrevio.connector.packets.bolt.cfg;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.codecs.Encoder;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.bolt.BoltCfg;
import com.ralrevio.connector.packets.Packet;

/**
 * Request or perform an action on a map.
 */
public class BMapActionCfgPacket extends BCfgPacket {

    @NonNull
    private static final Logger L = new Logger("BMapActionCfgPacket");

    @Nullable
    public static Req decodeReq(@NonNull Decoder decoder) {
        try {
            int actionCode = decoder.uint8();
            BoltCfg.BMapAction action = BoltCfg.BMapAction.fromCode(actionCode);

            // An unknown code gives null instead of an exception, so every caller has to check the
            // returned Req.
            if (action == null) {
                L.e("decodeReq failed to decode BMapAction", actionCode);
                return null;
            }

            // The ID is held in a long, which fits the whole unsigned 32-bit range without going
            // negative.
            long tileId = decoder.uint32();

            return new Req(action, tileId);
        } catch (Exception e) {
            L.e("decodeReq Exception", e);
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    public static Rsp decodeRsp(@NonNull Decoder decoder) {
        try {
            int actionCode = decoder.uint8();
            BoltCfg.BMapAction action = BoltCfg.BMapAction.fromCode(actionCode);

            if (action == null) {
                L.e("decodeRsp failed to decode BMapAction", actionCode);
                return null;
            }

            long tileId = decoder.uint32();

            // Stays null for any action the switch below does not list, and no result bytes are
            // read for it.
            Object result = null;

            // Six actions carry a one-byte boolean and MAP_PACK_VERSION a 16-bit version; this
            // switch must match the one in encodeRsp case for case, or the byte stream goes out of
            // step.
            switch (action) {
            case GET_ALL_STATUSES:
            case FINISHED_GET_ALL_STATUSES:
            case DOWNLOAD:
            case CANCEL_DOWNLOAD:
            case DELETE:
            case STATUS:
                result = decoder.bool();
                break;
            case MAP_PACK_VERSION:
                result = decoder.uint16();
                break;
            }

            return new Rsp(action, tileId, result);
        } catch (Exception e) {
            L.e("decodeRsp Exception", e);
            e.printStackTrace();
            return null;
        }
    }

    @NonNull
    public static byte[] encodeReq(@NonNull BoltCfg.BMapAction mapAction, long tileId) {
        Encoder encoder = new Encoder();

        encoder.uint8(BCfgPacket.OpCode.MAP_ACTION.getCode());
        encoder.uint8(mapAction.getCode());
        encoder.uint32(tileId);

        return encoder.toByteArray();
    }

    @NonNull
    public static byte[] encodeRsp(@NonNull BoltCfg.BMapAction mapAction, long tileId, @NonNull Object result) {
        Encoder encoder = new Encoder();

        encoder.uint8(BCfgPacket.OpCode.MAP_ACTION.getCode());
        encoder.uint8(mapAction.getCode());
        encoder.uint32(tileId);

        // result must be a Boolean for the status-style actions and an Integer for
        // MAP_PACK_VERSION, or the cast throws ClassCastException; any other action writes no
        // result bytes.
        switch (mapAction) {
        case GET_ALL_STATUSES:
        case FINISHED_GET_ALL_STATUSES:
        case DOWNLOAD:
        case CANCEL_DOWNLOAD:
        case DELETE:
        case STATUS:
            encoder.bool((Boolean) result);
            break;
        case MAP_PACK_VERSION:
            encoder.uint16((Integer) result);
            break;
        }
        return encoder.toByteArray();
    }

    public static class Req extends BMapActionCfgPacket {
        /**
         * Private, so decodeReq is the only shown way to create a Req.
         */
        private Req(@NonNull BoltCfg.BMapAction mapAction, long tileId) {
            super(mapAction, tileId);
        }

        @Override
        public String toString() {
            return "BMapActionCfgPacket.Req [" + getAction() + " " + getTilePackId() + "]";
        }
    }

    public static class Rsp extends BMapActionCfgPacket {
        @NonNull
        private final Object mResult;

        /**
         * Private, so decodeRsp is the only shown way to create an Rsp.
         */
        private Rsp(@NonNull BoltCfg.BMapAction mapAction, long tileId, @NonNull Object result) {
            super(mapAction, tileId);
            mResult = result;
        }

        @Override
        public String toString() {
            return "BMapActionCfgPacket.Rsp [" + getAction() + " " + getTilePackId() + " " + mResult + "]";
        }

        /**
         * The runtime type follows the action: a Boolean for status-style actions, an Integer for
         * MAP_PACK_VERSION.
         */
        @NonNull
        public Object result() {
            return mResult;
        }
    }

    @NonNull
    private final BoltCfg.BMapAction mAction;

    private long mTileId;

    protected BMapActionCfgPacket(@NonNull BoltCfg.BMapAction mapAction, long tileId) {
        super(Packet.Type.BMapActionCfgPacket);
        mAction = mapAction;
        mTileId = tileId;
    }

    @NonNull
    public BoltCfg.BMapAction getAction() {
        return mAction;
    }

    /**
     * Get the tile or map pack ID of interest.
     */
    public long getTilePackId() {
        return mTileId;
    }

}
