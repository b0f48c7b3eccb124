package com.galnenix.bikevo.outdoor.ui.scenes

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * What the account-screen tests share: one backend replacement for the test class's JVM (the app
 * reads bikevo.api.url once), and bounded waits that run the main looper while OkHttp answers.
 */
object AccountScreens {

    val server: BackendServer by lazy {
        BackendServer(0).start().also { System.setProperty("bikevo.api.url", it.url()) }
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

    fun nextActivity(activity: Activity): Intent {
        var next: Intent? = null
        waitFor("an activity started by ${activity.javaClass.simpleName}") {
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        return next!!
    }

    fun shownDialog(): Dialog {
        waitFor("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** The texts a view tree shows, in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
