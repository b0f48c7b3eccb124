/*
 * Builds the navigation directions for the two screens reached from the check-days list. The
 * thank-you action carries no arguments. The edit-questions action puts the chosen position into a
 * Bundle. The private constructor means callers use only the companion's factory functions.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class MicrocycleFeedbackCheckDaysFragmentDirections private constructor() {
  companion object {
    fun toMicrocycleFeedbackThankYouFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_microcycleFeedbackThankYouFragment)

    fun toMicrocycleFeedbackEditQuestionsFragment(questionsPosition: Int): NavDirections =
        ToMicrocycleFeedbackEditQuestionsFragment(questionsPosition)
  }

  private data class ToMicrocycleFeedbackEditQuestionsFragment(
    val questionsPosition: Int
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key questionsPosition is the argument name the edit-questions destination reads.
      result.putInt("questionsPosition", this.questionsPosition)
      return result
    }

    override fun getActionId(): Int = R.id.to_microcycleFeedbackEditQuestionsFragment
  }
}
