/*
 * Holds the detail screen's single required navigation argument, item, and converts it to and from
 * a Bundle under the key "item". toBundle stores it with putParcelable when its class implements
 * Parcelable (checked first) and otherwise with putSerializable. fromBundle restores it and throws
 * IllegalArgumentException when the key is missing or holds null. Both directions throw
 * UnsupportedOperationException when the class implements neither interface.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingDetailUIItem
import java.io.Serializable

data class AnalyticsTrainingDetailFragmentArgs(
    val item: AnalyticsPostTrainingDetailUIItem
) : NavArgs {
    /**
     * The casts below are reached only after isAssignableFrom has confirmed the matching
     * interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AnalyticsPostTrainingDetailUIItem::class.java)) {
            result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticsPostTrainingDetailUIItem::class.java)) {
            result.putSerializable("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(AnalyticsPostTrainingDetailUIItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnalyticsTrainingDetailFragmentArgs {
            // The Bundle needs this class loader to unmarshal the app's own item class.
            bundle.classLoader = AnalyticsTrainingDetailFragmentArgs::class.java.classLoader
            val __item : AnalyticsPostTrainingDetailUIItem?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(AnalyticsPostTrainingDetailUIItem::class.java) || Serializable::class.java.isAssignableFrom(AnalyticsPostTrainingDetailUIItem::class.java)) {
                    // One get call covers both storage forms written by toBundle, and the cast
                    // keeps null possible for the check below.
                    __item = bundle.get("item") as AnalyticsPostTrainingDetailUIItem?
                } else {
                    throw UnsupportedOperationException(AnalyticsPostTrainingDetailUIItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return AnalyticsTrainingDetailFragmentArgs(__item)
        }
    }
}
