package com.galnenix.bikevo.outdoor.ui.scenes.profile

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import backend.Store
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.signin.extensions.toUserProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Host for the profile graph: a NavHostFragment on nav_profile, as MainActivity's nav host holds it. */
class ProfileHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = R.id.navigation_main_fragment }
        setContentView(container)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.nav_profile)
            supportFragmentManager.beginTransaction().replace(container.id, host)
                .setPrimaryNavigationFragment(host).commitNow()
        }
    }

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.navigation_main_fragment) as NavHostFragment).navController

    /** The fragment on top of the nav host. */
    val current: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.navigation_main_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
}

/**
 * What the profile tests share: one backend replacement for the JVM (the app reads bikevo.api.url
 * once), signing in through the app's own sign-in call, and bounded waits that run the main looper
 * while OkHttp answers.
 */
object ProfileScreens {

    val server: BackendServer by lazy {
        BackendServer(0).start().also { System.setProperty("bikevo.api.url", it.url()) }
    }

    /** Seeds a user (born on [birthDate], male or not, as sign-up asks) with the given plan and signs in as the app does. */
    fun signedInUser(
        email: String, password: String, first: String, last: String, plan: String?, birthDate: String = "1990-06-15", male: Boolean = true
    ): Store.User {
        val user = server.addUser(email, password, first, last)
        user.birthDate = birthDate
        user.male = male
        if (plan != null) user.profile.addProperty("tipo_profilo", plan)
        signIn(email, password)
        return user
    }

    fun signIn(email: String, password: String): NetworkResponse<*, *> {
        val response = runBlocking { ApiRepository.signIn(email, password, "en") }
        if (response is NetworkResponse.Success) {
            SessionManager.userProfile = response.body.toUserProfile()
            SessionManager.token = response.body.tokenApp
        }
        return response
    }

    /** Opens the profile once its pages are there (they come with the profile from the server). */
    fun open(): ProfileHostActivity = openScreen().get()

    /** The same, keeping the screen's controller (to turn the phone). */
    fun openScreen(): ActivityController<ProfileHostActivity> {
        val screen = Robolectric.buildActivity(ProfileHostActivity::class.java).setup()
        waitFor("the profile's pages") { screen.get().findViewById<ViewPager2>(R.id.profileViewPager)?.adapter != null }
        return screen
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Runs the main looper until [done] holds (network answers arrive on other threads); fails only
     * after two minutes, a guard against a hang: the answers come from localhost.
     */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** A view of the activity that must be there. */
    fun <T : View> android.app.Activity.view(id: Int): T = findViewById<T>(id)!!

    /** The texts a view tree shows, in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the shown text [text] (or the nearest clickable view holding it), as a person would. */
    fun tap(activity: android.app.Activity, text: String) {
        var view: View? = null
        waitFor("\"$text\" on the screen") {
            view = withText(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView, text)
                ?: withText(activity.window.decorView, text)
            view != null
        }
        var target = view!!
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        idle()
    }

    /** Closes the dialog on screen with its button, then waits for the screen to settle. */
    fun dismissDialog() {
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog?.isShowing == true) dialog.dismiss()
        idle()
    }

    /** The first shown view whose text is [text]. */
    fun withText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }
}
