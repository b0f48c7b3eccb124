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
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;
import com.galnenix.bikevo.lib.ui.databinding.ActivityWebViewBinding;
import com.galnenix.bikevo.lib.ui.helpers.WebViewHelper;
import com.galnenix.bikevo.lib.ui.webview.BikEvoWebChromeClient;
import com.galnenix.bikevo.lib.ui.webview.BikEvoWebViewClient;

@SuppressWarnings("unused")
public class WebViewActivity<B extends ViewDataBinding> extends AbstractBaseActivity<ActivityWebViewBinding, ViewModel> {

    private WebViewActivity<B>.ButtonsClickListener listenerButtonsClick;

    private final BikEvoWebChromeClient webChromeClient;
    private final BikEvoWebViewClient   webViewClient;

    private boolean         showClose = false;
    private CookieManager   cookieManager;

    public WebViewActivity() {
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        webChromeClient = new BikEvoWebChromeClient();
        webViewClient   = new SimpleWebViewClient(true);
    }

    @SuppressWarnings("RedundantCast")
    @Override
    public void onBackPressed() {
        if(((ActivityWebViewBinding) binding).webView.canGoBack()) {
            ((ActivityWebViewBinding) binding).webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        clearCookies();
        ((ActivityWebViewBinding) binding).webView.clearCache(true);
        ((ActivityWebViewBinding) binding).webView.clearHistory();

        String tokenData = getIntent().getStringExtra("com.galnenix.bikevo.lib.ui.ARGS.SESSION_DATA");
        cookieManager.setCookie("https://www.webapp.example", "token_app=" + (tokenData == null ? "" : tokenData));
        cookieManager.setCookie("https://www.webapp.example", "X-BIKEVO-CLIENT=com.bikevo.galnenix.android.bikevo");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(((ActivityWebViewBinding) binding).webView, true);
        }

        ((ActivityWebViewBinding) binding).webView.getSettings().setJavaScriptEnabled(true);
        ((ActivityWebViewBinding) binding).webView.getSettings().setLoadWithOverviewMode(true);
        ((ActivityWebViewBinding) binding).webView.getSettings().setUseWideViewPort(true);
        ((ActivityWebViewBinding) binding).webView.setWebChromeClient(webChromeClient);
        webViewClient.setToken(tokenData == null ? "" : tokenData);
        ((ActivityWebViewBinding) binding).webView.setWebViewClient(webViewClient);

        final Intent intent = getIntent();

        final String webPageStart       = intent.getStringExtra("com.galnenix.bikevo.lib.ui.ARGS.WEB_PAGE_START");
        final boolean showLogin         = intent.getBooleanExtra("com.galnenix.bikevo.lib.ui.ARGS.ARGS_WEB_PAGE_SHOW_LOGIN", false);
                                 showClose      = intent.getBooleanExtra("com.galnenix.bikevo.lib.ui.ARGS.ARGS_WEB_PAGE_SHOW_CLOSE", false);

        if(showLogin) {
            ((ActivityWebViewBinding) binding).componentToolbar.loginButton.setVisibility(View.VISIBLE);
        } else {
            ((ActivityWebViewBinding) binding).componentToolbar.loginButton.setVisibility(View.GONE);
        }
        if(showClose) {
            ((ActivityWebViewBinding) binding).componentToolbar.closeButton.setVisibility(View.VISIBLE);
        } else {
            ((ActivityWebViewBinding) binding).componentToolbar.closeButton.setVisibility(View.GONE);
        }

        ((ActivityWebViewBinding) binding).webView.loadUrl(webPageStart, WebViewHelper.getBikevoHeaders((tokenData == null ? "" : tokenData)));
    }

    @Override
    protected ActivityWebViewBinding onCreateBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_web_view);
    }

    @Override
    protected void onCreateAdapters() {/* do nothing */}

    @Override
    protected ViewModel onCreateViewModel() {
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
        ((ActivityWebViewBinding) binding).componentToolbar.menuHome.setOnClickListener(listenerButtonsClick);
        ((ActivityWebViewBinding) binding).componentToolbar.menuBack.setOnClickListener(listenerButtonsClick);
        ((ActivityWebViewBinding) binding).componentToolbar.menuNext.setOnClickListener(listenerButtonsClick);
        ((ActivityWebViewBinding) binding).componentToolbar.closeButton.setOnClickListener(listenerButtonsClick);
        ((ActivityWebViewBinding) binding).componentToolbar.loginButton.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void unregisterObservers() {/* do nothing */}

    @Override
    protected void unregisterListeners() {
        ((ActivityWebViewBinding) binding).componentToolbar.menuHome.setOnClickListener(null);
        ((ActivityWebViewBinding) binding).componentToolbar.menuBack.setOnClickListener(null);
        ((ActivityWebViewBinding) binding).componentToolbar.menuNext.setOnClickListener(null);
        ((ActivityWebViewBinding) binding).componentToolbar.closeButton.setOnClickListener(null);
        ((ActivityWebViewBinding) binding).componentToolbar.loginButton.setOnClickListener(null);
    }

    private class ButtonsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int key = v.getId();

            if(R.id.menu_home == key) {
                if(((ActivityWebViewBinding) binding).webView.canGoBack()) {
                    ((ActivityWebViewBinding) binding).webView.goBack();
                } else {
                    if(showClose) {
                        setResult(302);
                    }
                    onBackPressed();
                }
            } else if(R.id.menu_back == key) {
                if(((ActivityWebViewBinding) binding).webView.canGoBack()) {
                    ((ActivityWebViewBinding) binding).webView.goBack();
                }
            } else if(R.id.menu_next == key) {
                if(((ActivityWebViewBinding) binding).webView.canGoForward()) {
                    ((ActivityWebViewBinding) binding).webView.goForward();
                }
            } else if(R.id.close_button == key) {
                setResult(302);
                finish();
            } else if(R.id.login_button == key) {
                setResult(202);
                finish();
            }
        }
    }

    private class SimpleWebViewClient extends BikEvoWebViewClient {

        public SimpleWebViewClient(boolean debug) {
            super(debug);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            ((ActivityWebViewBinding) binding).componentToolbar.setIsBack(((ActivityWebViewBinding) binding).webView.canGoBack());
            ((ActivityWebViewBinding) binding).componentToolbar.setIsNext(((ActivityWebViewBinding) binding).webView.canGoForward());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            ((ActivityWebViewBinding) binding).componentToolbar.setIsBack(((ActivityWebViewBinding) binding).webView.canGoBack());
            ((ActivityWebViewBinding) binding).componentToolbar.setIsNext(((ActivityWebViewBinding) binding).webView.canGoForward());
        }

        @Override
        public void setLoading(boolean loading) {
            super.setLoading(loading);
            ((ActivityWebViewBinding) binding).groupProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }

    }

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
