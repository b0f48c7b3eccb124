/*
 * Carries the navigation argument of the web view screen: one type value, stored in a Bundle under
 * the key "type" and defaulting to PRIVACY. toBundle and fromBundle mirror each other and choose
 * Parcelable or Serializable storage by checking the type's class at runtime.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.webview.BikevoMenuWebViewType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class BikevoMenuWebViewFragmentArgs(
    val type: BikevoMenuWebViewType = BikevoMenuWebViewType.PRIVACY
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If the type class is neither Parcelable nor Serializable, no key is written and the
        // bundle stays empty, which fromBundle reads back as PRIVACY.
        if (Parcelable::class.java.isAssignableFrom(BikevoMenuWebViewType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BikevoMenuWebViewType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BikevoMenuWebViewFragmentArgs {
            // Set before reading so the stored type class can be resolved with this app's class
            // loader.
            bundle.classLoader = BikevoMenuWebViewFragmentArgs::class.java.classLoader
            val __type : BikevoMenuWebViewType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(BikevoMenuWebViewType::class.java) ||
                    Serializable::class.java.isAssignableFrom(BikevoMenuWebViewType::class.java)) {
                    __type = bundle.get("type") as BikevoMenuWebViewType?
                } else {
                    throw UnsupportedOperationException(BikevoMenuWebViewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, while an absent key falls
                // through to the default below.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                __type = BikevoMenuWebViewType.PRIVACY
            }
            return BikevoMenuWebViewFragmentArgs(__type)
        }
    }
}
