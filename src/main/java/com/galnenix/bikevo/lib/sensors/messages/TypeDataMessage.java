/*
 * Kinds of DataMessage update; stored by ordinal, so constant order matters.
 */
package com.galnenix.bikevo.lib.sensors.messages;

public enum TypeDataMessage {
	LOAD_NEW_STEP,
	UPDATE_DATA,
	TEST_COMPLETE,
	TEST_FAIL,
	TEST_ABORT;
}
