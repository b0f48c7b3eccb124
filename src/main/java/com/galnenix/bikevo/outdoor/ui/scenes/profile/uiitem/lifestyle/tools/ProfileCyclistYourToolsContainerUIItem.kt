/*
 * Holds one group of tool entries (a type, icon, title and delete-text resources, an optional
 * content title, and a mutable list of child entries) and copies itself into a Parcel so Android
 * components can pass it along. writeToParcel writes the scalar fields, then a count, then each
 * child's own record. createFromParcel reads the same sequence back in the same order, handing
 * each child record to the child's CREATOR.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.tools

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemEnum

data class ProfileCyclistYourToolsContainerUIItem(
    val type: QPYourToolsContentItemEnum,
    @DrawableRes val iconResId: Int,
    @StringRes val titleTextResId: Int,
    var contentTitleString: String? = null,
    @StringRes val deleteTextResId: Int,
    val items: MutableList<ProfileCyclistYourToolsUIItem> = ArrayList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(iconResId)
        parcel.writeInt(titleTextResId)
        parcel.writeString(contentTitleString)
        parcel.writeInt(deleteTextResId)
        // The size prefix is the only way createFromParcel knows how many child records follow,
        // since the children carry no delimiter.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProfileCyclistYourToolsContainerUIItem> {
        override fun createFromParcel(parcel: Parcel): ProfileCyclistYourToolsContainerUIItem {

            // The enum is stored by its name, so a null string throws at the !! and an unknown
            // name throws in valueOf.
            val type = QPYourToolsContentItemEnum.valueOf(parcel.readString()!!)
            val iconResId = parcel.readInt()
            val titleTextResId = parcel.readInt()
            val contentTitleString = parcel.readString()
            val deleteTextResId = parcel.readInt()
            val size = parcel.readInt()
            // MutableList runs the initializer once per index in order, so each call reads the
            // next child record from the shared parcel position; a size of 0 gives an empty list.
            val items: MutableList<ProfileCyclistYourToolsUIItem> =
                MutableList(size) { ProfileCyclistYourToolsUIItem.CREATOR.createFromParcel(parcel = parcel) }
            return ProfileCyclistYourToolsContainerUIItem(
                type = type,
                iconResId = iconResId,
                titleTextResId = titleTextResId,
                contentTitleString = contentTitleString,
                deleteTextResId = deleteTextResId,
                items = items
            )
        }

        override fun newArray(size: Int): Array<ProfileCyclistYourToolsContainerUIItem?> {
            return arrayOfNulls(size)
        }
    }
}
