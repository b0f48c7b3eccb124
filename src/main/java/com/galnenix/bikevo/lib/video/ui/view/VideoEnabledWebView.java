/*
 * Remembers the chrome client handed to setWebChromeClient and forwards the full-screen question
 * to it when it is video-enabled.
 */
package com.galnenix.bikevo.lib.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galnenix.bikevo.lib.video.helpers.VideoEnabledWebChromeClient;

/**
 * A web view that knows its video-enabled chrome client, so it can tell whether its video is
 * playing full screen.
 */
public class VideoEnabledWebView extends WebView {

    private VideoEnabledWebChromeClient videoEnabledWebChromeClient;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * False when no video-enabled client is set, so callers need no null check.
     */
    public boolean isVideoFullscreen() {
        return videoEnabledWebChromeClient != null && videoEnabledWebChromeClient.isVideoFullscreen();
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Any other client, or null, clears the stored reference, so isVideoFullscreen never asks
        // a client that is no longer installed. The client is still passed on to WebView
        // unchanged.
        videoEnabledWebChromeClient = client instanceof VideoEnabledWebChromeClient ? (VideoEnabledWebChromeClient) client : null;
        super.setWebChromeClient(client);
    }
}
