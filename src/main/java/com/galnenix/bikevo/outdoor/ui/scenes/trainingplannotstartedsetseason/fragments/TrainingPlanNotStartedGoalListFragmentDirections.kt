/*
 * Builds the navigation requests for the three actions that leave the goal list screen: open the
 * add-goal dialog with a listener, edit the goal at a list position, or create a new goal. Callers
 * get a NavDirections from the companion factories. Each one pairs an action id with an argument
 * Bundle that is built when getArguments is called.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to get these requests.
 */
class TrainingPlanNotStartedGoalListFragmentDirections private constructor() {
    private data class ToSetSeasonGoalAddGoalDialog(val listener: DialogFragmentListener) : NavDirections{
        override fun getActionId() = R.id.to_setSeasonGoalAddGoalDialog

        override fun getArguments(): Bundle {
            val data = Bundle()
            when {
                // The check tests the declared interface type, not the runtime object, so every
                // listener takes the same branch, and Parcelable is tried before Serializable.
                Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) -> {
                    @Suppress("UNCHECKED_CAST")
                    data.putParcelable("listener", listener as Parcelable)
                }
                // If the interface extends neither type, getArguments throws instead of returning
                // a Bundle.
                Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java) -> {
                    @Suppress("UNCHECKED_CAST")
                    data.putSerializable("listener", listener as Serializable)
                }
                else -> throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return data
        }
    }

    /**
     * As a data class, two requests with the same position compare equal.
     */
    private data class ToTrainingPlanSetSeasonEditGoalFragment(val position: Int) : NavDirections{
        override fun getActionId() = R.id.to_trainingPlanSetSeasonEditGoalFragment

        override fun getArguments(): Bundle {
            val data = Bundle()
            data.putInt("position", position)
            return data
        }
    }

    companion object {
        fun toSetSeasonGoalAddGoalDialog(listener: DialogFragmentListener): NavDirections {
            return ToSetSeasonGoalAddGoalDialog(listener)
        }

        fun toTrainingPlanSetSeasonEditGoalFragment(position: Int): NavDirections {
            return ToTrainingPlanSetSeasonEditGoalFragment(position)
        }

        /**
         * This action takes no arguments, so ActionOnlyNavDirections supplies only the action id
         * and an empty Bundle.
         */
        fun toTrainingPlanSetSeasonCreateGoalFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.to_trainingPlanSetSeasonCreateGoalFragment)
        }
    }
}
