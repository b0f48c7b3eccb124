/*
 * Drives the sign-in screen under Robolectric against the test backend reached through
 * AccountScreens.server. Each test builds a fresh SignInActivity, fills the fields and clicks
 * login through signIn, then checks where control went. A successful login is confirmed in three
 * places: the next started activity, SessionManager's profile and token, and the server's store
 * resolving that token. Failures are confirmed by the error view being visible and no activity
 * having been started. AccountScreens.idle and waitFor let queued and asynchronous work finish
 * before the assertions run.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signin

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.AccountScreens
import com.galnenix.bikevo.outdoor.ui.scenes.AccountScreens.server
import com.galnenix.bikevo.outdoor.ui.scenes.signin.activities.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private lateinit var activity: SignInActivity

    @Before
    fun setUp() {
        // The bare read of the shared server property evaluates it before the activity exists; its
        // value is discarded here, and the tests use it afterwards to add users.
        server
        activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // Lets the work queued while the activity was created run before any test touches its
        // views.
        AccountScreens.idle()
    }

    /**
     * Sets the text on the views directly instead of typing, then clicks login; the click only
     * starts the request, so callers must idle or wait before checking the outcome.
     */
    private fun signIn(email: String, password: String) {
        activity.requireViewById<TextView>(R.id.signInAccountEmailEt).text = email
        activity.requireViewById<TextView>(R.id.signInAccountPasswordEt).text = password
        activity.requireViewById<View>(R.id.signInAccountLoginBtn).performClick()
    }

    /**
     * Looked up again on each read rather than cached, so it reflects the current activity's view.
     */
    private val error: View get() = activity.requireViewById(R.id.signInAccountErrorTv)

    @Test
    fun rightPasswordOpensTheNextScreen() {
        // The profile type is set before signing in; with it, the expected next screen is the main
        // activity.
        server.addUser("merckx@example.com", "cannibal72", "Eddy", "Merckx")
            .profile.addProperty("tipo_profilo", "OBIETTIVO_QUALITA")

        signIn("merckx@example.com", "cannibal72")

        assertEquals("com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity", AccountScreens.nextActivity(activity).component!!.className)
        assertEquals("Eddy", SessionManager.userProfile?.firstName)
        assertEquals("merckx@example.com", server.store.userByToken(SessionManager.token)?.email)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        server.addUser("hinault@example.com", "badger1978", "Bernard", "Hinault")

        signIn("hinault@example.com", "badger1979")

        // The error appears only after the server answers, so this waits for it rather than idling
        // once.
        AccountScreens.waitFor("the sign-in error") { error.visibility == View.VISIBLE }
        assertEquals("Wrong email or password. Check them and try again.", (error as TextView).text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(SessionManager.isUserLogged())

        // Editing a field hides the error again.
        activity.requireViewById<TextView>(R.id.signInAccountPasswordEt).text = "badger1978"
        // Checked without idling: changing the field's text hides the error at once.
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun malformedEmailShowsTheErrorWithoutCallingTheServer() {
        signIn("not-an-email", "whatever1")
        // Checked before any idle: the malformed address is rejected on the click itself.
        assertEquals(View.VISIBLE, error.visibility)
        // Idling afterwards gives any request time to finish, so the null next activity below
        // means nothing was started at all.
        AccountScreens.idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun forgotPasswordLoadsTheRecoveryPage() {
        activity.requireViewById<View>(R.id.signInAccountForgotPasswordBtn).performClick()
        AccountScreens.idle()
        val webView = activity.requireViewById<WebView>(R.id.fragmentSignInForgotPasswordWebView)
        assertEquals("https://www.sample-site.example/recupera-password/?lang=en", shadowOf(webView).lastLoadedUrl)

        activity.requireViewById<View>(R.id.fragmentSignInForgotPasswordBtnBack).performClick()
        AccountScreens.idle()
        // Back returns to the form, so the login button is visible again.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.signInAccountLoginBtn).visibility)
    }
}
