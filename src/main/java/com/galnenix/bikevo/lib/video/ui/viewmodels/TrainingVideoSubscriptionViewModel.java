/*
 * Drives the training-video screens by holding the subscription list, the selected subscription
 * and video, and the stream and download links as LiveData. It fetches videos and links with
 * form-encoded POST requests. Selection is layered: picking a subscription clears the video, and
 * picking a video clears both links, so results from an earlier choice do not linger. Request
 * methods read the selection through getValue, so a selection must already have been delivered,
 * not merely posted, before they run. Each request has its own callback class, which parses the
 * JSON body with Gson and posts the result, or null on the failure paths it handles.
 */
package com.galnenix.bikevo.lib.video.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.helpers.FileStorageHelper;
import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.video.BikEvoDownloadManager;
import com.galnenix.bikevo.lib.video.BikEvoDownloadStatus;
import com.galnenix.bikevo.lib.video.downloader.DownloaderService;
import com.galnenix.bikevo.lib.video.models.VideoLocal;
import com.galnenix.bikevo.lib.video.models.VideoRemote;
import com.galnenix.bikevo.lib.video.models.VideoTraining;
import com.galnenix.bikevo.lib.video.responses.UserSubscriptionsResponse;
import com.galnenix.bikevo.lib.video.responses.UserSubscriptionsVideoResponse;
import com.galnenix.bikevo.lib.video.responses.VideoDownloadLinkResponse;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class TrainingVideoSubscriptionViewModel extends AndroidViewModel
{
    /**
     * The list callbacks set this to false once a response is handled, whether or not it parsed.
     */
    private MutableLiveData<Boolean> networkOperation;

    private MutableLiveData<List<Subscription>> subscriptions;
    private MutableLiveData<List<VideoTraining>> videos;

    /**
     * The request methods read these to build their parameters, and setting one clears whatever
     * depends on it.
     */
    private MutableLiveData<Subscription> currentSubscription;
    private MutableLiveData<VideoTraining> currentVideo;

    /**
     * A null value here means no link has arrived yet for the current video, or the last request
     * for it failed.
     */
    private MutableLiveData<String> videoLinkStream;
    private MutableLiveData<String> videoLinkDownload;

    /**
     * Tracks only the download request; streaming and list loads do not change it.
     */
    private MutableLiveData<RequestStatus> responseStatus;


    public TrainingVideoSubscriptionViewModel(@NonNull Application application)
    {
        super(application);
        this.networkOperation = new MutableLiveData<>();
        this.subscriptions = new MutableLiveData<>();
        this.videos = new MutableLiveData<>();
        this.currentSubscription = new MutableLiveData<>();
        this.currentVideo = new MutableLiveData<>();
        this.videoLinkStream = new MutableLiveData<>();
        this.videoLinkDownload = new MutableLiveData<>();
        this.responseStatus = new MutableLiveData<>();

        // The value is posted rather than set, so observers see NONE only after the main thread
        // runs the posted task.
        responseStatus.postValue(RequestStatus.REQUEST_STATUS_NONE);
    }


    public LiveData<Subscription> getCurrentSubscription()
    {
        return currentSubscription;
    }


    public LiveData<VideoTraining> getCurrentVideo()
    {
        return currentVideo;
    }


    public LiveData<Boolean> getNetworkOperation()
    {
        return networkOperation;
    }


    public LiveData<List<Subscription>> getSubscriptions()
    {
        return subscriptions;
    }


    public LiveData<String> getVideoLinkDownload()
    {
        return videoLinkDownload;
    }


    public LiveData<String> getVideoLinkStream()
    {
        return videoLinkStream;
    }


    public LiveData<List<VideoTraining>> getVideos()
    {
        return videos;
    }

    /**
     * Returns the mutable holder, so callers can also change the status directly without going
     * through setResponseStatus.
     */
    public MutableLiveData<RequestStatus> getResponseStatus()
    {
        return responseStatus;
    }

    /**
     * Uses postValue, so the network callbacks can call it from their own threads; observers get
     * the value later on the main thread.
     */
    public void setResponseStatus(RequestStatus status)
    {
        responseStatus.postValue(status);
    }

    /**
     * Takes the list cached in SessionData instead of calling the network. Through
     * setSubscriptions it also clears the selected subscription and video.
     */
    public void loadSubscriptions()
    {
        setSubscriptions(SessionData.getVideoSubscriptions());
    }


    public void loadVideoSubscription()
    {
        // With no subscription selected it does nothing, not even a callback, so videos and
        // networkOperation keep their old values.
        if (currentSubscription != null && currentSubscription.getValue() != null)
        {
            // A LinkedHashMap keeps the fields in insertion order in the form body.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("id_prodotto", Long.toString(currentSubscription.getValue().getId()));
            params.put("lingua", Locale.getDefault().getLanguage());
            params.put("token_app", SessionData.getToken());

            Request request = NetworkRequestBuilder.build(
                "POST",
                NetworkRequestBuilder.url(
                    "https",
                    "api.videotraining.example",
                    "asp/api/v1.2/API-USER-video-LISTA.asp"
                ),
                "PRODUCTS_BUY_DETAIL",
                new HashMap<>(),
                NetworkRequestBuilder.formUrlEncoded(params)
            );

            // The result arrives in VideosNetworkCallback, which replaces the videos list.
            NetworkManager.INSTANCE.performRequest(request, new VideosNetworkCallback());
        }
    }


    public void loadVideoDetail()
    {

    }

    /**
     * Requires a selected video and subscription. If either is unset, getValue returns null and
     * the call throws NullPointerException before any request is made. lowQuality sends the
     * low-quality video code; otherwise the high-quality code is sent.
     */
    public void requestVideoDownload(boolean lowQuality)
    {
        Map<String, String> params = new LinkedHashMap<>();

        if(lowQuality) {
            params.put("codice_video", currentVideo.getValue().getVideoLw());
        }
        else {
            params.put("codice_video", currentVideo.getValue().getVideoHq());
        }
        params.put("id_prodotto", Long.toString(currentSubscription.getValue().getId()));
        params.put("lingua", Locale.getDefault().getLanguage());
        params.put("token_app", SessionData.getToken());

        Request request = NetworkRequestBuilder.build(
                "POST",
                NetworkRequestBuilder.url(
                        "https",
                        "api.videotraining.example",
                        "asp/api/v1.2/API-USER-video-DOWNLOAD.asp"
                ),
                "VIDEO_DOWNLOAD",
                new HashMap<>(),
                NetworkRequestBuilder.formUrlEncoded(params)
        );
        // The callback gets the video and subscription as they are now, so changing the selection
        // while the request runs does not change what gets queued.
        NetworkManager.INSTANCE.performRequest(request, new VideoDownloadCallback(currentVideo.getValue(), currentSubscription.getValue()));
        setResponseStatus(RequestStatus.REQUEST_STATUS_IN_PROCESS);
    }


    /**
     * Uses the same endpoint and preconditions as requestVideoDownload, but always asks with the
     * high-quality code. It puts the returned link in videoLinkStream instead of queuing a
     * download, and leaves responseStatus alone.
     */
    public void requestVideoStreaming()
    {
        Map<String, String> params = new LinkedHashMap<>();

        params.put("codice_video", currentVideo.getValue().getVideoHq());
        params.put("id_prodotto", Long.toString(currentSubscription.getValue().getId()));
        params.put("lingua", Locale.getDefault().getLanguage());
        params.put("token_app", SessionData.getToken());

        Request request = NetworkRequestBuilder.build(
                "POST",
                NetworkRequestBuilder.url(
                        "https",
                        "api.videotraining.example",
                        "asp/api/v1.2/API-USER-video-DOWNLOAD.asp"
                ),
                "VIDEO_DOWNLOAD",
                new HashMap<>(),
                NetworkRequestBuilder.formUrlEncoded(params)
        );

        NetworkManager.INSTANCE.performRequest(request, new VideoViewCallback());
    }


    /**
     * Clearing the video keeps currentVideo from pointing into the previous subscription.
     */
    public void setCurrentSubscription(Subscription value)
    {
        currentSubscription.postValue(value);
        currentVideo.postValue(null);
    }


    /**
     * Both links belong to the previous video, so they are reset to null.
     */
    public void setCurrentVideo(VideoTraining value)
    {
        currentVideo.postValue(value);
        videoLinkDownload.postValue(null);
        videoLinkStream.postValue(null);
    }


    /**
     * A new list invalidates the selection: this clears the subscription, which in turn clears the
     * video.
     */
    public void setSubscriptions(List<Subscription> value)
    {
        subscriptions.postValue(value);
        setCurrentSubscription(null);
    }


    public void setVideos(List<VideoTraining> value)
    {
        videos.postValue(value);
    }


    /**
     * Every non-success path posts a null list, and every path ends by posting false to
     * networkOperation.
     */
    private class VideosNetworkCallback extends AbstractNetworkCallback
    {
        @Override
        protected void onResponseFail(Response response)
        {
            setVideos(null);
            networkOperation.postValue(false);
        }


        @Override
        protected void onResponseSuccess(Response response)
        {
            // Checks the HTTP status here as well as the separate fail hook, then checks the
            // body's success flag after parsing. A null parse result also leads to a null list.
            if (response.isSuccessful())
            {
                UserSubscriptionsVideoResponse temp = GsonHelper.getGson().fromJson(response.body().charStream(), UserSubscriptionsVideoResponse.class);
                if (temp != null && temp.getIsSuccess())
                {
                    setVideos(temp.getContent());
                }
                else
                {
                    setVideos(null);
                }
            }
            else
            {
                setVideos(null);
            }

            networkOperation.postValue(false);
        }
    }


    /**
     * Follows the same pattern for the subscription list. Because it goes through
     * setSubscriptions, every outcome, failure included, also resets the selection.
     */
    private class SubscriptionsNetworkCallback extends AbstractNetworkCallback
    {
        @Override
        protected void onResponseFail(Response response)
        {
            setSubscriptions(null);
            networkOperation.postValue(false);
        }


        @Override
        protected void onResponseSuccess(Response response)
        {
            if (response.isSuccessful())
            {
                UserSubscriptionsResponse temp = GsonHelper.getGson().fromJson(response.body().charStream(), UserSubscriptionsResponse.class);
                if (temp != null && temp.getIsSuccess())
                {
                    setSubscriptions(temp.getContent());
                }
                else
                {
                    setSubscriptions(null);
                }
            }
            else
            {
                setSubscriptions(null);
            }

            networkOperation.postValue(false);
        }
    }


    /**
     * Turns a successful link response into a queued local download and starts the downloader
     * service for it.
     */
    private class VideoDownloadCallback extends AbstractNetworkCallback
    {
        /**
         * These hold the selection as it was when the request was sent.
         */
        private final VideoTraining video;
        private final Subscription subscription;

        VideoDownloadCallback(VideoTraining video, Subscription subscription)
        {
            this.video = video;
            this.subscription = subscription;
        }

        /**
         * An I/O failure maps to GENERIC_ERROR, while an HTTP failure maps through
         * getFailedStatusByResponse. Both clear the download link.
         */
        @Override
        public void onFailure(Call call, IOException e) {
            setResponseStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
            videoLinkDownload.postValue(null);
        }

        @Override
        protected void onResponseFail(Response response) {
            setResponseStatus(RequestStatus.getFailedStatusByResponse(response));
            videoLinkDownload.postValue(null);
        }


        @Override
        protected void onResponseSuccess(Response response)
        {

            // The link stays null when the body reports failure or has no content, yet the status
            // below is still SUCCESS, so observers must check the link for null.
            String link = null;
            VideoDownloadLinkResponse temp = GsonHelper.getGson().fromJson(response.body().charStream(), VideoDownloadLinkResponse.class);

            if (temp != null && temp.getIsSuccess())
            {
                VideoTraining currentVideo = video;
                // Saves the file as <video id>.mp4 in the video folder, so id 42 gives 42.mp4.
                // Downloading the same video twice therefore maps to the same path.
                File destFile = new File(FileStorageHelper.getVideoFolder(getApplication().getApplicationContext()), String.format("%1$s.mp4", currentVideo.getId()));
                Context context = getApplication().getApplicationContext();

                VideoRemote videoRemote = temp.getContent();
                if (videoRemote != null)
                {
                    // non-negative random id, also used as notification id
                    long idDownload = UUID.randomUUID().getMostSignificantBits() & 0x7fffffffffffffffL;

                    // Copies all three quality codes, not only the requested one, and marks the
                    // entry WAIT before it is queued.
                    VideoLocal videoLocal = new VideoLocal();
                    videoLocal.setIdDownload(idDownload);
                    videoLocal.setIdVideo("" + currentVideo.getId());
                    videoLocal.setDescription(currentVideo.getDescription());
                    videoLocal.setTitle(currentVideo.getTitle());
                    videoLocal.setNotificationId("" + idDownload);
                    videoLocal.setPath(destFile.getAbsolutePath());
                    videoLocal.setVideoHq(currentVideo.getVideoHq());
                    videoLocal.setVideoLw(currentVideo.getVideoLw());
                    videoLocal.setVideoMd(currentVideo.getVideoMd());
                    videoLocal.setIdSubscription("" + subscription.getId());
                    videoLocal.setStatus(BikEvoDownloadStatus.WAIT);

                    link = videoRemote.getLink();
                    videoLocal.setStatus(BikEvoDownloadStatus.WAIT);
                    videoLocal.setRemoteUrl(link);

                    // The entry goes into the manager's queue first; the service is then started
                    // with a download built from the same VideoLocal.
                    BikEvoDownloadManager.addToQueue(videoLocal);


                    // Without a context the entry is still queued, but no service is started.
                    if (context != null)
                    {
                        DownloaderService.start(context, BikEvoDownloadManager.getDownloadVideoFromLocalVideo(videoLocal));
                    }
                }
            }

            videoLinkDownload.postValue(link);
            setResponseStatus(RequestStatus.REQUEST_STATUS_SUCCESS);
        }
    }


    /**
     * Fetches only the link for streaming. It does not override onFailure, so an I/O failure is
     * left to the base class.
     */
    private class VideoViewCallback extends AbstractNetworkCallback
    {
        @Override
        protected void onResponseFail(Response response)
        {
            videoLinkStream.postValue(null);
        }


        @Override
        protected void onResponseSuccess(Response response)
        {
            String link = null;
            VideoDownloadLinkResponse temp = GsonHelper.getGson().fromJson(response.body().charStream(), VideoDownloadLinkResponse.class);

            // Posts null when the body reports failure or has no content, the same result as an
            // HTTP failure.
            if (temp != null && temp.getIsSuccess())
            {
                VideoRemote videoRemote = temp.getContent();
                if (videoRemote != null)
                {
                    link = videoRemote.getLink();
                }
            }

            videoLinkStream.postValue(link);
        }
    }
}
