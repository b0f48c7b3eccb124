/*
 * Describes one editable tool entry: its tool type, title and hint string resources, optional
 * entered text and an IME options value for its input field.
 * ProfileCyclistYourToolsContainerUIItem writes these records back to back inside its own parcel,
 * so writeToParcel and createFromParcel must keep the same field order and count.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.tools

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.tools.ProfileCyclistYourToolsToolType

data class ProfileCyclistYourToolsUIItem(
    val type: ProfileCyclistYourToolsToolType,
    @StringRes val titleResId: Int,
    @StringRes val hintDescriptionResId: Int,
    var contentDescriptionString: String? = null,
    val imeOptions: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(titleResId)
        parcel.writeInt(hintDescriptionResId)
        // writeString accepts null and readString gives null back, so an entry with no text
        // survives the round trip.
        parcel.writeString(contentDescriptionString)
        parcel.writeInt(imeOptions)
    }

    companion object CREATOR : Parcelable.Creator<ProfileCyclistYourToolsUIItem> {
        override fun createFromParcel(parcel: Parcel): ProfileCyclistYourToolsUIItem {
            return ProfileCyclistYourToolsUIItem(
                type = ProfileCyclistYourToolsToolType.valueOf(parcel.readString()!!),
                titleResId = parcel.readInt(),
                hintDescriptionResId = parcel.readInt(),
                contentDescriptionString = parcel.readString(),
                imeOptions = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProfileCyclistYourToolsUIItem?> {
            return arrayOfNulls(size)
        }
    }
}
