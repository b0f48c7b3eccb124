/*
 * Checks which rows the My profile tab lists for each plan value. The plan is stored as
 * tipo_profilo on the seeded user, and the rows are the texts shown in the profile list, in layout
 * order.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.texts
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.view
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h900dp")
class ProfileTabsTest {

    /**
     * Each call seeds a new user; the tests pass separate emails because ProfileScreens.server
     * lives for the whole JVM.
     */
    private fun myProfileRows(plan: String?, email: String): List<String> {
        ProfileScreens.signedInUser(email, "password99", "Fausto", "Coppi", plan)
        val activity = ProfileScreens.open()
        waitFor("the tabs") { texts(activity.window.decorView).containsAll(listOf("My engine", "Zones", "My profile")) }
        activity.view<ViewPager2>(R.id.profileViewPager).currentItem = 2
        // ?: 0 covers the list not existing yet, and childCount > 0 waits for at least one bound
        // row.
        waitFor("the profile rows") { (activity.findViewById<RecyclerView>(R.id.profileMyProfileRv)?.childCount ?: 0) > 0 }
        // An exact list comparison, so any extra shown text in the rows fails the test.
        return texts(activity.view<RecyclerView>(R.id.profileMyProfileRv))
    }

    @Test
    fun qualityPlansListSensorsAndCyclistType() {
        assertEquals(listOf("Personal data", "Physical data", "Sensors", "Type of cyclist"),
            myProfileRows("OBIETTIVO_QUALITA", "coppi@example.com"))
    }

    @Test
    fun weightLossPlansListLifestyle() {
        assertEquals(listOf("Personal data", "Physical data", "Lifestyle"), myProfileRows("OBIETTIVO_PESO", "coppi2@example.com"))
    }

    @Test
    fun withoutPlanOnlyTheDataRowsShow() {
        assertEquals(listOf("Personal data", "Physical data"), myProfileRows(null, "coppi3@example.com"))
    }
}
