/*
 * Pages that can be passed as the web view fragment's type argument.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.webview

enum class BikevoMenuWebViewType {
    SYNCHRONIZED,
    PRIVACY,
}
