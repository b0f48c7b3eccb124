/*
 * Packs the create-goal dialog's arguments, a listener and a TrainingPlanSetSeasonGoalType, into a
 * Bundle and unpacks them again. Both values go through the same Parcelable-then-Serializable
 * choice, made on their declared types, under the keys "listener" and "type". fromBundle uses
 * exactly the same key names as toBundle. A missing or null value stops unpacking with an
 * IllegalArgumentException, so a caller gets either both arguments or neither.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.dialogs

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType

import java.io.Serializable

data class SetNetSeasonGoalCreateGoalDialogArgs(
    val listener: DialogFragmentListener,
    val type: TrainingPlanSetSeasonGoalType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The choice is made by the listener's declared class. If that class is neither Parcelable
        // nor Serializable, every call fails here before anything is stored.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putSerializable("listener", this.listener as Serializable)
        } else {
            throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // If TrainingPlanSetSeasonGoalType is a Kotlin enum class, it is Serializable through
        // java.lang.Enum and goes to the putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(TrainingPlanSetSeasonGoalType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TrainingPlanSetSeasonGoalType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(TrainingPlanSetSeasonGoalType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetNetSeasonGoalCreateGoalDialogArgs {
            // This lets the bundle find this module's classes when it unmarshals the stored
            // listener and type.
            bundle.classLoader = SetNetSeasonGoalCreateGoalDialogArgs::class.java.classLoader
            val listener: DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (!Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) && !Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The cast accepts null, so a key that is present but holds null reaches the
                // explicit check below instead of failing inside the cast.
                listener = bundle["listener"] as DialogFragmentListener?
                if (listener == null) {
                    throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }

            val type: TrainingPlanSetSeasonGoalType?
            if (bundle.containsKey("type")) {
                if (!Parcelable::class.java.isAssignableFrom(TrainingPlanSetSeasonGoalType::class.java) && !Serializable::class.java.isAssignableFrom(TrainingPlanSetSeasonGoalType::class.java)) {
                    throw UnsupportedOperationException(TrainingPlanSetSeasonGoalType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A value of another class stored under "type" fails this cast with
                // ClassCastException, not with the IllegalArgumentException used for missing or
                // null values.
                type = bundle["type"] as TrainingPlanSetSeasonGoalType?
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }

            return SetNetSeasonGoalCreateGoalDialogArgs(listener, type)
        }
    }
}
