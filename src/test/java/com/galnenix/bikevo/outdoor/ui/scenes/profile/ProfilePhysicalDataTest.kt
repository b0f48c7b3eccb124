/*
 * Seeds weight, height and FTP in the user's onboarding record, opens the physical data screen,
 * then edits weight and height. After saving, it checks the stored record and a freshly opened
 * screen. field finds an input through the title text beside it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.view
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.waitFor
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.ProfileFragmentDirections
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h900dp")
class ProfilePhysicalDataTest {

    /** The field under the row titled [title]. */
    private fun field(activity: ProfileHostActivity, title: String): TextView {
        // The title and its input must share a direct parent; the !! calls fail the test
        // otherwise.
        val row = ProfileScreens.withText(activity.window.decorView, title)!!.parent as View
        return row.findViewById(R.id.profileContentEt)!!
    }

    private fun openPhysicalData(): ProfileHostActivity {
        val activity = ProfileScreens.open()
        activity.navController.navigate(ProfileFragmentDirections.toProfilePhysicalDataFragment())
        waitFor("the physical data rows") { ProfileScreens.withText(activity.window.decorView, "Weight") != null }
        return activity
    }

    @Test
    fun weightAndHeightAreSavedAndShownAgain() {
        val user = ProfileScreens.signedInUser("pantani@example.com", "pirata1970", "Marco", "Pantani", "OBIETTIVO_QUALITA")
        // Stored as doubles, while the screen must show 57.0 as 57, with no decimal part.
        val physical = JsonObject().apply { addProperty("peso", 57.0); addProperty("altezza", 172.0); addProperty("ftp", 300.0) }
        user.profile.add("onboarding", JsonObject().apply { add("dati_fisici", physical) })
        val activity = openPhysicalData()
        assertEquals("57", field(activity, "Weight").text.toString())

        field(activity, "Weight").text = "58"
        field(activity, "Height").text = "173"
        activity.view<View>(R.id.profileButtonSaveAll).performClick()
        waitFor("the saved dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }

        val saved = user.onboarding("dati_fisici").asJsonObject
        // A delta of 0.0 requires exact values; FTP must survive the save untouched.
        assertEquals(58.0, saved.get("peso").asDouble, 0.0)
        assertEquals(173.0, saved.get("altezza").asDouble, 0.0)
        assertEquals(300.0, saved.get("ftp").asDouble, 0.0)

        // A new activity, so the values shown must come from the saved data.
        val reopened = openPhysicalData()
        assertEquals("58", field(reopened, "Weight").text.toString())
        assertEquals("173", field(reopened, "Height").text.toString())
    }
}
