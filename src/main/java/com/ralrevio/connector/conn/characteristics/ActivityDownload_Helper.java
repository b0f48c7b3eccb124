/*
 * Drives activity and summary downloads from a device over a control-point characteristic as a
 * small state machine, and passes the device's activity notifications on to registered listeners.
 * Public calls and incoming packets both become Event values. Each one goes to handleEvent, which
 * reads the State under the ML lock and hands off to one handler per state. Each handler sends
 * request packets, updates the per-download helpers and moves to the next state. A poller that
 * fires every second feeds timer_tick events so each waiting state can time out, and returning to
 * READY stops the poller and drops the helpers. Every notify method posts a Runnable to
 * mCallbackHandler that loops over the listener set, so listener callbacks run later rather than
 * inside the event handling.
 */
package com.ralrevio.connector.conn.characteristics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.log.Logger;
import com.ralrevio.common.threading.RunPoller;
import com.ralrevio.common.util.PairNonNull;
import com.ralrevio.connector.capabilities.ActivityDownload;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.txcp.TXCPE_ActivityEndedPacket;
import com.ralrevio.connector.packets.txcp.TXCPE_ActivityPartPacket;
import com.ralrevio.connector.packets.txcp.TXCPE_ActivityStartedPacket;
import com.ralrevio.connector.packets.txcp.TXCPE_SummariesPartPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_AbortOperationPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_EraseActivitiesPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_GetActivityPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_GetCurrentSummaryPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_GetDeviceTimePacket;
import com.ralrevio.connector.packets.txcp.TXCPR_GetSummariesPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_SetDeviceTimePacket;
import com.ralrevio.connector.packets.txcp.TXCPR_StopActivityPacket;
import com.ralrevio.connector.packets.txcp.TXCP_Activity;
import com.ralrevio.connector.packets.txcp.TXCP_Summary;
import com.ralrevio.connector.util.Features;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Extends the control-point base, which supplies executeWriteCommand for sending request packets;
 * replies and device events come back through processPacket, and the ActivityDownload interface is
 * the surface callers use.
 */
public class ActivityDownload_Helper extends ControlPointHelper implements ActivityDownload {

    private static final Logger L = new Logger("ActivityDownload_Helper");

    /**
     * Every input the state machine reacts to, whether it comes from the caller, from a device
     * packet or from the poller. The three handlers for the WAIT states with no default branch
     * throw AssertionError if a constant falls through their switch.
     */
    private enum Event {
        // REQ_RSP
        user_abort, // user called ActivityDownload.cancelDownload
        user_get_summaries, // user called downloadSummaries()
        user_get_activity, // user called downloadActivity() / downloadActivities()

        // RESPONSES
        req_rsp_summaries_header, // received Summaries Header packet
        req_rsp_summaries_body, // received Summaries Body packet
        req_rsp_summaries_complete, // received final Summaries Body packet
        req_rsp_activity_header, // received an Activity Header packet
        req_rsp_activity_body, // received an Activity Body packet
        req_rsp_activity_complete, // received final Activity Body packet

        // INTERNAL
        timer_tick, // called every second on main thread
        device_disconnected, // device disconnected
    }

    /**
     * Stage of the single download in flight. Only READY accepts a new request. A WAIT state is
     * left on a reply, a timeout, a user abort or a disconnect.
     */
    private enum State {
        READY, // available for requests
        WAIT_SUMMARY_HEADER, // sent TXCPR_GetSummariesPacket
        WAIT_SUMMARY_BODY, // sent TXCPR_GetSummariesPacket
        WAIT_ACTIVITY_HEADER, // sent TXCPR_GetActivityPacket
        WAIT_ACTIVITY_BODY; // sent TXCPR_GetActivityPacket

        /**
         * Backs isDownloadingActivities(); true in both activity wait states.
         */
        boolean isDownloadingActivity() {
            switch (this) {
                case WAIT_ACTIVITY_HEADER:
                case WAIT_ACTIVITY_BODY:
                    return true;
                case READY:
                case WAIT_SUMMARY_HEADER:
                case WAIT_SUMMARY_BODY:
                default:
                    return false;
            }
        }

        /**
         * Backs isDownloadingSummaries(); true in both summary wait states.
         */
        boolean isDownloadingSummary() {
            switch (this) {
                case WAIT_SUMMARY_HEADER:
                case WAIT_SUMMARY_BODY:
                    return true;
                case READY:
                case WAIT_ACTIVITY_HEADER:
                case WAIT_ACTIVITY_BODY:
                default:
                    return false;
            }
        }

        /**
         * Backs isDownloading(), which returns the negation, so any WAIT state counts as
         * downloading.
         */
        boolean isReady() {
            switch (this) {
                case READY:
                    return true;
                case WAIT_SUMMARY_HEADER:
                case WAIT_SUMMARY_BODY:
                case WAIT_ACTIVITY_HEADER:
                case WAIT_ACTIVITY_BODY:
                default:
                    return false;
            }
        }
    }

    /**
     * Timeouts in milliseconds, compared with the poller's count since its last restart. This one
     * applies in WAIT_ACTIVITY_HEADER, so the device has 20 seconds to answer a get-activity
     * request.
     */
    private static final long TIMEOUT_WAIT_HEADER_BODY_MS = 20000;

    /**
     * Applies in WAIT_ACTIVITY_BODY. Each in-sequence body part restarts the poller, so this
     * limits the gap between parts rather than the whole transfer: a 60 second transfer with a
     * part every second never times out.
     */
    private static final long TIMEOUT_WAIT_ACTIVITY_BODY_MS = 20000;

    /**
     * Applies in WAIT_SUMMARY_HEADER, counted from the state change that restarted the poller.
     */
    private static final int TIMEOUT_WAIT_SUMMARY_HEADER_MS = 20000;

    /**
     * Applies in WAIT_SUMMARY_BODY and is reset by every in-sequence part, like the activity body
     * timeout.
     */
    private static final int TIMEOUT_WAIT_SUMMARY_BODY_MS = 20000;

    // Only listen to ActivityDownload event notifications from this feature
    private final CopyOnWriteArraySet<ActivityDownload.Listener> mActivityDownloadListeners = new CopyOnWriteArraySet<>();

    /**
     * Mutable download state. Every read and write of these fields in this class happens inside
     * synchronized (ML), and handleEvent holds the same lock for a whole transition.
     */
    private static class MustLock {
        @NonNull
        State state = State.READY;

        /**
         * Set from a successful get-current-summary reply and cleared by a successful
         * stop-activity reply; the download flow does not touch it.
         */
        @Nullable
        ActivityDownload.ActivitySummary currentSummary;

        /**
         * Queue of activities for the running download. It is created in READY only after the
         * first get-activity request has been sent, and setState sets it to null on every return
         * to READY.
         */
        ActivityListHelper activityHelper;

