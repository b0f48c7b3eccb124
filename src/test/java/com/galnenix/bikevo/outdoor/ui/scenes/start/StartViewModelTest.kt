/*
 * Calls StartViewModel.checkCanGo directly with SessionManager preset, then reads the route it
 * posts. An empty token, or a token with no profile, routes to onboarding. NOPLAN and UNKNOWN
 * route to user profiling, and each of the four listed plans routes to main.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.start

import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.UserProfile
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.ui.scenes.AccountScreens
import com.galnenix.bikevo.outdoor.ui.scenes.start.viewmodels.StartViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.start.viewmodels.StartViewModel.StartUseCaseSealed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartViewModelTest {

    private fun route(): StartUseCaseSealed? {
        // A new view model for each call, so each route comes from a fresh LiveData and not from a
        // value left by an earlier check.
        val viewModel = StartViewModel()
        viewModel.checkCanGo()
        // Lets the posted value arrive before it is read.
        AccountScreens.idle()
        return viewModel.useCaseLiveData.value
    }

    private fun loggedWith(planType: PlanType?) {
        SessionManager.token = "a-token"
        // A null plan leaves the profile itself null, not a profile holding a null plan.
        SessionManager.userProfile = planType?.let { UserProfile(planType = it) }
    }

    @Test
    fun checkCanGoRoutesBySessionAndPlan() {
        SessionManager.token = ""
        assertEquals(StartUseCaseSealed.GoToOnBoarding, route())

        loggedWith(null)
        assertEquals(StartUseCaseSealed.GoToOnBoarding, route())

        loggedWith(PlanType.NOPLAN)
        assertEquals(StartUseCaseSealed.GoToUserProfiling, route())

        loggedWith(PlanType.UNKNOWN)
        assertEquals(StartUseCaseSealed.GoToUserProfiling, route())

        // Each listed plan is tried in turn with the same token.
        for (plan in listOf(PlanType.WEIGHTLOSS, PlanType.WEIGHTLOSSCOMPLETED, PlanType.QUALITY, PlanType.RACES)) {
            loggedWith(plan)
            assertEquals(StartUseCaseSealed.GoToMain, route())
        }
    }
}
