/*
 * Decodes a FitEquip UDCP event into either one upload issue or an upload-complete result. The
 * event code comes from the caller, and the constructor chooses what to read from it. Event 41
 * reads an issue index byte and passes every remaining byte to UploadIssue. UploadIssue parses a
 * fixed header and then an optional additional-info block. Event 42 reads a single result byte.
 * Every other event code, and any unknown issue type, level or info type code, raises
 * PacketDecodingError, so a constructed packet always has a packet type.
 */
package com.ralrevio.connector.packets.gymconn.udcp;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.connector.capabilities.fitequip.FEUserDataControlPoint;
import com.ralrevio.connector.capabilities.fitequip.FEUserDataControlPoint.FEIssueLevel;
import com.ralrevio.connector.capabilities.fitequip.FEUserDataControlPoint.FEUploadIssueType;
import com.ralrevio.connector.capabilities.fitequip.FEUserDataControlPoint.FEUploadIssueTypeSimple;
import com.ralrevio.connector.capabilities.fitequip.FEUserDataControlPoint.FEUploadItemIssue;
import com.ralrevio.connector.packets.Packet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * FitEquip UDCP event carrying upload issue information.
 */
public class GCUDCPE_UploadIssuesPacket extends GCUDCPE_Packet {

    /**
     * Holds one decoded issue record; every field is set once in the constructor, and the four
     * additional-info fields stay null unless the record's optional trailing block carries them.
     */
    private static class UploadIssue implements FEUserDataControlPoint.FEUploadItemIssue {

        /**
         * Read from the first two bytes of the record as an unsigned 16-bit value, so 0 to 65535.
         */
        private final int issueLocationDataIndex;
        /**
         * Unsigned byte, 0 to 255.
         */
        private final int issueLocationDataLength;

        @NonNull
        private final FEUserDataControlPoint.FEUploadIssueType uploadIssueType;

        @NonNull
        private final FEUserDataControlPoint.FEUploadIssueTypeSimple uploadIssueTypeSimple;

        @NonNull
        private final FEUserDataControlPoint.FEIssueLevel issueLevel;

        /**
         * Whole-unit value after the raw 32-bit field is divided by 1000; set only by MIN_VAL or
         * VAL_RANGE.
         */
        @Nullable
        private final Integer additionalInfoMinimumValue;
        /**
         * Set only by MAX_VAL or VAL_RANGE, scaled the same way as the minimum.
         */
        @Nullable
        private final Integer additionalInfoMaximumValue;
        /**
         * Raw 16-bit length, set only by MIN_LEN or LEN_RANGE.
         */
        @Nullable
        private final Integer additionalInfoMinimumLength;
        /**
         * Raw 16-bit length, set only by MAX_LEN or LEN_RANGE.
         */
        @Nullable
        private final Integer additionalInfoMaximumLength;