        /**
         * Created when a summaries header is accepted, so it is null both in READY and in
         * WAIT_SUMMARY_HEADER; setState clears it on return to READY.
         */
        SummaryHelper summaryHelper;
    }

    private final MustLock ML = new MustLock();

    /**
     * Collects the body bytes of one activity and tracks how far its transfer has got.
     */
    private static class ActivityHelper {
        @NonNull
        final ActivityDownload.ActivitySummary summary;
        
        /**
         * Size announced by the activity header. It stays 0 until the header arrives, which makes
         * progress() report 0.
         */
        long totalBytes;

        /**
         * Starts at 0 for each activity and wraps at 8 bits, so after 255 the next expected part
         * is 0.
         */
        int nextExpectedSequenceNumber;

        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        ActivityHelper(@NonNull ActivityDownload.ActivitySummary summary) {
            this.summary = summary;
        }

        /**
         * OutputStream.write(byte[]) is declared to throw IOException, but this stream writes to
         * memory, so the checked exception is turned into an AssertionError rather than passed to
         * callers.
         */
        void write(@NonNull byte[] buffer) {
            try {
                this.buffer.write(buffer);
            } catch (IOException e) {
                throw new AssertionError(e.getMessage());
            }
        }

        /**
         * Percent of the announced size received so far, using integer division: 500 of 2000 bytes
         * gives 100*500/2000 = 25.
         */
        int progress() {
            if (totalBytes == 0) {
                return 0;
            } else {
                return (int)(100 * buffer.size() / totalBytes);
            }
        }

        /**
         * Decodes the collected bytes against the summary. The caller reports a null result as
         * DECODING_ERROR for this activity.
         */
        @Nullable
        ActivityDownload.Activity build() {
            byte[] bytes = buffer.toByteArray();

            return TXCP_Activity.decode(summary, bytes);
        }
    }

    /**
     * Holds the remaining activities of one download request, in the caller's order. The head of
     * the list is the activity being requested or received, and it is removed only when its body
     * completes.
     */
    private class ActivityListHelper {
        @NonNull
        final List<ActivityHelper> helpers;

        /**
         * List size at creation. progress() keeps it to work out how many activities are finished.
         */
        final int initialCount;

        ActivityListHelper(@NonNull Collection<ActivityDownload.ActivitySummary> summaries) {
            this.helpers = new ArrayList<>();
            for (ActivityDownload.ActivitySummary summary : summaries) {
                helpers.add(new ActivityHelper(summary));
            }
            this.initialCount = helpers.size();
        }

        /**
         * Returns (current activity percent, overall percent) and gives each activity an equal
         * share d = 100 / initialCount. With 3 activities, one finished and the current one at
         * 50%: N = 1, d = 33, overall = 33 + 33*50/100 = 49. An empty list returns (100, 100),
         * which is what callers see right after the last activity is popped.
         */
        @NonNull
        public PairNonNull<Integer, Integer> progress() {

            if (helpers.isEmpty()) {
                return new PairNonNull<>(100, 100);
            }

            // N is the number of activities already popped from the queue.
            int N = initialCount - helpers.size();
            // initialCount is at least 1 here, because it is never below the current size and an
            // empty list has already returned.
            int d = 100 / initialCount;

            int percent = helpers.get(0).progress();
            int percentOverall = (N * d) + ((d * percent) / 100);

            return new PairNonNull<>(percent, percentOverall);
        }

        /**
         * ArrayList.get throws on an empty list, so this may be called only while isDone() is
         * false.
         */
        @NonNull
        ActivityHelper currentHelper() {
            return helpers.get(0);
        }

        @NonNull
        ActivityDownload.ActivitySummary currentSummary() {
            return currentHelper().summary;
        }

        boolean isDone() {
            return helpers.size() == 0;
        }

        /**
         * Reports the failure for every activity still queued, including the current one.
         * Activities already popped have been reported as downloaded or failed when they
         * completed.
         */
        void notifyGetActivityFailed(@NonNull ActivityDownloadResult result) {
            for (ActivityHelper activityHelper : helpers) {
                ActivityDownload_Helper.this.notifyGetActivityFailed(activityHelper.summary, result);
            }
        }

        /**
         * Removes and returns the head; the next entry becomes the current download.
         */
        @NonNull
        ActivityHelper popHelper() {
            ActivityHelper activityHelper = helpers.get(0);
            helpers.remove(0);
            return activityHelper;
        }
    }

    /**
     * Collects the summary-list body parts and decodes them once the device signals that the
     * transfer is complete.
     */
    private static class SummaryHelper {
        /**
         * Summary count from the header. progress() compares the number of written parts against
         * it.
         */
        private final int totalToGet;

        private int writeCount;

        @NonNull
        private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        /**
         * Expected sequence number of the next body part. It starts at 0 and the handler wraps it
         * from 255 to 0.
         */
        public int nextExpectedSequenceNumber;

        public SummaryHelper(int totalToGet) {
            this.totalToGet = totalToGet;
        }

        /**
         * Appends one part and counts it for progress; the IOException handling matches
         * ActivityHelper.write.
         */
        public void write(@NonNull byte[] rspData) {
            try {
                buffer.write(rspData);
            } catch (IOException e) {
                throw new AssertionError(e.getMessage());
            }
            writeCount++;
        }

        /**
         * Percent of parts written against the header count: 3 of 10 gives 30. A count of 0 gives
         * 0 instead of dividing by zero.
         */
        public int progress() {
            if (totalToGet == 0) {
                return 0;
            }
            return (100 * writeCount) / totalToGet;
        }

        /**
         * Splits the collected bytes into 14-byte records, decodes each one and returns them
         * sorted by start time. Null means the data could not be decoded, and the caller reports
         * DECODING_ERROR.
         */
        @Nullable
        private List<ActivityDownload.ActivitySummary> build() {
            List<ActivityDownload.ActivitySummary> abd = new ArrayList<>();

            byte[] bytes = buffer.toByteArray();

            Decoder decoder = new Decoder(bytes);

            // Check appears multiple of 14 bytes
            {
                // The whole payload must be a multiple of 14 bytes. 42 bytes gives three records,
                // while 40 bytes leaves 12 over and fails before anything is decoded.
                int EXPECTED_PACKET_SIZE = 14;
                if ((decoder.remaining() % EXPECTED_PACKET_SIZE) != 0) {
                    L.e("build invalid number of bytes", decoder.remaining());
                    return null;
                }
            }

            int EXPECTED_PACKET_SIZE = 14;

            // Decodes records until the decoder is drained. An empty payload skips the loop and
            // returns an empty list.
            while (decoder.remaining() > 0) {
                // A null summary fails the whole build; no partial list is returned.
                TXCP_Summary summary = TXCP_Summary.decodeSessionSummaryInfo(0, decoder);
                if (summary == null) {
                    L.e("build decodeSessionSummaryInfo FAILED");
                    return null;
                }

                L.i("build", summary);

                abd.add(summary);

                // After each record the remaining length must still be a multiple of 14. This
                // fails the build if a decode consumed a length that moved the rest off a record
                // boundary.
                if ((decoder.remaining() % EXPECTED_PACKET_SIZE) != 0) {
                    L.e("build invalid number of bytes", decoder.remaining());
                    return null;
                }
            }

            // Sort in ascending date order
            Collections.sort(abd, new Comparator<ActivityDownload.ActivitySummary>() {
                @Override
                public int compare(@NonNull ActivityDownload.ActivitySummary lhs, @NonNull ActivityDownload.ActivitySummary rhs) {
                    // Orders summaries by start time in milliseconds, earliest first.
                    // Collections.sort is stable, so summaries with equal start times keep their
                    // decoded order.
                    long l = lhs.getStartTime().asMs();
                    long r = rhs.getStartTime().asMs();
                    if (l > r) {
                        return +1;
                    } else if (l == r) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });

            return abd;
        }
    }

