/*
 * Shows one subscription training video, streamed inside a WebView, and lets the user download it
 * in full or low quality. Data flows from the activity-scoped view model: onStart asks it to load
 * the video detail, the current-video observer passes the result to setCurrentVideoTraining, and
 * that method builds the streaming URL and loads it into the WebView. A download goes from a
 * button click through a free-space check and, if needed, a storage permission request to
 * requestVideoDownload, whose answer comes back through the download-link observer. The chrome
 * client switches the window between fullscreen landscape and normal portrait when the embedded
 * player enters or leaves fullscreen.
 */
package com.galnenix.bikevo.lib.video.ui.fragments;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.commons.helpers.PermissionHelper;
import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.ui.helpers.WebViewHelper;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;
import com.galnenix.bikevo.lib.video.R;
import com.galnenix.bikevo.lib.video.databinding.FragmentTrainingVideoOnlineDetailBinding;
import com.galnenix.bikevo.lib.video.helpers.VideoEnabledWebChromeClient;
import com.galnenix.bikevo.lib.video.helpers.VideoFsHelper;
import com.galnenix.bikevo.lib.video.models.VideoTraining;
import com.galnenix.bikevo.lib.video.ui.viewmodels.TrainingVideoSubscriptionViewModel;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;

public class TrainingSubscriptionDetailFragment extends AbstractBaseFragment<
        FragmentTrainingVideoOnlineDetailBinding, TrainingVideoSubscriptionViewModel> {

    /**
     * Request code passed to requestPermissions by both download buttons and matched in
     * onRequestPermissionsResult to resume the download after the user answers.
     */
    private static final int REQUEST_PERMISSIONS_VIDEO_DOWNLOAD = 33000;

    private ToolbarClickListener listenerToolbarClick;
    private ButtonsClickListener listenerButtonsClick;
    private VideoTrainingObserver observerTraining;
    private VideoDownloadObserver observerVideoDownload;
    private VideoStreamObserver observerVideoStream;

    /**
     * Set only by requestVideoDownload and cleared on the first link delivered afterwards, so the
     * download observer acts once per request and ignores any link value the view model already
     * held when the observer was registered.
     */
    private boolean loadLinkDownload = false;
    /**
     * Chosen by the button that was clicked and kept in a field so that a download resumed after
     * the permission dialog still uses the quality the user picked.
     */
    private boolean requestLowQualityVideo = false;

    private VideoTraining currentVideoTraining;

    /**
     * Moves the player between the inline layout and the full-window video layout and reports
     * fullscreen changes to the callback set in initializeView.
     */
    private VideoEnabledWebChromeClient webChromeClient;

    @Override
    protected void onCreateAdapters() {
        //dummy method
    }

    @Override
    protected void initializeView() {
        binding.componentToolbar.setIsBack(true);
        binding.componentToolbar.setTitle(this.getString(R.string.title_video_streaming_detail));

        binding.webViewStreaming.getSettings().setJavaScriptEnabled(true);
        binding.webViewStreaming.setVerticalScrollBarEnabled(false);

        // Keep the video area at a 16:9 ratio of its width
        binding.nonVideoLayout.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes this run once; setting new layout params
                    // triggers another layout pass, which would otherwise call it again.
                    binding.nonVideoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams lparams = binding.nonVideoLayout.getLayoutParams();
                    lparams.height = binding.nonVideoLayout.getWidth() * 9 / 16;
                    binding.nonVideoLayout.setLayoutParams(lparams);
                }
            }
        );

        // Inflated without a parent and handed to the chrome client as the view it uses while
        // video is loading.
        View loadingView = this.getLayoutInflater().inflate(R.layout.view_loading_video, null);

        webChromeClient = new VideoEnabledWebChromeClient(binding.nonVideoLayout, binding.videoLayout,
                loadingView, binding.webViewStreaming) {
            // Left empty so that page load progress is ignored.
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };

        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback()
        {
            @Override
            public void toggledFullscreen(boolean fullscreen)
            {
                // Flags are added with OR and removed with AND-NOT so any other window flags
                // already set are kept; keep-screen-on stops the display sleeping during
                // fullscreen playback.
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getActivity().getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                    // Fullscreen locks landscape and leaving it locks portrait, so the screen
                    // stays in portrait even if it was rotated freely before.
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getActivity().getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        binding.webViewStreaming.setWebChromeClient(webChromeClient);

        // Keeps any link the page follows inside this WebView.
        binding.webViewStreaming.setWebViewClient(new InsideWebViewClient());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Releases the WebView and its page when the fragment is destroyed; the checks allow for a
        // fragment destroyed before its binding or WebView exists.
        if (binding != null && binding.webViewStreaming != null) {
            binding.webViewStreaming.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected FragmentTrainingVideoOnlineDetailBinding onCreateBinding(@Nullable ViewGroup container) {
        // Inflated without a parent and not attached; the container argument is not used.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_training_video_online_detail, null, false);
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
        listenerToolbarClick = new ToolbarClickListener();
    }

    @Override
    protected TrainingVideoSubscriptionViewModel onCreateViewModel() {
        // Scoped to the hosting activity, so other fragments of that activity asking for the same
        // view model class get this same instance and its state.
        return ViewModelProviders.of(getActivity()).get(TrainingVideoSubscriptionViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerTraining = new VideoTrainingObserver();
        observerVideoDownload = new VideoDownloadObserver();
        observerVideoStream = new VideoStreamObserver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the download permission code is handled here; any other code goes to the
        // superclass.
        switch (requestCode) {
            case REQUEST_PERMISSIONS_VIDEO_DOWNLOAD:
                // An analytics event is logged whatever the user answered, before the result is
                // checked.
                AnalyticsHelper.instance().logGeoEvent();
                // All requested permissions must be granted to resume the download; otherwise the
                // user gets a storage warning and nothing is requested.
                if (PermissionHelper.hasAllPermissionsGranted(grantResults)) {
                    requestVideoDownload();
                } else {
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.warn_permission_storage_not_granted)
                            .setNeutralButton(R.string.action_ok, new DismissDialogListener())
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the video detail every time the fragment starts; the result arrives through the
        // current-video observer and reloads the stream in the WebView.
        viewModel.loadVideoDetail();
    }

    @Override
    protected void registerListeners() {
        binding.btnDownloadVideoFull.setOnClickListener(listenerButtonsClick);
        binding.btnDownloadVideoLow.setOnClickListener(listenerButtonsClick);

        binding.componentToolbar.menuDownloaded.setOnClickListener(listenerToolbarClick);
        binding.componentToolbar.menuBack.setOnClickListener(listenerToolbarClick);

        // The home menu gets a listener only when the host activity provides one through
        // IMenuActivity.
        if (getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(((IMenuActivity) getActivity()).getListenerHomeMenu());
        }
    }

    @Override
    protected void registerObservers() {
        viewModel.getCurrentVideo().observe(this, observerTraining);
        viewModel.getVideoLinkDownload().observe(this, observerVideoDownload);
        viewModel.getVideoLinkStream().observe(this, observerVideoStream);
    }

    @Override
    protected void unregisterListeners() {
        binding.btnDownloadVideoFull.setOnClickListener(null);
        binding.btnDownloadVideoLow.setOnClickListener(null);

        binding.componentToolbar.menuBack.setOnClickListener(null);

        if (getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(null);
        }
    }

    @Override
    protected void unregisterObservers() {
        // Removes every observer this fragment owns on each LiveData, matching what
        // registerObservers added.
        viewModel.getCurrentVideo().removeObservers(this);
        viewModel.getVideoLinkDownload().removeObservers(this);
        viewModel.getVideoLinkStream().removeObservers(this);
    }

    @Override
    public void onPause() {
        // Pausing stops playback in the WebView when the fragment leaves the foreground, and the
        // view model's request status is reset to none.
        pauseVideo();
        viewModel.setResponseStatus(RequestStatus.REQUEST_STATUS_NONE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Request download video from server
     */
    private void requestVideoDownload() {
        // The flag is raised before the request so the download observer treats the next link it
        // receives as the answer to this request.
        loadLinkDownload = true;
        showLoadingDialog(null);
        viewModel.requestVideoDownload(requestLowQualityVideo);
    }

    /**
     * A null video clears the bound data but loads nothing, so the WebView keeps its previous
     * page.
     */
    public void setCurrentVideoTraining(VideoTraining videoTraining) {
        currentVideoTraining = videoTraining;

        binding.setCurrentVideoTraining(currentVideoTraining);

        // The query carries the session token, the device language, the id of the view model's
        // current subscription and the video's high-quality code, built into an https URL to the
        // streaming endpoint.
        if (currentVideoTraining != null){
            Map<String, String> params = new HashMap<>();
            params.put("token_app", SessionData.getToken());
            params.put("lingua", Locale.getDefault().getLanguage());
            params.put("id_prodotto", viewModel.getCurrentSubscription().getValue().getId() + "");
            params.put("codice_video", videoTraining.getVideoHq());

            HttpUrl urlVideoStream = NetworkRequestBuilder.url(
                    "https", "www.training-service.example",
                    "asp/api/v1.2/API-USER-video-STREAMING.asp", params);

            // The same session token is also sent as request headers built by WebViewHelper.
            binding.webViewStreaming.loadUrl(urlVideoStream.toString(), WebViewHelper.getBikevoHeaders(SessionData.getToken()));
        }
    }

    /**
     * Pauses only the first video element in the loaded page, and does nothing if the page has
     * none.
     */
    private void pauseVideo(){
        if (binding != null && binding.webViewStreaming != null) {
            // evaluateJavascript needs KitKat or later; older versions run the same script through
            // a javascript: URL instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                binding.webViewStreaming.evaluateJavascript("var video = document.getElementsByTagName('video')[0];if (video != null){video.pause();}", null);
            } else {
                binding.webViewStreaming.loadUrl("javascript:var video = document.getElementsByTagName('video')[0];if (video != null){video.pause();}");
            }
        }
    }

    private void playVideo(){
        if (binding != null && binding.webViewStreaming != null) {
            // Same approach as pauseVideo, but starts playback of the first video element.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                binding.webViewStreaming.evaluateJavascript("var video = document.getElementsByTagName('video')[0];if (video != null){video.play();}", null);
            } else {
                binding.webViewStreaming.loadUrl("javascript:var video = document.getElementsByTagName('video')[0];if (video != null){video.play();}");
            }
        }
    }

    private void openDownloadFragment() {
        // Playback is paused first so the stream does not keep playing under the download list.
        pauseVideo();
        ((AbstractBaseActivity) getActivity()).showFragment(TrainingDownloadVideosFragment.class,
                R.id.layout_container, true, true, Bundle.EMPTY,
                AbstractBaseActivity.EnterAnimation.ANIMATE_FROM_BOTTOM);
    }

    /**
     * Receives the view model's stream link but takes no action; the stream URL is built in
     * setCurrentVideoTraining instead.
     */
    private class VideoStreamObserver implements Observer<String> {

        @Override
        public void onChanged(@Nullable String link) {
        }
    }

    private class VideoDownloadObserver implements Observer<String> {

        @Override
        public void onChanged(@Nullable String link) {
            // Links that arrive when no request is pending are ignored, and the flag is cleared
            // before handling so a later repeat value is ignored as well.
            if (loadLinkDownload) {
                loadLinkDownload = false;
                // A non-empty link counts as success: the loading dialog is closed, the download
                // list opens, and both download buttons are hidden; a null or empty link closes
                // the dialog and shows a failure message.
                if (!TextUtils.isEmpty(link)) {
                    dismissDialog();

                    openDownloadFragment();

                    binding.btnDownloadVideoFull.setVisibility(View.GONE);
                    binding.btnDownloadVideoLow.setVisibility(View.GONE);
                } else {
                    dismissDialog();
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.warn_training_video_download_fail)
                            .setPositiveButton(R.string.action_ok, new DismissDialogListener())
                            .show();
                }
            }
        }
    }

    private class VideoTrainingObserver implements Observer<VideoTraining> {

        @Override
        public void onChanged(@Nullable VideoTraining videoTraining) {
            // Each new current video from the view model is bound and its stream is loaded into
            // the WebView.
            setCurrentVideoTraining(videoTraining);
        }
    }

    private class RequestStatusObserver implements Observer<RequestStatus> {

        @Override
        public void onChanged(@Nullable RequestStatus status) {
            // None, in-process and success need no action here; every other status is passed to
            // handleRequestError.
            switch (status) {
                case REQUEST_STATUS_NONE:
                    break;
                case REQUEST_STATUS_IN_PROCESS:
                    break;
                case REQUEST_STATUS_SUCCESS:
                    break;
                default:
                    handleRequestError(status);
                    break;
            }
        }
    }

    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the requested URL in this same WebView and returns true to tell the WebView
            // the navigation has been handled.
            view.loadUrl(url);
            return true;
        }
    }

    private class ToolbarClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Both ids are checked separately; back goes to the activity's back handling and the
            // downloaded menu opens the download list.
            int i = v.getId();
            if (i == R.id.menu_back) {
                getActivity().onBackPressed();
            }
            if (i == R.id.menu_downloaded) {
                openDownloadFragment();
            }
        }
    }

    private class ButtonsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            // Both buttons follow the same path and differ only in the quality flag: check free
            // space for that quality, then download at once if storage write permission is held,
            // or ask for it and resume in onRequestPermissionsResult.
            if (R.id.btn_download_video_full == id){
                // Set before any check so a later permission result still downloads in full
                // quality.
                requestLowQualityVideo = false;
                if (VideoFsHelper.canDownloadVideo(false)) {
                    if (PermissionHelper.checkAllPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestVideoDownload();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS_VIDEO_DOWNLOAD);
                    }
                } else{
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.warn_free_space)
                            .setPositiveButton(R.string.action_ok, new DismissDialogListener())
                            .show();
                }
            } else if (R.id.btn_download_video_low == id){
                // Set before any check so a later permission result still downloads in low
                // quality.
                requestLowQualityVideo = true;
                if (VideoFsHelper.canDownloadVideo(true)) {
                    if (PermissionHelper.checkAllPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestVideoDownload();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS_VIDEO_DOWNLOAD);
                    }
                } else {
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.warn_free_space)
                            .setPositiveButton(R.string.action_ok, new DismissDialogListener())
                            .show();
                }
            }
        }
    }
}
