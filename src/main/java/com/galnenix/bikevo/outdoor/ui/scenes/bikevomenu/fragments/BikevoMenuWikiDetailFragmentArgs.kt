/*
 * Carries the two required arguments of the wiki detail screen to and from a Bundle: the item type
 * and a string resource id for the title. Unlike the web view arguments there are no defaults.
 * toBundle throws when the type class is neither Parcelable nor Serializable, and fromBundle
 * throws when either key is missing or type is null.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.wiki.BikevoMenuWikiItemsType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class BikevoMenuWikiDetailFragmentArgs(
    val type: BikevoMenuWikiItemsType,
    val titleResId: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Storage is picked by checking the class, not the value, so every instance of the type is
        // stored the same way.
        if (Parcelable::class.java.isAssignableFrom(BikevoMenuWikiItemsType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BikevoMenuWikiItemsType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(BikevoMenuWikiItemsType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("titleResId", this.titleResId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BikevoMenuWikiDetailFragmentArgs {
            bundle.classLoader = BikevoMenuWikiDetailFragmentArgs::class.java.classLoader
            val __type : BikevoMenuWikiItemsType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(BikevoMenuWikiItemsType::class.java) ||
                    Serializable::class.java.isAssignableFrom(BikevoMenuWikiItemsType::class.java)) {
                    // A stored value of another class fails this cast with ClassCastException.
                    __type = bundle.get("type") as BikevoMenuWikiItemsType?
                } else {
                    throw UnsupportedOperationException(BikevoMenuWikiItemsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // The key is checked first because Bundle.getInt returns 0 for a missing key, and that
            // 0 would otherwise pass silently as a resource id.
            if (bundle.containsKey("titleResId")) {
                val __titleResId = bundle.getInt("titleResId")
                return BikevoMenuWikiDetailFragmentArgs(__type, __titleResId)
            } else {
                throw IllegalArgumentException("Required argument \"titleResId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