    /**
     * Hands the observer and characteristic type to the base class; getObserver and
     * executeWriteCommand, used throughout, come from there.
     */
    public ActivityDownload_Helper(@NonNull ControlPointHelper.Observer observer, @NonNull BTLECharacteristic.Type txcpType) {
        super(observer, txcpType);

    }

    /**
     * Clears only this feature's ActivityDownload listener set.
     */
    @Override
    protected void clearListeners() {
        mActivityDownloadListeners.clear();
    }

    /**
     * After the base class handles the connect, the ActivityDownload capability is registered only
     * if feature flag 2 is enabled and the observer reports the one product type checked. The
     * device time is set on every connect whether or not the capability was registered.
     */
    @Override
    protected void onDeviceConnected() {
        super.onDeviceConnected();

        if (Features.isEnabled(2)
        		&& getObserver().getProductType() == ProductType.WAHOO_TICKR_X) {
            registerCapability(Capability.CapabilityType.ActivityDownload);
        }

        sendSetDeviceTime(TimeInstant.now()); // Set time
    }

    /**
     * Feeds device_disconnected into the state machine. In a WAIT state this fails the pending
     * download with CONNECTION_ERROR and returns to READY; in READY it is only logged.
     */
    @Override
    protected void onDeviceNotConnected() {
        super.onDeviceNotConnected();

        handleEvent(Event.device_disconnected);
    }

    /**
     * Register a Listener for ActivityDownload notifications.
     */
    @Override
    public void addListener(@Nullable Listener listener) {
        // The set ignores duplicates, so adding the same listener twice still gives one callback
        // per event.
        mActivityDownloadListeners.add(listener);
    }

    /**
     * Sets the current mode to READY, releasing the exclusive mode
     *
     * @param result the result to be returned by handleEvent()
     * @return result the result to be returned by handleEvent()
     */
    @NonNull
    private ActivityDownloadResult goto_READY(@NonNull ActivityDownloadResult result) {
        // Logs at debug or error level depending on whether the result reports success.
        L.de(result.success(), "goto_READY", result);

        // setState clears both helpers and stops the poller, so any failure notice that needs
        // activityHelper has to be sent before this call, as each failing handler does.
        setState(State.READY);
        releaseExclusiveMode(true);
        return result;
    }

    /**
     * Called if receive a unexpected event, just logs it
     *
     * @param event the event
     * @return ERROR
     */
    @NonNull
    private ActivityDownloadResult error(Event event) {
        // The state is left unchanged, so a stray reply does not end a download that is running.
        L.e("Unexpected event", event, "in state", getState());

        return ActivityDownloadResult.ERROR;
    }

    /**
     * Safe to call from code that already holds ML, because Java monitors are reentrant.
     */
    @NonNull
    private State getState() {
        synchronized (ML) {
            return ML.state;
        }
    }

    /**
     * Returns whether handleEvent's result reports success. In READY an abort packet is still sent
     * and SUCCESS is returned; in a WAIT state the download is failed with USER_CANCELLED.
     */
    @Override
    public boolean cancelDownload() {
        L.i("cancelDownload");
        return handleEvent(Event.user_abort).success();
    }

    @NonNull
    @Override
    public ActivityDownloadResult downloadSummaries() {
        L.i("downloadSummaries");
        return handleEvent(Event.user_get_summaries);
    }

    @Override
    public @NonNull ActivityDownloadResult downloadActivities(@NonNull Collection<ActivitySummary> summaries) {
        // Only logs the call; the next check rejects an empty collection.
        L.i("downloadActivities", summaries);

        // An empty collection is rejected here because handleEvent_READY throws AssertionError on
        // an empty list.
        if (summaries.isEmpty()) {
            L.e("downloadActivities empty");
            return ActivityDownloadResult.ERROR;
        }
        
        // Copies into a new list so later changes to the caller's collection cannot alter the
        // queue, and so handleEvent_READY can cast args[0] to List.
        List<ActivitySummary> copy = new ArrayList<>();
        copy.addAll(summaries);

        return handleEvent(Event.user_get_activity, copy);
    }

    @Override
    public ActivityDownloadResult downloadActivity(ActivitySummary summary) {
        // Wraps the one summary in a one-element list and takes the same path as
        // downloadActivities.
        L.i("downloadActivity", summary);
        List<ActivitySummary> copy = new ArrayList<>();
        copy.add(summary);
        return handleEvent(Event.user_get_activity, copy);
    }

    @Override
    public ActivitySummary getCurrentSummary() {
        synchronized (ML) {
            return ML.currentSummary;
        }
    }

    @Override
    public PairNonNull<Integer, Integer> getDownloadActivitiesProgress() {
        synchronized (ML) {
            if (ML.activityHelper != null) {
                return ML.activityHelper.progress();
            } else {
                return null;
            }
        }
    }

    @Override
    public int getDownloadSummariesProgress() {
        synchronized (ML) {
            if (ML.summaryHelper != null) {
                return ML.summaryHelper.progress();
            } else {
                return -1;
            }
        }
    }

    /**
     * @return true if currently downloading an Activity or a Summaries list
     */
    @Override
    public boolean isDownloading() {
        synchronized (ML) {
            return !ML.state.isReady();
        }
    }

    @Override
    public boolean isDownloadingActivities() {
        synchronized (ML) {
            return ML.state.isDownloadingActivity();
        }
    }

    @Override
    public boolean isDownloadingSummaries() {
        synchronized (ML) {
            return ML.state.isDownloadingSummary();
        }
    }