        /**
         * The record is laid out as index (2 bytes), length (1), issue type (1), level (1), then
         * an optional info type byte and its values. The reads must stay in this order, because
         * each one moves the decoder past the bytes the next read expects.
         */
        public UploadIssue(@NonNull byte[] uploadItemIssue) throws Packet.PacketDecodingError {
            final Decoder decoder = new Decoder(uploadItemIssue);
            issueLocationDataIndex = decoder.uint16();
            issueLocationDataLength = decoder.uint8();

            final int uploadIssueTypeCode = decoder.uint8();
            final FEUploadIssueType uploadIssueType = decodeUploadIssueType(uploadIssueTypeCode);
            // Null means the code is outside the recognized set, for example 3 or 41, so the
            // record is rejected instead of being stored with no type.
            if (uploadIssueType == null) {
                throw new Packet.PacketDecodingError("GCUDCPE_UploadIssuesPacket incorrect uploadIssueTypeCode " + uploadIssueTypeCode);
            }
            this.uploadIssueType = uploadIssueType;

            // The NO_ISSUE default is reached only for code 0, since every other accepted code
            // lies inside one of the ranges below and every code outside them was already
            // rejected.
            FEUploadIssueTypeSimple uploadIssueTypeSimple = FEUploadIssueTypeSimple.NO_ISSUE;
            // Each range gathers the detailed codes of one group. For example, code 34
            // (INVALID_VALUE_MUST_BE_INTEGER) falls in 31 to 50 and becomes INVALID_VALUE, and
            // code 52 falls in 51 to 60 and becomes INVALID_LENGTH_OR_COUNT.
            if (1 <= uploadIssueTypeCode && uploadIssueTypeCode <= 10) {
                uploadIssueTypeSimple = FEUploadIssueTypeSimple.UNEXPECTED_NOT_PERMITTED;
            } else if (11 <= uploadIssueTypeCode && uploadIssueTypeCode <= 20) {
                uploadIssueTypeSimple = FEUploadIssueTypeSimple.MISSING_ITEM;
            } else if (21 <= uploadIssueTypeCode && uploadIssueTypeCode <= 30) {
                uploadIssueTypeSimple = FEUploadIssueTypeSimple.UNRECOGNIZED_PARAMETER_OR_SYNTAX;
            } else if (31 <= uploadIssueTypeCode && uploadIssueTypeCode <= 50) {
                uploadIssueTypeSimple = FEUploadIssueTypeSimple.INVALID_VALUE;
            } else if (51 <= uploadIssueTypeCode && uploadIssueTypeCode <= 60) {
                uploadIssueTypeSimple = FEUploadIssueTypeSimple.INVALID_LENGTH_OR_COUNT;
            }
            this.uploadIssueTypeSimple = uploadIssueTypeSimple;

            // Only 0 (warning) and 1 (fatal) are accepted; any other byte throws below.
            final int issueLevelCode = decoder.uint8();
            final FEIssueLevel issueLevel = decodeFEIssueLevel(issueLevelCode);
            if (issueLevel == null) {
                throw new Packet.PacketDecodingError("GCUDCPE_UploadIssuesPacket incorrect issueLevelCode " + issueLevelCode);
            }
            this.issueLevel = issueLevel;

            Integer additionalInfoMinimumValue = null;
            Integer additionalInfoMaximumValue = null;
            Integer additionalInfoMinimumLength = null;
            Integer additionalInfoMaximumLength = null;
            // The additional-info block is optional. A record that ends right after the level byte
            // leaves all four values null, while one with trailing bytes must begin with a known
            // info type code from 0 to 6.
            if (decoder.remaining() > 0) {
                final int additionalInfoCode = decoder.uint8();
                final UploadIssueAdditionalInfoType type = UploadIssueAdditionalInfoType.fromCode(additionalInfoCode);
                if (type == null) {
                    throw new Packet.PacketDecodingError("GCUDCPE_UploadIssuesPacket incorrect additionalInfo " + additionalInfoCode);
                }
                switch (type) {
                    // A NULL info type consumes only its code byte, and nothing after it is read.
                    case NULL:
                        break;
                    case MIN_VAL:
                        // Integer division drops the fraction, so a raw 2500 becomes 2 and 999
                        // becomes 0; any unsigned 32-bit value divided by 1000 is at most 4294967,
                        // which fits in an int.
                        additionalInfoMinimumValue = (int) (decoder.uint32() / 1000);
                        break;
                    case MAX_VAL:
                        additionalInfoMaximumValue = (int) (decoder.uint32() / 1000);
                        break;
                    case VAL_RANGE:
                        // The range form reads two consecutive 32-bit values, minimum first and
                        // then maximum, eight bytes in all.
                        additionalInfoMinimumValue = (int) (decoder.uint32() / 1000);
                        additionalInfoMaximumValue = (int) (decoder.uint32() / 1000);
                        break;
                    case MIN_LEN:
                        // Lengths are kept as read, without the divide-by-1000 scaling that values
                        // get.
                        additionalInfoMinimumLength = decoder.uint16();
                        break;
                    case MAX_LEN:
                        additionalInfoMaximumLength = decoder.uint16();
                        break;
                    case LEN_RANGE:
                        // Two 16-bit values, minimum then maximum, four bytes in all.
                        additionalInfoMinimumLength = decoder.uint16();
                        additionalInfoMaximumLength = decoder.uint16();
                        break;
                }

            }
            // Assigned after the switch so that each final field is set exactly once on every
            // path.
            this.additionalInfoMinimumValue = additionalInfoMinimumValue;
            this.additionalInfoMaximumValue = additionalInfoMaximumValue;
            this.additionalInfoMinimumLength = additionalInfoMinimumLength;
            this.additionalInfoMaximumLength = additionalInfoMaximumLength;
        }

