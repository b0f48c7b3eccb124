/*
 * Wraps one ANT library AntChannel and turns its RemoteException and AntCommandFailedException
 * failures into logged return values: null, ChannelState.INVALID, false, or a result enum. Most
 * calls also log how long the underlying call took, measured with TimePeriod uptime. Several
 * methods build on others: isStateTracking calls getChannelState, which calls
 * getChannelStatusMessage, and getVersionString calls requestAntVersion. startSendAcknowledgedData
 * returns the same ANTSendAcknowledgedDataResult type that ANTAckCmdQueue.sendAckCmd must return,
 * and checkSendNext there drops its current command on any result other than success.
 */
package com.ralrevio.connector.conn.stacks.ant;

import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dsi.ant.channel.AntChannel;
import com.dsi.ant.channel.AntCommandFailedException;
import com.dsi.ant.channel.AntCommandFailureReason;
import com.dsi.ant.channel.BurstState;
import com.dsi.ant.channel.IAntAdapterEventHandler;
import com.dsi.ant.channel.IAntChannelEventHandler;
import com.dsi.ant.message.ChannelId;
import com.dsi.ant.message.ChannelState;
import com.dsi.ant.message.fromant.AntVersionMessage;
import com.dsi.ant.message.fromant.ChannelStatusMessage;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.stacks.ant.ANTChannelManagerDevice.ANTSendAcknowledgedDataResult;

public class ANTChannel {

	@NonNull
	private static final Logger logger = new Logger("ANTChannel");

	@NonNull
	private final AntChannel mAntChannel;

	public ANTChannel(@NonNull AntChannel antChannel) {
		mAntChannel = antChannel;
	}

	/**
	 * BACKGROUND_SCAN_IN_USE is kept apart from COMMAND_FAILED because open logs it as a warning
	 * without a stack trace, so callers can treat it differently from other command failures.
	 */
	public enum ANTChannelOpenResult {
		REMOTE_EXCEPTION, COMMAND_FAILED, BACKGROUND_SCAN_IN_USE, SUCCESS;

		public boolean success() {
			return this == SUCCESS;
		}

	}

	/**
	 * Lets one type stand for both ANT event handler interfaces at once.
	 */
	public interface Parent extends IAntAdapterEventHandler, IAntChannelEventHandler {
		// Tagging interface
	}

	@Nullable
	public BurstState getBurstState() {
		// Only a RemoteException leads to the null return; the time taken is logged only on
		// success.
		try {
			long t = TimePeriod.upTimeMs();
			BurstState burstState = mAntChannel.getBurstState();
			logger.v("getBurstState took", TimePeriod.upTimeElapsedMs(t), "ms");
			return burstState;
		} catch (RemoteException e) {
			logger.e("getBurstState RemoteException", e);
			e.printStackTrace();
		}
		return null;
	}

	@NonNull
	public ChannelState getChannelState() {
		// Never returns null: a failed status request and a missing state both become INVALID, so
		// isStateTracking reads any failed query as not tracking.
		ChannelStatusMessage channelStatusMessage = getChannelStatusMessage();
		if (channelStatusMessage == null) {
			logger.e("getChannelState getChannelStatusMessage FAILED");
			return ChannelState.INVALID;
		}

		ChannelState channelState = channelStatusMessage.getChannelState();
		if (channelState == null) {
			logger.e("getChannelState getChannelState FAILED");
			return ChannelState.INVALID;
		}

		return channelState;
	}

	@Nullable
	public String getVersionString() {
		AntVersionMessage antVersionMessage = requestAntVersion();
		if (antVersionMessage != null) {
			return antVersionMessage.getVersionString();
		}
		return null;
	}

	public boolean isStateTracking() {
		// Makes a synchronous status request on every call.
		return getChannelState() == ChannelState.TRACKING;
	}

	@NonNull
	public ANTChannelOpenResult open(@NonNull ChannelId channelId) {

		try {
			long t = TimePeriod.upTimeMs();
			// The channel ID is set before opening; if setChannelId throws, open is never
			// attempted and the same exception mapping below applies.
			mAntChannel.setChannelId(channelId);
			mAntChannel.open();
			logger.v("open took", TimePeriod.upTimeElapsedMs(t), "ms");
			return ANTChannelOpenResult.SUCCESS;
		} catch (RemoteException e) {
			logger.e("open RemoteException", e);
			e.printStackTrace();
			return ANTChannelOpenResult.REMOTE_EXCEPTION;
		} catch (AntCommandFailedException e) {

			AntCommandFailureReason failureReason = e.getFailureReason();

			// A failure with no reason is counted as a plain command failure.
			if (failureReason == null) {
				logger.e("open failureReason null");
				return ANTChannelOpenResult.COMMAND_FAILED;

			} else {
				switch (failureReason) {
				// This reason is the only one that gets a warning and its own result; every other
				// reason falls to COMMAND_FAILED.
				case BACKGROUND_SCAN_IN_USE:
					logger.w("open", ANTChannelManager.toHrString(e));
					return ANTChannelOpenResult.BACKGROUND_SCAN_IN_USE;
				default:
					logger.e("open", ANTChannelManager.toHrString(e));
					e.printStackTrace();
					return ANTChannelOpenResult.COMMAND_FAILED;
				}
			}
		}
	}

