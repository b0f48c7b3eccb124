/*
 * Plays a video in a single player view, either a local file named in the host activity's intent
 * or an HLS stream whose URL the view model fetches. onCreateView builds the player first, then
 * observes the URL, then picks the source, so each later step finds the lateinit player set.
 * onResume and onStop only toggle playWhenReady, which keeps the prepared media and position, and
 * onDestroyView releases the player; a new view builds a fresh one.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.videoplayer.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.galnenix.bikevo.outdoor.databinding.FragmentVideoPlayerBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.videoplayer.viewmodels.VideoPlayerViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.videoplayer.activities.VideoPlayerActivity
import java.io.File

class VideoPlayerFragment : BaseFragment() {

    private lateinit var player: SimpleExoPlayer
    lateinit var binding: FragmentVideoPlayerBinding
    val viewModel: VideoPlayerViewModel by viewModels()
    val args: VideoPlayerFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        // The string behind urlResId is the video id, and the stream URL comes back later through
        // urlLiveData.
        // A downloaded file (VideoPlayerActivity.getIntent) plays as it is.
        val videoPath = activity?.intent?.getStringExtra(VideoPlayerActivity.VIDEO_PATH)
        // With no path extra the fragment falls back to the navigation argument, and getString
        // throws if urlResId names no string resource.
        if (videoPath != null) initializeFilePlayer(videoPath)
        else viewModel.getUrl(requireContext().getString(args.urlResId))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The order against prepare doesn't matter: a stream is prepared only when its URL
        // arrives, and it then starts as soon as it has buffered.
        player.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()
        player.playWhenReady = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
    }

    private fun setupView() {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        binding.videoPlayerView.player = player
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner so that no URL reaches a player that onDestroyView has
        // already released.
        viewModel.urlLiveData.observe(viewLifecycleOwner) {
            initializePlayer(it)
        }
    }

    // Prepares the player with the HLS stream at the given URL
    private fun initializePlayer(url: String) {
        // The second argument is the user agent string sent with the HTTP requests.
        val dataSourceFactory = DefaultDataSourceFactory(requireContext(), "sample")
        val mediaSource = HlsMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        player.prepare(mediaSource)
    }

    private fun initializeFilePlayer(path: String) {
        // The path becomes a file URI and the player picks its default source for it, with no HLS
        // factory.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
        player.prepare()
    }

    private fun releasePlayer() {
        player.release()
    }
}