        @Nullable
        @Override
        public Integer getAdditionalInfoMaximumLength() {
            return additionalInfoMaximumLength;
        }

        @Nullable
        @Override
        public Integer getAdditionalInfoMaximumValue() {
            return additionalInfoMaximumValue;
        }

        @Nullable
        @Override
        public Integer getAdditionalInfoMinimumLength() {
            return additionalInfoMinimumLength;
        }

        @Nullable
        @Override
        public Integer getAdditionalInfoMinimumValue() {
            return additionalInfoMinimumValue;
        }

        @NonNull
        @Override
        public FEIssueLevel getIssueLevel() {
            return issueLevel;
        }

        @Override
        public int getIssueLocationDataIndex() {
            return issueLocationDataIndex;
        }

        @Override
        public int getIssueLocationDataLength() {
            return issueLocationDataLength;
        }

        @NonNull
        @Override
        public FEUploadIssueType getUploadIssueType() {
            return uploadIssueType;
        }

        @NonNull
        @Override
        public FEUploadIssueTypeSimple getUploadIssueTypeSimple() {
            return uploadIssueTypeSimple;
        }

    }

    /**
     * Values 0 and 1 come from the result byte of an event 42 packet, and 2 is assigned for every
     * event 41 packet.
     */
    public static class UploadIssuesPacketType {

        /**
         * The source-retention IntDef lets lint check int arguments and returns against these
         * three constants; it has no effect at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        @IntDef({COMPLETE_SUCCESS, COMPLETE_FAIL, ISSUE})
        public @interface UploadIssuesPacketTypeEnum {
        }

        /**
         * No issues were found and therefore processing of the upload is complete.
         */
        public static final int COMPLETE_SUCCESS = 0;

        /**
         * Issues were found processing the item and therefore the upload process is complete.
         */
        public static final int COMPLETE_FAIL = 1;


        /**
         * Issues were found processing the item but processing of the upload is still in process.
         * The client should prepare to receive an {@link #COMPLETE_SUCCESS} or {@link #COMPLETE_FAIL}
         * OP Code response at some point down the road.
         */
        public static final int ISSUE = 2;

    }

    /**
     * After a successful construction this is always 41 or 42, since every other code throws.
     */
    private final int eventCode;
    /**
     * Holds -1 for event 42 packets; for event 41 it is the unsigned byte, 0 to 255.
     */
    private final int mIssueIndex;

    /**
     * Non-null only for event 41 packets.
     */
    @Nullable
    private final FEUploadItemIssue mFEUploadItemIssue;

    private final int mUploadIssuesPacketType;

