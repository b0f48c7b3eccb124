/*
 * Drives the cyclist's tools screen for a signed-in user: it navigates from the profile through
 * the cyclist profile list to the tools list, then adds one tool, renames one and deletes one
 * through the dialogs the list opens. Each step types into or clicks the latest dialog's views.
 * The test then waits until the tools list is back on top with no dialog showing, and only then
 * reads the texts shown on the screen. At the end the activity is recreated and the same fragment
 * must still be on top.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile

import android.view.View
import android.widget.TextView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.tap
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.texts
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens.waitFor
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.ProfileFragmentDirections
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.profilecyclist.ProfileCyclistProfileListFragmentDirections
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.profilecyclist.ProfileCyclistYoursToolsListFragment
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
class ProfileCyclistToolsTest {

    /**
     * Looks only at the most recently created dialog and throws if none exists yet or it has no
     * window; it is called again at each step because each click can open a new dialog.
     */
    private fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Both conditions are needed because the list can already be on top while the closing dialog
     * still shows, and tap looks in a showing dialog before the activity.
     */
    private fun onToolsList(activity: ProfileHostActivity) =
        waitFor("the tools list") {
            // A null dialog and a dismissed dialog both pass this check.
            activity.current is ProfileCyclistYoursToolsListFragment && ShadowDialog.getLatestDialog()?.isShowing != true
        }

    @Test
    fun toolsAreAddedRenamedAndDeletedThroughTheirDialogs() {
        // The plan code is stored as tipo_profilo on the seeded user before sign-in.
        ProfileScreens.signedInUser("cipollini@example.com", "superMario67", "Mario", "Cipollini", "OBIETTIVO_QUALITA")
        val screen = ProfileScreens.openScreen()
        val activity = screen.get()
        // Two steps with an idle between them, so the cyclist profile list is the current
        // destination when its own direction is used.
        activity.navController.navigate(ProfileFragmentDirections.toProfileCyclistProfileListFragment())
        ProfileScreens.idle()
        activity.navController.navigate(ProfileCyclistProfileListFragmentDirections.toProfileCyclistYoursToolsFragment())
        onToolsList(activity)
        // The filter ignores every other text on the screen but keeps order, so Bike must come
        // before Home trainer.
        assertEquals(listOf("Bike", "Home trainer"), texts(activity.window.decorView).filter { it == "Bike" || it == "Home trainer" })

        // In the add dialog, Bike picks the kind of tool and leads to the create dialog, which is
        // recognised by its Brand label.
        tap(activity, "Add a sensor")
        waitFor("the add tool dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ProfileScreens.withText(dialogView(), "Bike")!!.performClick()
        waitFor("the create tool dialog") { ProfileScreens.withText(dialogView(), "Brand") != null }
        dialogView().findViewById<TextView>(R.id.layoutCyclistYourToolTitleEt)!!.text = "Gravel bike"
        dialogView().findViewById<TextView>(R.id.dialogProfileCyclistYourToolsCreateToolSaveBtn)!!.performClick()
        onToolsList(activity)
        waitFor("the new tool in the list") { "Gravel bike" in texts(activity.window.decorView) }

        // Tapping an existing tool opens the edit dialog, which uses the create dialog's title
        // field and save button ids.
        tap(activity, "Home trainer")
        waitFor("the edit tool dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialogView().findViewById<TextView>(R.id.layoutCyclistYourToolTitleEt)!!.text = "Smart trainer"
        dialogView().findViewById<TextView>(R.id.dialogProfileCyclistYourToolsCreateToolSaveBtn)!!.performClick()
        onToolsList(activity)
        waitFor("the renamed tool") { "Smart trainer" in texts(activity.window.decorView) }

        tap(activity, "Gravel bike")
        waitFor("the edit tool dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ProfileScreens.withText(dialogView(), "Delete")!!.performClick()
        onToolsList(activity)
        waitFor("the deleted tool gone") { "Gravel bike" !in texts(activity.window.decorView) }
        assertFalse("Gravel bike" in texts(activity.window.decorView))

        // The phone is turned: the tools list stays, the delete's answer is not taken again.
        screen.recreate()
        // On recreate the saved state is not null, so ProfileHostActivity adds no new
        // NavHostFragment and the restored host brings back its back stack.
        ProfileScreens.idle()
        assertTrue(screen.get().current is ProfileCyclistYoursToolsListFragment)
    }
}
