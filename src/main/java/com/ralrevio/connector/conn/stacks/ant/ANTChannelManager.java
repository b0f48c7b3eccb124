/*
 * Holds one acquired ANT channel for a subclass and turns ANT service callbacks into overridable
 * hooks. requestAccess checks ANT support, acquires the channel through ANTService with this
 * object's two event receivers, and opens it; releaseAccess releases it and always ends in
 * onReleaseAccess. The channel reference is the only shared state and is read and written under
 * the ML lock. Java lets the same thread re-enter that lock when a failed open releases the
 * channel from inside requestAccess. Adapter callbacks and channel death are posted to the
 * supplied Handler before any hook runs, while received messages reach their hooks on the ANT
 * callback thread.
 */
package com.ralrevio.connector.conn.stacks.ant;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dsi.ant.channel.AntCommandFailedException;
import com.dsi.ant.channel.AntCommandFailureReason;
import com.dsi.ant.channel.BackgroundScanState;
import com.dsi.ant.channel.BurstState;
import com.dsi.ant.channel.EventBufferSettings;
import com.dsi.ant.channel.IAntAdapterEventHandler;
import com.dsi.ant.channel.IAntChannelEventHandler;
import com.dsi.ant.message.ChannelState;
import com.dsi.ant.message.EventCode;
import com.dsi.ant.message.ExtendedData;
import com.dsi.ant.message.LibConfig;
import com.dsi.ant.message.ResponseCode;
import com.dsi.ant.message.Rssi;
import com.dsi.ant.message.fromant.AcknowledgedDataMessage;
import com.dsi.ant.message.fromant.BroadcastDataMessage;
import com.dsi.ant.message.fromant.BurstTransferDataMessage;
import com.dsi.ant.message.fromant.ChannelEventMessage;
import com.dsi.ant.message.fromant.ChannelResponseMessage;
import com.dsi.ant.message.fromant.ChannelStatusMessage;
import com.dsi.ant.message.fromant.DataMessage;
import com.dsi.ant.message.fromant.MessageFromAntType;
import com.dsi.ant.message.fromhost.MessageFromHostType;
import com.dsi.ant.message.ipc.AntMessageParcel;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.util.ant.ANTChecker;

/**
 * Baseclass for managing an ANT channel.
 */
abstract class ANTChannelManager {

    /**
     * Wraps the channel reference so that it is only touched while holding this object's monitor;
     * null means no channel is held.
     */
    private static class MustLock {
        @Nullable
        ANTChannel antChannel;
    }

    @NonNull
    private final MustLock ML = new MustLock();

    @NonNull
    private final Context mContext;

    @NonNull
    private final ANTChannelCfg mANTChannelCfg;

    /**
     * Handler that adapter-event and channel-death callbacks are posted to; subclasses post their
     * own work to it as well.
     */
    @NonNull
    protected final Handler mThread;

    ANTChannelManager(@NonNull Context context, @NonNull ANTChannelCfg cfg,
            @NonNull Handler thread) {
        mContext = context;
        mANTChannelCfg = cfg;
        mThread = thread;
    }

    // **********************************************************************
    // Public Methods
    // **********************************************************************

    /**
     * Relinquish our access to the channel.
     */
    public final void releaseAccess() {
        // Delegates without a caller-supplied reason; the release and the onReleaseAccess hook run
        // exactly as in the protected overload.
        releaseAccess("");
    }

    /**
     * Attempts to acquire and open the ANT channel.
     * 
     * @return true if the channel was opened or had already been requested.
     */
    public final boolean requestAccess() {
        // Captured before any work so the log below reports how long the support check,
        // acquisition and opening took together.
        final long uptimeMs = TimePeriod.upTimeMs();

        // Holding the lock across acquire and open keeps two callers from acquiring two channels;
        // a second caller sees the stored reference and returns early.
        synchronized (ML) {
            if (ML.antChannel != null) {
                L().e("requestAccess", "already requested");
                // Returns true for any held channel, and onRequestAccess is not run again.
                return true;
            }

            final Context context = getContext();

            // Acquisition is only attempted when the status is SUPPORTED; any other status returns
            // false without touching the channel reference.
            final ANTChecker.ANTStatus antStatus = ANTChecker.checkStatus(context);

            if (antStatus != ANTChecker.ANTStatus.SUPPORTED) {
                L().e("requestAccess", "not supported", antStatus);
                return false;
            }

            L().i("requestAccess");

            // Both receivers are passed so the service delivers adapter and channel events for
            // this channel back into this manager.
            ML.antChannel = ANTService.acquireChannel(context, mANTChannelCfg, mAdapterEventReceiver,
                    mChannelEventReceiver);

            if (ML.antChannel == null) {
                L().e("requestAccess", "acquireChannel FAILED");
                return false;
            }

            // If the open fails with a command failure or remote exception, openChannel has
            // already released the channel, cleared the reference and run onReleaseAccess while
            // this lock is still held.
            final boolean open = openChannel("requestAccess");

            L().ie(open, "requestAccess", "took", TimePeriod.upTimeElapsedMs(uptimeMs),
                    "ms");

            // The subclass hook runs only after an open reported as successful, so a failed
            // request never reaches onRequestAccess.
            if (open) {
                onRequestAccess();
            }

            return open;
        }
    }

