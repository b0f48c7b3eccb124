/*
 * Holds the immutable settings used to set up one ANT channel, built only through static
 * factories, one for each sensor kind plus two discovery variants. Each sensor factory takes the
 * device number and transmission type from the connection params, adds a fixed device type, and
 * fixes proximity at 0, foreground mode and a ten-second low-priority search timeout. The
 * discovery factories instead use a channel ID of zero in all three fields, take proximity from
 * the caller, mark the channel as background and leave the timeout null. Getters expose the
 * fields, and toString prints them all.
 */
package com.ralrevio.connector.conn.stacks.ant;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dsi.ant.message.ChannelId;
import com.dsi.ant.message.ChannelType;
import com.dsi.ant.message.LowPrioritySearchTimeout;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;

public class ANTChannelCfg {

	/**
	 * Every factory uses this frequency; the ANT+ and SHIMANO configs differ only in network type
	 * and message period.
	 */
	public static final int RADIO_FREQUENCY_ANT = 57;

	public static final int MESSAGE_PERIOD_ANT = 8192;

	/**
	 * Used only by createShim and createShimDiscovery.
	 */
	public static final int MESSAGE_PERIOD_SHIM = 8198;

	@NonNull
	public static ANTChannelCfg createAntPlusDiscovery(int proximity) {
		ChannelId channelId = new ChannelId(0, 0, 0);
		return new ANTChannelCfg(ANTNetworkType.ANT_PLUS, RADIO_FREQUENCY_ANT, channelId, MESSAGE_PERIOD_ANT,
				ChannelType.BIDIRECTIONAL_SLAVE, proximity, true, null);
	}

	@NonNull
	public static ANTChannelCfg createFE(@NonNull ANTSensorConnectionParams params) {
		// Device number and transmission type come from params, so the channel targets that one
		// sensor.
		int deviceNumber = params.getDeviceNumber();
		int transmissionType = params.getTransmissionType();
		ChannelId channelId = new ChannelId(deviceNumber, 17, transmissionType); // ANT_DEVICE_TYPE_FITNESS_EQUIPMENT
		return new ANTChannelCfg(ANTNetworkType.ANT_PLUS, RADIO_FREQUENCY_ANT, channelId, MESSAGE_PERIOD_ANT,
				ChannelType.BIDIRECTIONAL_SLAVE, 0, false, LowPrioritySearchTimeout.TEN_SECONDS);
	}

	public static ANTChannelCfg createTyrePressure(@NonNull ANTSensorConnectionParams params) {
		int deviceNumber = params.getDeviceNumber();
		int transmissionType = params.getTransmissionType();
		ChannelId channelId = new ChannelId(deviceNumber, 48, transmissionType); // ANT_DEVICE_TYPE_TPMS
		return new ANTChannelCfg(ANTNetworkType.ANT_PLUS, RADIO_FREQUENCY_ANT, channelId, MESSAGE_PERIOD_ANT,
				ChannelType.BIDIRECTIONAL_SLAVE, 0, false, LowPrioritySearchTimeout.TEN_SECONDS);
	}

	@NonNull
	public static ANTChannelCfg createMoxy(@NonNull ANTSensorConnectionParams params) {
		int deviceNumber = params.getDeviceNumber();
		int transmissionType = params.getTransmissionType();
		ChannelId channelId = new ChannelId(deviceNumber, 31, transmissionType); // ANT_DEVICE_TYPE_MUSCLE_OXYGEN
		return new ANTChannelCfg(ANTNetworkType.ANT_PLUS, RADIO_FREQUENCY_ANT, channelId, MESSAGE_PERIOD_ANT,
				ChannelType.BIDIRECTIONAL_SLAVE, 0, false, LowPrioritySearchTimeout.TEN_SECONDS);
	}

	@NonNull
	public static ANTChannelCfg createShifting(@NonNull ANTSensorConnectionParams params) {
		int deviceNumber = params.getDeviceNumber();
		int transmissionType = params.getTransmissionType();
		ChannelId channelId = new ChannelId(deviceNumber, 34, transmissionType); // ANT_DEVICE_TYPE_SHIFTING
		return new ANTChannelCfg(ANTNetworkType.ANT_PLUS, RADIO_FREQUENCY_ANT, channelId, MESSAGE_PERIOD_ANT,
				ChannelType.BIDIRECTIONAL_SLAVE, 0, false, LowPrioritySearchTimeout.TEN_SECONDS);
	}

