package com.galnenix.bikevo.outdoor.models.responses.video

/**
 * Version section of the video details response.
 */

data class Version(val available: List<Available>,
                   val current: Any)