    /**
     * Handles each decoded packet. Headers and part packets that belong to a download go through
     * handleEvent, while device events and one-off command replies notify listeners directly,
     * whatever the state.
     */
    @Override
    public void processPacket(@NonNull Packet packet) {
        Packet.Type type = packet.getType();

        switch (type) {
            case TXCPE_ActivityStartedPacket:
                notifyActivityStarted(((TXCPE_ActivityStartedPacket) packet).getSummary());
                break;

            case TXCPE_ActivityEndedPacket:
                TXCPE_ActivityEndedPacket ended = (TXCPE_ActivityEndedPacket) packet;
                notifyActivityEnded(ended.getStartTime(), ended.getActivityCloseReason(), ended.getActivitySaveState());
                break;

            // The reply to the get-summaries request serves as the header of the summary transfer.
            case TXCPR_GetSummariesPacket:
                handleEvent(Event.req_rsp_summaries_header, packet);
                break;

            // A part with data is a body chunk; a part whose data is null marks the end of the
            // transfer.
            case TXCPE_SummariesPartPacket:
                TXCPE_SummariesPartPacket iop = (TXCPE_SummariesPartPacket) packet;
                int sequenceNumber = iop.getSequenceNumber();
                byte[] rspData = iop.getData();
                if (rspData != null) {
                    handleEvent(Event.req_rsp_summaries_body, sequenceNumber, rspData);
                } else {
                    handleEvent(Event.req_rsp_summaries_complete);
                }
                break;

            // In the same way, the get-activity reply serves as the activity header.
            case TXCPR_GetActivityPacket:
                handleEvent(Event.req_rsp_activity_header, packet);
                break;

            case TXCPE_ActivityPartPacket:
                TXCPE_ActivityPartPacket apsp = (TXCPE_ActivityPartPacket) packet;
                sequenceNumber = apsp.getSequenceNumber();
                rspData = apsp.getData();
                if (rspData != null) {
                    handleEvent(Event.req_rsp_activity_body, sequenceNumber, rspData);
                } else {
                    handleEvent(Event.req_rsp_activity_complete);
                }
                break;

            // Abort replies also arrive for aborts sent internally on timeout or error, so
            // listeners hear about those too.
            case TXCPR_AbortOperationPacket:
                notifyAbort(((TXCPR_AbortOperationPacket) packet).success());
                break;

            // The set-time reply to the request sent on connect is only logged.
            case TXCPR_SetDeviceTimePacket: {
                TXCPR_SetDeviceTimePacket p = (TXCPR_SetDeviceTimePacket) packet;
                L.ie(p.success(), p);
                break;
            }

            case TXCPR_EraseActivitiesPacket:
                notifyEraseActivities(((TXCPR_EraseActivitiesPacket) packet).success());
                break;

            // On success the cached current summary is cleared before listeners are told about the
            // stop.
            case TXCPR_StopActivityPacket: {
                TXCPR_StopActivityPacket p = (TXCPR_StopActivityPacket) packet;
                if (p.success()) {
                    synchronized (ML) {
                        ML.currentSummary = null;
                    }
                    notifyStopCurrentActivity(true, p.getSummary());
                } else {
                    notifyStopCurrentActivity(false, null);
                }
                break;
            }

            // The summary is cached so getCurrentSummary can return it later.
            case TXCPR_GetCurrentSummaryPacket: {
                TXCPR_GetCurrentSummaryPacket p = (TXCPR_GetCurrentSummaryPacket) packet;
                if (p.success()) {
                    synchronized (ML) {
                        ML.currentSummary = p.getSummary();
                        notifyGetCurrentSummary(true, ML.currentSummary);
                    }
                } else {
                    notifyGetCurrentSummary(false, null);
                }
                break;
            }

            // Any other packet type is ignored here.
            default:
                break;
        }
    }

    /**
     * Stop receiving notifications.
     *
     * @param listener the listener
     */
    @Override
    public void removeListener(@NonNull Listener listener) {
        mActivityDownloadListeners.remove(listener);
    }

    /**
     * The return value is the success of executeWriteCommand. The device's answer arrives later as
     * a TXCPR_EraseActivitiesPacket and reaches listeners through onEraseActivities.
     */
    @Override
    public boolean sendEraseActivities() {
        L.i("sendEraseActivities");
        return executeWriteCommand(TXCPR_EraseActivitiesPacket.encodeRequest(), Packet.Type.TXCPR_EraseActivitiesPacket).success();
    }

    /**
     * As with erase, the summary itself arrives later in processPacket, which caches it and
     * notifies onGetCurrentSummary.
     */
    @Override
    public boolean sendGetCurrentSummary() {
        L.i("sendGetCurrentSummary");
        return executeWriteCommand(TXCPR_GetCurrentSummaryPacket.encodeRequest(), Packet.Type.TXCPR_GetCurrentSummaryPacket).success();
    }

    /**
     * The device's answer arrives later in processPacket, which clears the cached summary on
     * success.
     */
    @Override
    public boolean sendStopCurrentActivity() {
        L.i("sendStopCurrentActivity");
        return executeWriteCommand(TXCPR_StopActivityPacket.encodeRequest(), Packet.Type.TXCPR_StopActivityPacket).success();
    }

    /**
     * @param event the event that driving this state machine
     * @param args  any parameters associated with this event
     * @return ActivityDownloadResult
     */
    @NonNull
    private ActivityDownloadResult handleEvent(@NonNull Event event, @NonNull Object... args) {
        // Single entry point for every event. Holding ML across the state read and the handler
        // means a user call, a packet and a poller tick are handled one at a time. The handlers
        // lock ML again, which reentrant monitors allow.
        synchronized (ML) {
            State state = getState();
            // Ticks arrive every second, so they are left out of the verbose log.
            if (event != Event.timer_tick) {
                L.v("handleEvent", event, "in", state);
            }

            // The state is read and the handler runs while holding ML, so the state cannot
            // change in between.
            switch (state) {
                case READY:
                    return handleEvent_READY(event, args);

                case WAIT_ACTIVITY_BODY:
                    return handleEvent_WAIT_ACTIVITY_BODY(event, args);

                case WAIT_ACTIVITY_HEADER:
                    return handleEvent_WAIT_ACTIVITY_HEADER(event, args);

                case WAIT_SUMMARY_BODY:
                    return handleEvent_WAIT_SUMMARY_BODY(event, args);

                case WAIT_SUMMARY_HEADER:
                    return handleEvent_WAIT_SUMMARY_HEADER(event, args);

                default:
                    Logger.assert_(state);
                    return ActivityDownloadResult.ERROR;
            }
        }
    }

