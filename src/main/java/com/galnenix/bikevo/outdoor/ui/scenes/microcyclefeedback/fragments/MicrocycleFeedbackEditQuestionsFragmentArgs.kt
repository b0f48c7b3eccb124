/*
 * Carries one required Int, questionsPosition, between navigation destinations by packing it into
 * a Bundle and reading it back under the same key.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class MicrocycleFeedbackEditQuestionsFragmentArgs(
    val questionsPosition: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("questionsPosition", this.questionsPosition)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MicrocycleFeedbackEditQuestionsFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = MicrocycleFeedbackEditQuestionsFragmentArgs::class.java.classLoader
            val __questionsPosition : Int
            // getInt would return 0 for a missing key and silently select the first question set,
            // so absence is rejected with an exception instead.
            if (bundle.containsKey("questionsPosition")) {
                __questionsPosition = bundle.getInt("questionsPosition")
            } else {
                throw IllegalArgumentException("Required argument \"questionsPosition\" is missing and does not have an android:defaultValue")
            }
            return MicrocycleFeedbackEditQuestionsFragmentArgs(__questionsPosition)
        }
    }
}
