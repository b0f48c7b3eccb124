/*
 * Covers the Sensors screen, reached from the My profile row for a quality plan, and the lifestyle
 * test screen, reached by a direct navigation action. The sensors test seeds one sensor code and
 * checks that its box is ticked. It then toggles two boxes and checks the list saved on the
 * backend record. The other test only checks that the test screen's labels appear.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile

import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.tap
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.texts
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.view
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.waitFor
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.withText
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.ProfileFragmentDirections
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.lifestyle.ProfileLifeStyleSensorsFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.lifestyle.ProfileLifeStyleTestFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h900dp")
class ProfileTestAndSensorsTest {

    /**
     * Reads the CheckBox that shares a parent with the title; the !! calls fail the test if either
     * is missing.
     */
    private fun checked(activity: ProfileHostActivity, title: String): Boolean =
        (withText(activity.window.decorView, title)!!.parent as android.view.View)
            .findViewById<CheckBox>(R.id.profileLifestylePhysicalActivityCheckBox)!!.isChecked

    @Test
    fun sensorsScreenShowsAndSavesTheUsersSensors() {
        val user = ProfileScreens.signedInUser("gimondi@example.com", "felice1942", "Felice", "Gimondi", "OBIETTIVO_QUALITA")
        // Per the assertion below, CARDIO is the code shown as Heart rate monitor.
        user.profile.add("onboarding", JsonObject().apply { add("sensori", JsonArray().apply { add("CARDIO") }) })
        val activity = ProfileScreens.open()
        activity.view<ViewPager2>(R.id.profileViewPager).currentItem = 2
        tap(activity, "Sensors")
        waitFor("the sensors") { activity.current is ProfileLifeStyleSensorsFragment && withText(activity.window.decorView, "Power meter") != null }
        assertTrue(checked(activity, "Heart rate monitor"))

        // tap climbs to the nearest clickable parent, so these clicks tick Power meter and untick
        // Heart rate monitor, leaving only POWER.
        tap(activity, "Power meter")
        tap(activity, "Heart rate monitor")
        activity.view<TextView>(R.id.profileButtonSaveAll).performClick()
        waitFor("the saved dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("POWER"), user.onboarding("sensori").asJsonArray.map { it.asString })
    }

    @Test
    fun lifestyleTestScreenShowsItsChoices() {
        ProfileScreens.signedInUser("adorni@example.com", "vittorio37", "Vittorio", "Adorni", "OBIETTIVO_QUALITA")
        val activity = ProfileScreens.open()
        activity.navController.navigate(ProfileFragmentDirections.toProfileLifeStyleTestFragment())
        // Waits for both the fragment and its Email label before reading the texts.
        waitFor("the test screen") { activity.current is ProfileLifeStyleTestFragment && withText(activity.window.decorView, "Email") != null }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Test delay in days", "Email", "Password")))
    }
}
