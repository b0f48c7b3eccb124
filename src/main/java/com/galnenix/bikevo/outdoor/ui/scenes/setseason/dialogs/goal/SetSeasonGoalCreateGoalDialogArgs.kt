/*
 * Carries the create-goal dialog's two navigation arguments, a listener and a goal type, and
 * converts them to and from an Android Bundle. toBundle writes each value under a fixed key,
 * choosing putParcelable or putSerializable by a runtime check on the declared class. fromBundle
 * reads the same keys back, so the key strings in both methods must stay identical. Both
 * directions fail fast: a type that is neither Parcelable nor Serializable raises
 * UnsupportedOperationException, and a missing or null entry raises IllegalArgumentException.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.dialogs.goal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import java.io.Serializable

data class SetSeasonGoalCreateGoalDialogArgs (
    val listener: DialogFragmentListener,
    val type: TrainingPlanSetSeasonGoalType

) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both is written as
        // Parcelable; the test looks at the declared class, not at the instance passed in.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putSerializable("listener", this.listener as Serializable)
        } else {
            throw UnsupportedOperationException(
                DialogFragmentListener::class.java.getName()
                        + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The goal type follows the same rule; if it is a Kotlin enum it is Serializable and lands
        // in putSerializable, unless it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TrainingPlanSetSeasonGoalType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TrainingPlanSetSeasonGoalType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(
                TrainingPlanSetSeasonGoalType::class.java.getName()
                        + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetSeasonGoalCreateGoalDialogArgs {
            // This sets the loader the bundle uses when it unparcels values, so the app's own
            // Parcelable classes can be resolved; it must run before the get calls below.
            bundle.setClassLoader(SetSeasonGoalCreateGoalDialogArgs::class.java.getClassLoader())
            val __listener : DialogFragmentListener
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)
                    || Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    // bundle.get returns Any?, so a value of another type stored under this key
                    // throws ClassCastException here rather than IllegalArgumentException.
                    __listener = bundle.get("listener") as DialogFragmentListener?
                        ?: throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        DialogFragmentListener::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            val __type : TrainingPlanSetSeasonGoalType
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(TrainingPlanSetSeasonGoalType::class.java)
                    || Serializable::class.java.isAssignableFrom(TrainingPlanSetSeasonGoalType::class.java)) {
                    __type = bundle.get("type") as TrainingPlanSetSeasonGoalType?
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        TrainingPlanSetSeasonGoalType::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return SetSeasonGoalCreateGoalDialogArgs(__listener, __type)
        }
    }
}
