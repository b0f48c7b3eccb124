/*
 * Checks how StartActivity behaves when the backend can't be reached. It points the app's API URL
 * at a port whose BackendServer has just stopped, then expects the error dialog with OK and Cancel
 * and no next activity. It then starts a server on the same port and presses the positive button,
 * which must run the start check again and open onboarding.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.start

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.galnenix.bikevo.outdoor.ui.scenes.AccountScreens
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.activities.OnBoardingActivity
import com.galnenix.bikevo.outdoor.ui.scenes.start.activities.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartServerDownTest {

    @Test
    fun serverDownShowsRetryDialogAndRetryGoesOn() {
        // The app is pointed at a port where the server has stopped.
        val stopped = BackendServer(0).start()
        // Port 0 lets the server take a free port; that port is kept so the second server can
        // listen on the same one.
        val port = stopped.port()
        // Set before the activity is built, so the app's client uses this address.
        System.setProperty("bikevo.api.url", stopped.url())
        stopped.stop()

        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val dialog = AccountScreens.shownDialog() as AlertDialog
        assertTrue(AccountScreens.texts(dialog.window!!.decorView).containsAll(listOf("Attention", "Something went wrong. Please try again.", "OK", "Cancel")))
        assertNull(shadowOf(start).nextStartedActivity)

        // The server is back: retry runs the start check again.
        val server = BackendServer(port).start()
        // The finally block stops the new server even when an assertion fails, so later tests
        // don't find it still listening.
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals(OnBoardingActivity::class.java.name, AccountScreens.nextActivity(start).component!!.className)
        } finally {
            server.stop()
        }
    }
}
