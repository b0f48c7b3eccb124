package com.galnenix.bikevo.lib.ui.helpers;

import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class WebViewHelper {

    private static final String HEADER_KEY_X_BIKEVO_CLIENT = "X-BIKEVO-CLIENT";
    private static final String HEADER_VAL_X_BIKEVO_CLIENT = "com.bikevo.galnenix.android.bikevo";

    @SuppressWarnings("unused")
    private static final String HEADER_KEY_X_BIKEVO_TOKEN = "X-BIKEVO-TOKEN";

    /**
     * This map is shared by every load and is passed directly when no extra headers are given.
     */
    private static final Map<String, String> ADDITIONAL_HEADERS = new HashMap<>();

    static {
        ADDITIONAL_HEADERS.put(HEADER_KEY_X_BIKEVO_CLIENT, HEADER_VAL_X_BIKEVO_CLIENT);
    }

    private WebViewHelper() {
        // Solo metodi utility
    }

    /**
     * Cancella dal web view i dati caricati come form, previous history e cache
     *
     * @param webView {@link WebView} di cui cancellare i dati
     */
    public static void clearData(@NonNull WebView webView) {
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
    }

    /**
     * Carica il web page contenuto in <code>url</code>
     *
     * @param webView {@link WebView} in cui si vuole caricare la web page
     * @param url Url per il web page da caricare
     */
    public static void loadUrl(@NonNull WebView webView, @NonNull String url) {
        loadUrl(webView, url, null);
    }

    /**
     * Carica il web page contenuto in <code>url</code> insieme all'insieme di headers <code>headers</code>
     *
     * @param webView {@link WebView} in cui si vuole caricare la web page
     * @param url Url per il web page da caricare
     * @param headers Additional HTTP headers (over and above `X-Bikevo-Client`)
     */
    public static void loadUrl(@NonNull WebView webView, @NonNull String url, Map<String, String> headers) {
        Map<String, String> additionalHeaders;

        // Caller headers go into a fresh copy so that the shared map is never changed. They are
        // added last, so a caller value for X-BIKEVO-CLIENT wins.
        if (headers != null) {
            additionalHeaders = new HashMap<>();
            additionalHeaders.putAll(ADDITIONAL_HEADERS);
            additionalHeaders.putAll(headers);
        } else {
            additionalHeaders = ADDITIONAL_HEADERS;
        }

        webView.loadUrl(url, additionalHeaders);
    }

    /**
     * Imposta l'accettazione di cookie
     * <ul>
     *     <li>Per API >= LOLLIPOP accetta anche cookies di terze parti</li>
     *     <li>Per API < LOLLIPOP abilita l'accettazione dei cookies</li>
     * </ul>
     *
     * @param webView {@link WebView} per il quale abilitare l'accettazione dei cookies
     */
    public static void setCookieAccept(@NonNull WebView webView) {
        // setAcceptThirdPartyCookies exists only from LOLLIPOP and applies to this WebView. Older
        // versions get only the process-wide accept flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
    }

    /**
     * Imposta la configurazione di default
     * <ul>
     *     <li>Ignora tutti i download</li>
     *     <li>Usa la modalità Javascript e abilita la possibilità di aprire automaticamente le window</li>
     *     <li>Salva i dati dei form e permette di lavorare con più window insieme</li>
     *     <li>Abilita il local storage</li>
     *     <li>Utilizza la cache per il caricamento se così disponibile</li>
     * </ul>
     *
     * @param webView {@link WebView} per cui impostare la configurazione di default
     */
    public static void setDefaultConfig(@NonNull WebView webView) {
        // Links that start a download do nothing in this WebView.
        webView.setDownloadListener(new DiscardDownloadListener());
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        // With LOAD_DEFAULT, the HTTP cache is used according to response headers. The separate
        // application cache is turned off.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSaveFormData(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
    }

    public static Map<String, String> getBikevoHeaders(String accessToken) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-BIKEVO-CLIENT", "com.bikevo.galnenix.android.bikevo");
        // Locale.toString uses the underscore form, for example "it_IT", not a language tag with a
        // hyphen.
        headers.put("Accept-language", Locale.getDefault().toString());
        headers.put("token_app", accessToken);
        return headers;
    }

    /**
     * Listener utility per non scaricare nulla
     */
    public static final class DiscardDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Discard di tutti i download
        }
    }
}
