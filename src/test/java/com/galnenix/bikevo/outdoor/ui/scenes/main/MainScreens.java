package com.galnenix.bikevo.outdoor.ui.scenes.main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.manager.session.SessionManager;
import com.galnenix.bikevo.outdoor.models.UserProfile;
import com.galnenix.bikevo.outdoor.models.enums.PlanType;
import com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/**
 * What the main-screen tests share: one backend replacement per class loader (the app's API client
 * keeps the first base URL it reads), users signed in the way the sign-in screen leaves the session
 * (SessionManager's token and profile), seasons and subscriptions on the server, MainActivity, and
 * waiting for the network while the main looper runs. Not a test itself.
 */
public final class MainScreens {
    private static BackendServer server;
    private static final AtomicInteger USERS = new AtomicInteger();

    private MainScreens() {
    }

    public static synchronized BackendServer server() throws Exception {
        if (server == null) {
            server = new BackendServer(0).start();
            System.setProperty("bikevo.api.url", server.url());
        }
        return server;
    }

    /** A new user with a quality plan, signed in on the app. */
    public static Store.User signedIn() throws Exception {
        Store.User user = server().addUser("rider" + USERS.incrementAndGet() + "@example.org", "secret1", "Anna", "Rossi");
        user.profile.addProperty("tipo_profilo", "OBIETTIVO_QUALITA");
        SessionManager.INSTANCE.setToken(server().store.newToken(user));
        UserProfile profile = new UserProfile();
        profile.setFirstName(user.firstName);
        profile.setLasName(user.lastName);
        profile.setEmail(user.email);
        profile.setUserId(user.id);
        profile.setPlanType(PlanType.QUALITY);
        SessionManager.INSTANCE.setUserProfile(profile);
        return user;
    }

    /** A season from start to end; trains 1 h on Monday, Wednesday and Friday, 2 h on Saturday. */
    public static void season(Store.User user, LocalDate start, LocalDate end) {
        JsonObject duration = new JsonObject();
        duration.addProperty("data_inizio", start.toString());
        duration.addProperty("data_fine", end.toString());
        JsonArray week = new JsonArray();
        for (int hours : new int[]{1, 0, 1, 0, 1, 2, 0}) {
            JsonObject day = new JsonObject();
            day.addProperty("h", hours);
            day.addProperty("m", 0);
            week.add(day);
        }
        JsonObject season = new JsonObject();
        season.add("durata_stagione", duration);
        season.add("disponibilita_settimanale", week);
        user.profile.add("stagione", season);
    }

    /** A subscription running until end (a past end is a lapsed subscription). */
    public static void subscription(Store.User user, LocalDate end) {
        JsonObject product = new JsonObject();
        product.addProperty("prodotto", "coach");
        product.addProperty("inizio", end.minusYears(1).toString());
        product.addProperty("fine", end.toString());
        product.addProperty("nome", "Coach");
        user.subscriptions.add(product);
    }

    /** Ride samples: one a second for the given seconds, with steady power, heart rate, cadence and speed. */
    public static JsonArray ride(int seconds, int watt, int bpm) {
        JsonArray samples = new JsonArray();
        for (int t = 0; t <= seconds; t += 10) {
            JsonObject sample = new JsonObject();
            sample.addProperty("t", t);
            sample.addProperty("p", watt + (t % 60) / 10);
            sample.addProperty("h", bpm);
            sample.addProperty("c", 88);
            sample.addProperty("s", 30.0);
            sample.addProperty("d", t * 30.0 / 3600);
            samples.add(sample);
        }
        return samples;
    }

    public static ActivityController<MainActivity> main(Intent intent) throws Exception {
        server();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    public static Intent mainIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    public static NavController nav(Activity activity) {
        return ((NavHostFragment) ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.navigation_main_fragment)).getNavController();
    }

    public static Fragment shown(Activity activity) {
        return ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.navigation_main_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The dialog destination on top of the main graph, or null. */
    public static DialogFragment dialog(Activity activity) {
        List<Fragment> shown = ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.navigation_main_fragment).getChildFragmentManager().getFragments();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i) instanceof DialogFragment) return (DialogFragment) shown.get(i);
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on OkHttp threads);
     * fails only after two minutes, a guard against a hang: the answers come from localhost.
     */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 120_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** The list's holder at that position, after scrolling to it. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) fail("no holder at " + position);
        return holder;
    }

    public static Intent nextStarted(Activity activity) {
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
