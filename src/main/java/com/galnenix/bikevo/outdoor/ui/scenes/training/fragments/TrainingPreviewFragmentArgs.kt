/*
 * Holds the two navigation arguments for the preview screen and converts them to and from a Bundle
 * under the keys "trainingDate" and "isIndoor". fromBundle rejects a bundle that lacks either key
 * or holds a null date by throwing IllegalArgumentException.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

data class TrainingPreviewFragmentArgs(
    val trainingDate: String,
    val isIndoor: Boolean,
) : NavArgs {

    fun toBundle(): Bundle = bundleOf("trainingDate" to trainingDate, "isIndoor" to isIndoor)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrainingPreviewFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = TrainingPreviewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("trainingDate")) {
                throw IllegalArgumentException("Required argument \"trainingDate\" is missing and does not have an android:defaultValue")
            }
            val trainingDate = bundle.getString("trainingDate")
                ?: throw IllegalArgumentException("Argument \"trainingDate\" is marked as non-null but was passed a null value.")
            // The presence check is needed because Bundle.getBoolean returns false for a missing
            // key, which would hide a missing argument.
            if (!bundle.containsKey("isIndoor")) {
                throw java.lang.IllegalArgumentException("Required argument \"isIndoor\" is missing and does not have an android:defaultValue")
            }else {
                val isIndoor = bundle.getBoolean("isIndoor")
                return TrainingPreviewFragmentArgs(trainingDate, isIndoor)
            }
        }
    }
}
