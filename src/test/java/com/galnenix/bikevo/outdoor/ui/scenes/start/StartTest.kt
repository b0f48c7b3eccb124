/*
 * Builds StartActivity against the test server and checks which activity it starts for a given
 * stored session. startedScreen builds the activity, reads the class name of the next started
 * component, and asserts that the start screen finishes itself. Tokens are issued by the server's
 * store for a registered user, so the start check loads that user's profile and SessionManager
 * holds it afterwards.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.start

import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.ui.scenes.AccountScreens
import com.galnenix.bikevo.outdoor.ui.scenes.AccountScreens.server
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.activities.OnBoardingActivity
import com.galnenix.bikevo.outdoor.ui.scenes.start.activities.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        // The bare read evaluates the shared server property before any activity or token uses it.
        server
    }

    private fun startedScreen(): String {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val next = AccountScreens.nextActivity(start).component!!.className
        assertTrue(start.isFinishing)
        return next
    }

    @Test
    fun noSessionGoesToOnBoarding() {
        // With no stored token the start check still runs and goes to onboarding.
        assertEquals(OnBoardingActivity::class.java.name, startedScreen())
        // The common data the start loads is kept for the sign-up form.
        assertEquals(8, SessionManager.getCountries().size)
    }

    @Test
    fun storedTokenWithPlanGoesToMain() {
        val user = server.addUser("giro@example.com", "password1", "Fausto", "Coppi")
        // The profile type "OBIETTIVO_GARE" is read back below as PlanType.RACES.
        user.profile.addProperty("tipo_profilo", "OBIETTIVO_GARE")
        // A token from the server's own store, so the start check can fetch this user's profile
        // with it.
        SessionManager.token = server.store.newToken(user)

        assertEquals("com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity", startedScreen())
        assertEquals(PlanType.RACES, SessionManager.userProfile?.planType)
        assertEquals("Coppi", SessionManager.userProfile?.lasName)
    }

    @Test
    fun storedTokenWithoutPlanGoesToUserProfiling() {
        // No profile type is set, and the loaded profile then reads as NOPLAN.
        val user = server.addUser("tour@example.com", "password2", "Gino", "Bartali")
        SessionManager.token = server.store.newToken(user)

        assertEquals("com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.activities.UserProfilingActivity", startedScreen())
        assertEquals(PlanType.NOPLAN, SessionManager.userProfile?.planType)
    }
}
