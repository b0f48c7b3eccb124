/*
 * Checks the app's start and its menu under Robolectric against a local backend. Two shadows
 * replace Google Play services: one reports the services as available, the other returns a
 * settings client whose location check succeeds at once, so the splash's checks can pass
 * off-device. The splash test saves a token, runs the looper until the splash starts a screen, and
 * expects the home. The menu test taps visible labels found by walking the view tree and reads the
 * fragment in the layout container. tearDown logs out, stops the server and clears the property.
 */
package com.galnenix.bikevo.outdoor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.user.ui.fragments.LoginFragment;
import com.galnenix.bikevo.lib.weather.ui.fragments.WeatherFragment;
import com.galnenix.bikevo.outdoor.ui.activities.HomeActivity;
import com.galnenix.bikevo.outdoor.ui.activities.SplashActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older version's start: the splash's checks lead to the home, whose menu opens each
 * section's screen (a section that needs a session opens the login first).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.location"},
        shadows = {OldHomeTest.PlayServices.class, OldHomeTest.LocationSettings.class})
public class OldHomeTest {
    private BackendServer server;
    private Application app;

    /** The phone has Google Play services, up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // Each availability check answers SUCCESS, whatever context it is given.
            return ConnectionResult.SUCCESS;
        }
    }

    /** The phone's location settings satisfy the request. */
    @Implements(LocationServices.class)
    public static class LocationSettings {
        @Implementation
        protected static SettingsClient getSettingsClient(Activity activity) {
            // checkLocationSettings returns an already completed task whose response is null, so
            // callers see success at once.
            return new SettingsClient() {
                @Override
                public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
                    return Tasks.forResult(null);
                }

                @Override
                public ApiKey getApiKey() {
                    return null;
                }
            };
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Logging out keeps the token saved by the splash test from carrying into the next test.
        SessionData.doLogout(app);
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void splashChecksThenOpensHome() throws Exception {
        Store.User user = server.addUser("giulia@example.org", "salita77", "Giulia", "Neri");
        SessionData.setToken(server.store.newToken(user));
        SessionData.saveToken(app);
        // The token is saved to storage and then cleared from memory, so the splash can find it
        // only by reading the saved copy.
        SessionData.setToken(null);
        // Gives the splash's remote config request a store version to read.
        server.old.remoteConfig.put("APP_VERSION_STORE_ANDROID", "3.5");
        server.old.addBlogPost("Cadence drills", "Luca", "Training", "2024-03-01", "/blog/cadence", "/img/c.jpg", "Spin");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the splash's checks answer from localhost; two minutes are only a guard against a hang
        Intent next = null;
        // Each pass advances the main looper's clock by 50 ms so delayed posts fall due, then
        // sleeps 20 ms of real time so network threads can answer. It stops once a started
        // activity is recorded or two minutes pass.
        for (long end = System.currentTimeMillis() + 120_000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }

        assertNotNull("the splash opened no screen", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows the splash closed itself after starting the home.
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void menuOpensSections() throws Exception {
        // No token is set here, so sections that need a session have none.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        tap(home, "Weather");
        // tap idles the looper after clicking, so the fragment transaction has committed before
        // section() reads the container.
        assertTrue(section(home) instanceof WeatherFragment);

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // After back is handled and the looper idled, the container holds no fragment.
        assertEquals(null, section(home));

        // the personal sheet needs a session: without one the login opens
        tap(home, "Personal coach");
        // find skips views that are not VISIBLE, so this entry can be reached only after the coach
        // entry is tapped.
        tap(home, "Personal sheet");
        assertTrue(section(home) instanceof LoginFragment);
    }

    private static Fragment section(HomeActivity home) {
        // Returns null when no fragment has been added to the container or the last one was
        // popped.
        return home.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    // Clicks the first visible label with exactly this text. Labels can sit inside a clickable
    // row, so the loop climbs parents until one is clickable. If none is, the topmost view reached
    // is clicked. The looper is idled so the click's work runs before the caller checks.
    private static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Depth-first search in child order that returns the first match. contentEquals compares only
    // the characters, so styled text with the same characters still matches.
    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
