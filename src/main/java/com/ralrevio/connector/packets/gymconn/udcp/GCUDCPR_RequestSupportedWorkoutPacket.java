package com.ralrevio.connector.packets.gymconn.udcp;

import android.support.annotation.NonNull;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.connector.capabilities.fitequip.FEUserDataControlPoint.FEVendor;
import com.ralrevio.connector.packets.Packet;

import java.util.ArrayList;
import java.util.List;

/**
 * See FitEquip UDCP Response.
 * <p>
 * This class implements a FitEquip UDCP Response.
 */
public class GCUDCPR_RequestSupportedWorkoutPacket extends GCUDCPR_Packet {

    /**
     * Max (size) x 8 = Max # Structures for each Vendor ID
     */
    private final static int SUPPORTED_WORKOUT_ITEM_TYPE_MAX_BIT_FIELD_SIZE = 15;

    /**
     * Always non-null; an unknown vendor code throws before this is set.
     */
    @NonNull
    private final FEVendor vendor;

    /**
     * The single byte read after the vendor; any further bytes are not read.
     */
    private final byte nextFormatByte;

    protected GCUDCPR_RequestSupportedWorkoutPacket(int posAck, @NonNull Decoder decoder)
            throws Packet.PacketDecodingError {
        super(Packet.Type.GCUDCPR_RequestSupportedWorkoutPacket, posAck);

        // The vendor code is 2 bytes and must map to a known FEVendor.
        final int vendorCode = decoder.uint16();
        final FEVendor vendor = FEVendor.fromCode(vendorCode);
        if (vendor == null) {
            throw new Packet.PacketDecodingError("GCUDCPR_RequestSupportedWorkoutPacket invalid FEVendor " + vendorCode);
        } else {
            this.vendor = vendor;
        }

        // >>>>> Set remaining fields
        this.nextFormatByte = (byte) decoder.uint8();
    }

    /**
     * Return a list of workouts supported by the current {@link #getVendor()}.
     *
     * @return List of Integers.
     */
    @NonNull
    public List<Integer> getSupportedWorkouts() {
        // The list is rebuilt from the stored byte on every call, so callers get a fresh list each
        // time. A zero byte gives an empty list.
        final List<Integer> supportedWorkout = new ArrayList<>();

        // <<<<< Loop thru special Data Field to build out
        //		 Supported Workout List

        for (Integer bitPos = 0; bitPos < SUPPORTED_WORKOUT_ITEM_TYPE_MAX_BIT_FIELD_SIZE; bitPos++) {

            // Access data field and get Byte that is scanned for Supported Workouts
            // Only the first byte position is read from the packet; later positions have no data
            final byte dataFieldByteScan = bitPos == 0 ? getNextFormatByte() : 0;

            // bit index into nextFormatByte to determine if workout supported or not
            for (Integer byteScanBitPos = 0; byteScanBitPos < 8; byteScanBitPos++) {

                // Access data field and set list with supported workouts
                // Shift nextFormatByte and bitwise and with 1 to determine if workout supported or not
                if (((dataFieldByteScan >> byteScanBitPos) & 1) == 1) {
                    supportedWorkout.add((bitPos * 8) + byteScanBitPos);
                }
            }
        }
        return supportedWorkout;
    }

    /**
     * @return the operation vendor.
     */
    @NonNull
    public FEVendor getVendor() {
        return vendor;
    }

    /**
     * This is a signed Java byte, so a wire value above 127 reads as negative. Use & 0xFF to get
     * 0..255.
     */
    public byte getNextFormatByte() {
        return nextFormatByte;
    }

    /**
     * requestSupportedFormats
     *
     * @return byte
     */
    public static byte encodeReq() {
        // The request is the bare OP Code 11, which GCUDCPR_ItemUploadPacket rejects as an upload
        // response.
        return 11;
    }
}
