/*
 * Builds navigation requests for the season-goal screen. Each companion function returns a
 * NavDirections that names one action ID, and the three dialog actions also return a Bundle of
 * arguments. A NavController reads getActionId and getArguments from the result. Arguments are
 * packed only when getArguments runs, so an unsupported listener type fails at that point, not
 * when the object is built. Two of the five actions carry no arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments.races

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to obtain directions.
 */
class SetSeasonGoalFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal listeners compare equal.
   */
  private data class ToSetSeasonGoalAddGoalDialog(
    val listener: DialogFragmentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_setSeasonGoalAddGoalDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check tests the declared interface type, not the runtime object, so every listener
        // takes the same branch. If the interface extends neither Parcelable nor Serializable,
        // getArguments throws.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putSerializable("listener", this.listener as Serializable)
        } else {
          throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs two arguments, each checked for Parcelable and then Serializable, and either check can
   * throw.
   */
  private data class ToSetSeasonGoalCreateGoalDialog(
    val listener: DialogFragmentListener,
    val type: TrainingPlanSetSeasonGoalType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_setSeasonGoalCreateGoalDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putSerializable("listener", this.listener as Serializable)
        } else {
          throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Every Java enum is Serializable through java.lang.Enum, so an enum type lands in the
        // Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(TrainingPlanSetSeasonGoalType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TrainingPlanSetSeasonGoalType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(TrainingPlanSetSeasonGoalType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the listener together with an integer position for the update dialog.
   */
  private data class ToSetSeasonGoalUpdateGoalDialog(
    val listener: DialogFragmentListener,
    val position: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_setSeasonGoalUpdateGoalDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putSerializable("listener", this.listener as Serializable)
        } else {
          throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The position is stored as a plain int with no range check, so negative values pass
        // through unchanged.
        result.putInt("position", this.position)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action ID, with an empty argument Bundle.
     */
    public fun toSetSeasonRacesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setSeasonRacesFragment)

    public fun toSetSeasonGoalAddGoalDialog(listener: DialogFragmentListener): NavDirections =
        ToSetSeasonGoalAddGoalDialog(listener)

    public fun toSetSeasonPeaksTwoPeriodsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setSeasonPeaksTwoPeriodsFragment)

    /**
     * The keys "listener" and "type" used in getArguments must match the argument names the
     * destination reads.
     */
    public fun toSetSeasonGoalCreateGoalDialog(listener: DialogFragmentListener,
        type: TrainingPlanSetSeasonGoalType): NavDirections = ToSetSeasonGoalCreateGoalDialog(listener, type)

    public fun toSetSeasonGoalUpdateGoalDialog(listener: DialogFragmentListener, position: Int):
        NavDirections = ToSetSeasonGoalUpdateGoalDialog(listener, position)
  }
}
