/*
 * Carries the two required string arguments of the failed-test dialog and converts them to and
 * from a Bundle. toBundle and fromBundle use the same keys, "idCycle" and "message", so a round
 * trip gives back an equal object. fromBundle throws IllegalArgumentException when either key is
 * missing or mapped to null, so a built instance always holds two non-null strings.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest

import android.os.Bundle
import androidx.navigation.NavArgs

data class CriticalPowerTestFailedFragmentArgs(
    val idCycle: String,
    val message: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("idCycle", this.idCycle)
        result.putString("message", this.message)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CriticalPowerTestFailedFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = CriticalPowerTestFailedFragmentArgs::class.java.classLoader
            val __idCycle : String?
            if (bundle.containsKey("idCycle")) {
                __idCycle = bundle.getString("idCycle")
                if (__idCycle == null) {
                    throw IllegalArgumentException("Argument \"idCycle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idCycle\" is missing and does not have an android:defaultValue")
            }
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
                if (__message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            // Both locals were checked for null above, so they smart-cast to String here.
            return CriticalPowerTestFailedFragmentArgs(__idCycle, __message)
        }
    }
}
