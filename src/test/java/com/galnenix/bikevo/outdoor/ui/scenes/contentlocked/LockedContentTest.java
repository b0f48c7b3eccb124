/*
 * Drives the locked-content screen end to end. It reads the visible texts after idling. It taps
 * the offer and captures the intent it starts, then builds the logged-in web view from that exact
 * intent to see which URL it loads. Finally it taps back on the original screen, which finishes
 * it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.contentlocked;

import static com.galnenix.bikevo.outdoor.testing.Screens.idle;
import static com.galnenix.bikevo.outdoor.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.scenes.contentlocked.activities.LockedContentActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.loggedwebview.activites.LoggedWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Locked content: shows the offer, opens the shop in the logged-in web view, cancel closes it. */
@RunWith(RobolectricTestRunner.class)
public class LockedContentTest {

    @Test
    public void offerOpensTheShopAndCancelCloses() {
        LockedContentActivity activity = Robolectric.buildActivity(LockedContentActivity.class).setup().get();
        // Runs pending main-looper work so the texts collected from the decor view are the
        // laid-out ones.
        idle();
        List<String> shown = texts(activity.getWindow().getDecorView());
        // The list is passed as the message so a failing containsAll shows everything that was on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("This content is locked",
                "Subscribe to get your full training plan, every workout and the tests.", "Discover the offer")));

        activity.findViewById(R.id.activityLockedContentBtn).performClick();
        // getNextStartedActivity hands back the intent the click started, without launching it.
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoggedWebViewActivity.class.getName(), shop.getComponent().getClassName());
        // Opening the shop leaves the locked screen in the back stack; only the back button
        // finishes it.
        assertFalse(activity.isFinishing());

        // Building the web activity from the captured intent carries over any extras the locked
        // screen put in it, including the URL it should load.
        LoggedWebViewActivity web = Robolectric.buildActivity(LoggedWebViewActivity.class, shop).setup().get();
        idle();
        WebView page = web.findViewById(R.id.fragmentSignInForgotPasswordWebView);
        assertEquals("https://shop.example/products", shadowOf(page).getLastLoadedUrl());

        // The first activity is still alive after the web view was built, so its back button can
        // be clicked here.
        activity.findViewById(R.id.activityLockedContentBackBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
