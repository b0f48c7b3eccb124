package com.galnenix.bikevo.outdoor.ui.scenes.training;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncDifferConfig;

import com.galnenix.bikevo.outdoor.manager.session.SessionManager;
import com.galnenix.bikevo.outdoor.models.UserProfile;
import com.galnenix.bikevo.outdoor.models.enums.PlanType;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/**
 * What the training, rating-test, free-ride and feedback tests share: one backend replacement per
 * class loader (the app's API client keeps the first base URL it reads), a user signed in the way
 * the sign-in screen leaves the session (SessionManager's token and profile), a season on the
 * server, and a person's look and touch: texts on screen, taps on what shows a text. Not a test.
 */
public final class TrainingScreens {
    private static BackendServer server;
    private static final AtomicInteger USERS = new AtomicInteger();
    private static Object diffExecutorBefore;

    private TrainingScreens() {
    }

    public static synchronized BackendServer server() throws Exception {
        if (server == null) {
            server = new BackendServer(0).start();
            System.setProperty("bikevo.api.url", server.url());
        }
        return server;
    }

    /** A new user with a quality plan (OBIETTIVO_QUALITA), 70 kg and 178 cm, signed in on the app. */
    public static Store.User signedIn() throws Exception {
        Store.User user = server().addUser("cyclist" + USERS.incrementAndGet() + "@example.org", "secret1", "Luca", "Bianchi");
        user.profile.addProperty("tipo_profilo", "OBIETTIVO_QUALITA");
        SessionManager.INSTANCE.setToken(server().store.newToken(user));
        UserProfile profile = new UserProfile();
        profile.setFirstName(user.firstName);
        profile.setLasName(user.lastName);
        profile.setEmail(user.email);
        profile.setUserId(user.id);
        profile.setPlanType(PlanType.QUALITY);
        profile.setWeight("70");
        profile.setHeight("178");
        profile.setBirthDay("1990-04-12");
        profile.setCrank(172.5);
        profile.setWheelCircumference(2096.0);
        SessionManager.INSTANCE.setUserProfile(profile);
        return user;
    }

    /** A season from start to end with the given minutes a weekday, Monday first. */
    public static void season(Store.User user, LocalDate start, LocalDate end, int... minutes) {
        JsonObject duration = new JsonObject();
        duration.addProperty("data_inizio", start.toString());
        duration.addProperty("data_fine", end.toString());
        JsonArray week = new JsonArray();
        for (int m : minutes) {
            JsonObject day = new JsonObject();
            day.addProperty("h", m / 60);
            day.addProperty("m", m % 60);
            week.add(day);
        }
        JsonObject season = new JsonObject();
        season.add("durata_stagione", duration);
        season.add("disponibilita_settimanale", week);
        user.profile.add("stagione", season);
    }

    /** A subscription running until end. */
    public static void subscription(Store.User user, LocalDate end) {
        JsonObject product = new JsonObject();
        product.addProperty("prodotto", "coach");
        product.addProperty("inizio", end.minusYears(1).toString());
        product.addProperty("fine", end.toString());
        product.addProperty("nome", "Coach");
        user.subscriptions.add(product);
    }

    /** The common data the start screen loads into the session (the export file types among it). */
    public static void commonData() throws Exception {
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(server().url() + "api/v3.0/commondata").build()).execute();
        com.galnenix.bikevo.outdoor.models.responses.CommonData.CommonDataResponse data = new com.google.gson.Gson()
                .fromJson(response.body().string(), com.galnenix.bikevo.outdoor.models.responses.CommonData.CommonDataResponse.class);
        SessionManager.INSTANCE.setLanguages(data.getLanguages());
    }

    /**
     * The app's list adapters work out a new list's changes on a background thread; from now on
     * they do it on the main looper, so a new list shows once the test idles it (before the clock
     * moves on). Called before the screens are built; {@link #listDiffsRestored} undoes it after the test.
     */
    public static void listDiffsOnMainLooper() throws ReflectiveOperationException {
        Field diffs = AsyncDifferConfig.Builder.class.getDeclaredField("sDiffExecutor");
        diffs.setAccessible(true);
        diffExecutorBefore = diffs.get(null);
        Executor mainLooper = new Handler(Looper.getMainLooper())::post;
        diffs.set(null, mainLooper);
    }

    /** Gives the list adapters back the executor they had before {@link #listDiffsOnMainLooper}, for the test classes after. */
    public static void listDiffsRestored() throws ReflectiveOperationException {
        Field diffs = AsyncDifferConfig.Builder.class.getDeclaredField("sDiffExecutor");
        diffs.setAccessible(true);
        diffs.set(null, diffExecutorBefore);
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

    /** The visible texts under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, null);
        return out;
    }

    /** The visible view under root that shows exactly text, or null. */
    public static View withText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), view -> {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        });
        return found.isEmpty() ? null : found.get(0);
    }

    /** Taps the visible view that shows text (or the row or card around it that takes the tap). */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) fail("no \"" + text + "\" on screen: " + texts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && view != root) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private interface Visitor {
        void visit(View view);
    }

    private static void collect(View view, List<String> out, Visitor visitor) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (visitor != null) visitor.visit(view);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out, visitor);
        }
    }
}
