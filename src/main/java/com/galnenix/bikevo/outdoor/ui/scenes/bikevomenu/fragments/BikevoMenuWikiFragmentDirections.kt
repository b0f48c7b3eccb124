/*
 * Builds the navigation action to the wiki detail screen. It puts the entry type and title
 * resource into a Bundle under the keys "type" and "titleResId".
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.wiki.BikevoMenuWikiItemsType
import java.io.Serializable

/**
 * The constructor is private, so directions come only from the companion factory.
 */
class BikevoMenuWikiFragmentDirections private constructor() {
  private data class ToBikevoMenuWikiDetailFragment(
    val type: BikevoMenuWikiItemsType,
    val titleResId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_bikevoMenuWikiDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tried before Serializable. A type that is neither makes getArguments throw,
      // so the error only shows up when navigation runs.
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
  }

  companion object {
    fun toBikevoMenuWikiDetailFragment(type: BikevoMenuWikiItemsType, titleResId: Int):
        NavDirections = ToBikevoMenuWikiDetailFragment(type, titleResId)
  }
}
