/*
 * WebViewClient that mirrors page loading into a data-binding variable, can take over link
 * navigation, and routes SSL errors to per-error hooks. Page start and finish flip the loading
 * flag. Both setLoading and setBinding push that flag into BR.loading whenever a binding is set.
 * When built with overrideUrl true, every navigation is intercepted: bikevo-scheme links go to
 * openDefaultSchema, same-origin links load with headers built from the stored token, and other
 * links load plainly.
 */
package com.galnenix.bikevo.lib.ui.webview;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnenix.bikevo.lib.ui.BR;
import com.galnenix.bikevo.lib.ui.helpers.WebViewHelper;

import java.net.URI;
import java.net.URISyntaxException;

public class BikEvoWebViewClient extends WebViewClient {

    private static final String EXTERNAL_BIKEVO_APP_PACKAGE = "com.galnenix.bikevo";


    /**
     * Holds the state of the latest onPageStarted or onPageFinished call; updateBindingUI copies
     * it into the binding.
     */
    private boolean loading;
    /**
     * Fixed at construction; when false, overrideUrl returns false and the WebView navigates on
     * its own.
     */
    private boolean overrideUrl = false;
    private ViewDataBinding binding;
    /**
     * Used only for same-origin loads in overrideUrl; it stays null until setToken is called.
     */
    private String token;


    public BikEvoWebViewClient(boolean overrideUrl){
        super();
        this.overrideUrl = overrideUrl;
    }


    /*
    GETTER - SETTER
     */

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }




    /*
    WEBVIEW IMPLEMENTATIONS
     */

    @Override
    public void onPageFinished(WebView view, String url) {
        setLoading(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        setLoading(true);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        int errorCode = error.getPrimaryError();
        if(error.hasError(errorCode)) {
            // Each recognised primary error goes to its own protected hook, and any other code
            // goes to the unknown hook. The load is cancelled after the hook returns.
            switch (errorCode) {
                case SslError.SSL_NOTYETVALID:
                    onReceivedSslErrorNotYetValid(view, handler, error);
                    break;
                case SslError.SSL_EXPIRED:
                    onReceivedSslErrorExpired(view, handler, error);
                    break;
                case SslError.SSL_IDMISMATCH:
                    onReceivedSslErrorIdMismatch(view, handler, error);
                    break;
                case SslError.SSL_UNTRUSTED:
                    onReceivedSslErrorUntrusted(view, handler, error);
                    break;
                case SslError.SSL_DATE_INVALID:
                    onReceivedSslErrorDateInvalid(view, handler, error);
                    break;
                case SslError.SSL_INVALID:
                    onReceivedSslErrorInvalid(view, handler, error);
                    break;
                default:
                    onReceivedSslErrorUnknown(view, handler, error);
                    break;
            }
            handler.cancel();
        } else {
            handler.proceed();
        }
    }

    /**
     * These hooks are empty here; a subclass can override them to react to an error, but
     * onReceivedSslError still cancels afterwards.
     */
    protected void onReceivedSslErrorNotYetValid(WebView view, SslErrorHandler handler, SslError error) {

    }

    protected void onReceivedSslErrorExpired(WebView view, SslErrorHandler handler, SslError error) {

    }

    protected void onReceivedSslErrorIdMismatch(WebView view, SslErrorHandler handler, SslError error) {

    }

    protected void onReceivedSslErrorUntrusted(WebView view, SslErrorHandler handler, SslError error) {

    }

    protected void onReceivedSslErrorDateInvalid(WebView view, SslErrorHandler handler, SslError error) {

    }

    protected void onReceivedSslErrorInvalid(WebView view, SslErrorHandler handler, SslError error) {

    }

    protected void onReceivedSslErrorUnknown(WebView view, SslErrorHandler handler, SslError error) {

    }

    /**
     * Pushes the current loading state at once, so a binding attached mid-load shows the right
     * value.
     */
    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
        updateBindingUI();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        updateBindingUI();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return overrideUrl(view, url);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Both overloads feed the same private method, so behavior matches on every API level.
        return overrideUrl(view, request.getUrl().toString());
    }

    private boolean overrideUrl(WebView view, String url){
        boolean overrideUrl = false;
        // When enabled, the method loads the URL itself and returns true, so the WebView does not
        // navigate a second time.
        if(this.overrideUrl) {
            String scheme = getSchema(url);
            // A relative URL has a null scheme; mapping it to an empty string keeps the String
            // switch from throwing a NullPointerException.
            switch(scheme != null ? scheme : ""){
                case "bikevo":
                    openDefaultSchema(view.getContext(), url);
                    break;
                default:
                    if(isSameOrigin(view.getUrl(), url)) {
                        view.loadUrl(url, WebViewHelper.getBikevoHeaders(token));
                    } else {
                        view.loadUrl(url);
                    }
                    break;
            }
            overrideUrl = true;
        }
        return overrideUrl;
    }

    protected void updateBindingUI(){
        // Does nothing until a binding is attached.
        if(binding != null) binding.setVariable(BR.loading, loading);
    }

    private boolean isSameOrigin(String currentUrl, String url){
        if(currentUrl == null || url == null) return false;
        String currentHost = getHost(currentUrl);
        String currentScheme = getSchema(currentUrl);
        // An empty current host covers both a parse failure and a URL with no host, so such pages
        // never count as same-origin.
        if(currentHost == null || currentHost.isEmpty() || currentScheme == null) return false;
        // A null host or scheme on the target makes equalsIgnoreCase return false.
        return currentHost.equalsIgnoreCase(getHost(url))
                && currentScheme.equalsIgnoreCase(getSchema(url));
    }

    private String getHost(String url){
        // Returns an empty string if parsing fails, and null if the URI has no host, as with
        // mailto:x or a relative path.
        String host = "";
        try {
            URI uri = new URI(url);
            host = uri.getHost();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return host;
    }

    private String getSchema(String url){
        // Returns an empty string if parsing fails, and null for a relative URL.
        String schema = "";
        try {
            URI uri = new URI(url);
            schema = uri.getScheme();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return schema;
    }


    private void openDefaultSchema(Context context, String url){
        String host = getHost(url);
        // Guards the String switch below, which would throw on null.
        if (host == null) return;
        switch (host){
            // No action is taken for this host yet
            case "open-blog":
                break;
        }
    }

}
