/*
 * Per-video download states; COMPLETE and ERROR are terminal, letting polling stop.
 */
package com.galnenix.bikevo.lib.video;

public enum BikEvoDownloadStatus {
    WAIT,
    PROGRESS,
    PAUSED,
    COMPLETE,
    ERROR
}
