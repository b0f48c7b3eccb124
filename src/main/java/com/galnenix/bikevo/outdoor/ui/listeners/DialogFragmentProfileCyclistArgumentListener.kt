package com.galnenix.bikevo.outdoor.ui.listeners

import android.os.Parcel
import android.os.Parcelable

import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.tools.ProfileCyclistYourToolsItemType

/**
 * Parcelling writes nothing, so implementation state is lost; onSendItem defaults to a no-op.
 */
interface DialogFragmentProfileCyclistArgumentListener : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { }

    /**
     * Event to pass the profile cyclist item selected from dialog fragment to fragment
     */
    fun onSendItem(item: ProfileCyclistYourToolsItemType) {}
}
