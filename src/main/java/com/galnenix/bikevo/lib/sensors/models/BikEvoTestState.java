package com.galnenix.bikevo.lib.sensors.models;

/**
 * Enumerates four test states: WAIT, PROGRESS, FAIL and RESULT.
 */
public enum BikEvoTestState {
    WAIT,
    PROGRESS,
    FAIL,
    RESULT
}
