/*
 * WebChromeClient whose console hook returns false, leaving console messages to WebView's default
 * handling.
 */
package com.galnenix.bikevo.lib.ui.webview;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public class BikEvoWebChromeClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }
}
