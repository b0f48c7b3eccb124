/*
 * Robolectric test of the password change screen, reached from the profile's personal data page in
 * ProfileHostActivity. ProfileScreens creates the backend user with a known password. The test
 * then navigates to the data page, taps "Change password" and uses type() to fill both fields by
 * their row titles and tap save. Two refused attempts are detected by the fields' error colour and
 * leave the stored password as it was. A valid matching pair returns to the data page, changes the
 * stored password, and afterwards only the new password signs in.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.tap
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.view
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.waitFor
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.withText
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.ProfileChangePasswordFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.ProfileFragmentDirections
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.ProfileUpdateDataFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h900dp")
class ProfileChangePasswordTest {

    /** The password field under the row titled [title]. */
    private fun field(activity: ProfileHostActivity, title: String): TextView =
        (withText(activity.window.decorView, title)!!.parent as View).findViewById(R.id.profileChangePassEt)!!

    /**
     * Errors are shown only through text colour: a field counts as in error when its current
     * colour equals edit_text_text_error_color.
     */
    private fun showsError(activity: ProfileHostActivity, title: String) =
        field(activity, title).currentTextColor == ContextCompat.getColor(activity, R.color.edit_text_text_error_color)

    /**
     * This sets both fields directly, clicks save and idles once so that validation has run before
     * the assertions read the colours.
     */
    private fun type(activity: ProfileHostActivity, new: String, repeat: String) {
        field(activity, "New password").text = new
        field(activity, "Repeat the new password").text = repeat
        activity.view<View>(R.id.profileChanegPassButtonSaveAll).performClick()
        ProfileScreens.idle()
    }

    @Test
    fun aValidNewPasswordIsSavedAndSignsIn() {
        val user = ProfileScreens.signedInUser("anquetil@example.com", "maitre1934", "Jacques", "Anquetil", "OBIETTIVO_QUALITA")
        val activity = ProfileScreens.open()
        activity.navController.navigate(ProfileFragmentDirections.toProfileUpdateDataFragment())
        waitFor("the personal data") { activity.current is ProfileUpdateDataFragment }
        tap(activity, "Change password")
        waitFor("the password fields") { activity.current is ProfileChangePasswordFragment && withText(activity.window.decorView, "New password") != null }

        // Both fields match, yet jacq61 is still refused on the new-password row.
        type(activity, "jacq61", "jacq61")
        assertTrue(showsError(activity, "New password"))
        type(activity, "jacques1961", "jacques1962")
        // A mismatch marks both rows.
        assertTrue(showsError(activity, "New password") && showsError(activity, "Repeat the new password"))
        // Neither refused attempt changed the password the backend holds.
        assertEquals("maitre1934", user.password)

        type(activity, "jacques1961", "jacques1961")
        // The save goes through the backend, so the test polls until the data page is current
        // again instead of idling once.
        waitFor("the return to personal data") { activity.current is ProfileUpdateDataFragment }
        assertEquals("jacques1961", user.password)
        // Signing in again with each password proves the change on the server: the new one
        // succeeds and the old one fails.
        assertTrue(ProfileScreens.signIn("anquetil@example.com", "jacques1961") is NetworkResponse.Success)
        assertTrue(ProfileScreens.signIn("anquetil@example.com", "maitre1934") is NetworkResponse.Error)
    }
}
