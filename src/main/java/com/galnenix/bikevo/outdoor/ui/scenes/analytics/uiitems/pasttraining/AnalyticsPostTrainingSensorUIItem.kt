/*
 * Carries one sensor row of a past-training summary (its sensor type, a drawable resource id and
 * the text to show) and makes it Parcelable so it can be put in a Bundle or Intent. writeToParcel
 * and CREATOR handle the same three fields in the same order.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.pasttraining.AnalyticsPastTrainingSensorType

data class AnalyticsPostTrainingSensorUIItem(
    val type: AnalyticsPastTrainingSensorType,
    @DrawableRes
    val iconResId: Int,
    val valueText: String
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsPostTrainingSensorUIItem> =
            object : Parcelable.Creator<AnalyticsPostTrainingSensorUIItem> {
                // Reads the fields back in the order writeToParcel wrote them: type name, icon id,
                // then text. valueOf throws IllegalArgumentException if the stored name matches no
                // constant, and each !! throws if a string comes back null.
                override fun createFromParcel(parcel: Parcel): AnalyticsPostTrainingSensorUIItem {
                    return AnalyticsPostTrainingSensorUIItem(
                        AnalyticsPastTrainingSensorType.valueOf(parcel.readString()!!),
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<AnalyticsPostTrainingSensorUIItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is written by name, not by ordinal, so reordering its constants does not change
        // what is read back, but renaming one does.
        out.writeString(type.name)
        out.writeInt(iconResId)
        out.writeString(valueText)
    }
}
