/*
 * Shows the blog inside a WebView and ties the page's session and navigation to the app.
 * initializeView picks the URL from the fragment arguments or falls back to a default. It
 * configures the WebView, wipes existing cookies, sets a token cookie from SessionData and loads
 * the page with headers from WebViewHelper. The inner BikEvoWebViewClient keeps the toolbar's back
 * state in step with web history. It also intercepts link navigation: bikevo-scheme links trigger
 * app actions, while other links reload in the same view. It cancels loads whose SSL error is
 * reported. The toolbar back button and the system back both step through web history.
 */
package com.galnenix.bikevo.lib.blog.ui.fragments;

import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnenix.bikevo.lib.blog.R;
import com.galnenix.bikevo.lib.blog.databinding.FragmentBlogBinding;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.helpers.WebViewHelper;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IHomeActivity;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.ui.enums.AppMenuItems;
import com.galnenix.bikevo.lib.ui.webview.BikEvoWebChromeClient;

import eu.neosurance.sdk.NSR;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class BlogNewsFragment
        extends AbstractBaseFragment<FragmentBlogBinding, ViewModel>
{

    //region Fields
    protected final BikEvoWebChromeClient webChromeClient = new BikEvoWebChromeClient();
    /**
     * Built with overrideUrl true, so every navigation the page requests goes through overrideUrl
     * instead of being loaded by the WebView itself.
     */
    protected final BikEvoWebViewClient webViewClient = new BikEvoWebViewClient( true);
    //endregion

    //region Constructor

    public BlogNewsFragment ()
    {
        super ();
    }

    //endregion

    //region AbstractBaseFragment

    @Override
    protected void onCreateAdapters ()
    {

    }

    @Override
    protected void onCreateListeners ()
    {

    }

    @Override
    protected ViewModel onCreateViewModel ()
    {
        // This fragment has no view model, so null is returned.
        return null;
    }

    @Override
    protected void onCreateViewModelObservers ()
    {

    }

    @Override
    protected FragmentBlogBinding onCreateBinding (@Nullable final ViewGroup inContainer)
    {
        final LayoutInflater inflater = getLayoutInflater ();

        // Inflated with no parent, so inContainer is not used and no parent layout params are
        // applied at inflation.
        return DataBindingUtil.inflate (inflater, R.layout.fragment_blog, null, false);
    }

    @Override
    protected void initializeView ()
    {
        // getArguments is dereferenced directly, so the fragment must be created with an arguments
        // bundle; only the page URL entry may be absent.
        String blogUrl = this.getArguments().getString("com.galnenix.bikevo.blog.ARGS.BLOG_PAGE");

        // With no URL given, the default blog page is used and the toolbar gets the blog menu
        // title; with a URL the title is left unchanged.
        if(blogUrl == null)
        {
            blogUrl = "https://www.blog-portal.example/blog/";
            this.binding.componentToolbar.setTitle(getString(R.string.mnu_blog));
        }

        final Map<String, String> headers = new HashMap<>();
        headers.put("X-BIKEVO-CLIENT", "com.bikevo.galnenix.android.bikevo");
        headers.put("Accept-language", Locale.getDefault().toString());

        // Uses the default HTTP cache mode with app cache off; JavaScript is enabled and may open
        // windows.
        final WebSettings ws = this.binding.webView.getSettings();
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setAppCacheEnabled(false);
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        this.binding.webView.setWebChromeClient(webChromeClient);
        this.binding.webView.setWebViewClient(webViewClient);
        this.binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //Clear all cookies (for removing session)
        clearCookies(this.getContext());

        //Set cookie with session token
        final CookieManager cm = CookieManager.getInstance();

        // A missing session token becomes an empty value, so the cookie is still set, with nothing
        // after token_app=; existing cookies were cleared just before, so this replaces any
        // earlier session's token.
        String token = SessionData.getToken();
        if(token == null)
            token = "";

        // Both cookies are set for the blog's origin, the one used by the default URL; pages on
        // other hosts do not get them.
        cm.setCookie("https://www.blog-portal.example", "token_app=" + token);
        cm.setCookie("https://www.blog-portal.example", "X-BIKEVO-CLIENT=com.bikevo.galnenix.android.bikevo");

        //enable 3rd party cookies
        if (Build.VERSION.SDK_INT >= 21)
            cm.setAcceptThirdPartyCookies(this.binding.webView, true);


        // Loads with the shared headers from WebViewHelper; later navigations reuse the same
        // headers through overrideUrl.
        WebViewHelper.loadUrl(this.binding.webView, blogUrl, WebViewHelper.getBikevoHeaders());
    }

    @Override
    protected void registerObservers ()
    {

    }

    @Override
    protected void unregisterObservers ()
    {

    }

    @Override
    protected void registerListeners ()
    {
        // The home button is wired only when the host activity is an IMenuActivity, using the
        // listener that activity supplies.
        if(this.getActivity() instanceof IMenuActivity)
            this.binding.componentToolbar.menuHome.setOnClickListener(((IMenuActivity)this.getActivity()).getListenerHomeMenu());

        this.binding.componentToolbar.menuBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View v)
            {
                // The toolbar back button only walks web history; when there is none it does
                // nothing.
                if(binding.webView != null &&
                        binding.webView.canGoBack())
                {
                    binding.webView.goBack();
                }
            }
        });
    }

    @Override
    protected void unregisterListeners ()
    {
        // Both listeners are cleared, releasing the activity's home listener and this fragment's
        // anonymous back listener.
        this.binding.componentToolbar.menuHome.setOnClickListener(null);
        this.binding.componentToolbar.menuBack.setOnClickListener(null);
    }

    @Override
    public boolean onBackPressed ()
    {
        // Returns true when the WebView used the back action to return to its previous page; false
        // leaves back handling to the caller.
        if(binding.webView != null &&
                binding.webView.canGoBack())
        {
            binding.webView.goBack();
            return true;
        }

        return false;
    }

    //endregion

    private void clearCookies(Context context)
    {
        // On API 22 and above, all cookies are removed with no callback and then flushed. Older
        // APIs go through CookieSyncManager, which needs a context, so a null context clears
        // nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else if (context != null) {
            Log.d("", "Using clearCookies code for API <" + Build.VERSION_CODES.LOLLIPOP_MR1);
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Non-static inner class: it reaches the fragment's binding and getActivity directly, so it
     * works only together with its enclosing fragment.
     */
    public class BikEvoWebViewClient extends WebViewClient {

        private static final String EXTERNAL_BIKEVO_APP_PACKAGE = "com.galnenix.bikevo";
        private boolean loading;
        private boolean overrideUrl = false;

        public BikEvoWebViewClient( boolean overrideUrl){
            super();
            this.overrideUrl = overrideUrl;
        }


        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            // After each page the toolbar shows its back state only when the WebView has history
            // to return to.
            if(view.canGoBack())
            {
                binding.componentToolbar.setIsBack(true);
            }
            else
            {
                binding.componentToolbar.setIsBack(false);
            }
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
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
            // Only the primary error decides the outcome. When hasError reports it, the matching
            // hook runs and the load is then cancelled; otherwise the load proceeds.
            final int code = error.getPrimaryError();

            if(error.hasError(code) == true)
            {
                switch (code)
                {
                    case SslError.SSL_DATE_INVALID:
                        this.onReceivedSslErrorDateInvalid(view, handler, error);
                        break;
                    case SslError.SSL_EXPIRED:
                        this.onReceivedSslErrorExpired(view, handler, error);
                        break;
                    case SslError.SSL_IDMISMATCH:
                        this.onReceivedSslErrorIdMismatch(view, handler, error);
                        break;
                    case SslError.SSL_INVALID:
                        this.onReceivedSslErrorInvalid(view, handler, error);
                        break;
                    case SslError.SSL_NOTYETVALID:
                        this.onReceivedSslErrorNotYetValid(view, handler, error);
                        break;
                    case SslError.SSL_UNTRUSTED:
                        this.onReceivedSslErrorUntrusted(view, handler, error);
                        break;
                    // Any primary error code without a named case goes to the unknown hook.
                    default:
                        this.onReceivedSslErrorUnknown(view, handler, error);
                }

                // Cancel runs after whichever hook ran, so a hook sees the error before the load
                // is stopped.
                handler.cancel();
            }
            else
            {
                handler.proceed();
            }
        }

        /**
         * Overload that receives the URL as a string; both overloads share overrideUrl, so they
         * decide the same way.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            return overrideUrl(view, url);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
        {
            // Only the request's URL is used; its method and headers play no part in the decision.
            return overrideUrl(view, request.getUrl().toString());
        }

        /**
         * When overrideUrl is false this returns false, and the WebView loads the URL itself. When
         * it is true the result is always true. A bikevo-scheme URL goes to openDefaultSchema and
         * nothing is loaded. A URL with any other scheme, such as https, is loaded into the same
         * view with the shared headers.
         */
        private boolean overrideUrl(WebView view, final String url)
        {
            boolean ret = false;

            if(overrideUrl == true)
            {
                // A URL that fails to parse yields an empty scheme, so it falls to the default
                // branch and is loaded.
                final String scheme = this.getSchema(url);

                switch (scheme)
                {
                    case "bikevo":
                        this.openDefaultSchema(view.getContext(), url);
                        break;
                    default:
                        view.loadUrl(url, WebViewHelper.getBikevoHeaders());
                }

                ret = true;
            }

            return ret;
        }

        //region Support schemes

        private String getHost(String url)
        {
            // A parse failure leaves the result empty; java.net.URI returns null for a URI with no
            // host, and openDefaultSchema maps that null to empty.
            String ret = "";
            try {
                ret = new URI(url).getHost();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            return ret;
        }

        private String getSchema(String url)
        {
            String ret = "";

            try {
                ret = new URI(url).getScheme();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            return ret;
        }

        private String getParameter(String url, String parameter)
        {
            // Uri.getQueryParameter returns null when the parameter is absent; any exception
            // leaves the result empty.
            String ret = "";
            try
            {
                Uri uri = Uri.parse(url);
                ret = uri.getQueryParameter(parameter);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return ret;
        }

        private void openDefaultSchema(Context context, final String url)
        {
            // The action is chosen by the URL host; a null host and any host not listed do
            // nothing.
            final String host = this.getHost(url);
            final FragmentActivity activity;

            switch (host != null ? host : "")
            {
                case "login":
                    // Acts only when the host activity is an IMenuActivity; the activity is then
                    // used through IHomeActivity to open the account section.
                    if(getActivity() != null && getActivity() instanceof IMenuActivity)
                    {
                        ((IHomeActivity) getActivity()).goToSection(AppMenuItems.ACCOUNT);
                    }
                    break;
                case "force-login":
                    // Same activity check as login, after which the activity is asked to log out.
                    if(getActivity() != null && getActivity() instanceof IMenuActivity)
                    {
                        ((IHomeActivity) getActivity()).forceLogout();
                    }
                    break;
                case "open-blog":
                    // nothing to do
                    break;
                case "open-coupon":
                    // Sends an NSR event whose payload carries the coupon query parameter; JSON or
                    // SDK exceptions are printed and swallowed, so a failure leaves the page as it
                    // is.
                    try
                    {
                        activity = getActivity();
                        if(activity != null)
                        {
                            JSONObject payload = new JSONObject();
                            payload.put("coupon", this.getParameter(url, "coupon"));

                            NSR.getInstance(activity).sendEvent("2go", payload);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        //endregion

        //region Events

        protected void onReceivedSslErrorUntrusted(WebView view, final SslErrorHandler handler, SslError error) { }

        /**
         * Hooks called from onReceivedSslError, one per error type; all are empty here and can be
         * overridden, and the load is cancelled after each one returns.
         */
        protected void onReceivedSslErrorExpired(WebView view, final SslErrorHandler handler, SslError error) { }

        protected void onReceivedSslErrorIdMismatch(WebView view, final SslErrorHandler handler, SslError error) { }

        protected void onReceivedSslErrorNotYetValid(WebView view, final SslErrorHandler handler, SslError error) { }

        protected void onReceivedSslErrorDateInvalid(WebView view, final SslErrorHandler handler, SslError error) { }

        protected void onReceivedSslErrorInvalid(WebView view, final SslErrorHandler handler, SslError error) { }

        protected void onReceivedSslErrorUnknown(WebView view, final SslErrorHandler handler, SslError error) { }

        //endregion

    }

}
