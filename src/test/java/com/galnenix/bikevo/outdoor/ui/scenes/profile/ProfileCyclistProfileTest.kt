/*
 * Robolectric test of the cyclist profile screens on the profile's third pager page, for a user
 * whose plan type is "OBIETTIVO_GARE". Each answer is tapped, then save() clicks save-all, waits
 * for the confirmation dialog and dismisses it. backToList navigates up and waits for the list
 * before the next row is opened. After each save the test checks the onboarding field stored on
 * the backend user. The cadence screen must refuse 52 and accept 78; the list must then show the
 * three chosen labels, and a chip on the start season screen must become checked when tapped.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.tap
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.texts
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.view
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.waitFor
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.withText
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.profilecyclist.ProfileCyclistProfileListFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.profilecyclist.ProfileCyclistProfileListFragmentDirections
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.profilecyclist.ProfileCyclistProfileStartSeasonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h900dp")
class ProfileCyclistProfileTest {

    /**
     * The backend checks after each save rely on this wait, because the stored answer is read only
     * once the dialog has appeared.
     */
    private fun save(activity: ProfileHostActivity) {
        activity.view<TextView>(R.id.profileButtonSaveAll).performClick()
        waitFor("the saved dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ProfileScreens.dismissDialog()
    }

    private fun backToList(activity: ProfileHostActivity) {
        // navigateUp pops one screen; waiting for the list fragment keeps the next tap from
        // landing on the screen being left.
        activity.navController.navigateUp()
        waitFor("the cyclist profile list") { activity.current is ProfileCyclistProfileListFragment }
    }

    @Test
    fun theCyclistProfileScreensSaveTheirAnswers() {
        val user = ProfileScreens.signedInUser("moser@example.com", "francesco51", "Francesco", "Moser", "OBIETTIVO_GARE")
        val activity = ProfileScreens.open()
        // Index 2 is the pager page that holds the "Type of cyclist" row.
        activity.view<ViewPager2>(R.id.profileViewPager).currentItem = 2
        tap(activity, "Type of cyclist")
        waitFor("the cyclist profile list") { activity.current is ProfileCyclistProfileListFragment }

        tap(activity, "Years on the bike")
        tap(activity, "3 to 6 years")
        save(activity)
        // The backend stores a code such as ANNI_3_6, not the label that was tapped.
        assertEquals("ANNI_3_6", user.onboarding("anni_in_bici").asString)
        backToList(activity)

        tap(activity, "Km last season")
        tap(activity, "5,000 to 10,000 km")
        save(activity)
        assertEquals("KM_5000_10000", user.onboarding("km_prec_stagione").asString)
        backToList(activity)

        tap(activity, "Where you train")
        tap(activity, "Indoors")
        save(activity)
        assertEquals("INDOOR", user.onboarding("luogo_allenamento").asString)
        backToList(activity)

        tap(activity, "Climbing cadence")
        val cadence = activity.view<TextView>(R.id.profileAverageRpmExactDataEt)
        cadence.text = "52"
        // The button is clicked directly rather than through save(), since a refused value brings
        // no dialog for save() to wait for.
        activity.view<TextView>(R.id.profileButtonSaveAll).performClick()
        ProfileScreens.idle()
        // For 52 the error message becomes visible and nothing is sent, so rpm_salita_inserite
        // stays absent until 78 is saved.
        assertEquals(View.VISIBLE, activity.view<View>(R.id.layoutSetSeasonRpmErrorMessageTv).visibility)
        assertEquals(null, user.onboarding("rpm_salita_inserite"))
        cadence.text = "78"
        save(activity)
        assertEquals(78, user.onboarding("rpm_salita_inserite").asInt)
        backToList(activity)

        // The check polls because the list is shown again after navigating back; containsAll only
        // needs the three labels somewhere in the window.
        waitFor("the list showing the answers") {
            texts(activity.window.decorView).containsAll(listOf("3 to 6 years", "5,000 to 10,000 km", "Indoors"))
        }

        // The start season screen is opened by its navigation action rather than by tapping a row.
        activity.navController.navigate(ProfileCyclistProfileListFragmentDirections.toProfileCyclistProfileStartSeasonFragment())
        waitFor("the start season screen") { activity.current is ProfileCyclistProfileStartSeasonFragment }
        tap(activity, "31 - 45 giorni")
        // withText returns the view that carries the text, here a Chip, whose checked state shows
        // that the tap selected it.
        assertTrue((withText(activity.window.decorView, "31 - 45 giorni") as com.google.android.material.chip.Chip).isChecked)
    }
}