    // **********************************************************************
    // Protected Methods
    // **********************************************************************

    @Nullable
    protected ANTChannel getAntChannel() {
        // Locked read so callers see the latest reference; another thread can still release the
        // returned channel right after this returns.
        synchronized (ML) {
            return ML.antChannel;
        }
    }

    @NonNull
    protected final Context getContext() {
        return mContext;
    }

    @NonNull
    protected ANTNetworkType getANTNetworkType() {
        return mANTChannelCfg.getANTNetworkType();
    }

    /**
     * Relinquish our access to the channel.
     * 
     * @param reason why the channel is being released.
     */
    protected final void releaseAccess(@NonNull String reason) {
        // The suffix tags every log line of this release with both the caller's reason and this
        // step.
        reason += " releaseAccess";

        synchronized (ML) {
            if (ML.antChannel != null) {
                L().i(reason);

                // The channel is released before the reference is cleared, and both happen under
                // the lock so no other caller can pick up a channel that is being released.
                ML.antChannel.release();
                ML.antChannel = null;
            } else {
                L().v(reason, "already released");
            }
        }

        // Runs outside this method's lock and even when nothing was held, so subclasses must
        // tolerate repeated calls; when reached from openChannel inside requestAccess, the caller
        // still holds the lock.
        onReleaseAccess();
    }

    protected abstract void onReleaseAccess();

    protected abstract void onRequestAccess();

    /**
     * These three hooks do nothing by default; the burst-state hook runs on mThread, while the
     * data and event hooks run on the thread that delivered the ANT message.
     */
    protected void onAntAdapterBurstStateChange(@NonNull BurstState burstState) {
    }

    protected void onAntReceiveDataMessage(@NonNull DataMessage dataMessage) {
    }

    protected void onAntReceiveChannelEvent(@NonNull EventCode eventCode) {
    }

    @NonNull
    protected abstract Logger L();

    @Nullable
    protected static Rssi extractRssiFromDataMessage(@NonNull DataMessage dataMessage) {
        // Returns null when the message carries no extended data or the extended block is missing;
        // otherwise it returns whatever Rssi the extended data holds, which may itself be null.
        if (!dataMessage.hasExtendedData())
            return null;
        final ExtendedData extendedData = dataMessage.getExtendedData();
        if (extendedData == null)
            return null;
        final Rssi rssi = extendedData.getRssi();
        return rssi;
    }

    // **********************************************************************
    // Private Methods
    // **********************************************************************

    private void onAntBackgroundScanStateChange(@NonNull BackgroundScanState backgroundScanState) {

        // Only channels configured as background react; for all others this callback does nothing.
        if (!mANTChannelCfg.isBackground())
            return;

        String reason = "onAntBackgroundScanStateChange (" + toHrString(backgroundScanState) + ")";

        // While a background scan is configured or running, the channel is left as it is; once
        // neither holds, an open is attempted again.
        if (backgroundScanState.isConfigured() || backgroundScanState.isInProgress()) {
            L().v(reason, "background scan in progress, ignore");
            return;
        }

        L().i(reason);

        // The result is not used here; a failed open has already released the channel inside
        // openChannel.
        openChannel(reason);
    }

    /**
     * Attempts to open ANT channel.
     * 
     * @param reason why the ANT channel is being opened.
     * @return true if channel open successfully.
     */
    private boolean openChannel(@NonNull String reason) {
        reason += " openChannel";

        // Read through the locked getter because this also runs on the handler thread after
        // background-scan changes.
        final ANTChannel antChannel = getAntChannel();

        if (antChannel == null) {
            L().e("openChannel no channel");
            return false;
        }

        // Opens on the configured channel id; the result decides whether the channel is kept or
        // released.
        final ANTChannel.ANTChannelOpenResult openResult = antChannel.open(mANTChannelCfg.getChannelId());

        switch (openResult) {
        // A background channel treats an in-use background scan as opened, because a later
        // scan-state callback retries the open; a non-background channel releases instead.
        case BACKGROUND_SCAN_IN_USE:
            if (mANTChannelCfg.isBackground()) {
                L().w(reason, "open", openResult);
                return true;
            } else {
                L().e(reason, "open", openResult, "unexpected");
                releaseAccess(reason);
                return false;
            }
        // Both failures release the channel, so a later requestAccess starts from an empty
        // reference.
        case COMMAND_FAILED:
        case REMOTE_EXCEPTION:
            L().e(reason, "open", openResult);
            releaseAccess(reason);
            return false;
        case SUCCESS:
            L().i(reason, "open", openResult);
            return true;
        default:
            Logger.assert_(openResult);
            return false;
        }
    }

    // **********************************************************************
    // Static Methods
    // **********************************************************************

