/*
 * Shared constants; the private constructor prevents instances.
 */
package com.galnenix.bikevo.lib.video;

public final class VideoConstants {

    private VideoConstants() {

    }

    public static final int REQUEST_CODE_PERMISSION_VIDEO_DOWNLOAD = 33000;

}
