package com.ralrevio.connector.packets.gymconn.udcp;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.codecs.Encoder;
import com.ralrevio.connector.capabilities.fitequip.FEUserDataControlPoint.FEItemType;
import com.ralrevio.connector.capabilities.fitequip.FEUserDataControlPoint.FEUploadItem;
import com.ralrevio.connector.data.BTLEDataStream;
import com.ralrevio.connector.packets.Packet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * {@link GCUDCPR_ItemUploadPacket} contains data for all possible OP Codes.
 */
public class GCUDCPR_ItemUploadPacket extends GCUDCPR_Packet {

    /**
     * Upload error codes as received in the one-byte error field of chunk, begin and end
     * responses.
     */
    public static class GCUDCP_UploadErrorCode {
        /**
         * Note: In all situations,
         * the mobile app shall stop
         * sending chunks after
         * receiving this response
         * code
         */
        public final static int TEMPORARILY_BUSY = 1;


        /**
         * The item type is not
         * supported by the GC
         */
        public final static int UNSUPPORTED_UPLOAD_ITEM = 30;


        /**
         * The item type
         * and format is not supported
         * by the GC
         */
        public final static int UNSUPPORTED_UPLOAD_ITEM_FORMAT = 31;


        /**
         * The Upload State is not
         * expecting this OP Code
         */
        public final static int WRONG_STATE = 32;

        /**
         * No upload in progress
         */
        public final static int NO_UPLOAD_IN_PROGRESS = 50;


        /**
         * Inactivity timeout
         */
        public final static int NO_UPLOAD_IN_PROGRESS_PREV_INACTIVITY_TIMEOUT_FAIL = 51;


        /**
         * Upload timeout
         */
        public final static int NO_UPLOAD_IN_PROGRESS_PREV_UPLOAD_TIMEOUT_FAIL = 52;


        /***********************************************************************
         * The following are Failure/Complete Response Error Codes.
         * <p>
         * These will be sent to the mobile app after the last packet has
         * been fully sent from the mobile app to the GC, or if there is an
         * error during the send.
         * <p>
         * If there are no errors, this will be returned to the mobile app
         * after it sends request to Finish Upload.
         *
         * @note
         * After this is received, Upload State is back to IDLE state.
         ***********************************************************************/

        /**
         * Size does not match the size
         * provided in the Finish Upload
         */
        public final static int COMPLETE_BUT_SIZE_MISMATCH = 80;


        /**
         * CRC does not match the CRC
         * provided in the Finish Upload
         */
        public final static int COMPLETE_BUT_CRC_MISMATCH = 81;


        /**
         * These retired codes stay listed in the IntDef so that stored or received values still
         * type-check.
         */
        public final static int REMOVED_90 = 90;
        public final static int REMOVED_91 = 91;
        public final static int REMOVED_92 = 92;

        /**
         * Also the value reported when the OP Code carries no error byte.
         */
        public final static int NONE = 0;


        /**
         * Bad chunk sequence number
         */
        public final static int FAILURE_BAD_SEQ_NUM = 60;


        /**
         * The data being uploaded
         * exceeds the maximum allowed
         * size stored in the GC
         */
        public final static int FAILURE_MAXIMUM_UPLOAD_SIZE_EXCEEDED = 61;


        /**
         * Inactivity timeout
         */
        public final static int FAILURE_INACTIVITY_TIMEOUT = 62;


        /**
         * Upload timeout
         */
        public final static int FAILURE_UPLOAD_TIMEOUT = 63;

        /**
         * Most recent UDCP Start
         * Upload Op Code does not match
         * the most recent Item Type
         * during the upload process.
         *
         * @note If by the time this is encountered by the mobile app, it is already in Processor
         * Deferred Issues Processing mode, it shall be terminated with By Application Cancellation.
         * The mobile app will be notified with Upload Item Cancelled Information. This should be
         * handled in the same mobile app logic in which this Issue Notification OP Code would be
         * triggered.
         */
        public final static int FAILURE_UPLOAD_ITEM_TYPE_MISMATCH = 64;


        /**
         * Sent by mobile app via Cancel Upload
         * Request Op Code
         */
        public final static int USER_CANCELED = 70;

        /*********************
         * Data Interface
         *********************/

        /**
         * Mismatch between peer Request/Response lengths
         */
        public final static int INTERNAL_FAILURE_PEER_RESPONSE_SIZE = 200;

        /**
         * Operation/ID mismatch between Request/Response
         */
        public final static int INTERNAL_FAILURE_PEER_RESPONSE_MISMATCH = 201;

