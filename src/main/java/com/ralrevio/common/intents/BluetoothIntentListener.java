/*
 * Turns Bluetooth adapter state-change broadcasts into onBtleStateChanged calls that carry both
 * the new and the previous state. start seeds the previous state from the adapter's current state.
 * populateFilter registers for the single action. onReceive maps each broadcast's code to a
 * BtleState, calls the hook, and then keeps that state as the next previous one.
 */
package com.ralrevio.common.intents;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.android.BTAdapter;
import com.ralrevio.common.log.Logger;

public class BluetoothIntentListener extends GlobalIntentListener {
	
	private static final Logger L = new Logger("BluetoothIntentListener");

	public enum BtleState {
		/**
		 * The codes equal Android's BluetoothAdapter STATE_* values carried in the broadcast
		 * extra, so fromCode can map them directly; UNKNOWN's -1 matches none.
		 */
		DISABLED(10), DISABLING(13), ENABLED(12), ENABLING(11), UNKNOWN(-1);
		
		@NonNull
		public static final BtleState[] VALUES = values();

		private final byte code;

		private BtleState(int code) {
			this.code = (byte) code;
		}

		public boolean enabled() {
			return this == ENABLED;
		}

		public byte getCode() {
			return code;
		}

		@Nullable
		public static BtleState fromCode(int code) {
			for (BtleState state : VALUES) {
				if (state.code == code) {
					return state;
				}
			}
			return null;
		}
	}

	@NonNull
	private BtleState prevState = BtleState.UNKNOWN;

	@Override
	public void start(@NonNull Context context) {
		super.start(context);
		
		BTAdapter btAdapter = BTAdapter.getDefaultAdapter();
		
		// With no adapter, prevState stays UNKNOWN, so the first broadcast reports UNKNOWN as its
		// previous state.
		if (btAdapter == null) return;
		
		int stateCode = btAdapter.getState();
		
		switch (stateCode) {
		case BluetoothAdapter.STATE_OFF:			
			prevState = BtleState.DISABLED;
			break;
		case BluetoothAdapter.STATE_TURNING_ON:		
			prevState = BtleState.ENABLING;
			break;
		case BluetoothAdapter.STATE_ON:				
			prevState = BtleState.ENABLED;
			break;
		case BluetoothAdapter.STATE_TURNING_OFF:	
			prevState = BtleState.DISABLING;
			break;
		default:
			prevState =  BtleState.UNKNOWN;
			break;
		}
	}
	
	protected final void onReceive(@NonNull String action, @NonNull Intent intent) {
		if (action.equals(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)) {
			// A missing extra yields -1, which fromCode maps to UNKNOWN without logging; only
			// unlisted codes reach the error log.
			int stateCode = intent.getIntExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, BtleState.UNKNOWN.getCode());
			
			BtleState state = BtleState.fromCode(stateCode);
			
			if (state == null) {
				L.e("onReceive ACTION_STATE_CHANGED invalid stateCode", stateCode);
				state = BtleState.UNKNOWN;
			}
			
			onBtleStateChanged(state, prevState);
			
			// This runs after the hook, so an override still sees the old value as previousState.
			prevState = state;
		}
	}

	protected final void populateFilter(@NonNull IntentFilter intentFilter) {
		intentFilter.addAction(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED);
	}

	/**
	 * Called when the BTLE adapter has transitioned from one state to another.
	 * @param newState the new state of the adapter.
	 * @param previousState the previous state of the adapter.
	 */
	protected void onBtleStateChanged(@NonNull BtleState newState, @NonNull BtleState previousState) {
	}

}
