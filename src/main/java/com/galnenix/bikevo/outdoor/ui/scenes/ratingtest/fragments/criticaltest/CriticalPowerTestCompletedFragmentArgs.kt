/*
 * Provides a typed wrapper for the completion screen's arguments. It converts them to and from a
 * Bundle under the keys "test_id" and "idCycle", and rejects bundles that lack either key.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest

import android.os.Bundle
import androidx.navigation.NavArgs

data class CriticalPowerTestCompletedFragmentArgs(
    val testId: Int,
    val idCycle: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("test_id", this.testId)
        result.putString("idCycle", this.idCycle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CriticalPowerTestCompletedFragmentArgs {
            // The class loader is set on the bundle before any values are read from it.
            bundle.setClassLoader(CriticalPowerTestCompletedFragmentArgs::class.java.classLoader)
            val __testId : Int
            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // could not be told apart from a real test id of 0.
            if (bundle.containsKey("test_id")) {
                __testId = bundle.getInt("test_id")
            } else {
                throw IllegalArgumentException("Required argument \"test_id\" is missing and does not have an android:defaultValue")
            }
            val __idCycle : String?
            if (bundle.containsKey("idCycle")) {
                __idCycle = bundle.getString("idCycle")
                // A key that is present but holds null is also rejected, since idCycle is
                // non-null.
                if (__idCycle == null) {
                    throw IllegalArgumentException("Argument \"idCycle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idCycle\" is missing and does not have an android:defaultValue")
            }
            return CriticalPowerTestCompletedFragmentArgs(__testId, __idCycle)
        }
    }
}