    @NonNull
    private ActivityDownloadResult handleEvent_READY(@NonNull Event event, @NonNull Object[] args) {
        synchronized (ML) {
            switch (event) {
                // No timeout applies while idle.
                case timer_tick: // Ignore
                    return ActivityDownloadResult.SUCCESS;

                case device_disconnected:
                    return ignore(event);

                // User requests
                case user_abort:
                    // Sends an abort even when nothing is running, and reports SUCCESS without
                    // waiting for the reply.
                    sendAbortPacket();
                    return ActivityDownloadResult.SUCCESS;

                case user_get_summaries:
                    if (!requestExclusiveMode(false)) return ActivityDownloadResult.BUSY;
                    sendGetSummariesPacket();
                    // Summary progress starts at 0 here, becomes 1 when the header is accepted and
                    // 100 when the list is decoded.
                    notifyGetSummariesProgress(0);
                    // Entering a WAIT state restarts the poller, so the header timeout counts from
                    // this request.
                    setState(State.WAIT_SUMMARY_HEADER);
                    return ActivityDownloadResult.SUCCESS;

                case user_get_activity: // downloads a list of activities [summary, ...]
                    //noinspection unchecked
                    List<ActivitySummary> summaries = (List<ActivitySummary>) args[0];
                    // downloadActivities already rejects an empty collection, so reaching this
                    // point with one is a programming error.
                    if (summaries.isEmpty()) {
                        throw new AssertionError("Empty summaries");
                    }
                    ActivitySummary summary = summaries.get(0);
                    // Only the head is requested now; the others are requested one at a time as
                    // each body completes.
                    boolean b = sendGetActivityPacket(summary);
                    if (b) {
                        // The helper is created only after the send succeeds, so a failed send
                        // leaves the machine in READY with no helper.
                        ML.activityHelper = new ActivityListHelper(summaries);
                        setState(State.WAIT_ACTIVITY_HEADER);
                        return ActivityDownloadResult.SUCCESS;
                    } else {
                        L.e("sendGetActivityPacket FAILED");
                        return ActivityDownloadResult.CONNECTION_ERROR;
                    }

                // Responses
                case req_rsp_summaries_complete:
                    // A summaries completion seen while idle is only logged, while the other stray
                    // responses below are logged as errors.
                    return ignore(event);

                case req_rsp_summaries_header:
                case req_rsp_summaries_body:
                case req_rsp_activity_header:
                case req_rsp_activity_body:
                case req_rsp_activity_complete:
                    return error(event);

                default:
                    Logger.assert_(event);
                    return ActivityDownloadResult.ERROR;

            }
        }
    }

    @NonNull
    private ActivityDownloadResult handleEvent_WAIT_ACTIVITY_BODY(@NonNull Event event, @NonNull Object[] args) {
        synchronized (ML) {
            switch (event) {
                case timer_tick: {
                    // Milliseconds since the poller last restarted. That happens on entering this
                    // state and on each in-sequence part.
                    long pollCount = mPoller.getPollCountMs();

                    // Logs only when the count is an exact multiple of 5000, such as 5000 or
                    // 10000.
                    if ((pollCount % 5000) == 0) {
                        L.i("Still", getState());
                    }

                    // Too long without a part: the device is told to abort, and every queued
                    // activity, not just the current one, is reported as TIMEOUT.
                    if (pollCount >= TIMEOUT_WAIT_ACTIVITY_BODY_MS) {
                        sendAbortPacket();
                        ML.activityHelper.notifyGetActivityFailed(ActivityDownloadResult.TIMEOUT);
                        return goto_READY(ActivityDownloadResult.TIMEOUT);

                    } else {
                        return ActivityDownloadResult.SUCCESS;
                    }
                }

                // No abort packet is sent here, because the link is already gone.
                case device_disconnected:
                    ML.activityHelper.notifyGetActivityFailed(ActivityDownloadResult.CONNECTION_ERROR);
                    return goto_READY(ActivityDownloadResult.CONNECTION_ERROR);

                // User requests
                case user_abort:
                    sendAbortPacket();
                    ML.activityHelper.notifyGetActivityFailed(ActivityDownloadResult.USER_CANCELLED);
                    return goto_READY(ActivityDownloadResult.USER_CANCELLED);

                // Requests made during a download are refused without disturbing it.
                case user_get_summaries:
                    return ActivityDownloadResult.ACTIVITY_DOWNLOAD_IN_PROGRESS;

                case user_get_activity:
                    return ActivityDownloadResult.ACTIVITY_DOWNLOAD_IN_PROGRESS;

                case req_rsp_activity_body:
                    // processPacket passes args in the order (sequence number, data).
                    Integer sequenceNumber = (Integer) args[0];
                    byte[] rspData = (byte[]) args[1];

                    ActivityHelper helper = ML.activityHelper.currentHelper();

                    // The Integer is unboxed for the comparison with the int field.
                    boolean inSequence = helper.nextExpectedSequenceNumber == sequenceNumber;
                    if (inSequence) {
                        L.v("sequenceNumber", sequenceNumber);
                        // Wraps at 8 bits: 255 becomes 256 & 0xFF = 0.
                        helper.nextExpectedSequenceNumber++;
                        helper.nextExpectedSequenceNumber &= 0xFF;
                        helper.write(rspData);
                        // Restarting the poller is what makes the body timeout a limit on the gap
                        // between parts.
                        mPoller.restart();

                        // Progress is sent after every part; see ActivityListHelper.progress for
                        // how the two percentages are worked out.
                        notifyDownloadActivityProgress(helper.summary, ML.activityHelper.progress());

                        return ActivityDownloadResult.SUCCESS;

                    } else {
                        L.e("unexpected sequenceNumber exp=", helper.nextExpectedSequenceNumber, "rcvd=", sequenceNumber);
                        
                        // One out-of-order part fails the whole remaining queue; there is no
                        // retry.
                        sendAbortPacket();
                        ML.activityHelper.notifyGetActivityFailed(ActivityDownloadResult.OUT_OF_SEQUENCE_ERROR);
                        
                        return goto_READY(ActivityDownloadResult.OUT_OF_SEQUENCE_ERROR);
                    }

                case req_rsp_activity_complete:
                    // The finished activity leaves the queue before progress is computed, so when
                    // it was the last one, progress reports (100, 100).
                    helper = ML.activityHelper.popHelper();
                    ActivitySummary summary = helper.summary;

                    // A decoding failure is reported for this activity only, and the rest of the
                    // queue still continues.
                    Activity activity = helper.build();
                    if (activity != null) {
                        notifyDownloadActivityProgress(summary, ML.activityHelper.progress());
                        notifyDownloadActivity(summary, activity);
                    } else {
                        notifyGetActivityFailed(summary, ActivityDownloadResult.DECODING_ERROR);
                    }

                    if (ML.activityHelper.isDone()) {
                        return goto_READY(ActivityDownloadResult.SUCCESS);

                    } else {
                        // Requests the next queued activity and goes back to waiting for its
                        // header. The state change restarts the timeout.
                        if (sendGetActivityPacket(ML.activityHelper.currentSummary())) {
                            setState(State.WAIT_ACTIVITY_HEADER);
                            return ActivityDownloadResult.SUCCESS;
                        } else {
                            L.e("sendGetActivityPacket FAILED");
                            ML.activityHelper.notifyGetActivityFailed(ActivityDownloadResult.CONNECTION_ERROR);
                            return goto_READY(ActivityDownloadResult.CONNECTION_ERROR);
                        }
                    }

                case req_rsp_summaries_header:
                case req_rsp_summaries_body:
                case req_rsp_summaries_complete:
                case req_rsp_activity_header:
                    return error(event);
            }
            throw new AssertionError("Unexpected enum constant " + event);
        }
    }