	@NonNull
	public AntChannel raw() {
		// Calls made directly on the returned channel skip this wrapper's exception mapping and
		// logging.
		return mAntChannel;
	}

	public void release() {
		logger.i("release");
		mAntChannel.release();
	}

	@Nullable
	public AntVersionMessage requestAntVersion() {

		// Either exception type yields null, which getVersionString passes on unchanged.
		try {
			return mAntChannel.requestAntVersion();
		} catch (RemoteException e) {
			logger.e("requestAntVersion RemoteException", e);
			e.printStackTrace();
		} catch (AntCommandFailedException e) {
			logger.e("requestAntVersion AntCommandFailedException", e);
			e.printStackTrace();
		}

		return null;
	}

	public boolean setBroadcastData(@NonNull byte[] dataMessageBytes) {

		try {
			long t = TimePeriod.upTimeMs();
			mAntChannel.setBroadcastData(dataMessageBytes);
			logger.v("setBroadcastData took", TimePeriod.upTimeElapsedMs(t), "ms");
			return true;
		} catch (RemoteException e) {
			logger.e("setBroadcastData RemoteException", e);
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Only TRANSFER_IN_PROGRESS maps to FAIL_BUSY and CANCELLED to CANCELLED; a RemoteException, a
	 * null reason and every other reason all give FAIL_NOT_CONNECTED.
	 */
	@NonNull
	public ANTSendAcknowledgedDataResult startSendAcknowledgedData(@NonNull byte[] dataMessage) {

		try {
			long t = TimePeriod.upTimeMs();
			mAntChannel.startSendAcknowledgedData(dataMessage);
			logger.v("startSendAcknowledgedData took", TimePeriod.upTimeElapsedMs(t), "ms");
			return ANTSendAcknowledgedDataResult.SUCCESS;

		} catch (RemoteException e) {
			logger.e("startSendAcknowledgedData RemoteException", e);
			return ANTSendAcknowledgedDataResult.FAIL_NOT_CONNECTED;

		} catch (AntCommandFailedException e) {
			logger.e("startSendAcknowledgedData AntCommandFailedException", e);

			AntCommandFailureReason failureReason = e.getFailureReason();
			if (failureReason == null) {
				return ANTSendAcknowledgedDataResult.FAIL_NOT_CONNECTED;
			}
			switch (failureReason) {
			case BACKGROUND_SCAN_IN_USE:
				return ANTSendAcknowledgedDataResult.FAIL_NOT_CONNECTED;
			case CANCELLED:
				return ANTSendAcknowledgedDataResult.CANCELLED;
			case CHANNEL_RELEASING:
				return ANTSendAcknowledgedDataResult.FAIL_NOT_CONNECTED;
			case CHANNEL_RESPONSE:
				return ANTSendAcknowledgedDataResult.FAIL_NOT_CONNECTED;
			case INVALID_REQUEST:
				return ANTSendAcknowledgedDataResult.FAIL_NOT_CONNECTED;
			case IO_ERROR:
				return ANTSendAcknowledgedDataResult.FAIL_NOT_CONNECTED;
			case TRANSFER_FAILED:
				return ANTSendAcknowledgedDataResult.FAIL_NOT_CONNECTED;
			case TRANSFER_IN_PROGRESS:
				return ANTSendAcknowledgedDataResult.FAIL_BUSY;
			case UNKNOWN:
				return ANTSendAcknowledgedDataResult.FAIL_NOT_CONNECTED;
			default:
				// Reached only by reason values not listed above; after Logger.assert_ records it,
				// the send still reports FAIL_NOT_CONNECTED.
				Logger.assert_(failureReason);
				return ANTSendAcknowledgedDataResult.FAIL_NOT_CONNECTED;
			}
		}
	}

	// ////////////////////////////////////////////////////////////////////////
	//
	// Private - request (synchronous)
	//
	// ////////////////////////////////////////////////////////////////////////

	@Nullable
	private ChannelStatusMessage getChannelStatusMessage() {

		// Synchronous request; either exception yields null, which getChannelState turns into
		// INVALID.
		try {
			long t = TimePeriod.upTimeMs();
			ChannelStatusMessage channelStatusMessage = mAntChannel.requestChannelStatus();
			logger.v("getChannelStatusMessage requestChannelStatus took", TimePeriod.upTimeElapsedMs(t), "ms");
			return channelStatusMessage;
		} catch (RemoteException e) {
			logger.e("getChannelStatusMessage RemoteException", e);
			e.printStackTrace();
		} catch (AntCommandFailedException e) {
			logger.e("getChannelStatusMessage AntCommandFailedException", e);
			e.printStackTrace();
		}

		return null;
	}
}