    /**
     * The event code is passed in, so its byte is not read here. For event 41, the decoder's
     * remaining bytes must be the issue index followed by one complete issue record.
     */
    public GCUDCPE_UploadIssuesPacket(@NonNull Decoder decoder, int eventCode)
            throws Packet.PacketDecodingError {
        super(Packet.Type.GCUDCPE_UploadIssuesPacket);

        // >>>>> Get initial values that are normally not set
        UploadIssue uploadIssue = null;
        Integer uploadIssuesPacketType = null;
        // -1 marks a packet that carries no issue.
        int issueIndex = -1;

        // <<<<< Handle specific eventCodes
        this.eventCode = eventCode;
        switch (eventCode) {

            // These codes are rejected explicitly. Other unlisted codes reach the default branch
            // and are rejected by the null check below, so only 41 and 42 produce a packet.
            case 0:
            case 1:
            case 11:
            case 12:
            case 13:
                throw new Packet.PacketDecodingError("GCUDCPE_UploadIssuesPacket unexpected eventCode " + eventCode);

            case 41:
                // Upload Issue packet
                uploadIssuesPacketType = UploadIssuesPacketType.ISSUE;
                issueIndex = decoder.uint8();
                // Every byte left goes to UploadIssue, which parses it with its own decoder, so
                // any bytes after the level byte are read as the additional-info block.
                final byte[] uploadItemIssue = decoder.copyRemaining();
                uploadIssue = new UploadIssue(uploadItemIssue);
                break;

            case 42:
                // Upload complete, success or fail
                uploadIssuesPacketType = decoder.uint8();
                // Value 2 is refused because ISSUE belongs to event 41. For example, a byte of 1
                // yields COMPLETE_FAIL and a byte of 2 throws.
                if (uploadIssuesPacketType == UploadIssuesPacketType.ISSUE) {
                    throw new Packet.PacketDecodingError("GCUDCPE_UploadIssuesPacket invalid fetchErrorCode " + uploadIssuesPacketType);
                }
                break;

            default:
                break;
        }

        // This is still null only when the switch took the default branch.
        if (uploadIssuesPacketType == null) {
            throw new Packet.PacketDecodingError("GCUDCPE_UploadIssuesPacket invalid UploadIssuesPacketTypeEnum");
        }

        // <<<<< Set remaining fields
        mIssueIndex = issueIndex;
        mUploadIssuesPacketType = uploadIssuesPacketType;
        mFEUploadItemIssue = uploadIssue;
    }

    /**
     * @return The eventCode sent from the source.
     */
    public int getEventCode() {
        return eventCode;
    }

    /**
     * @return The upload issue count, starting at 0. If there are more than one issues, this value
     * will be incremented for each consecutive upload issue packet. This field gives the client
     * more information on how to order these upload issue packets.
     */
    public int getIssueIndex() {
        return mIssueIndex;
    }

    /**
     * @return The upload issues packet type (COMPLETE_SUCCESS, COMPLETE_FAIL, ISSUE).
     */
    @UploadIssuesPacketType.UploadIssuesPacketTypeEnum
    public int getUploadIssuesPacketType() {
        return mUploadIssuesPacketType;
    }

    /**
     * @return {@link FEUploadItemIssue} if this packet contains a single upload issue.
     */
    @Nullable
    public FEUploadItemIssue getUploadItemIssue() {
        return mFEUploadItemIssue;
    }

    /**
     * Maps the level byte: 0 gives WARNING, 1 gives FATAL, and anything else gives null so the
     * caller rejects the record.
     */
    @Nullable
    private static FEIssueLevel decodeFEIssueLevel(int feIssueLevel) {
        switch (feIssueLevel) {
            case 0:
                return FEIssueLevel.WARNING;
            case 1:
                return FEIssueLevel.FATAL;
            default:
                return null;
        }
    }

    /**
     * Codes are grouped in tens matching the ranges used for the simple type. Gaps such as 3 to
     * 10, 14 to 20, 25 to 30, 41 to 50 and 54 upward return null and make UploadIssue throw.
     */
    @Nullable
    private static FEUploadIssueType decodeUploadIssueType(int feUploadIssueTypeCode) {
        switch (feUploadIssueTypeCode) {

            case 0:
                return FEUploadIssueType.NO_ISSUE;
            case 1:
                return FEUploadIssueType.UNEXPECTED_OR_NOT_PERMITTED;
            case 2:
                return FEUploadIssueType.ITEM_NOT_PERMITTED;

            case 11:
                return FEUploadIssueType.MISSING_ITEM;
            case 12:
                return FEUploadIssueType.UNTERMINATED_ITEM_OR_ARRAY;
            case 13:
                return FEUploadIssueType.REQUIRED_ITEM_MISSING;

            case 21:
                return FEUploadIssueType.UNRECOGNIZED_PARAMETER_OR_SYNTAX;
            case 22:
                return FEUploadIssueType.UNRECOGNIZED_PARAMETER;
            case 23:
                return FEUploadIssueType.UNRECOGNIZED_SYNTAX;
            case 24:
                return FEUploadIssueType.UNRECOGNIZED_UNABLE_TO_PARSE_VALUE;

            case 31:
                return FEUploadIssueType.INVALID_VALUE;
            case 32:
                return FEUploadIssueType.INVALID_VALUE_MUST_NOT_BE_ZERO;
            case 33:
                return FEUploadIssueType.INVALID_VALUE_MUST_NOT_BE_NULL;
            case 34:
                return FEUploadIssueType.INVALID_VALUE_MUST_BE_INTEGER;
            case 35:
                return FEUploadIssueType.INVALID_VALUE_MUST_BE_POSITIVE_INTEGER;
            case 36:
                return FEUploadIssueType.INVALID_VALUE_MUST_BE_NUMBER;
            case 37:
                return FEUploadIssueType.INVALID_VALUE_MUST_BE_POSITIVE_NUMBER;
            case 38:
                return FEUploadIssueType.INVALID_VALUE_MUST_BE_ASCII_STRING;
            case 39:
                return FEUploadIssueType.INVALID_VALUE_UTF8_STRING;
            case 40:
                return FEUploadIssueType.INVALID_VALUE_OUT_OF_RANGE;

            case 51:
                return FEUploadIssueType.INVALID_LENGTH_OR_COUNT;
            case 52:
                return FEUploadIssueType.INVALID_LENGTH_OR_COUNT_FOR_ARRAY;
            case 53:
                return FEUploadIssueType.INVALID_LENGTH_OR_COUNT_FOR_STRING;

            default:
                return null;
        }
    }

