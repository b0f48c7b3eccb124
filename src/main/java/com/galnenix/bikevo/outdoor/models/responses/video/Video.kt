package com.galnenix.bikevo.outdoor.models.responses.video

/**
 * Video section of the video details response.
 */
data class Video(val allow_hd: Int,
                 val bypass_token: String,
                 val default_to_hd: Int,
                 val duration: Int,
                 val embed_permission: String,
                 val fps: Double,
                 val hd: Int,
                 val height: Int,
                 val id: Int,
                 val lang: String,
                 val live_event: Any,
                 val privacy: String,
                 val rating: Rating,
                 val share_url: String,
                 val spatial: Int,
                 val thumbs: Thumbs,
                 val title: String,
                 val unlisted_hash: Any,
                 val url: Any,
                 val version: Version,
                 val width: Int)
