package com.ralrevio.connector.conn.stacks.ant;

import android.support.annotation.NonNull;

import com.ralrevio.common.log.Logger;
import com.ralrevio.common.util.Array;
import com.ralrevio.connector.conn.stacks.ant.ANTChannelManagerDevice.ANTSendAcknowledgedDataResult;

import java.util.Arrays;

/**
 * Acknowledged messages must be queued to the antChannel.
 */
public abstract class ANTAckCmdQueue {

	/**
	 * Pending command. Equality and hash use the key alone, so a newer command for the same key
	 * matches the older one regardless of its data.
	 */
	private static class AckCmd {

		@NonNull
		final Object key;

		@NonNull
		final byte[] data;

		private AckCmd(@NonNull Object key, @NonNull byte[] data) {
			this.key = key;
			this.data = data;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}

			if ((obj == null) || (getClass() != obj.getClass())) {
				return false;
			}

			AckCmd that = (AckCmd) obj;

			return this.key.equals(that.key);
		}

		@Override
		public int hashCode() {
			return key.hashCode();
		}

		@Override
		public String toString() {
			return "AckCmd [" + key + " " + Arrays.toString(data) + "]";
		}

	}

	/**
	 * cmd is the command sent and awaiting its ACK; while it is non-null nothing else is sent. All
	 * access happens under synchronized(lock).
	 */
	private static class MustLock {
		AckCmd cmd;

		@NonNull
		final Array<AckCmd> cmds = new Array<>();
	}

	@NonNull
	private static final Logger logger = new Logger("ANTAckCmdQueue");

	@NonNull
	private final MustLock lock = new MustLock();

	@NonNull
	protected abstract ANTSendAcknowledgedDataResult sendAckCmd(@NonNull byte[] data);

	public void checkSendNextAckCmd() {
		checkSendNext();
	}

	/**
	 * ACK received - may send next cmd
	 */
	public void confirm() {
		synchronized (lock) {
			logger.v("confirm", lock.cmd);
			lock.cmd = null;
			checkSendNext();
		}
	}

	public boolean isQueued(@NonNull Object key) {
		synchronized (lock) {
			if (lock.cmd != null && key.equals(lock.cmd.key)) {
				return true;
			} else {
				// AckCmd equality only depends on the key
				return lock.cmds.contains(new AckCmd(key, new byte[0]));
			}
		}
	}

	/**
	 * Schedule an ACK cmd to be send to the ant_chip, will be sent once previous ACK has been confirmed.
	 * 
	 * @param key
	 *            a key specific to this ACKcmd (used to detect dupes).
	 * @param data
	 *            the ant_wireless encoded message.
	 */
	public void queue(@NonNull Object key, @NonNull byte[] data) {
		synchronized (lock) {
			AckCmd cmd = new AckCmd(key, data);
			// Removing then re-adding moves the key to the tail with its newest data. Only waiting
			// entries are replaced; an in-flight command with the same key is left alone.
			if (lock.cmds.remove(cmd)) {
				logger.v("queue replace", cmd);
			} else {
				logger.v("queue", cmd);
			}
			lock.cmds.add(cmd);
			checkSendNextAckCmd();
		}
	}

	/**
	 * ACK never reached destination - retry if possible
	 */
	public void retry() {
		synchronized (lock) {
			logger.w("retry", lock.cmd);
			if (lock.cmd != null) {
				// Put back at the head so it is resent before anything queued after it.
				lock.cmds.add(0, lock.cmd);
				lock.cmd = null;
			}
			checkSendNext();
		}
	}

	private void checkSendNext() {
		synchronized (lock) {
			if (lock.cmd != null) {
				return; // Waiting for confirmation.
			}

			lock.cmd = lock.cmds.popFirst();
			if (lock.cmd == null) {
				return;
			}

			ANTSendAcknowledgedDataResult result = sendAckCmd(lock.cmd.data);
			boolean success = result.success();
			logger.ve(success, "checkSendNext", lock.cmd, result);
			// A failed send drops the command without requeuing. The remaining commands wait for
			// the next queue, confirm or retry call.
			if (!success) {
				lock.cmd = null; // Discontinue
			}
		}
	}

}