    @NonNull
    private ActivityDownloadResult handleEvent_WAIT_ACTIVITY_HEADER(@NonNull Event event, @NonNull Object[] args) {
        synchronized (ML) {
            switch (event) {
                case timer_tick: {
                    long pollCount = mPoller.getPollCountMs();

                    if ((pollCount % 5000) == 0) {
                        L.i("Still", getState());
                    }

                    // Counted from the state change, since nothing restarts the poller while
                    // waiting for a header.
                    if (pollCount >= TIMEOUT_WAIT_HEADER_BODY_MS) {
                        sendAbortPacket();
                        ML.activityHelper.notifyGetActivityFailed(ActivityDownloadResult.TIMEOUT);
                        return goto_READY(ActivityDownloadResult.TIMEOUT);

                    } else {
                        return ActivityDownloadResult.SUCCESS;
                    }
                }

                case device_disconnected:
                    ML.activityHelper.notifyGetActivityFailed(ActivityDownloadResult.CONNECTION_ERROR);
                    return goto_READY(ActivityDownloadResult.CONNECTION_ERROR);

                // User requests
                case user_abort: {
                    sendAbortPacket();
                    ML.activityHelper.notifyGetActivityFailed(ActivityDownloadResult.USER_CANCELLED);
                    return goto_READY(ActivityDownloadResult.USER_CANCELLED);
                }

                case user_get_summaries:
                    return ActivityDownloadResult.ACTIVITY_DOWNLOAD_IN_PROGRESS;

                case user_get_activity:
                    return ActivityDownloadResult.ACTIVITY_DOWNLOAD_IN_PROGRESS;

                case req_rsp_activity_header:
                    // The header is the get-activity reply packet that processPacket passed on.
                    TXCPR_GetActivityPacket p = (TXCPR_GetActivityPacket) args[0];

                    if (p.success()) {

                        int format = p.getFormat();
                        // Only formats 0 and 1 are accepted. Anything else aborts the transfer and
                        // fails the whole queue.
                        if (format != 0 && format != 1) {
                            sendAbortPacket();
                            ML.activityHelper.notifyGetActivityFailed(ActivityDownloadResult.UNRECOGNIZED_FORMAT);
                            L.e("handleEvent_WAIT_ACTIVITY_HEADER format=" + format);
                            return goto_READY(ActivityDownloadResult.UNRECOGNIZED_FORMAT);
                        }

                        ActivityHelper helper = ML.activityHelper.currentHelper();

                        TimeInstant expected = helper.summary.getStartTime();
                        TimeInstant actual = p.getStartTime();

                        // The device must answer for the activity that was asked for, with start
                        // time as the key compared. A mismatch aborts the transfer and fails the
                        // queue.
                        if (!actual.equals(expected)) {
                            sendAbortPacket();
                            ML.activityHelper.notifyGetActivityFailed(ActivityDownloadResult.UNEXPECTED_ACTIVITY);
                            L.e("handleEvent_WAIT_ACTIVITY_HEADER expected=" + expected + " actual=" + actual);
                            return goto_READY(ActivityDownloadResult.UNEXPECTED_ACTIVITY);
                        }

                        // This size is the denominator of the per-activity progress.
                        helper.totalBytes = p.getSize();

                        // Moving to WAIT_ACTIVITY_BODY restarts the poller, so the body timeout
                        // starts now.
                        setState(State.WAIT_ACTIVITY_BODY);
                        return ActivityDownloadResult.SUCCESS;

                    } else {
                        // The device refused the request; no abort packet is sent in this case.
                        ML.activityHelper.notifyGetActivityFailed(ActivityDownloadResult.DEVICE_ERROR);
                        return goto_READY(ActivityDownloadResult.DEVICE_ERROR);
                    }


                case req_rsp_activity_body:
                case req_rsp_activity_complete:
                case req_rsp_summaries_header:
                case req_rsp_summaries_body:
                case req_rsp_summaries_complete:
                    return error(event);
            }
            throw new AssertionError("Unexpected enum constant " + event);
        }
    }

    @NonNull
    private ActivityDownloadResult handleEvent_WAIT_SUMMARY_BODY(@NonNull Event event, @NonNull Object[] args) {
        synchronized (ML) {
            switch (event) {
                case timer_tick: {
                    long pollCount = mPoller.getPollCountMs();

                    if ((pollCount % 5000) == 0) {
                        L.i("Still", getState());
                    }

                    // Measured from the last in-sequence part, or from entering this state if no
                    // part has arrived yet.
                    if (pollCount >= TIMEOUT_WAIT_SUMMARY_BODY_MS) {
                        sendAbortPacket();
                        notifyGetSummariesFailed(ActivityDownloadResult.TIMEOUT);
                        return goto_READY(ActivityDownloadResult.TIMEOUT);

                    } else {
                        return ActivityDownloadResult.SUCCESS;
                    }
                }

                case device_disconnected:
                    notifyGetSummariesFailed(ActivityDownloadResult.CONNECTION_ERROR);
                    return goto_READY(ActivityDownloadResult.CONNECTION_ERROR);

                // User requests
                case user_abort:
                    sendAbortPacket();
                    notifyGetSummariesFailed(ActivityDownloadResult.USER_CANCELLED);
                    return goto_READY(ActivityDownloadResult.USER_CANCELLED);

                case user_get_summaries:
                    return ActivityDownloadResult.SUMMARY_DOWNLOAD_IN_PROGRESS;

                case user_get_activity:
                    return ActivityDownloadResult.SUMMARY_DOWNLOAD_IN_PROGRESS;

                case req_rsp_summaries_body:
                    Integer sequenceNumber = (Integer) args[0];
                    byte[] rspData = (byte[]) args[1];

                    // nextExpectedSequenceNumber starts at 0 for each new SummaryHelper, so the
                    // first part must carry 0.
                    boolean inSequence = ML.summaryHelper.nextExpectedSequenceNumber == sequenceNumber;

                    L.ve(inSequence, "sequence", sequenceNumber, ML.summaryHelper.nextExpectedSequenceNumber);

                    if (inSequence) {
                        ML.summaryHelper.nextExpectedSequenceNumber++;
                        // Wraps at 8 bits, the same way as the activity parts.
                        ML.summaryHelper.nextExpectedSequenceNumber &= 0xFF;
                        ML.summaryHelper.write(rspData);
                        mPoller.restart();

                        notifyGetSummariesProgress(ML.summaryHelper.progress());
                        return ActivityDownloadResult.SUCCESS;
                    } else {
                        // An out-of-sequence part aborts the transfer. The parts collected so far
                        // are dropped when setState clears summaryHelper.
                        sendAbortPacket();
                        notifyGetSummariesFailed(ActivityDownloadResult.OUT_OF_SEQUENCE_ERROR);
                        return goto_READY(ActivityDownloadResult.OUT_OF_SEQUENCE_ERROR);
                    }

                case req_rsp_summaries_complete:
                    // Decoding happens only after every part is in; see SummaryHelper.build for
                    // the 14-byte check and the sort.
                    List<ActivitySummary> bd = ML.summaryHelper.build();
                    if (bd != null) {
                        notifyGetSummariesProgress(100);
                        notifyGetSummaries(bd);
                        return goto_READY(ActivityDownloadResult.SUCCESS);
                    } else {
                        notifyGetSummariesFailed(ActivityDownloadResult.DECODING_ERROR);
                        return goto_READY(ActivityDownloadResult.DECODING_ERROR);
                    }

                case req_rsp_summaries_header:
                case req_rsp_activity_header:
                case req_rsp_activity_body:
                case req_rsp_activity_complete:
                    return error(event);
            }
            throw new AssertionError("Unexpected enum constant " + event);
        }
    }