    @Nullable
    private static FEUploadIssueTypeSimple decodeUploadIssueTypeSimple(int feUploadIssueTypeCode) {
        switch (feUploadIssueTypeCode) {

            case 0:
                return FEUploadIssueTypeSimple.NO_ISSUE;
            case 1:
                return FEUploadIssueTypeSimple.UNEXPECTED_NOT_PERMITTED;

            case 11:
                return FEUploadIssueTypeSimple.MISSING_ITEM;

            case 21:
                return FEUploadIssueTypeSimple.UNRECOGNIZED_PARAMETER_OR_SYNTAX;

            case 31:
                return FEUploadIssueTypeSimple.INVALID_VALUE;

            case 51:
                return FEUploadIssueTypeSimple.INVALID_LENGTH_OR_COUNT;

            default:
                return null;
        }
    }

    /**
     * Each constant's code matches the info type byte that opens an issue's additional-info block;
     * fromCode converts from that byte to the constant.
     */
    public enum UploadIssueAdditionalInfoType {

        NULL(0),
        MIN_VAL(1),
        MAX_VAL(2),
        VAL_RANGE(3),
        MIN_LEN(4),
        MAX_LEN(5),
        LEN_RANGE(6);

        /**
         * Keyed by code and filled once by the static block below; it is read only through
         * fromCode.
         */
        @NonNull
        private static SparseArray<UploadIssueAdditionalInfoType> CODE_LOOKUP
                = new SparseArray<>();

        private final int code;

        /**
         * Use instead of {@link Enum#ordinal()}.
         *
         * @return int used to uniquely identify this enum value.
         */
        public int getCode() {
            return code;
        }

        /**
         * Converts code to its enum value.
         *
         * @param code that uniquely identifies a field.
         * @return enum or null if not found.
         */
        @Nullable
        public static UploadIssueAdditionalInfoType fromCode(int code) {
            // Returns null for any code other than 0 to 6, for example 7, which UploadIssue turns
            // into a decoding error.
            return CODE_LOOKUP.get(code);
        }

        /**
         * @param code unique code.
         */
        UploadIssueAdditionalInfoType(int code) {
            this.code = code;
        }

        // <<<<< Binary search initialization
        static {
            // The static block runs after every constant is constructed, so values() is complete.
            // A repeated code raises AssertionError during class initialization instead of letting
            // a later constant replace an earlier one in the lookup.
            for (UploadIssueAdditionalInfoType infoType : UploadIssueAdditionalInfoType.values()) {
                if (CODE_LOOKUP.indexOfKey(infoType.code) >= 0)
                    throw new AssertionError("Non unique code " + infoType.code);

                CODE_LOOKUP.put(infoType.code, infoType);
            }
        }
    }

}
