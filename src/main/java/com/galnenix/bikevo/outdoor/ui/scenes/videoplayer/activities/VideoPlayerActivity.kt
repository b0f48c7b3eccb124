/*
 * Hosts the video player navigation graph. onCreate inflates the view binding, dismisses the
 * download notification when the intent carries a file path, then setupView starts the graph with
 * fragment arguments read from the intent.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.videoplayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.ActivityVideoPlayerBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity
import com.galnenix.bikevo.outdoor.ui.scenes.videoplayer.fragments.VideoPlayerFragmentArgs
import com.galnenix.bikevo.lib.video.downloader.DownloaderService

class VideoPlayerActivity: BaseActivity() {

    private lateinit var binding: ActivityVideoPlayerBinding
    /**
     * Resolved on first use, which must come after setContentView so the host fragment exists; the
     * non-null assertion throws if the layout lacks it.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.video_nav_host_fragment)!! as NavHostFragment).navController
    }

    companion object {
        const val VIDEO_URL_RES_ID = "video_url_res_id"
        const val VIDEO_PATH = "video_path"

        /**
         * Plays a downloaded video file; the older version's download notification opens it, and
         * the notification is closed when the player starts.
         */
        @JvmStatic
        fun getIntent(context: Context, videoPath: String, notificationId: Int): Intent =
            Intent(context, VideoPlayerActivity::class.java)
                .putExtra(VIDEO_PATH, videoPath)
                .putExtra(DownloaderService.EXTRA_NOTIFICATION_ID, notificationId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only intents carrying a file path, as built by getIntent, trigger dismissal of the
        // notification whose id they carry.
        if (intent.hasExtra(VIDEO_PATH)) DownloaderService.closeNotification(intent, this)
        setupView()
    }

    /**
     * The fragment argument comes from VIDEO_URL_RES_ID and falls back to 0 when that extra is
     * absent.
     */
    private fun setupView() {
        navController.setGraph(
            R.navigation.nav_video_player,
            VideoPlayerFragmentArgs(
                intent.getIntExtra(VIDEO_URL_RES_ID, 0)
            ).toBundle()
        )
    }
}
