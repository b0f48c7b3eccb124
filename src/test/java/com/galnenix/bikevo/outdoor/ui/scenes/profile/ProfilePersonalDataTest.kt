/*
 * Edits the first and last name on the personal data screen and checks, after saving, both the
 * user record on the local backend and SessionManager's cached profile. An empty first name must
 * instead show an error and leave the record unchanged. openPersonalData opens a new activity on
 * each call, so the reopened screen's values cannot come from the first activity's views.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.view
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.waitFor
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.ProfileFragmentDirections
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.ProfileUpdateDataFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h900dp")
class ProfilePersonalDataTest {

    private fun openPersonalData(): ProfileHostActivity {
        val activity = ProfileScreens.open()
        activity.navController.navigate(ProfileFragmentDirections.toProfileUpdateDataFragment())
        // Waiting for the fragment alone would not guarantee the field that firstName and lastName
        // look up.
        waitFor("the personal data rows") { activity.current is ProfileUpdateDataFragment && activity.findViewById<TextView>(R.id.profilePersonalDataFirstNameEt) != null }
        return activity
    }

    private fun firstName(activity: ProfileHostActivity) = activity.findViewById<TextView>(R.id.profilePersonalDataFirstNameEt)!!
    private fun lastName(activity: ProfileHostActivity) = activity.findViewById<TextView>(R.id.profilePersonalDataLastNameEt)!!

    @Test
    fun editedNamesAreSavedAndShownAgain() {
        // The birth date and male = false are set so the test can check that fields not on the
        // form keep their values after a save.
        val user = ProfileScreens.signedInUser("strada@example.com", "alfonsina1924", "Alfonsina", "Strada", "OBIETTIVO_QUALITA", "1891-03-16", male = false)
        val activity = openPersonalData()
        assertEquals("Alfonsina", firstName(activity).text.toString())

        firstName(activity).text = "Alfonsa"
        lastName(activity).text = "Morini Strada"
        activity.view<TextView>(R.id.profileButtonSaveAll).performClick()

        // The dialog is the signal that the save has come back.
        waitFor("the saved dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Alfonsa", user.firstName)
        assertEquals("Morini Strada", user.lastName)
        // what was not touched is kept
        assertEquals("1891-03-16", user.birthDate)
        assertFalse(user.male)
        assertEquals("Alfonsa", SessionManager.userProfile?.firstName)

        val reopened = openPersonalData()
        assertEquals("Alfonsa", firstName(reopened).text.toString())
        assertEquals("Morini Strada", lastName(reopened).text.toString())
    }

    @Test
    fun anEmptyNameShowsTheErrorAndSavesNothing() {
        // A null plan leaves tipo_profilo unset; the personal data screen is opened by direction,
        // not from a plan row.
        val user = ProfileScreens.signedInUser("binda@example.com", "alfredo1902", "Alfredo", "Binda", null)
        val activity = openPersonalData()

        firstName(activity).text = ""
        activity.view<TextView>(R.id.profileButtonSaveAll).performClick()
        // Only idled, not waited on, so the error must come from checks on the screen before any
        // network call.
        ProfileScreens.idle()

        assertTrue(activity.view<TextInputLayout>(R.id.profilePersonalDataFirstNameTil).isErrorEnabled)
        // Only the emptied field may show an error.
        assertEquals(false, activity.view<TextInputLayout>(R.id.profilePersonalDataLastNameTil).isErrorEnabled)
        assertEquals("Alfredo", user.firstName)
    }
}
