/*
 * Encodes and decodes partition storage info config packets. A request holds only a one-byte
 * partition code, and a response adds free and total space as unsigned 32-bit byte counts. Both
 * decoders map the code to a BPartitionInfoCfg and log and return null when the code is unknown or
 * reading fails. The decoders start at the partition byte while the encoders write
 * GET_PARTITION_INFO_CFG first, so the opcode is consumed before decoding.
 */
package com.ralrevio.connector.packets.bolt.cfg;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.codecs.Encoder;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.bolt.BoltCfg;
import com.ralrevio.connector.packets.Packet;

public class BPartitionInfoCfgPacket extends BCfgPacket {

    @NonNull
    private static final Logger L = new Logger("BStorageInfoCfgPacket");

    @Nullable
    public static BPartitionInfoCfgPacket decodeReq(@NonNull Decoder decoder) {
        try {
            int partitionCode = decoder.uint8();
            BoltCfg.BPartitionInfoCfg partition = BoltCfg.BPartitionInfoCfg.fromCode(partitionCode);

            // An unknown partition code gives null, so the caller has to check the result.
            if (partition == null) {
                L.e("decodeRsp invalid partitionCode", partitionCode);
                return null;
            }

            return new BPartitionInfoCfgPacket(partition);
        } catch (Exception e) {
            L.e("decodeReqRsp Exception", e);
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    public static BPartitionInfoCfgPacket decodeRsp(@NonNull Decoder decoder) {
        try {
            int partitionCode = decoder.uint8();
            BoltCfg.BPartitionInfoCfg partition = BoltCfg.BPartitionInfoCfg.fromCode(partitionCode);

            if (partition == null) {
                L.e("decodeRsp invalid partitionCode", partitionCode);
                return null;
            }

            // Free space comes before total space, the same order encodeRsp writes them in.
            long freeSpaceBytes = decoder.uint32();
            long totalSpaceBytes = decoder.uint32();

            return new BPartitionInfoCfgPacket(partition, freeSpaceBytes, totalSpaceBytes);
        } catch (Exception e) {
            L.e("decodeReqRsp Exception", e);
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] encodeReq(@NonNull BoltCfg.BPartitionInfoCfg partition) {
        Encoder encoder = new Encoder();

        encoder.uint8(BCfgPacket.OpCode.GET_PARTITION_INFO_CFG.getCode());
        encoder.uint8(partition.getCode());

        return encoder.toByteArray();
    }

    public static byte[] encodeRsp(@NonNull BoltCfg.BPartitionInfoCfg partition, long freeSpaceBytes,
            long totalSpaceBytes) {
        Encoder encoder = new Encoder();

        encoder.uint8(BCfgPacket.OpCode.GET_PARTITION_INFO_CFG.getCode());
        encoder.uint8(partition.getCode());
        // Negative sizes are sent as 0, for example -1 goes out as 0; values above the 32-bit
        // range are handed to uint32 unchanged.
        encoder.uint32(Math.max(freeSpaceBytes, 0L));
        encoder.uint32(Math.max(totalSpaceBytes, 0L));

        return encoder.toByteArray();
    }

    private final long mFreeSpaceBytes;

    private final long mTotalSpaceBytes;

    @NonNull
    private final BoltCfg.BPartitionInfoCfg mPartition;

    /**
     * Used for decoded requests, which carry no sizes, so both getters return 0 for them.
     */
    private BPartitionInfoCfgPacket(@NonNull BoltCfg.BPartitionInfoCfg partition) {
        this(partition, 0L, 0L);
    }

    private BPartitionInfoCfgPacket(@NonNull BoltCfg.BPartitionInfoCfg partition, long freeSpaceBytes,
            long totalSpaceBytes) {
        super(Packet.Type.BPartitionInfoCfgPacket);
        mPartition = partition;
        mFreeSpaceBytes = freeSpaceBytes;
        mTotalSpaceBytes = totalSpaceBytes;
    }

    public long getFreeSpaceBytes() {
        return mFreeSpaceBytes;
    }

    @NonNull
    public BoltCfg.BPartitionInfoCfg getPartition() {
        return mPartition;
    }

    public long getTotalSpaceBytes() {
        return mTotalSpaceBytes;
    }

    @Override
    public String toString() {
        // Sizes are shown in decimal megabytes by integer division, so 2,500,000 bytes shows as 2.
        return "BPartitionInfoCfgPacket [" + mPartition +
                " totalMb=" + (mTotalSpaceBytes / 1_000_000L) +
                "freeMb=" + (mFreeSpaceBytes / 1_000_000L) +
                "]";
    }
}
