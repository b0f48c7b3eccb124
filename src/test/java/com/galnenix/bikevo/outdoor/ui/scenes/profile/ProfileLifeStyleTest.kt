/*
 * Walks all four lifestyle screens for a weight-loss user, starting from the Lifestyle row on the
 * My profile tab. After each save it checks the answer stored under its own key in the backend's
 * onboarding record. saveAndGoBack is the common end of every step: save, close the confirmation
 * dialog and return to the list. The last step reopens the first screen to check that the stored
 * answer comes back checked.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.tap
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.view
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.waitFor
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.withText
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.lifestyle.ProfileLifeStyleListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h900dp")
class ProfileLifeStyleTest {

    /**
     * The confirmation dialog is waited for, because the save's answer comes back from the local
     * server on another thread. It is dismissed before navigateUp, otherwise the next tap would
     * look inside it first.
     */
    private fun saveAndGoBack(activity: ProfileHostActivity) {
        activity.view<TextView>(R.id.profileButtonSaveAll).performClick()
        waitFor("the saved dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ProfileScreens.dismissDialog()
        activity.navController.navigateUp()
        waitFor("the lifestyle list") { activity.current is ProfileLifeStyleListFragment }
    }

    @Test
    fun theFourLifestyleScreensSaveTheirAnswers() {
        val user = ProfileScreens.signedInUser("longo@example.com", "jeannie1958", "Jeannie", "Longo", "OBIETTIVO_PESO")
        val activity = ProfileScreens.open()
        // Page 2 is My profile, where an OBIETTIVO_PESO plan lists the Lifestyle row.
        activity.view<ViewPager2>(R.id.profileViewPager).currentItem = 2
        tap(activity, "Lifestyle")
        waitFor("the lifestyle list") { activity.current is ProfileLifeStyleListFragment }

        tap(activity, "How you live")
        tap(activity, "Sedentary")
        saveAndGoBack(activity)
        assertEquals("SEDENTARIO", user.onboarding("tipo_vita").asString)

        tap(activity, "Physical activity")
        // The two choices are stored together as one array, expected as CICLISMO then NUOTO.
        tap(activity, "Cycling")
        tap(activity, "Swimming")
        saveAndGoBack(activity)
        assertEquals(listOf("CICLISMO", "NUOTO"), user.onboarding("attivita_gestite").asJsonArray.map { it.asString })

        tap(activity, "How often you train")
        tap(activity, "4 to 5 times a week")
        saveAndGoBack(activity)
        assertEquals("VOLTE_4_5", user.onboarding("quantita_esercizio").asString)

        tap(activity, "Your habits")
        waitFor("the habit fields") { withText(activity.window.decorView, "Sleep") != null }
        // The numbers are typed straight into the fields; they must be stored as numbers, not
        // strings.
        habitField(activity, "Sleep").text = "8"
        habitField(activity, "Steps").text = "12000"
        tap(activity, "Paleo")
        saveAndGoBack(activity)
        val habits = user.onboarding("abitudini").asJsonObject
        assertEquals(8, habits.get("ore_sonno").asInt)
        assertEquals(12000, habits.get("passi_giornalieri").asInt)
        assertEquals("PALEO", habits.get("tipo_dieta").asString)

        tap(activity, "How you live")
        // as? yields null when the text is not on a Chip, so the wait keeps running instead of
        // throwing.
        waitFor("the saved answer checked") {
            (withText(activity.window.decorView, "Sedentary") as? com.google.android.material.chip.Chip)?.isChecked == true
        }
    }

    /**
     * Goes from the title to its parent and looks for the field there, so the title and the field
     * must share a direct parent.
     */
    private fun habitField(activity: ProfileHostActivity, title: String): TextView =
        (withText(activity.window.decorView, title)!!.parent as android.view.View).findViewById(R.id.profileLifeStyleYourHabitsEt)!!
}
