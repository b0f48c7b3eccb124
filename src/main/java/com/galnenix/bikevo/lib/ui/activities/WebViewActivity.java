/*
 * Shows a web page inside an in-app WebView with a session token attached, and maps toolbar
 * buttons onto web history navigation and activity results. On create it wipes cookies, cache and
 * history. It then sets the token and client cookies for the web app origin, configures the
 * WebView, and loads the start page from the intent with headers built from the same token. The
 * inner web client keeps the toolbar's back/next flags and the progress group in step with page
 * loads. The click listener reads the showClose flag set in onCreate to decide which result to
 * return when leaving.
 */
package com.galnenix.bikevo.lib.ui.activities;

import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.galnenix.bikevo.lib.ui.R;
import com.galnenix.bikevo.lib.ui.UiConstants;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;
import com.galnenix.bikevo.lib.ui.databinding.ActivityWebViewBinding;
import com.galnenix.bikevo.lib.ui.helpers.WebViewHelper;
import com.galnenix.bikevo.lib.ui.webview.BikEvoWebChromeClient;
import com.galnenix.bikevo.lib.ui.webview.BikEvoWebViewClient;

@SuppressWarnings("unused")
public class WebViewActivity<B extends ViewDataBinding> extends AbstractBaseActivity<ActivityWebViewBinding, ViewModel> {

    /**
     * Created in onCreateListeners and attached in registerListeners, so those hooks must run in
     * that order or null would be attached as the click listener.
     */
    private WebViewActivity<B>.ButtonsClickListener listenerButtonsClick;

    private final BikEvoWebChromeClient webChromeClient;
    private final BikEvoWebViewClient   webViewClient;

    /**
     * Read from the intent in onCreate and consulted again by the home button, so leaving from the
     * first page with the close button shown still reports the reload-user-data result.
     */
    private boolean         showClose = false;
    private CookieManager   cookieManager;

    /**
     * Cookies are accepted from construction onward, before any page loads; both clients are built
     * once here and only attached to the WebView in onCreate.
     */
    public WebViewActivity() {
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        webChromeClient = new BikEvoWebChromeClient();
        webViewClient   = new SimpleWebViewClient(true);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; only when the WebView has no earlier page
        // does the superclass back handling run.
        if(binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Old cookies, cache and history are wiped before the new token cookie is written, so
        // nothing from an earlier session carries over; doing this after the setCookie calls would
        // remove the token just set.
        clearCookies();
        binding.webView.clearCache(true);
        binding.webView.clearHistory();

        String tokenData = getIntent().getStringExtra("com.galnenix.bikevo.lib.ui.ARGS.SESSION_DATA");
        // A missing token is normalized to an empty string, so the cookie becomes exactly
        // "token_app=" instead of "token_app=null" from string concatenation.
        cookieManager.setCookie("https://www.webapp.example", "token_app=" + (tokenData == null ? "" : tokenData));
        cookieManager.setCookie("https://www.webapp.example", "X-BIKEVO-CLIENT=com.bikevo.galnenix.android.bikevo");

        // Third-party cookie acceptance is set per WebView and exists only from Lollipop on, so
        // older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true);
        }

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setWebChromeClient(webChromeClient);
        // The web client gets the same normalized token as the cookie and the load headers, so all
        // three carry one value.
        webViewClient.setToken(tokenData == null ? "" : tokenData);
        binding.webView.setWebViewClient(webViewClient);

        final Intent intent = getIntent();

        final String webPageStart       = intent.getStringExtra("com.galnenix.bikevo.lib.ui.ARGS.WEB_PAGE_START");
        final boolean showLogin         = intent.getBooleanExtra("com.galnenix.bikevo.lib.ui.ARGS.ARGS_WEB_PAGE_SHOW_LOGIN", false);
                                 showClose      = intent.getBooleanExtra("com.galnenix.bikevo.lib.ui.ARGS.ARGS_WEB_PAGE_SHOW_CLOSE", false);

        // Both buttons stay hidden when the intent lacks their flags, since each getBooleanExtra
        // falls back to false.
        if(showLogin) {
            binding.componentToolbar.loginButton.setVisibility(View.VISIBLE);
        } else {
            binding.componentToolbar.loginButton.setVisibility(View.GONE);
        }
        if(showClose) {
            binding.componentToolbar.closeButton.setVisibility(View.VISIBLE);
        } else {
            binding.componentToolbar.closeButton.setVisibility(View.GONE);
        }

        // The first load carries extra headers that WebViewHelper builds from the same token, in
        // addition to the cookies set above.
        binding.webView.loadUrl(webPageStart, WebViewHelper.getBikevoHeaders((tokenData == null ? "" : tokenData)));
    }

