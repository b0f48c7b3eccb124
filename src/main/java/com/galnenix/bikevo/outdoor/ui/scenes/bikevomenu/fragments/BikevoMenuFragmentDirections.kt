/*
 * Builds the NavDirections the menu fragment navigates with. Three destinations are bare action
 * ids, while the web view destination also carries a BikevoMenuWebViewType in its arguments under
 * "type", defaulting to PRIVACY.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.webview.BikevoMenuWebViewType

import java.io.Serializable

class BikevoMenuFragmentDirections private constructor() {
  companion object {
    fun toBikevoMenuInsuranceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_bikevoMenuInsuranceFragment)

    fun toBikevoMenuWikiFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_bikevoMenuWikiFragment)

    fun toBikevoMenuWebViewFragment(type: BikevoMenuWebViewType = BikevoMenuWebViewType.PRIVACY):
        NavDirections = ToBikevoMenuWebViewFragment(type)

    fun toBikevoMenuSubscriptionLinkFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_bikevoMenuSubscriptionLinkFragment)
  }

  /**
   * As a data class its equality and hash depend only on type, so two directions with the same
   * type compare equal.
   */
  private data class ToBikevoMenuWebViewFragment(
    val type: BikevoMenuWebViewType = BikevoMenuWebViewType.PRIVACY
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_bikevoMenuWebViewFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable. Kotlin enums are Serializable through
        // java.lang.Enum, so this enum is stored with putSerializable, and getArguments never
        // returns an empty bundle for it.
        if (Parcelable::class.java.isAssignableFrom(BikevoMenuWebViewType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BikevoMenuWebViewType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        return result
      }
  }
}
