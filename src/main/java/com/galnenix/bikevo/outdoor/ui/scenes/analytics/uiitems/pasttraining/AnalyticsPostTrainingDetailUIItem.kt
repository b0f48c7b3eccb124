/*
 * Writes a training summary item into an Android Parcel and rebuilds it from one. writeToParcel
 * emits the fields in constructor order, and CREATOR.createFromParcel reads that same sequence
 * back into the constructor arguments. Booleans become 0/1 ints, each list is prefixed by its
 * size, and qualities travel as enum names. Sensor items are nested through their own
 * writeToParcel and CREATOR, so that format must also stay in step. Any change to the order or
 * encoding on one side must be mirrored on the other.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining

import android.os.Parcel
import android.os.Parcelable
import com.galnenix.bikevo.outdoor.models.enums.QualityType

data class AnalyticsPostTrainingDetailUIItem(val id: String,
                                             val titleTextResId: String,
                                             val hideDetail: Boolean,
                                             val dateString: String,
                                             val isIndoor: Boolean,
                                             val trainingDate: String,
                                             val modeTextResId: Int,
                                             val sensors: List<AnalyticsPostTrainingSensorUIItem> = mutableListOf(),
                                             val descriptionPerformanceRedId: Int,
                                             val valuePerformance: String,
                                             val valuePerformanceMax: String,
                                             val qualities: List<QualityType>,
                                             val scoreColorResIs: Int,
                                             val platform: String = "BIKEVO"
): Parcelable
{
    override fun describeContents(): Int
    {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(id)
        out.writeString(titleTextResId)
        // Booleans are written as 1 or 0 and decoded by comparing against 0.
        out.writeInt(if (hideDetail) 1 else 0)
        out.writeString(dateString)
        out.writeInt(if (isIndoor) 1 else 0)
        out.writeString(trainingDate)
        out.writeInt(modeTextResId)
        // The size goes first so the reader knows how many sensor records follow; for example, two
        // sensors write 2 and then two records.
        out.writeInt(sensors.size)
        for (sensor in sensors)
        {
            sensor.writeToParcel(out, flags)
        }
        out.writeInt(descriptionPerformanceRedId)
        out.writeString(valuePerformance)
        out.writeString(valuePerformanceMax)
        out.writeInt(qualities.size)
        for (quality in qualities)
        {
            // Stored by name, not ordinal; reading uses valueOf, which throws
            // IllegalArgumentException if that name no longer exists in QualityType.
            out.writeString(quality.name)
        }
        out.writeInt(scoreColorResIs)
        out.writeString(platform)
    }

    companion object
    {
        // @JvmField exposes CREATOR as a plain static field, which the Android Parcelable
        // mechanism looks up by that name.
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnalyticsPostTrainingDetailUIItem>
        {
            override fun createFromParcel(source: Parcel): AnalyticsPostTrainingDetailUIItem
            {
                // Arguments are read positionally in exactly the write order; the !! calls hold
                // for parcels made by writeToParcel, which only writes non-null strings.
                return AnalyticsPostTrainingDetailUIItem(
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readString()!!,
                        source.readInt(),
                        mutableListOf<AnalyticsPostTrainingSensorUIItem>().apply {
                            // Reads the count written before the sensor records; a count of 0
                            // yields an empty list.
                            val size = source.readInt()
                            for (i in 0 until size)
                            {
                                add(AnalyticsPostTrainingSensorUIItem.CREATOR.createFromParcel(source))
                            }
                        },
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        mutableListOf<QualityType>().apply {
                            val size = source.readInt()
                            for (i in 0 until size)
                            {
                                add(QualityType.valueOf(source.readString()!!))
                            }
                        },
                        source.readInt(),
                        source.readString()!!)
            }

            override fun newArray(size: Int): Array<AnalyticsPostTrainingDetailUIItem?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}