    @NonNull
    private ActivityDownloadResult handleEvent_WAIT_SUMMARY_HEADER(@NonNull Event event, @NonNull Object[] args) {
        synchronized (ML) {
            switch (event) {
                case timer_tick: {
                    long pollCount = mPoller.getPollCountMs();

                    if ((pollCount % 5000) == 0) {
                        L.i("Still", getState());
                    }

                    if (pollCount >= TIMEOUT_WAIT_SUMMARY_HEADER_MS) {
                        sendAbortPacket();
                        notifyGetSummariesFailed(ActivityDownloadResult.TIMEOUT);
                        return goto_READY(ActivityDownloadResult.TIMEOUT);

                    } else {
                        return ActivityDownloadResult.SUCCESS;
                    }
                }

                case device_disconnected:
                    notifyGetSummariesFailed(ActivityDownloadResult.CONNECTION_ERROR);
                    return goto_READY(ActivityDownloadResult.CONNECTION_ERROR);

                // User requests
                case user_abort:
                    sendAbortPacket();
                    notifyGetSummariesFailed(ActivityDownloadResult.USER_CANCELLED);
                    return goto_READY(ActivityDownloadResult.USER_CANCELLED);

                case user_get_summaries:
                    return ActivityDownloadResult.SUMMARY_DOWNLOAD_IN_PROGRESS;

                case user_get_activity:
                    return ActivityDownloadResult.SUMMARY_DOWNLOAD_IN_PROGRESS;

                case req_rsp_summaries_header:
                    TXCPR_GetSummariesPacket p = (TXCPR_GetSummariesPacket) args[0];

                    if (p.success()) {

                        int format = p.getFormat();
                        // Only formats 0 and 1 are accepted, matching the activity header check.
                        if (format != 0 && format != 1) {
                            sendAbortPacket();
                            notifyGetSummariesFailed(ActivityDownloadResult.UNRECOGNIZED_FORMAT);
                            L.e("handleEvent_WAIT_SUMMARY_HEADER format=" + format);
                            return goto_READY(ActivityDownloadResult.UNRECOGNIZED_FORMAT);
                        }

                        // The count only scales progress; build does not compare it with the
                        // number of decoded records.
                        int summaryCount = p.getSummaryCount();

                        ML.summaryHelper = new SummaryHelper(summaryCount);

                        // 1 marks the header as accepted, distinct from the 0 sent with the
                        // request.
                        notifyGetSummariesProgress(1);

                        setState(State.WAIT_SUMMARY_BODY);
                        return ActivityDownloadResult.SUCCESS;

                    } else {
                        notifyGetSummariesFailed(ActivityDownloadResult.DEVICE_ERROR);
                        return goto_READY(ActivityDownloadResult.DEVICE_ERROR);
                    }

                // A completion before any header means the device ended the transfer without a
                // list, which is treated as DEVICE_ERROR.
                case req_rsp_summaries_complete:
                    notifyGetSummariesFailed(ActivityDownloadResult.DEVICE_ERROR);
                    return goto_READY(ActivityDownloadResult.DEVICE_ERROR);

                case req_rsp_summaries_body:
                case req_rsp_activity_header:
                case req_rsp_activity_body:
                case req_rsp_activity_complete:
                    return error(event);
            }
            throw new AssertionError("Unexpected enum constant " + event);
        }
    }

    @NonNull
    private ActivityDownloadResult ignore(Event event) {
        // Unlike error(), this reports SUCCESS, so the event counts as harmless.
        L.d("Ignoring event", event, "in state", getState());
        return ActivityDownloadResult.SUCCESS;
    }