    @Override
    protected ActivityWebViewBinding onCreateBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_web_view);
    }

    @Override
    protected void onCreateAdapters() {/* do nothing */}

    @Override
    protected ViewModel onCreateViewModel() {
        // No view model is used; the slot is filled with null and the screen state lives in the
        // WebView and the fields above.
        return null;
    }

    @Override
    protected void onCreateViewModelObservers() {/* do nothing */}

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
    }

    @Override
    protected void registerObservers() {/* do nothing */}

    @Override
    protected void registerListeners() {
        binding.componentToolbar.menuHome.setOnClickListener(listenerButtonsClick);
        binding.componentToolbar.menuBack.setOnClickListener(listenerButtonsClick);
        binding.componentToolbar.menuNext.setOnClickListener(listenerButtonsClick);
        binding.componentToolbar.closeButton.setOnClickListener(listenerButtonsClick);
        binding.componentToolbar.loginButton.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void unregisterObservers() {/* do nothing */}

    @Override
    protected void unregisterListeners() {
        // Detaches every listener attached in registerListeners, so the toolbar views stop holding
        // the listener.
        binding.componentToolbar.menuHome.setOnClickListener(null);
        binding.componentToolbar.menuBack.setOnClickListener(null);
        binding.componentToolbar.menuNext.setOnClickListener(null);
        binding.componentToolbar.closeButton.setOnClickListener(null);
        binding.componentToolbar.loginButton.setOnClickListener(null);
    }

    private class ButtonsClickListener implements View.OnClickListener {
        /**
         * Dispatches on the clicked view's id: home and back walk the web history, next walks
         * forward, and close and login finish the activity with result codes the caller can tell
         * apart.
         */
        @Override
        public void onClick(View v) {
            int key = v.getId();

            if(R.id.menu_home == key) {
                if(binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    // At the first page home leaves the activity; the reload result is set here
                    // only when the close button is shown, otherwise no result is set by this
                    // branch.
                    if(showClose) {
                        setResult(UiConstants.ARGS_WEB_PAGE_REQUEST_RELOAD_USER_DATA_OK);
                    }
                    onBackPressed();
                }
            } else if(R.id.menu_back == key) {
                // Back and next do nothing when there is no page in that direction, unlike home,
                // which leaves the activity.
                if(binding.webView.canGoBack()) {
                    binding.webView.goBack();
                }
            } else if(R.id.menu_next == key) {
                if(binding.webView.canGoForward()) {
                    binding.webView.goForward();
                }
            } else if(R.id.close_button == key) {
                setResult(UiConstants.ARGS_WEB_PAGE_REQUEST_RELOAD_USER_DATA_OK);
                finish();
            } else if(R.id.login_button == key) {
                setResult(UiConstants.ARGS_WEB_PAGE_REQUEST_LOGIN_OK);
                finish();
            }
        }
    }

    /**
     * Refreshes the toolbar's back and next flags at both the start and the end of each load,
     * since canGoBack and canGoForward can differ between the two callbacks.
     */
    private class SimpleWebViewClient extends BikEvoWebViewClient {

        public SimpleWebViewClient(boolean debug) {
            super(debug);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.componentToolbar.setIsBack(binding.webView.canGoBack());
            binding.componentToolbar.setIsNext(binding.webView.canGoForward());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            binding.componentToolbar.setIsBack(binding.webView.canGoBack());
            binding.componentToolbar.setIsNext(binding.webView.canGoForward());
        }

        /**
         * Mirrors the base client's loading state onto the progress group, shown while loading and
         * removed from layout otherwise.
         */
        @Override
        public void setLoading(boolean loading) {
            super.setLoading(loading);
            binding.groupProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Removes every stored cookie with the API the device level offers: from Lollipop MR1
     * removeAllCookies plus flush, below that the deprecated calls wrapped in a CookieSyncManager
     * sync so the removal is written out.
     */
    @SuppressWarnings("deprecation")
    private void clearCookies() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            Log.d("", "Using clearCookies code for API <" + android.os.Build.VERSION_CODES.LOLLIPOP_MR1);

            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

}