        /**
         * Timeout on network request/response to peer
         */
        public final static int INTERNAL_FAILURE_PEER_RESPONSE_TIMEOUT = 202;

        /**
         * Bad sequence number in peer response
         */
        public final static int INTERNAL_FAILURE_PEER_RESPONSE_BAD_SEQ_NUM = 203;

        /**
         * Storage incomplete for the operation because of buffer full
         */
        public final static int INTERNAL_FAILURE_BUFFER_FULL = 204;

        /**
         * Source retention only, so this is a lint check and nothing is enforced at runtime.
         * getError can return any byte 0..255.
         */
        @Retention(RetentionPolicy.SOURCE)
        @IntDef({
                NONE,
                TEMPORARILY_BUSY,
                UNSUPPORTED_UPLOAD_ITEM,
                UNSUPPORTED_UPLOAD_ITEM_FORMAT,
                NO_UPLOAD_IN_PROGRESS,
                NO_UPLOAD_IN_PROGRESS_PREV_INACTIVITY_TIMEOUT_FAIL,
                NO_UPLOAD_IN_PROGRESS_PREV_UPLOAD_TIMEOUT_FAIL,
                COMPLETE_BUT_SIZE_MISMATCH,
                COMPLETE_BUT_CRC_MISMATCH,
                REMOVED_90,
                REMOVED_91,
                REMOVED_92,
                FAILURE_BAD_SEQ_NUM,
                FAILURE_MAXIMUM_UPLOAD_SIZE_EXCEEDED,
                FAILURE_INACTIVITY_TIMEOUT,
                FAILURE_UPLOAD_TIMEOUT,
                FAILURE_UPLOAD_ITEM_TYPE_MISMATCH,
                USER_CANCELED,
                INTERNAL_FAILURE_PEER_RESPONSE_SIZE,
                INTERNAL_FAILURE_PEER_RESPONSE_MISMATCH,
                INTERNAL_FAILURE_PEER_RESPONSE_TIMEOUT,
                INTERNAL_FAILURE_PEER_RESPONSE_BAD_SEQ_NUM,
                INTERNAL_FAILURE_BUFFER_FULL
        })
        public @interface GCUDCP_UploadErrorCodeEnum {

        }
    }


    /**
     * sendChunk
     *
     * @param seqNumber int
     * @param data      byte[]
     * @return byte[]
     */
    public static byte[] encodeSendChunkReq(int seqNumber, @NonNull byte[] data) {

        // Layout is OP Code 32, the sequence number as one byte, then the raw chunk bytes with no
        // length prefix.
        final Encoder enc = new Encoder();
        enc.uint8(32); // SEND_CHUNK
        enc.uint8(seqNumber);
        enc.bytes(data);

        return enc.toByteArray();
    }

    /**
     * The OP Code passed in by the caller, stored unchanged.
     */
    private final int opCode;
    private final int chunkSequenceNumber;

    /**
     * NONE unless the OP Code is 31, 32 or 33.
     */
    private final int uploadErrorCode;

    @Nullable
    private final FEItemType itemType;

    private final int uploadItemProcessingProgress;

    //Number of issues (this is -1 if there is no progress data for this packet)
    //This is the number of issues found and retried during this processing operation
    private final int warningUploadIssues;
    private final int fatalUploadIssues;

