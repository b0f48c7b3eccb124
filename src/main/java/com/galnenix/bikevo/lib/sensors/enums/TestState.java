/*
 * States of a test run, from start-up through waiting and progress to completion, error or an
 * unknown state.
 */
package com.galnenix.bikevo.lib.sensors.enums;

public enum TestState {
    INIT,
    WAIT,
    PROGRESS,
    COMPLETE,
    ERROR,
    UNKNOWN
}
