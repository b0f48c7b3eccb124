/*
 * A WebView that renders HTML read from the app's assets and passes navigation, page lifecycle,
 * error and new-window events to an optional routingDelegate. Construction first applies the
 * settings and then installs the Chrome and view clients. loadFromAssetFile reads the asset into a
 * string and loads it as data. When no delegate is set, the navigation and new-window callbacks
 * fall back to the stock WebView handling, and the lifecycle and error callbacks are skipped.
 */
package com.galnenix.bikevo.outdoor.ui.views.webviews

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.util.AttributeSet
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import com.galnenix.bikevo.outdoor.R

import java.io.IOException

class LocaleFileWebView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : WebView(
    context,
    attributeSet
) {

    /**
     * Null means default handling. The delegate can be set or replaced after construction, because
     * each callback reads this field when the event fires.
     */
    var routingDelegate: LocaleFileWebViewRoutingListener? = null

    init {
        initWebView()
        initWebViewClient()
    }

    fun loadFromAssetFile(path: String) {
        loadDataWithBaseURL("file:///android_res/", readAssetFileAsString(path), "text/html", "utf-8", null)
    }

    private fun initWebView() {
        // Remote content debugging is switched on only when the app is built as debuggable.
        if((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        this.settings.domStorageEnabled = true
        setBackgroundColor(ContextCompat.getColor(context, R.color.bikevo_dark_blue))
        this.settings.javaScriptEnabled = false
        this.settings.loadWithOverviewMode = true
        this.settings.useWideViewPort = true
        // Turning on multiple-window support makes the engine call onCreateWindow below, instead
        // of opening new-window targets in this same view.
        this.settings.setSupportMultipleWindows(true)
    }

    private fun initWebViewClient() {

        webChromeClient = object : WebChromeClient() {

            override fun getDefaultVideoPoster(): Bitmap? {
                // When the engine supplies no poster, the platform play icon is used, so video
                // elements still get a placeholder.
                return if (super.getDefaultVideoPoster() != null) {
                    super.getDefaultVideoPoster()
                } else {
                    BitmapFactory.decodeResource(context.resources, android.R.drawable.ic_media_play)
                }
            }

            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                return if (routingDelegate == null) {
                    super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                } else {
                    routingDelegate!!.onCreateNewWindow(view, isDialog, isUserGesture, resultMsg)
                }
            }
        }

        webViewClient = object : WebViewClient() {

            // This is the string overload for older API levels. Both overloads route the same way:
            // a true result from the delegate cancels the load in this view.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return if (routingDelegate == null) {
                    super.shouldOverrideUrlLoading(view, url)
                } else {
                    routingDelegate!!.onShouldStartLoadWithRequest(Uri.parse(url))
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return if (routingDelegate == null) {
                    super.shouldOverrideUrlLoading(view, request)
                } else {
                    routingDelegate!!.onShouldStartLoadWithRequest(request?.url)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                routingDelegate?.onPageWillLoad(this@LocaleFileWebView)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                routingDelegate?.onPageDidLoad(this@LocaleFileWebView, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                routingDelegate?.onError(this@LocaleFileWebView, error)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                // HTTP and SSL failures pass a null error, so delegates must handle error being
                // null.
                routingDelegate?.onError(this@LocaleFileWebView, null)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // By default the stock handler cancels the load on an SSL error, and that happens
                // before the delegate is told.
                super.onReceivedSslError(view, handler, error)
                routingDelegate?.onError(this@LocaleFileWebView, null)
            }
        }
    }

    private fun readAssetFileAsString(sourceHtmlLocation: String): String {
        try {
            // Reads as many bytes as available() reports, in one read, and decodes them as UTF-8.
            // use closes the stream even if the read fails. Any IOException, such as a missing
            // asset, yields an empty string.
            return String(context.assets.open(sourceHtmlLocation).use {
                val buf = ByteArray(it.available())
                it.read(buf)
                it.close()
                buf
            }, Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }
}
