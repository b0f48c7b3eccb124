package com.galnenix.bikevo.outdoor.ui.scenes.videoplayer.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPlayerViewModel : BaseViewModel() {

    val urlLiveData = MutableLiveData<String>()

    fun getUrl(idVideo: String) {
        // viewModelScope cancels the request when the view model is cleared.
        viewModelScope.launch {
            callGetConfigVideo(idVideo)
        }
    }

    // Fetches the Vimeo player config and publishes the HLS stream URL
    private suspend fun callGetConfigVideo(idVideo: String) {
        // The system property bikevo.video.url, when set, replaces the video host (e.g. with a local server).
        val url = "${System.getProperty("bikevo.video.url") ?: "https://player.vimeo.com/"}video/$idVideo/config"
        handleResponse(
            withContext(Dispatchers.IO) {
                ApiRepository.getVideoConfig(url)
            }
        ) {
            // The value is set on the main thread, because withContext returns to the scope's
            // dispatcher, as LiveData.setValue requires.
            urlLiveData.value = it.body.request.files.hls.cdns.akfireInterconnectQuic.url
        }
    }
}