    /**
     * The OP Code and posAck are read before this constructor; the decoder holds only the OP Code
     * specific payload.
     */
    protected GCUDCPR_ItemUploadPacket(int opCode, int posAck, @NonNull Decoder decoder)
            throws Packet.PacketDecodingError {
        super(Packet.Type.GCUDCPR_ItemUploadPacket, posAck);

        // >>>>> Get initial values that are normally not set
        FEItemType feItemType = null;
        // A value of -1 marks a field the OP Code does not carry, and the getters return it
        // unchanged.
        int errorCode = GCUDCP_UploadErrorCode.NONE;
        int seqNumber = -1;
        int processingProgress = -1;
        int fatalIssue = -1;
        int warningIssue = -1;

        // <<<<< Handle specific opCodes
        this.opCode = opCode;
        switch (this.opCode) {

            // These codes throw. Other unlisted codes, such as 34, fall through and keep every
            // default.
            case 0:
            case 1:
            case 11:
            case 51:
            case 52:
                throw new Packet.PacketDecodingError("GCUDCPR_ItemUploadPacket invalid opCode " + this.opCode);

            case 31: // SEND_BEGIN_UPLOAD_RESPONSE
            case 33: // SEND_END_UPLOAD_RESPONSE
                // The item type is 2 bytes and must be a known FEItemType, followed by the
                // one-byte error code.
                final int feItemTypeCode = decoder.uint16();
                feItemType = FEItemType.fromCode(feItemTypeCode);
                if (feItemType == null) {
                    throw new Packet.PacketDecodingError("GCUDCPR_ItemUploadPacket invalid FEItemType " + feItemTypeCode);
                }
                errorCode = decoder.uint8();
                break;

            case 32: // SEND_CHUNK_RESPONSE
                seqNumber = decoder.uint8();
                errorCode = decoder.uint8();
                break;

            // The cancel response has no error byte, so the error stays NONE.
            case 35: // SEND_CANCEL_RESPONSE
                final int feItemType2Code = decoder.uint16();
                feItemType = FEItemType.fromCode(feItemType2Code);
                if (feItemType == null) {
                    throw new Packet.PacketDecodingError("GCUDCPR_ItemUploadPacket invalid FEItemType " + feItemType2Code);
                }
                break;

            case 36: // SEND_GET_UPLOAD_PROCESSING_STATUS_RESPONSE
                // The order is progress, then fatal count, then warning count. Swapping the reads
                // would swap the counts.
                processingProgress = decoder.uint8(); // 0 - 100%
                fatalIssue = decoder.uint8();
                warningIssue = decoder.uint8();
                break;
        }

        // <<<<< Set remaining fields
        this.itemType = feItemType;
        this.uploadErrorCode = errorCode;
        this.chunkSequenceNumber = seqNumber;
        this.uploadItemProcessingProgress = processingProgress;
        this.fatalUploadIssues = fatalIssue;
        this.warningUploadIssues = warningIssue;
    }

    /**
     * Error code related to the upload, can be 0 to 255. See
     * {@link GCUDCP_UploadErrorCode.GCUDCP_UploadErrorCodeEnum}.
     */
    @GCUDCP_UploadErrorCode.GCUDCP_UploadErrorCodeEnum
    public int getError() {
        return uploadErrorCode;
    }

    /**
     * @return Number of fatal issues. This is the number of issues found and retried during this
     * processing operation.
     */
    public int getFatalUploadIssues() {
        return fatalUploadIssues;
    }

    /**
     * @return the {@link FEItemType} for this operation, is null if the OP Code carries none.
     */
    @Nullable
    public FEItemType getItemType() {
        return itemType;
    }

    /**
     * @return the OP Code associated with this UDCP Response.
     */
    public int getOpCode() {
        return opCode;
    }

    /**
     * @return the processing progress, from 0-100%.
     */
    public int getProcessingProgress() {
        return uploadItemProcessingProgress;
    }

    /**
     * @return the sequence number of the current chunk.
     */
    public int getSeqNumber() {
        return chunkSequenceNumber;
    }

    /**
     * @return Number of warning issues. This is the number of issues found and retried during this
     * processing operation.
     */
    public int getWarningUploadIssues() {
        return warningUploadIssues;
    }

    /**
     * sendBeginUpload
     *
     * @param item FEUploadItem
     * @return byte[]
     */
    @NonNull
    public static byte[] encodeBeginUploadReq(@NonNull FEUploadItem item) {
        // Six bytes: OP Code 31, item type (2), vendor (2), format ID (1).
        final Encoder enc = new Encoder();
        enc.uint8(31); // SEND_BEGIN_UPLOAD
        enc.uint16(item.getItemType().getCode());
        enc.uint16(item.getVendor().getCode());
        enc.uint8(item.getItemFormatID());
        return enc.toByteArray();
    }

    /**
     * sendFinishUpload
     *
     * @param item FEUploadItem
     * @return byte[]
     */
    public static byte[] encodeFinishUploadReq(@NonNull FEUploadItem item) {
        // Size and CRC are computed over the full upload data, so that data must be exactly what
        // was sent in chunks. A mismatch is reported as code 80 or 81. The message is 9 bytes: OP
        // Code, type (2), size (4), CRC (2).
        final long size = item.getUploadData().length;
        final int crc = BTLEDataStream.computeCRC16(item.getUploadData());

        final Encoder enc = new Encoder();
        enc.uint8(33); // SEND_END_UPLOAD
        enc.uint16(item.getItemType().getCode());
        enc.uint32(size);
        enc.uint16(crc);
        return enc.toByteArray();
    }

    /**
     * sendCancel
     *
     * @return byte
     */
    public static byte encodeCancelReq() {
        // The cancel request is the bare OP Code with no payload.
        return 35;
    }

    /**
     * sendGetUploadStatus
     *
     * @return byte
     */
    public static byte encodeGetUploadProcessingStatusReq() {
        // The status request is the bare OP Code. Its response is decoded under case 36.
        return 36;
    }
}
