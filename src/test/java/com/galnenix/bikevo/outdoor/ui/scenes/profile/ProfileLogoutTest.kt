/*
 * Checks that tapping Log out on the My profile tab clears the session flag, the cached profile
 * and the stored token, and starts onboarding as a new task with the old task cleared.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.galnenix.bikevo.outdoor.BikevoApp
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.activities.OnBoardingActivity
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.tap
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h900dp")
class ProfileLogoutTest {

    @Test
    fun logoutClearsTheSessionAndOpensOnboarding() {
        ProfileScreens.signedInUser("hinault@example.com", "blaireau54", "Bernard", "Hinault", "OBIETTIVO_QUALITA")
        // Signing in sets the session first, so the false below shows that logout itself cleared
        // it.
        assertTrue(SessionManager.isUserLogged())
        val activity = ProfileScreens.open()
        activity.view<ViewPager2>(R.id.profileViewPager).currentItem = 2

        tap(activity, "Log out")

        // The checks follow tap's short idle with no waitFor, so logout must finish within that
        // idle.
        assertFalse(SessionManager.isUserLogged())
        assertNull(SessionManager.userProfile)
        assertEquals("", BikevoApp.instance.preferences.userToken)
        // nextStartedActivity takes the intent from Robolectric's queue; if none was started,
        // component!! throws.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        // An exact match, so any other flag on the intent fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }
}
