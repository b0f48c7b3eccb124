/*
 * Full-screen state lives in videoView and videoViewCallback. Both are set on show and both
 * cleared on hide, and isVideoFullscreen only checks videoView for null. The web engine drives
 * onShowCustomView and onHideCustomView, while onBackPressed lets the owning screen take the hide
 * path itself.
 */
package com.galnenix.bikevo.lib.video.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.galnenix.bikevo.lib.video.ui.view.VideoEnabledWebView;

/**
 * Lets a web page's video go full screen: the page's video view is moved into videoLayout, which is
 * shown while nonVideoLayout (holding the web view) is hidden, and the callback is told so the
 * screen can change its window flags and orientation. Leaving full screen puts things back.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    /**
     * Called after the views were swapped, with true on entering full screen and false on leaving
     * it.
     */
    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    private final VideoEnabledWebView webView;

    private View videoView;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    public boolean isVideoFullscreen() {
        return videoView != null;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second request while a video is already shown is refused by telling its callback at
        // once that the view is hidden. This way only one custom view is ever held.
        if (videoView != null) {
            callback.onCustomViewHidden();
            return;
        }
        videoView = view;
        videoViewCallback = callback;
        activityNonVideoView.setVisibility(View.INVISIBLE);
        // MATCH_PARENT in both directions makes the video fill videoLayout.
        activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // Nothing to do when no video is in full screen, which also makes repeated calls, for
        // example from onBackPressed and then the engine, harmless.
        if (videoView == null) {
            return;
        }
        // Undoes onShowCustomView: the video layout is hidden and emptied before the normal layout
        // returns. The engine is then told the view was dismissed, and only after that are the
        // references cleared.
        activityVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.removeView(videoView);
        activityNonVideoView.setVisibility(View.VISIBLE);
        if (videoViewCallback != null) {
            videoViewCallback.onCustomViewHidden();
        }
        videoView = null;
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // A supplied loadingView is made visible and returned while the video loads. Without one,
        // the framework's default is used.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }

    /**
     * Back leaves full screen first; true when it did.
     */
    public boolean onBackPressed() {
        if (isVideoFullscreen()) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
