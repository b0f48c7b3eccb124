/*
 * Runs the user-data control point of a fitness-equipment device as a lock-guarded state machine
 * with one operation in flight at a time: sending user data, fetching supported workouts, listing
 * upload issues, or uploading one item in chunks. Public API calls, incoming packets routed by
 * processPacket, ticks from mPoller and the disconnect callback are each turned into an Event.
 * That Event is handed to the current State while ML is held. A State writes packets through
 * executeWriteCommand, swaps itself out with setState and reports outcomes to listeners through
 * the notify methods, which post callbacks on mCallbackHandler. setState starts the poller for
 * every state except Ready, so each operation has a timeout counted from its own start.
 */
package com.ralrevio.connector.conn.characteristics.fitequip;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.datatypes.Weight;
import com.ralrevio.common.log.Logger;
import com.ralrevio.common.log.ToString;
import com.ralrevio.common.threading.Poller;
import com.ralrevio.common.util.Array;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.fitequip.FEUserDataControlPoint;
import com.ralrevio.connector.conn.characteristics.ControlPointHelper;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.gymconn.udcp.GCUDCPE_ItemUploadPacket;
import com.ralrevio.connector.packets.gymconn.udcp.GCUDCPE_UploadIssuesPacket;
import com.ralrevio.connector.packets.gymconn.udcp.GCUDCPR_ItemUploadPacket;
import com.ralrevio.connector.packets.gymconn.udcp.GCUDCPR_Packet;
import com.ralrevio.connector.packets.gymconn.udcp.GCUDCPR_RequestSupportedWorkoutPacket;
import com.ralrevio.connector.packets.gymconn.udcp.GCUDCPR_UploadIssuesPacket;
import com.ralrevio.connector.packets.gymconn.udcp.GCUDCPR_UserDataInputPacket;
import com.ralrevio.connector.util.gymconn.GymConnUserData;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class FEUserDataControlPointHelper extends ControlPointHelper implements FEUserDataControlPoint {

    /**
     * Returned from poll, response and disconnect handling, whose results onPoll, processPacket
     * and onDeviceNotConnected throw away; aliasing SUCCESS marks a value nobody reads.
     */
    @NonNull
    private static final FEResult DONTCARE = FEResult.SUCCESS;

    @NonNull
    private final Logger L = new Logger("FEUserDataControlPointHelper");

    /**
     * Request and cancel events come from the public API, rsp and event values from processPacket,
     * poll from mPoller and on_app_disconnect from onDeviceNotConnected; every State's switch has
     * to map each constant to an outcome.
     */
    private enum Event {
        poll,

        send_user_data_cancel,
        send_user_data_rsp,

        get_supported_workouts_req,
        get_supported_workouts_rsp,

        get_issues_req,
        get_issues_cancel,
        get_issues_rsp,

        send_item_req,
        send_item_cancel,
        send_item_event,
        send_item_rsp,

        send_user_data_req,

        on_app_disconnect,
    }

    /**
     * One instance per operation, stored in ML.state; handleEvent is only called with ML held, and
     * the shape of data depends on the event (request arguments, a received packet, or the poll
     * count as a Long).
     */
    private abstract class State {

        @NonNull
        abstract FEResult handleEvent(@NonNull Event event, @NonNull Object... data);

        /**
         * setState reads this to decide whether the poller stops (true) or restarts (false); only
         * State_Ready overrides it.
         */
        boolean isReady() {
            return false;
        }

        @NonNull
        @Override
        public abstract String toString();

        /**
         * Used for cancels that do not apply to the current state, so a stray cancel is a logged
         * no-op that still reports SUCCESS.
         */
        @NonNull
        protected FEResult ignore(@NonNull Event event) {
            L.v("handleEvent", event, "ignored");
            return FEResult.SUCCESS;
        }

        /**
         * A second request while one is in flight gets BUSY back at the public call and leaves the
         * running operation untouched.
         */
        @NonNull
        protected FEResult busy(@NonNull Event event) {
            L.w("handleEvent", event, "busy");
            return FEResult.BUSY;
        }

        /**
         * Used for packets or ticks that make no sense in the current state; the event is dropped
         * and FAILED is returned, which only the public request methods pass on to callers.
         */
        @NonNull
        protected FEResult unexpected(@NonNull Event event) {
            L.e("handleEvent", event, "unexpected");
            return FEResult.FAILED;
        }

    }

    /**
     * The only state that accepts requests; each request writes its first packet and moves to the
     * matching busy state only when that write succeeds.
     */
    private class State_Ready extends State {

        @NonNull
        @Override
        public String toString() {
            return "Ready";
        }

        @Override
        @NonNull
        FEResult handleEvent(@NonNull Event event, @NonNull Object... data) {
            switch (event) {

                case on_app_disconnect:
                case send_user_data_cancel:
                case get_issues_cancel:
                case send_item_cancel:
                    return ignore(event);

                case send_user_data_req:
                    // Positions match the varargs order in sendUserData; every argument may be
                    // null, and the casts let nulls through unchanged.
                    final Weight weight = (Weight) data[0];
                    final Integer timeInSeconds = (Integer) data[1];
                    final GymConnUserData.FEGender gender = (GymConnUserData.FEGender) data[2];
                    final String name = (String) data[3];
                    // On a failed write the state stays Ready with the poller still stopped, so
                    // the caller's UNABLE_TO_SEND is the only outcome and no listener is told.
                    if (sendUserDataReq(weight, timeInSeconds, gender, name)) {
                        setState(new State_SendingUserData());
                        return FEResult.SUCCESS;
                    }
                    return FEResult.UNABLE_TO_SEND;

                case get_issues_req:
                    if (sendGetAllIssuesReq()) {
                        L.i("handleEvent", event, "sendGetAllIssuesReq OK");
                        setState(new State_GettingIssues());
                        return FEResult.SUCCESS;
                    } else {
                        L.e("handleEvent", event, "sendGetAllIssuesReq FAILED");
                        return FEResult.UNABLE_TO_SEND;
                    }

                case get_supported_workouts_req:
                    if (sendGetSupportedWorkoutsReq()) {
                        L.i("handleEvent", event, "sendGetSupportedWorkoutsReq OK");
                        setState(new State_GettingSupportedWorkouts());
                        return FEResult.SUCCESS;
                    } else {
                        L.e("handleEvent", event, "sendGetSupportedWorkoutsReq FAILED");
                        return FEResult.UNABLE_TO_SEND;
                    }

                case send_item_req:
                    // The item is passed to the new state so later replies can be checked against
                    // its type and its data can be cut into chunks.
                    FEUploadItem uploadItem = (FEUploadItem) data[0];
                    if (sendBeginUploadReq(uploadItem)) {
                        L.i("sendUploadItem sendItemUploadPacket OK");
                        setState(new State_UploadingItem(uploadItem));
                        return FEResult.SUCCESS;
                    } else {
                        L.e("sendUploadItem sendItemUploadPacket FAILED");
                        return FEResult.UNABLE_TO_SEND;
                    }

                // The poller is stopped in Ready, so poll is not expected here; a reply that
                // arrives after a timeout or cancel has already returned to Ready ends up here and
                // is dropped.
                case poll:
                case send_user_data_rsp:
                case get_supported_workouts_rsp:
                case get_issues_rsp:
                case send_item_rsp:
                case send_item_event:
                    return unexpected(event);

                // Reached only by an Event constant that has no case above.
                default:
                    Logger.assert_(event.name());
                    return unexpected(event);
            }
        }

        @Override
        boolean isReady() {
            return true;
        }
    }

    /**
     * Waits for the device's reply to the user-data packets, with a short timeout and no way to
     * cancel on the device.
     */
    private class State_SendingUserData extends State {

        @NonNull
        @Override
        public String toString() {
            return "SendingUserData";
        }

        @Override
        @NonNull
        FEResult handleEvent(@NonNull Event event, @NonNull Object... data) {
            switch (event) {

                case on_app_disconnect:
                    notifySendUserDataResult(FEResult.DEVICE_CONNECTION_LOST);
                    setState(new State_Ready());
                    return DONTCARE;

                // No listener result is posted here, and a reply the device sends later reaches
                // Ready and is logged as unexpected.
                case send_user_data_cancel:
                    // Cannot cancel this on the device, so just go back to ready
                    L.w("handleEvent", event, "go to ready");
                    setState(new State_Ready());
                    return FEResult.SUCCESS;

                case get_issues_cancel:
                case send_item_cancel:
                    return ignore(event);

                case send_user_data_req:
                case get_issues_req:
                case send_item_req:
                case get_supported_workouts_req:
                    return busy(event);

                case poll:
                    // data[0] is mPoller.getPollCountSec(); setState restarted the poller on
                    // entry, so the first tick whose count is above 3 fails the request with
                    // TIMEOUT and returns to Ready.
                    if ((Long) data[0] > 3) {
                        L.e("handleEvent", event, "TIMEOUT");
                        notifySendUserDataResult(FEResult.TIMEOUT);
                        setState(new State_Ready());
                    }
                    return DONTCARE;

                case get_issues_rsp:
                case get_supported_workouts_rsp:
                case send_item_rsp:
                case send_item_event:
                    return unexpected(event);

                case send_user_data_rsp:
                    GCUDCPR_UserDataInputPacket packet = (GCUDCPR_UserDataInputPacket) data[0];
                    // Finish code 1 reports SUCCESS, 3 REJECTED, and 0 or 2 FAILED; any other code
                    // posts no result, but the state still returns to Ready below.
                    switch (packet.getFinishCode()) {
                        case 3:
                            notifySendUserDataResult(FEResult.REJECTED);
                            break;
                        case 0:
                            notifySendUserDataResult(FEResult.FAILED);
                            break;
                        case 1:
                            notifySendUserDataResult(FEResult.SUCCESS);
                            break;
                        case 2:
                            notifySendUserDataResult(FEResult.FAILED);
                            break;
                    }
                    setState(new State_Ready());
                    return DONTCARE;

            }
            // Every Event has a case in this switch, so this is reached only if a constant is
            // added without one.
            Logger.assert_(event.name());
            return unexpected(event);
        }

    }

    /**
     * Waits for a single supported-workouts reply; allows the longest timeout apart from the
     * issues and upload states.
     */
    private class State_GettingSupportedWorkouts extends State {

        @NonNull
        @Override
        public String toString() {
            return "GettingSupportedWorkouts";
        }

        @NonNull
        @Override
        FEResult handleEvent(@NonNull Event event, @NonNull Object... data) {
            switch (event) {

                case on_app_disconnect:
                    notifyGetSupportedWorkouts(FEResult.DEVICE_CONNECTION_LOST, null, null);
                    setState(new State_Ready());
                    return DONTCARE;

                case send_user_data_cancel:
                case get_issues_cancel:
                case send_item_cancel:
                    return ignore(event);

                case send_user_data_req:
                case get_issues_req:
                case send_item_req:
                case get_supported_workouts_req:
                    return busy(event);

                case poll:
                    // Count above 12 ends the request with TIMEOUT and null vendor and workout
                    // list, the same nulls used for disconnect and failure.
                    if ((Long) data[0] > 12) {
                        L.e("handleEvent", event, "TIMEOUT");
                        notifyGetSupportedWorkouts(FEResult.TIMEOUT, null, null);
                        setState(new State_Ready());
                    }
                    return DONTCARE;

                case get_supported_workouts_rsp:
                    GCUDCPR_RequestSupportedWorkoutPacket packet = (GCUDCPR_RequestSupportedWorkoutPacket) data[0];
                    // Vendor and workout list are passed on only when the response code counts as
                    // success; otherwise listeners get FAILED with both values null.
                    if (GCUDCPR_Packet.GCUDCP_RspCode.success(packet.getRspCode())) {
                        notifyGetSupportedWorkouts(FEResult.SUCCESS, packet.getVendor(), packet.getSupportedWorkouts());
                    } else {
                        notifyGetSupportedWorkouts(FEResult.FAILED, null, null);
                    }
                    setState(new State_Ready());
                    return DONTCARE;

                case send_user_data_rsp:
                case get_issues_rsp:
                case send_item_rsp:
                case send_item_event:
                    return unexpected(event);
            }
            Logger.assert_(event.name());
            return unexpected(event);
        }

    }

    /**
     * Collects issues that arrive as separate event packets until a packet of type 0 or 1 ends the
     * listing.
     */
    private class State_GettingIssues extends State {

        /**
         * Created fresh with each GettingIssues state, so a new request never sees issues from an
         * earlier one; the same array is handed to every result notification.
         */
        @NonNull
        final Array<FEUploadItemIssue> issues = new Array<FEUploadItemIssue>();

        @NonNull
        @Override
        public String toString() {
            return "GettingIssues";
        }

        @NonNull
        @Override
        FEResult handleEvent(@NonNull Event event, @NonNull Object... data) {
            switch (event) {

                case on_app_disconnect:
                    // Listeners get whatever issues arrived before the link dropped, along with
                    // DEVICE_CONNECTION_LOST.
                    notifyGetIssuesResult(FEResult.DEVICE_CONNECTION_LOST, issues);
                    setState(new State_Ready());
                    return DONTCARE;

                case send_user_data_cancel:
                case send_item_cancel:
                    return ignore(event);

                case get_issues_cancel:
                    // The cancel write is best effort: whether or not it succeeds, listeners get
                    // USER_CANCELED with the partial list, the state returns to Ready and the
                    // caller's result is ignored by cancelGetIssues.
                    boolean cancelIssuesOk = sendCancelGetAllIssuesReq();
                    L.ie(cancelIssuesOk, "handleEvent", event, "sendCancelGetAllIssuesReq", ToString.ok(cancelIssuesOk));
                    notifyGetIssuesResult(FEResult.USER_CANCELED, issues);
                    setState(new State_Ready());
                    return FEResult.SUCCESS;

                case send_user_data_req:
                case get_issues_req:
                case send_item_req:
                case get_supported_workouts_req:
                    return busy(event);

                case poll:
                    // Unlike the upload state, receiving an issue does not reset the poll count,
                    // so the whole listing has to finish before the count passes 16.
                    if ((Long) data[0] > 16) {
                        L.e("handleEvent", event, "TIMEOUT");
                        notifyGetIssuesResult(FEResult.TIMEOUT, issues);
                        setState(new State_Ready());
                    }
                    return DONTCARE;

                case send_user_data_rsp:
                case get_supported_workouts_rsp:
                    return unexpected(event);

                case get_issues_rsp:
                    GCUDCPE_UploadIssuesPacket packet = (GCUDCPE_UploadIssuesPacket) data[0];

                    final int uploadIssuesPacketType = packet.getUploadIssuesPacketType();
                    // Type 0 ends with SUCCESS and type 1 with FAILED, both returning to Ready;
                    // type 2 adds one issue; any other type is ignored and the state keeps
                    // waiting.
                    switch (uploadIssuesPacketType) {

                        case 0:
                            L.i("handleEvent", event, uploadIssuesPacketType);
                            notifyGetIssuesResult(FEResult.SUCCESS, issues);
                            setState(new State_Ready());
                            break;

                        case 1:
                            L.e("handleEvent", event, uploadIssuesPacketType);
                            notifyGetIssuesResult(FEResult.FAILED, issues);
                            setState(new State_Ready());
                            break;

                        case 2:
                            FEUploadItemIssue issue = packet.getUploadItemIssue();
                            // A type 2 packet with no issue triggers an assert and is neither
                            // stored nor counted in the progress.
                            if (issue == null) {
                                Logger.assert_("UploadIssuesPacketType type ISSUE had null issue");
                            } else {
                                issues.add(issue);
                                // Progress reports the running total, so the third issue received
                                // posts 3.
                                notifyGetIssuesProgress(issues.size());
                            }
                            break;
                    }

                    return DONTCARE;
            }
            // Events with no case in this state, such as send_item_rsp and send_item_event,
            // reach this assert and return FAILED.
            Logger.assert_(event.name());
            return unexpected(event);
        }

    }

    /**
     * Uploads one item: the begin request was already sent from Ready, then a reply with opcode 31
     * starts the chunks, each opcode 32 reply with a matching sequence number sends the next
     * chunk, and opcode 33 ends the upload.
     */
    private class State_UploadingItem extends State {

        @NonNull
        final FEUploadItem uploadItem;

        /**
         * Sequence number of the chunk now in flight; it moves forward only after the device
         * acknowledges that number.
         */
        private int chunkSequenceNumber = 0;

        /**
         * Size of the chunk now in flight; it is added to bytesSent only when its acknowledgement
         * arrives, so a failed or mismatched reply never counts those bytes.
         */
        private int bytesSentInLastChunk = 0; // 0 to 18

        /**
         * Offset into the upload data where the next chunk starts.
         */
        private int bytesSent = 0;            // progress of item being transferred

        public State_UploadingItem(@NonNull FEUploadItem uploadItem) {
            this.uploadItem = uploadItem;
        }

        @NonNull
        @Override
        public String toString() {
            return "UploadingItem";
        }

        @NonNull
        @Override
        FEResult handleEvent(@NonNull Event event, @NonNull Object... data) {
            switch (event) {

                case on_app_disconnect:
                    notifySendUploadItemResult(FEResult.DEVICE_CONNECTION_LOST, uploadItem);
                    setState(new State_Ready());
                    return DONTCARE;

                case send_user_data_cancel:
                case get_issues_cancel:
                    return ignore(event);

                case send_item_cancel:
                    boolean canceledItemOk = sendCancelUploadItemReq();
                    L.ie(canceledItemOk, "handleEvent", event, "sendCancelUploadItemReq", ToString.ok(canceledItemOk));
                    notifySendUploadItemResult(FEResult.USER_CANCELED, uploadItem);
                    setState(new State_Ready());
                    return FEResult.SUCCESS;

                case send_user_data_req:
                case get_issues_req:
                case send_item_req:
                case get_supported_workouts_req:
                    return busy(event);

                case poll:
                    // The poll count is reset after each acknowledged chunk, so the 16 limit
                    // counts silence since the last progress rather than the total upload time.
                    final long seconds = (Long) data[0];
                    if (seconds > 16) {
                        L.e("handleEvent", event, "TIMEOUT");
                        notifySendUploadItemResult(FEResult.TIMEOUT, uploadItem);
                        setState(new State_Ready());
                    } else if (seconds % 3 == 0) {
                        sendGetUploadProcessingStatus();
                    }
                    return DONTCARE;

                case get_issues_rsp:
                case get_supported_workouts_rsp:
                case send_user_data_rsp:
                    return unexpected(event);

                case send_item_rsp:
                    GCUDCPR_ItemUploadPacket responsePacket = (GCUDCPR_ItemUploadPacket) data[0];
                    final int rspCode = responsePacket.getRspCode();
                    final int opCode = responsePacket.getOpCode();
                    // Opcodes 0, 1, 11, 35, 51 and 52 are logged and dropped; opcodes not listed
                    // at all fall through with no effect.
                    switch (opCode) {
                        case 0:
                        case 1:
                        case 11:
                        case 35:
                        case 51:
                        case 52:
                            L.v("handleEvent", event, "ignoring", opCode);
                            break;

                        case 31:
                            // An opcode 31 reply has to pass three checks in order, a success
                            // response code, error 0 and an item type equal to the one being
                            // uploaded, before any chunk goes out; a failure at any step reports
                            // FAILED and returns to Ready.
                            if (GCUDCPR_Packet.GCUDCP_RspCode.success(rspCode)) {
                                final int errorCode = responsePacket.getError();
                                if (errorCode == 0) {
                                    FEItemType actualItemType = responsePacket.getItemType();
                                    FEItemType expectedItemType = uploadItem.getItemType();
                                    if (actualItemType != expectedItemType) {
                                        L.e("handleEvent", errorCode, "itemType mismatch actual=" + actualItemType, "expected=" + expectedItemType);
                                        notifySendUploadItemResult(FEResult.FAILED, uploadItem);
                                        setState(new State_Ready());
                                    } else if (sendNextUploadChunk()) {
                                        L.i("handleEvent", event, "OK");
                                        mPoller.resetPollCount();
                                    } else {
                                        L.e("handleEvent", event, "sendNextUploadChunk FAILED");
                                        notifySendUploadItemResult(FEResult.FAILED, uploadItem);
                                        setState(new State_Ready());
                                    }

                                } else {
                                    L.e("handleEvent", event, "errorCode", errorCode);
                                    notifySendUploadItemResult(FEResult.FAILED, uploadItem);
                                    setState(new State_Ready());
                                }

                            } else {
                                L.e("handleEvent", event, "rspCode", rspCode);
                                notifySendUploadItemResult(FEResult.FAILED, uploadItem);
                                setState(new State_Ready());
                            }
                            break;
                        case 32:
                            if (GCUDCPR_Packet.GCUDCP_RspCode.success(rspCode)) {
                                final int errorCode = responsePacket.getError();
                                if (errorCode == 0) {
                                    int actualSequenceNumber = responsePacket.getSeqNumber();
                                    // The acknowledged number must equal the chunk in flight,
                                    // which keeps chunks strictly in order; a mismatch aborts the
                                    // whole upload instead of resending.
                                    if (actualSequenceNumber != chunkSequenceNumber) {
                                        L.e("handleEvent", errorCode, "sequence number mismatch actual=" + actualSequenceNumber,
                                                "expected=" + chunkSequenceNumber);
                                        notifySendUploadItemResult(FEResult.FAILED, uploadItem);
                                        setState(new State_Ready());

                                    } else {
                                        // Commits the acknowledged chunk: the next sequence
                                        // number, and the offset moved forward by that chunk's
                                        // size.
                                        chunkSequenceNumber++;
                                        bytesSent += bytesSentInLastChunk;
                                        bytesSentInLastChunk = 0;
                                        if (sendNextUploadChunk()) {
                                            L.i("handleEvent", event, "OK");
                                            mPoller.resetPollCount();

                                            // Progress is the share of bytes acknowledged: for 40
                                            // bytes sent as 18, 18 and 4, the acks post 45, 90 and
                                            // 100, and the last ack also sends the finish message.
                                            int progress = (int) (bytesSent * 100.0 / uploadItem.getUploadData().length);
                                            notifySendUploadItemProgress(progress);

                                        } else {
                                            L.e("handleEvent", event, "sendNextUploadChunk FAILED");
                                            notifySendUploadItemResult(FEResult.FAILED, uploadItem);
                                            setState(new State_Ready());
                                        }
                                    }

                                } else {
                                    L.e("handleEvent", event, "errorCode", errorCode);
                                    notifySendUploadItemResult(FEResult.FAILED, uploadItem);
                                    setState(new State_Ready());
                                }

                            } else {
                                L.e("handleEvent", event, "rspCode", rspCode);
                                notifySendUploadItemResult(FEResult.FAILED, uploadItem);
                                setState(new State_Ready());
                            }
                            break;
                        case 33:
                            // Opcode 33 goes through the same response-code, error and item-type
                            // checks as opcode 31; when they pass, the upload is reported as
                            // SUCCESS and the state returns to Ready.
                            if (GCUDCPR_Packet.GCUDCP_RspCode.success(rspCode)) {
                                final int errorCode = responsePacket.getError();
                                if (errorCode == 0) {
                                    FEItemType actualItemType = responsePacket.getItemType();
                                    FEItemType expectedItemType = uploadItem.getItemType();
                                    if (actualItemType != expectedItemType) {
                                        L.e("handleEvent", errorCode, "itemType mismatch actual=" + actualItemType, "expected=" + expectedItemType);
                                        notifySendUploadItemResult(FEResult.FAILED, uploadItem);
                                        setState(new State_Ready());
                                    } else {
                                        notifySendUploadItemResult(FEResult.SUCCESS, uploadItem);
                                        L.i("handleEvent", event, "SUCCESS");
                                        setState(new State_Ready());
                                    }

                                } else {
                                    L.e("handleEvent", event, "errorCode", errorCode);
                                    notifySendUploadItemResult(FEResult.FAILED, uploadItem);
                                    setState(new State_Ready());
                                }

                            } else {
                                L.e("handleEvent", event, "rspCode", rspCode);
                                notifySendUploadItemResult(FEResult.FAILED, uploadItem);
                                setState(new State_Ready());
                            }
                            break;
                        case 36:
                            // The processing progress goes through the same progress callback as
                            // the chunk progress, so listeners get one percentage stream that may
                            // restart during processing; values outside 0 to 100 are dropped
                            // there.
                            int processingProgress = responsePacket.getProcessingProgress();
                            notifySendUploadItemProgress(processingProgress);
                            break;

                    }
                    return DONTCARE;

                case send_item_event:
                    GCUDCPE_ItemUploadPacket eventPacket = (GCUDCPE_ItemUploadPacket) data[0];
                    int eventCode = eventPacket.getEventCode();
                    // Event 11 reports FAILED, 12 reports SUCCESS and 13 reports progress; none of
                    // them calls setState, so the state stays UploadingItem until a response,
                    // cancel, disconnect or timeout moves it.
                    switch (eventCode) {

                        case 11:
                            notifySendUploadItemResult(FEResult.FAILED, uploadItem);
                            break;

                        case 12:
                            notifySendUploadItemResult(FEResult.SUCCESS, uploadItem);
                            break;

                        case 13:
                            int uploadProgress = eventPacket.getUploadProgress();
                            notifySendUploadItemProgress(uploadProgress);
                            break;

                        default:
                            L.e("handleEvent", event, "unexpected eventCode", eventCode);
                            break;
                    }
                    return DONTCARE;
            }
            Logger.assert_(event.name());
            return unexpected(event);
        }

        /**
         * Sends the chunk that starts at bytesSent, or the finish message once all bytes are
         * acknowledged; it returns whether the write succeeded so both response branches can fail
         * the upload.
         */
        private boolean sendNextUploadChunk() {
            int bytesRemaining = uploadItem.getUploadData().length - bytesSent;
            // A negative remainder means bytesSent has gone past the data length; it is reported
            // as a failed send instead of writing anything.
            if (bytesRemaining < 0) {
                L.e("sendNextUploadChunk invalid bytesRemaining", bytesRemaining);
                return false;

            } else if (bytesRemaining == 0) {
                // Zero bytes left means every chunk was acknowledged, so the finish request is
                // written; it is also written for an item with empty data.
                if (sendFinishMessage(uploadItem)) {
                    L.i("sendNextUploadChunk sendFinishMessage OK");
                    return true;

                } else {
                    L.e("sendNextUploadChunk sendFinishMessage FAILED");
                    return false;
                }

            } else {
                // Each chunk carries at most 18 bytes: with 40 bytes, the chunks start at offsets
                // 0, 18 and 36 and hold 18, 18 and 4 bytes.
                bytesSentInLastChunk = Math.min(bytesRemaining, 18);
                byte[] chunkArray = Arrays.copyOfRange(uploadItem.getUploadData(), bytesSent, bytesSent + bytesSentInLastChunk);
                byte[] uploadChunk = GCUDCPR_ItemUploadPacket.encodeSendChunkReq(chunkSequenceNumber, chunkArray);
                // The encoded chunk carries the current chunkSequenceNumber, which the opcode 32
                // reply has to echo.
                return executeWriteCommand(uploadChunk, Packet.Type.GCUDCPR_ItemUploadPacket, nextPacketId()).success();
            }
        }

    }

    /**
     * Groups the mutable state; every read and write of these fields happens inside synchronized
     * (ML), and the lock is reentrant, so setState and nextPacketId can be called from a
     * handleEvent that already holds it.
     */
    private class MustLock {
        @NonNull
        State state = new State_Ready();

        /**
         * Counter behind nextPacketId; it wraps so ids stay between 0 and 1000.
         */
        int packetId = 0;
    }

    @NonNull
    private final MustLock ML = new MustLock();

    /**
     * A copy-on-write set, so the posted callback loops iterate over a snapshot and are not
     * disturbed by addListener or removeListener on other threads.
     */
    @NonNull
    private final CopyOnWriteArraySet<Listener> mListeners = new CopyOnWriteArraySet<Listener>();

    /**
     * Built with 1000 and started or stopped only by setState; each tick is handled under ML, like
     * every other event.
     */
    @NonNull
    private final Poller mPoller = new Poller(1000, "FEUserDataControlPointHelper") {

        @Override
        protected void onPoll() {
            synchronized (ML) {
                long pollCountSec = mPoller.getPollCountSec();
                // Logs only on counts divisible by 5 to keep verbose logging low.
                if (pollCountSec % 5 == 0)
                    L.v("onPoll");
                // The long count is autoboxed to Long, the type the poll handlers cast data[0] to.
                ML.state.handleEvent(Event.poll, pollCountSec);
            }
        }
    };

    public FEUserDataControlPointHelper(@NonNull Observer observer, @NonNull BTLECharacteristic.Type type) {
        super(observer, type);
        // ML already starts in Ready; calling setState again stops the poller and sets the logger
        // prefix to match.
        setState(new State_Ready());
    }

    // ControlPointHelper Overrides

    @Override
    protected void onDeviceConnected() {
        super.onDeviceConnected();
        // Advertises the capability each time a device connects, after the base class has handled
        // the connection.
        registerCapability(Capability.CapabilityType.FEUserDataControlPoint);
    }

    @Override
    protected void onDeviceNotConnected() {
        super.onDeviceNotConnected();
        synchronized (ML) {
            // Whatever state is current posts DEVICE_CONNECTION_LOST for its own operation and
            // returns to Ready; in Ready this is ignored.
            ML.state.handleEvent(Event.on_app_disconnect);
        }
    }

    @Override
    protected void clearListeners() {
        mListeners.clear();
    }

    @Override
    public void processPacket(@NonNull Packet packet) {
        // Maps each packet type to the Event the current state expects; the user-info-in-effect
        // packet goes straight to listeners without touching the state machine, and types not
        // listed are dropped.
        switch (packet.getType()) {

            case GCUDCPE_UserInfoInEffectPacket:
                notifyUserDataInEffect();
                break;

            case GCUDCPE_ItemUploadPacket:
                synchronized (ML) {
                    ML.state.handleEvent(Event.send_item_event, packet);
                }
                break;

            case GCUDCPE_UploadIssuesPacket:
                synchronized (ML) {
                    ML.state.handleEvent(Event.get_issues_rsp, packet);
                }
                break;

            case GCUDCPR_RequestSupportedWorkoutPacket:
                synchronized (ML) {
                    ML.state.handleEvent(Event.get_supported_workouts_rsp, packet);
                }
                break;

            case GCUDCPR_ItemUploadPacket:
                synchronized (ML) {
                    ML.state.handleEvent(Event.send_item_rsp, packet);
                }
                break;

            // Issue listings come back as GCUDCPE_UploadIssuesPacket events, so this reply type
            // has nothing to deliver.
            case GCUDCPR_UploadIssuesPacket:
                break;

            case GCUDCPR_UserDataInputPacket:
                synchronized (ML) {
                    ML.state.handleEvent(Event.send_user_data_rsp, packet);
                }
                break;
        }
    }

    // FEUserDataControlPoint Interface

    @Override
    public void cancelGetIssues() {
        // Any result from handleEvent is discarded; a cancel in a state with no matching operation
        // is simply ignored.
        L.i("cancelGetAllIssues");
        synchronized (ML) {
            ML.state.handleEvent(Event.get_issues_cancel);
        }
    }

    @Override
    public void cancelSendUploadItem() {
        L.i("cancelUploadItem");
        synchronized (ML) {
            ML.state.handleEvent(Event.send_item_cancel);
        }
    }

    @Override
    public void cancelSendUserData() {
        L.i("cancelUserDataUpload");
        synchronized (ML) {
            ML.state.handleEvent(Event.send_user_data_cancel);
        }
    }

    @Override
    @NonNull
    public FEUserDataControlPoint.FEResult sendGetIssues() {
        L.i("sendGetIssues");
        synchronized (ML) {
            return ML.state.handleEvent(Event.get_issues_req);
        }
    }

    @Override
    @NonNull
    public FEUserDataControlPoint.FEResult sendGetSupportedWorkouts() {
        L.i("sendGetSupportedWorkouts");
        synchronized (ML) {
            return ML.state.handleEvent(Event.get_supported_workouts_req);
        }
    }

    @Override
    @NonNull
    public FEUserDataControlPoint.FEResult sendUploadItem(@NonNull FEUploadItem item) {
        L.i("sendUploadItem", item);
        synchronized (ML) {
            return ML.state.handleEvent(Event.send_item_req, item);
        }
    }

    @Override
    @NonNull
    public FEUserDataControlPoint.FEResult sendUserData(@Nullable Weight weight, @Nullable Integer timeInSeconds,
                                                        @Nullable GymConnUserData.FEGender gender, @Nullable String name) {
        L.i("sendUserData", weight, timeInSeconds, gender, name);
        synchronized (ML) {
            return ML.state.handleEvent(Event.send_user_data_req, weight, timeInSeconds, gender, name);
        }
    }

    @Override
    public void addListener(@NonNull Listener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeListener(@NonNull Listener listener) {
        mListeners.remove(listener);
    }

    // Packets Send

    private boolean sendBeginUploadReq(@NonNull FEUploadItem item) {
        L.i("sendBeginUploadReq", item);
        byte[] cmd = GCUDCPR_ItemUploadPacket.encodeBeginUploadReq(item);
        boolean writeOk = executeWriteCommand(cmd, Packet.Type.GCUDCPR_ItemUploadPacket, nextPacketId()).success();
        return writeOk;
    }

    private boolean sendCancelGetAllIssuesReq() {
        L.i("sendCancelGetAllIssuesReq");
        byte[] cmd = GCUDCPR_UploadIssuesPacket.encodeCancelReq();
        boolean writeOk = executeWriteCommand(cmd, Packet.Type.GCUDCPR_UploadIssuesPacket, nextPacketId()).success();
        return writeOk;
    }

    private boolean sendCancelUploadItemReq() {
        L.i("sendCancelUploadItemReq");
        // The cancel encoder returns one byte, which is wrapped into a one-element command.
        byte[] cmd = new byte[]{GCUDCPR_ItemUploadPacket.encodeCancelReq()};
        boolean writeOk = executeWriteCommand(cmd, Packet.Type.GCUDCPR_ItemUploadPacket, nextPacketId()).success();
        return writeOk;
    }

    private boolean sendFinishMessage(@NonNull FEUploadItem item) {
        L.i("sendFinishMessage");
        byte[] cmd = GCUDCPR_ItemUploadPacket.encodeFinishUploadReq(item);
        boolean writeOk = executeWriteCommand(cmd, Packet.Type.GCUDCPR_ItemUploadPacket, nextPacketId()).success();
        return writeOk;
    }

    private boolean sendGetAllIssuesReq() {
        L.i("sendGetAllIssuesReq");
        byte[] cmd = GCUDCPR_UploadIssuesPacket.encodeGetAllIssuesReq();
        boolean writeOk = executeWriteCommand(cmd, Packet.Type.GCUDCPR_UploadIssuesPacket, nextPacketId()).success();
        return writeOk;
    }

    private boolean sendGetSupportedWorkoutsReq() {
        L.i("sendGetSupportedWorkoutsReq");
        byte[] cmd = new byte[]{GCUDCPR_RequestSupportedWorkoutPacket.encodeReq()};
        // Written with the overload that takes no packet id, so no id is used up from
        // nextPacketId.
        boolean writeOk = executeWriteCommand(cmd, Packet.Type.GCUDCPR_RequestSupportedWorkoutPacket).success();
        return writeOk;
    }

    private boolean sendGetUploadProcessingStatus() {
        L.i("sendGetUploadProcessingStatus");
        byte[] cmd = new byte[]{GCUDCPR_ItemUploadPacket.encodeGetUploadProcessingStatusReq()};
        boolean writeOk = executeWriteCommand(cmd, Packet.Type.GCUDCPR_ItemUploadPacket, nextPacketId()).success();
        return writeOk;
    }

    /**
     * The encoder may split the user data across several packets; these are written in order with
     * no packet id.
     */
    private boolean sendUserDataReq(@Nullable Weight weight, @Nullable Integer timeInSeconds,
                                    @Nullable GymConnUserData.FEGender gender, @Nullable String name) {
        Array<byte[]> packets = GCUDCPR_UserDataInputPacket.encodeRequest(weight, timeInSeconds, gender, name);
        // Nothing to send is treated as a failure, so State_Ready returns UNABLE_TO_SEND and stays
        // put.
        if (packets.isEmpty()) {
            L.e("sendUserDataReq no packets");
            return false;
        } else {
            for (byte[] packet : packets) {
                boolean success = executeWriteCommand(packet, Packet.Type.GCUDCPR_UserDataInputPacket).success();
                // Stops at the first failed write; packets before it may already have reached the
                // device.
                if (!success) {
                    return false;
                }
            }
            return true;
        }
    }

    // Notifications

    private void notifyGetIssuesProgress(final int issueCount) {
        L.i("notifyGetIssuesProgress", issueCount);
        if (mListeners.isEmpty()) {
            return;
        }
        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mListeners) {
                    listener.onGetIssuesProgress(issueCount);
                }
            }
        });
    }

    /**
     * Listeners receive the state's own issues array rather than a copy made here.
     */
    private void notifyGetIssuesResult(@NonNull final FEResult result,
                                       @NonNull final Collection<FEUploadItemIssue> issues) {
        L.i("notifyGetIssuesResult", result, issues.size());
        if (mListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mListeners) {
                    listener.onGetIssuesResult(result, issues);
                }
            }
        });
    }

    private void notifyGetSupportedWorkouts(@NonNull final FEResult result,
                                            @Nullable final FEVendor vendor,
                                            @Nullable final List<Integer> supportedWorkouts) {
        L.i("notifyGetSupportedWorkouts", result, vendor);
        if (mListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mListeners) {
                    listener.onGetSupportedWorkoutsResult(result, vendor, supportedWorkouts);
                }
            }
        });
    }

    private void notifySendUploadItemResult(@NonNull final FEResult result,
                                            @NonNull final FEUploadItem uploadItem) {
        L.i("notifySendUploadItemResult", result, uploadItem);
        if (mListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mListeners) {
                    listener.onSendUploadItemResult(result, uploadItem);
                }
            }
        });
    }

    private void notifySendUploadItemProgress(final int progressPercent) {
        // Rejects values outside 0 to 100 from either progress source, such as a malformed
        // processing-progress field, without telling listeners.
        if (progressPercent < 0 || progressPercent > 100) {
            L.e("notifySendUploadItemProgress invalid progressPercent", progressPercent);
            return;
        }

        L.v("notifySendUploadItemProgress", progressPercent);
        if (mListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mListeners) {
                    listener.onSendUploadItemProgress(progressPercent);
                }
            }
        });
    }

    private void notifySendUserDataResult(@NonNull final FEResult result) {
        L.i("notifySendUserDataResult", result);
        if (mListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mListeners) {
                    listener.onSendUserDataResult(result);
                }
            }
        });
    }

    private void notifyUserDataInEffect() {
        L.i("notifyUserDataInEffect");
        if (mListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mListeners) {
                    listener.onUserDataInEffect();
                }
            }
        });
    }

    /**
     * Every transition goes through here: it swaps ML.state, tags later log lines with the new
     * state's name and drives the poller.
     */
    private void setState(@NonNull State state) {
        synchronized (ML) {
            L.i("setState", ML.state, "to", state);
            ML.state = state;
            L.setPrefix(state.toString());

            // Stopping the poller in Ready means no poll events reach it; restarting it for every
            // other state resets the timeout count even when one busy state follows another.
            if (state.isReady()) {
                mPoller.stop();
            } else {
                mPoller.restart();
            }
        }
    }

    /**
     * Returns 0 through 1000 in turn: at 1000 it returns 1000 and stores 1001, and the next call
     * resets the counter and returns 0.
     */
    private int nextPacketId() {
        synchronized (ML) {
            if (ML.packetId > 1000) {
                ML.packetId = 0;
            }
            return ML.packetId++;
        }
    }

}
