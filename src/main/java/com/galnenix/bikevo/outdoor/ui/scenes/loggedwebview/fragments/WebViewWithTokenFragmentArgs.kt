/*
 * Converts the single url argument to and from a Bundle under the key "url", and fromBundle
 * refuses a bundle without a usable url.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.loggedwebview.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the logged-in web page: the url to open, required and non-null.
 */
data class WebViewWithTokenFragmentArgs(
  val url: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewWithTokenFragmentArgs {
      // A missing key and a key holding null both throw IllegalArgumentException, so the returned
      // args always carry a non-null url.
      bundle.setClassLoader(WebViewWithTokenFragmentArgs::class.java.classLoader)
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return WebViewWithTokenFragmentArgs(__url)
    }
  }
}