    @NonNull
    static String toHrString(@NonNull AntCommandFailedException e) {
        // Builds text from the attempted message type and the failure reason, adding the response
        // code only for CHANNEL_RESPONSE failures; a missing response message gives null for the
        // code.
        final MessageFromHostType attemptedMessageType = e.getAttemptedMessageType();
        final AntCommandFailureReason failureReason = e.getFailureReason();

        if (failureReason == AntCommandFailureReason.CHANNEL_RESPONSE) {
            final ChannelResponseMessage responseMessage = e.getResponseMessage();
            final ResponseCode responseCode =
                    responseMessage != null ? responseMessage.getResponseCode() : null;
            return attemptedMessageType + " " + failureReason + " " + responseCode;
        } else {
            return attemptedMessageType + " " + failureReason;
        }
    }

    @NonNull
    static String toHrString(@Nullable BackgroundScanState backgroundScanState) {
        // In-progress is tested before configured, so a state that is both prints InProgress; a
        // null state prints null.
        if (backgroundScanState == null)
            return "null";
        else if (backgroundScanState.isInProgress())
            return "InProgress";
        else if (backgroundScanState.isConfigured())
            return "Configured";
        else
            return "Nothing";
    }

    /**
     * Adapter-wide events: library and buffer changes are only logged, while burst and
     * background-scan changes are posted to mThread before their handlers run.
     */
    @NonNull
    protected final IAntAdapterEventHandler mAdapterEventReceiver = new IAntAdapterEventHandler() {
        @Override
        public void onLibConfigChange(LibConfig libConfig) {
            L().v("<< ANT onLibConfigChange pre", libConfig);
        }

        @Override
        public void onEventBufferSettingsChange(EventBufferSettings settings) {
            L().v("<< ANT onEventBufferSettingsChange pre", settings);
        }

        @Override
        public void onBurstStateChange(final BurstState burstState) {

            // Null states are dropped before posting, so the posted task can treat the captured
            // state as non-null.
            if (burstState == null)
                return;

            L().v("<< ANT onBurstStateChange pre", burstState);

            mThread.post(new Runnable() {
                @Override
                public void run() {
                    L().v("<< ANT onBurstStateChange post", burstState);
                    onAntAdapterBurstStateChange(burstState);
                }
            });
        }

        @Override
        public void onBackgroundScanStateChange(
                final BackgroundScanState backgroundScanState) {

            if (backgroundScanState == null)
                return;

            L().v("<< ANT onBackgroundScanStateChange pre",
                    toHrString(backgroundScanState));

            // Posting means the re-open in onAntBackgroundScanStateChange runs on the handler
            // thread rather than the ANT callback thread.
            mThread.post(new Runnable() {
                @Override
                public void run() {
                    L().v("<< ANT onBackgroundScanStateChange post",
                            toHrString(backgroundScanState));
                    onAntBackgroundScanStateChange(backgroundScanState);
                }
            });
        }
    };

    @NonNull
    protected final IAntChannelEventHandler mChannelEventReceiver = new IAntChannelEventHandler() {
        @Override
        public void onChannelDeath() {
            L().v("<< onChannelDeath pre");
            // The release is posted rather than run here, so the reference is cleared and
            // onReleaseAccess runs on mThread.
            mThread.post(new Runnable() {
                @Override
                public void run() {
                    L().v("<< onChannelDeath post");
                    releaseAccess("onAntChannelDeath");
                }
            });
        }

        @Override
        public void onReceiveMessage(
                final MessageFromAntType messageFromAntType,
                final AntMessageParcel antParcel) {

            // Messages missing either the type or the parcel are dropped.
            if (messageFromAntType == null || antParcel == null)
                return;

            // Data messages are wrapped in their typed class and passed to the data hook directly
            // on this callback thread; broadcast data skips the verbose log taken for the other
            // two data types.
            switch (messageFromAntType) {

            case BROADCAST_DATA: {
                onAntReceiveDataMessage(new BroadcastDataMessage(antParcel));
                break;
            }
            case ACKNOWLEDGED_DATA: {
                L().v("<< ANT onReceiveMessage", messageFromAntType);
                onAntReceiveDataMessage(new AcknowledgedDataMessage(antParcel));
                break;
            }
            case BURST_TRANSFER_DATA: {
                L().v("<< ANT onReceiveMessage", messageFromAntType);
                onAntReceiveDataMessage(new BurstTransferDataMessage(antParcel));
                break;
            }
            case CHANNEL_EVENT: {
                // Only the event code is passed on to the hook.
                final EventCode eventCode = new ChannelEventMessage(antParcel).getEventCode();
                L().v("<< ANT onReceiveMessage", messageFromAntType, eventCode);
                onAntReceiveChannelEvent(eventCode);
                break;
            }
            // Status messages are only logged and reach no hook; all other message types are
            // ignored.
            case CHANNEL_STATUS: {
                final ChannelState channelState =
                        new ChannelStatusMessage(antParcel).getChannelState();
                L().v("<< ANT ChannelStatusMessage", channelState);
                break;
            }
            default:
                break;
            }
        }
    };

}
