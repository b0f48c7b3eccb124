/*
 * Checks the My engine and Zones tabs of the profile pager against data added to the local
 * backend's user record after sign-in but before the screen opens. tested adds the onboarding
 * physical data and one critical-power test, and the checks read the texts the screen shows. Other
 * tests navigate away and back, or recreate the activity, and compare the engine list's row count
 * with the first one. The last test seeds nothing, so the blocked views show, and it reads the
 * bottom sheet items from the activity's ProfileViewModel instead of the screen.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Store
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.texts
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.view
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.waitFor
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileEngineBottomSheetItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileZoneBottomSheetItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.ProfileViewModel
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h900dp")
class ProfileEngineZoneTest {

    /**
     * Builds one effort with the keys power, hr and speed; tested uses it for each of its three
     * critical-power points.
     */
    private fun effort(power: Int, hr: Int, speed: Double) = JsonObject().apply {
        addProperty("power", power); addProperty("hr", hr); addProperty("speed", speed)
    }

    /** A critical-power test as the test upload keeps it, and the physical data the zones come from. */
    private fun tested(user: Store.User) {
        // JsonObject.add replaces any onboarding object the user already had. This only reaches
        // the app because the profile is fetched again when the screen opens.
        user.profile.add("onboarding", JsonObject().apply {
            add("dati_fisici", JsonObject().apply { addProperty("ftp", 280); addProperty("fc_max", 186); addProperty("peso", 68) })
        })
        // The three powers are the 980, 640 and 345 W the first test expects, and userType is the
        // Sprinter in its heading.
        user.tests.add(JsonObject().apply {
            add("cpMax", effort(980, 171, 52.0)); add("cp30", effort(640, 176, 44.0)); add("cp360", effort(345, 184, 38.5))
            addProperty("testDate", "2024-04-20"); addProperty("showAlertPower", false); addProperty("userType", "Sprinter"); addProperty("weight", 68)
        })
    }

    /**
     * Sets the page directly rather than swiping, then idles so the new page can be created and
     * laid out. In these tests index 1 is Zones and index 2 is My profile.
     */
    private fun tab(activity: ProfileHostActivity, index: Int) {
        activity.view<ViewPager2>(R.id.profileViewPager).currentItem = index
        ProfileScreens.idle()
    }

    @Test
    fun engineAndZonesShowTheServersData() {
        val user = ProfileScreens.signedInUser("indurain@example.com", "miguelon64", "Miguel", "Indurain", "OBIETTIVO_GARE")
        tested(user)
        val activity = ProfileScreens.open()
        waitFor("the engine") { "Miguel, you are a Sprinter" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("980 W", "640 W", "345 W")))

        tab(activity, 1)
        waitFor("the heart rate zones") { "Max (bpm)" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Z1", "93", "112")))
        // The switch is searched for only under the zones list, so the one found belongs to the
        // Zones page.
        val zoneSwitch = activity.view<View>(R.id.profileZoneBlockedRv).findViewById<CompoundButton>(R.id.layoutProfileEngineSwitch)!!
        // The test clicks twice before waiting, so the power table (Max (W)) must be what shows
        // after both clicks.
        zoneSwitch.performClick()
        zoneSwitch.performClick()
        waitFor("the power zones") { "Max (W)" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Z7", "420", "MAX")))
    }

    @Test
    fun theEngineStaysOnceAfterPersonalDataAndATurnedPhone() {
        tested(ProfileScreens.signedInUser("pantani@example.com", "pirata98", "Marco", "Pantani", "OBIETTIVO_GARE"))
        val screen = ProfileScreens.openScreen()
        waitFor("the engine") { "Marco, you are a Sprinter" in texts(screen.get().window.decorView) }
        // This is a lambda, so each call reads the list of the current activity; after recreate,
        // screen.get() returns the new activity.
        val rows = { screen.get().view<RecyclerView>(R.id.profileMyEngineRv).adapter!!.itemCount }
        val shown = rows()

        // Leaving for personal data and coming back must not add the engine rows a second time, so
        // the count must equal the first reading.
        screen.get().navController.navigate(R.id.to_profileUpdateDataFragment)
        ProfileScreens.idle()
        screen.get().navController.navigateUp()
        waitFor("the engine again") { "Marco, you are a Sprinter" in texts(screen.get().window.decorView) }
        assertEquals(shown, rows())

        screen.recreate()
        waitFor("the engine after turning") { "Marco, you are a Sprinter" in texts(screen.get().window.decorView) }
        assertEquals(shown, rows())
    }

    @Test
    fun theZonesStayAfterATurnedPhone() {
        tested(ProfileScreens.signedInUser("bartali@example.com", "ginettaccio14", "Gino", "Bartali", "OBIETTIVO_GARE"))
        val screen = ProfileScreens.openScreen()
        tab(screen.get(), 1)
        waitFor("the heart rate zones") { "Max (bpm)" in texts(screen.get().window.decorView) }

        // After recreate the zones must show again without selecting the tab a second time.
        screen.recreate()
        waitFor("the zones after turning") { "Max (bpm)" in texts(screen.get().window.decorView) }
    }

    @Test
    fun withoutEngineDataTheExampleOpensInTheBottomSheets() {
        // No tested call here, so the user has no engine data and the blocked content is shown.
        ProfileScreens.signedInUser("bugno@example.com", "gianni1964", "Gianni", "Bugno", "OBIETTIVO_PESO")
        val activity = ProfileScreens.open()
        // The activity-scoped instance; the checks below rely on the link's click posting its use
        // case to this same instance.
        val shared = ViewModelProvider(activity).get(ProfileViewModel::class.java)
        waitFor("the blocked engine") { activity.findViewById<View>(R.id.profileMyEngineBlockedContentView)?.isShown == true }

        activity.view<View>(R.id.profileMyEngineBlockedContentView).findViewById<View>(R.id.profileBlockedContentLink)!!.performClick()
        // The use case is read right after performClick with no idle, so it must already be set
        // when the click returns; the cast fails the test if it is another use case.
        val engineSheet = shared.useCaseLiveData.value!!.peekContent() as ProfileViewModel.ProfileUseCase.ShowEngineBottomSheet
        val infoZones = engineSheet.items.filterIsInstance<ProfileEngineBottomSheetItemType.InfoZoneUIItem>().map { it.uiitem.valueText }
        // Example values shown to a user who has no test of their own.
        assertEquals(listOf("820 W", "560 W", "312 W"), infoZones)

        tab(activity, 1)
        waitFor("the blocked zones") { activity.findViewById<View>(R.id.profileZoneBlockedContentView)?.isShown == true }
        activity.view<View>(R.id.profileZoneBlockedContentView).findViewById<View>(R.id.profileBlockedContentLink)!!.performClick()
        // The zone sheet must list exactly five type rows, Z1 to Z5, in that order.
        val zoneSheet = shared.useCaseLiveData.value!!.peekContent() as ProfileViewModel.ProfileUseCase.ShowZoneBottomSheet
        assertEquals(listOf("Z1", "Z2", "Z3", "Z4", "Z5"),
            zoneSheet.items.filterIsInstance<ProfileZoneBottomSheetItemType.TypeItemsUIItem>().map { it.uiitem.textValue })
    }
}