	@NonNull
	public static ANTChannelCfg createShim(@NonNull ANTSensorConnectionParams params) {
		int deviceNumber = params.getDeviceNumber();
		int transmissionType = params.getTransmissionType();
		ChannelId channelId = new ChannelId(deviceNumber, 1, transmissionType);
		// Matches the ANT+ sensor factories apart from the SHIMANO network type and
		// MESSAGE_PERIOD_SHIM.
		return new ANTChannelCfg(ANTNetworkType.SHIMANO, RADIO_FREQUENCY_ANT, channelId, MESSAGE_PERIOD_SHIM,
				ChannelType.BIDIRECTIONAL_SLAVE, 0, false, LowPrioritySearchTimeout.TEN_SECONDS);
	}

	@NonNull
	public static ANTChannelCfg createShimDiscovery(int proximity) {
		ChannelId channelId = new ChannelId(0, 0, 0);
		// The SHIMANO counterpart of createAntPlusDiscovery, with the same zero channel ID, caller
		// proximity, background flag and null timeout.
		return new ANTChannelCfg(ANTNetworkType.SHIMANO, RADIO_FREQUENCY_ANT, channelId, MESSAGE_PERIOD_SHIM,
				ChannelType.BIDIRECTIONAL_SLAVE, proximity, true, null);
	}

	@NonNull
	private final ANTNetworkType mANTNetworkType;

	private final int mFrequency;

	@NonNull
	private final ChannelId mChannelId;

	private final int mMessagePeriod;

	@NonNull
	private final ChannelType mChannelType;

	/**
	 * Non-zero only when a discovery caller passes a non-zero value; every sensor factory fixes it
	 * at 0.
	 */
	private final int mProximity;

	private final boolean mIsBackground;

	/**
	 * Null only for the two discovery factories, so callers of getLowPrioritySearchTimeout must
	 * handle null.
	 */
	@Nullable
	private final LowPrioritySearchTimeout mLowPrioritySearchTimeout;

	/**
	 * Private, so the factories above are the only source of instances; none of the values are
	 * checked here.
	 */
	private ANTChannelCfg(@NonNull ANTNetworkType antNetworkType, int frequency, @NonNull ChannelId channelId, int messagePeriod, @NonNull ChannelType channelType, int proximity,
			boolean isBackground, @Nullable LowPrioritySearchTimeout lowPrioritySearchTimeout) {
		super();
		this.mANTNetworkType = antNetworkType;
		this.mFrequency = frequency;
		this.mChannelId = channelId;
		this.mMessagePeriod = messagePeriod;
		this.mChannelType = channelType;
		this.mProximity = proximity;
		this.mIsBackground = isBackground;
		this.mLowPrioritySearchTimeout = lowPrioritySearchTimeout;
	}

	@NonNull
	public ANTNetworkType getANTNetworkType() {
		return mANTNetworkType;
	}

	@NonNull
	public ChannelId getChannelId() {
		return mChannelId;
	}

	@NonNull
	public ChannelType getChannelType() {
		return mChannelType;
	}

	public int getFrequency() {
		return mFrequency;
	}

	@Nullable
	public LowPrioritySearchTimeout getLowPrioritySearchTimeout() {
		return mLowPrioritySearchTimeout;
	}

	public int getMessagePeriod() {
		return mMessagePeriod;
	}

	public int getProximity() {
		return mProximity;
	}

	public boolean isBackground() {
		return mIsBackground;
	}

	@Override
	public String toString() {
		return "ANTChannelCfg [" + mANTNetworkType + " f=" + mFrequency + " ch=" + mChannelId + " per="
				+ mMessagePeriod + " " + mChannelType + " prox=" + mProximity + " bg=" + mIsBackground + " "
				+ mLowPrioritySearchTimeout + "]";
	}

}
