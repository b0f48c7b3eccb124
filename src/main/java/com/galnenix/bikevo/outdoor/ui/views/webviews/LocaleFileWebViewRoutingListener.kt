/*
 * Callback contract for LocaleFileWebView routing. Implementers must supply the five abstract
 * methods. By default, process termination does nothing, and onCreateNewWindow returns false,
 * which declines to open a new window.
 */
package com.galnenix.bikevo.outdoor.ui.views.webviews

import android.net.Uri
import android.os.Message
import android.webkit.WebResourceError
import android.webkit.WebView

interface LocaleFileWebViewRoutingListener {

    fun onShouldStartLoadWithRequest(uri: Uri?): Boolean

    fun onLoading(webView: LocaleFileWebView)

    fun onPageWillLoad(webView: LocaleFileWebView)

    fun onPageDidLoad(webView: LocaleFileWebView, url: String?)

    fun onError(webView: LocaleFileWebView, error: WebResourceError?)

    fun onContentProcessDidTerminate(webView: LocaleFileWebView) {}

    fun onCreateNewWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        return false
    }
}