    private void notifyAbort(final boolean success) {
        L.ie(success, "notifyAbort", success);

        // With no listeners nothing is posted, though the log line above is still written.
        if (mActivityDownloadListeners.isEmpty()) {
            return;
        }

        // Callbacks run later through mCallbackHandler. Each loop iterates a snapshot of the
        // CopyOnWriteArraySet, so listeners may add or remove listeners during a callback. The
        // other notify methods follow the same pattern.
        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mActivityDownloadListeners) {
                    listener.onCancelDownload(success);
                }
            }
        });
    }

    /**
     * Device event passed on whatever the download state is.
     */
    private void notifyActivityEnded(@NonNull final TimeInstant startTime,
                                     @NonNull final ActivityCloseReason activityCloseReason,
                                     @NonNull final ActivitySaveState activitySaveState) {
        L.i("notifyActivityEnded", startTime, activityCloseReason, activitySaveState);

        if (mActivityDownloadListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ActivityDownload.Listener listener : mActivityDownloadListeners) {
                    listener.onActivityEnded(startTime, activityCloseReason, activitySaveState);
                }
            }
        });
    }

    /**
     * Device event passed on whatever the download state is; the started activity's summary is not
     * cached.
     */
    private void notifyActivityStarted(@NonNull final ActivitySummary summary) {
        L.i("notifyActivityStarted", summary);

        if (mActivityDownloadListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ActivityDownload.Listener listener : mActivityDownloadListeners) {
                    listener.onActivityStarted(summary);
                }
            }
        });
    }

    /**
     * Delivers a decoded activity; for each activity it is posted after that activity's final
     * progress update.
     */
    private void notifyDownloadActivity(@NonNull final ActivitySummary summary,
                                        @NonNull final Activity activity) {
        L.i("notifyDownloadActivity", activity);

        if (mActivityDownloadListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ActivityDownload.Listener listener : mActivityDownloadListeners) {
                    listener.onDownloadActivity(summary, activity);
                }
            }
        });
    }

    /**
     * percent.first is the current activity's share and percent.second the whole queue's.
     */
    private void notifyDownloadActivityProgress(@NonNull final ActivitySummary summary,
                                                @NonNull final PairNonNull<Integer, Integer> percent) {

        if (mActivityDownloadListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ActivityDownload.Listener listener : mActivityDownloadListeners) {
                    listener.onDownloadActivityProgress(summary, percent.first, percent.second);
                }
            }
        });
    }

    private void notifyEraseActivities(final boolean success) {
        L.ie(success, "notifyEraseActivities", success);

        if (mActivityDownloadListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mActivityDownloadListeners) {
                    listener.onEraseActivities(success);
                }
            }
        });
    }

    /**
     * Reports one activity; ActivityListHelper calls it once for each queued summary.
     */
    private void notifyGetActivityFailed(@NonNull final ActivitySummary summary,
                                         @NonNull final ActivityDownloadResult result) {
        L.e("notifyGetActivityFailed", summary, result);

        if (mActivityDownloadListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mActivityDownloadListeners) {
                    listener.onDownloadActivityFailed(summary, result);
                }
            }
        });
    }

    /**
     * The summary is null when the device's reply did not report success.
     */
    private void notifyGetCurrentSummary(final boolean success, @Nullable final ActivitySummary summary) {
        L.ie(success, "notifyGetCurrentSummary", success, summary);

        if (mActivityDownloadListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mActivityDownloadListeners) {
                    listener.onGetCurrentSummary(success, summary);
                }
            }
        });
    }

    /**
     * Delivers the decoded, sorted list. A device with no stored summaries still produces an empty
     * list here.
     */
    private void notifyGetSummaries(@NonNull final List<ActivitySummary> summaries) {
        L.i("notifyGetSummaries", summaries.size());

        if (mActivityDownloadListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ActivityDownload.Listener listener : mActivityDownloadListeners) {
                    listener.onDownloadSummaries(summaries);
                }
            }
        });
    }

    /**
     * Sent for timeouts, disconnects, user aborts, sequence errors, decoding failures and device
     * refusals during a summary download.
     */
    private void notifyGetSummariesFailed(@NonNull final ActivityDownloadResult result) {
        L.e("notifyGetSummariesFailed", result);

        if (mActivityDownloadListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ActivityDownload.Listener listener : mActivityDownloadListeners) {
                    listener.onDownloadSummariesFailed(result);
                }
            }
        });
    }

    /**
     * Called with 0 on request, 1 on header, the part percentage after each part, and 100 on
     * completion.
     */
    private void notifyGetSummariesProgress(final int percent) {
        L.v("notifyGetSummariesProgress", percent);

        if (mActivityDownloadListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ActivityDownload.Listener listener : mActivityDownloadListeners) {
                    listener.onDownloadSummariesProgress(percent);
                }
            }
        });
    }

    /**
     * The summary is null when the stop was not successful.
     */
    private void notifyStopCurrentActivity(final boolean success, @Nullable final ActivitySummary summary) {
        L.ie(success, "notifyStopCurrentActivity", success, summary);

        if (mActivityDownloadListeners.isEmpty()) {
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mActivityDownloadListeners) {
                    listener.onStopCurrentActivity(success, summary);
                }
            }
        });
    }

    /**
     * Fires every 1000 ms and sends each tick through handleEvent, where READY ignores it and the
     * WAIT states check their timeouts. setState restarts it on entering a WAIT state and stops it
     * on return to READY.
     */
    private final RunPoller mPoller = RunPoller.main(1000, "ActivityDownload_Helper", new Runnable() {
        @Override
        public void run() {
            ActivityDownload_Helper.this.handleEvent(Event.timer_tick);
        }
    });

    private boolean releaseExclusiveMode(boolean success) {
        return true;
    }

    private boolean requestExclusiveMode(boolean success) {
        return true;
    }

    /**
     * Every caller ignores the result; the device's reply reaches listeners through notifyAbort.
     */
    private boolean sendAbortPacket() {
        L.i("sendAbortPacket");
        return executeWriteCommand(TXCPR_AbortOperationPacket.encodeRequest(), Packet.Type.TXCPR_AbortOperationPacket).success();
    }

    /**
     * Callers turn a false result into CONNECTION_ERROR.
     */
    private boolean sendGetActivityPacket(@NonNull ActivitySummary summary) {
        L.i("sendGetActivityPacket", summary);
        return executeWriteCommand(TXCPR_GetActivityPacket.encodeRequest(summary), Packet.Type.TXCPR_GetActivityPacket).success();
    }

    private boolean sendGetDeviceTime() {
        L.i("sendGetDeviceTime");
        return executeWriteCommand(TXCPR_GetDeviceTimePacket.encodeRequest(), Packet.Type.TXCPR_GetDeviceTimePacket).success();
    }

    private void sendGetSummariesPacket() {
        L.i("sendGetSummariesPacket");
        executeWriteCommand(TXCPR_GetSummariesPacket.encodeRequest(), Packet.Type.TXCPR_GetSummariesPacket);
    }

    /**
     * Called on every connect with the local current time; processPacket only logs the reply.
     */
    private boolean sendSetDeviceTime(@NonNull TimeInstant now) {
        L.i("sendSetDeviceTime", now);
        return executeWriteCommand(TXCPR_SetDeviceTimePacket.encodeRequest(now), Packet.Type.TXCPR_SetDeviceTimePacket).success();
    }

    /**
     * Returns the previous state. The side effects run only on an actual change, so setting the
     * same state again neither restarts the poller nor clears the helpers.
     */
    @NonNull
    private State setState(@NonNull State state) {
        synchronized (ML) {
            State prev = ML.state;

            if (ML.state != state) {
                ML.state = state;
                L.i("setState", prev, ">>", state);

                // The logger prefix follows the state, so later log lines show where the machine
                // is.
                L.setPrefix(state.toString());

                switch (state) {
                    case READY:
                        // Returning to READY stops the timeouts and drops both helpers, discarding
                        // any partly received data.
                        mPoller.stop();
                        ML.activityHelper = null;
                        ML.summaryHelper = null;
                        break;
                    default:
                        // Any WAIT state restarts the poller so its timeout counts from this
                        // change. Going from WAIT_ACTIVITY_BODY back to WAIT_ACTIVITY_HEADER for
                        // the next activity restarts it as well.
                        mPoller.restart();
                }
            }
            return prev;
        }
    }

}
