/*
 * Sets up WebViews and builds the request headers used when loading pages. A static map holds the
 * client-identifying header; loadUrl merges it with caller headers and the current locale, while
 * getBikevoHeaders returns a fresh map that also carries the session token. setDefaultConfig,
 * setCookieAccept and clearData each act directly on the given WebView.
 */
package com.galnenix.bikevo.lib.commons.helpers;

import android.os.Build;
import android.support.annotation.NonNull;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galnenix.bikevo.lib.commons.SessionData;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public final class WebViewHelper
{
    private static final String HEADER_KEY_X_BIKEVO_CLIENT = "X-BIKEVO-CLIENT";

    private static final String HEADER_KEY_X_BIKEVO_TOKEN = "X-BIKEVO-TOKEN";

    private static final String HEADER_VAL_X_BIKEVO_CLIENT = "com.bikevo.galnenix.android.bikevo";

    /**
     * Shared by every loadUrl call; when no caller headers are given this map itself is sent and
     * receives the Accept-language entry.
     */
    private static final Map<String, String> ADDITIONAL_HEADERS;

    static{
        ADDITIONAL_HEADERS = new HashMap<>();
        ADDITIONAL_HEADERS.put(HEADER_KEY_X_BIKEVO_CLIENT, HEADER_VAL_X_BIKEVO_CLIENT);
    }

    private WebViewHelper() {}

    public static void clearData(@NonNull WebView webView)
    {
        // true also deletes the disk cache, not only memory.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
    }

    public static void loadUrl(@NonNull WebView webView, @NonNull String url)
    {
        loadUrl(webView,url,null);
    }

    public static void loadUrl(@NonNull WebView webView, @NonNull String url,Map<String, String> headers)
    {
        Map<String, String> headerUsed;
        if (headers != null){
            // Later puts win: caller headers can override the client header, and Accept-language,
            // added last, replaces any caller value.
            headerUsed = new HashMap<String, String>();
            headerUsed.putAll(ADDITIONAL_HEADERS);
            headerUsed.putAll(headers);
            // Locale.toString gives forms such as "it_IT", with an underscore.
            headerUsed.put("Accept-language", Locale.getDefault().toString());
        } else{
            headerUsed = ADDITIONAL_HEADERS;
            headerUsed.put("Accept-language", Locale.getDefault().toString());
        }
        webView.loadUrl(url, headerUsed);
    }

    public static void setCookieAccept(@NonNull WebView webView){
        // API 21 added per-WebView third-party cookie control; older versions only get the global
        // accept switch.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
    }

    public static void setDefaultConfig(@NonNull WebView webView)
    {
        // Downloads started by pages are ignored, since the listener does nothing.
        webView.setDownloadListener(new DiscardDownloadListener());

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(true);
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
    }

    public static Map<String, String> getBikevoHeaders(){
        Map<String, String> headerUsed = new HashMap<String, String>();
        headerUsed.put(HEADER_KEY_X_BIKEVO_CLIENT, HEADER_VAL_X_BIKEVO_CLIENT);
        headerUsed.put("Accept-language", Locale.getDefault().toString());
        // token_app comes from SessionData, so it follows whatever session is current at call
        // time.
        headerUsed.put("token_app", SessionData.getToken());
        return headerUsed;
    }

    public static final class DiscardDownloadListener implements DownloadListener
    {
        @Override
        public void onDownloadStart(final String url,
                                    final String userAgent,
                                    final String contentDisposition,
                                    final String mimeType,
                                    final long contentLength) {
        }
    }
}
