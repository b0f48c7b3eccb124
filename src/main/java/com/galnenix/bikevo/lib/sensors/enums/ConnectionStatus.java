/*
 * States a sensor connection can be in: waiting, in progress, connected or failed.
 */
package com.galnenix.bikevo.lib.sensors.enums;

public enum ConnectionStatus {
    WAIT,
    PROGRESS,
    CONNECTED,
    ERROR
}
