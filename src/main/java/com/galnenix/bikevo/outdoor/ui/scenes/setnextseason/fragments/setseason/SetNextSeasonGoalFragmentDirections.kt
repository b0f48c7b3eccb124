/*
 * Builds the NavDirections objects that move navigation from the set-season-goal screen to three
 * dialogs and a peaks fragment. The outer constructor and the nested classes are private, so the
 * companion factories are the only way to get these objects. Each object pairs a destination
 * action id with a Bundle of arguments. That Bundle is built only when getArguments is called, and
 * the storage for each argument is chosen by a runtime check on its declared type. A type that is
 * neither Parcelable nor Serializable therefore makes navigation throw, while the factory call
 * still succeeds.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.setseason

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import java.io.Serializable

class SetNextSeasonGoalFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal listeners compare equal, because equality uses
   * only the constructor property.
   */
  private data class ToSetSeasonGoalAddGoalDialog(
    val listener: DialogFragmentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_setSeasonGoalAddGoalDialog

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check tests the declared class DialogFragmentListener, not the runtime object, so
      // every listener takes the same branch; if the type implements both interfaces, Parcelable
      // wins.
      if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
        result.putParcelable("listener", this.listener as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
        result.putSerializable("listener", this.listener as Serializable)
      } else {
        // The exception is raised inside getArguments, so the failure appears when the navigation
        // component reads the arguments, not when toSetSeasonGoalAddGoalDialog is called.
        throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ToSetNetSeasonGoalCreateGoalDialog(
    val listener: DialogFragmentListener,
    val type: TrainingPlanSetSeasonGoalType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_setNetSeasonGoalCreateGoalDialog

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
        result.putParcelable("listener", this.listener as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
        result.putSerializable("listener", this.listener as Serializable)
      } else {
        throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The goal type goes through the same selection; if it is a Kotlin enum, it is Serializable
      // and takes the second branch.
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

  private data class ToSetNeatSeasonGoalUpdateGoalDialog(
    val listener: DialogFragmentListener,
    val position: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_setNeatSeasonGoalUpdateGoalDialog

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
        result.putParcelable("listener", this.listener as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
        result.putSerializable("listener", this.listener as Serializable)
      } else {
        throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The position is stored with no range check, so the dialog receives exactly what the caller
      // passed, including negative values.
      result.putInt("position", this.position)
      return result
    }
  }

  companion object {
    fun toSetSeasonGoalAddGoalDialog(listener: DialogFragmentListener): NavDirections =
        ToSetSeasonGoalAddGoalDialog(listener)

    /**
     * This action carries no arguments, so ActionOnlyNavDirections supplies an empty Bundle.
     */
    fun toSetNextSeasonPeaksFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonPeaksFragment)

    fun toSetNetSeasonGoalCreateGoalDialog(listener: DialogFragmentListener,
        type: TrainingPlanSetSeasonGoalType): NavDirections =
        ToSetNetSeasonGoalCreateGoalDialog(listener, type)

    /**
     * The listener goes under the key "listener" and the index under "position"; the receiving
     * dialog must read those same keys.
     */
    fun toSetNeatSeasonGoalUpdateGoalDialog(listener: DialogFragmentListener, position: Int):
        NavDirections = ToSetNeatSeasonGoalUpdateGoalDialog(listener, position)
  }
}
