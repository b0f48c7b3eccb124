package com.galnenix.bikevo.outdoor.ui.scenes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnenix.bikevo.outdoor.manager.session.SessionManager;
import com.galnenix.bikevo.outdoor.models.UserProfile;
import com.galnenix.bikevo.outdoor.models.enums.PlanType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/** What the season screens' tests share: the backend replacement, a signed-in user, the screen. */
final class SeasonsScreens {

    private SeasonsScreens() {
    }

    private static BackendServer server;

    /**
     * One backend replacement for the whole test run: the app's API client keeps the base URL it
     * read first. A server that an earlier test class stopped leaves its port to this one.
     */
    static synchronized BackendServer server() throws Exception {
        if (server != null) return server;
        String url = System.getProperty("bikevo.api.url");
        int port = url == null ? 0 : Integer.parseInt(url.replaceAll(".*:(\\d+)/?$", "$1"));
        try {
            server = new BackendServer(port).start();
        } catch (java.net.BindException e) {
            server = new BackendServer(0).start();
        }
        System.setProperty("bikevo.api.url", server.url());
        return server;
    }

    /** Signs the user in the way the sign-in screen leaves the session: token and profile stored. */
    static Store.User signIn(BackendServer server, String email, PlanType plan) {
        Store.User user = server.addUser(email, "secret1", "Anna", "Rossi");
        SessionManager.INSTANCE.setToken(server.store.newToken(user));
        UserProfile profile = new UserProfile();
        profile.setEmail(email);
        profile.setUserId(user.id);
        profile.setPlanType(plan);
        SessionManager.INSTANCE.setUserProfile(profile);
        return user;
    }

    /** Runs the main looper until the condition holds; network calls answer on OkHttp threads. */
    static List<String> lastTexts = new ArrayList<>();

    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; screen: " + lastTexts);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a dialog shows. */
    static List<String> dialogTexts(android.app.Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    /** The visible texts of the activity's window, top to bottom. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The visible editable fields of the window, top to bottom. */
    static List<android.widget.EditText> fields(Activity activity) {
        List<android.widget.EditText> out = new ArrayList<>();
        fields(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void fields(View view, List<android.widget.EditText> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof android.widget.EditText) out.add((android.widget.EditText) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) fields(group.getChildAt(i), out);
        }
    }

    /** Types the text at the field's cursor, as a person does, and lets the screen react. */
    static void type(android.widget.EditText field, String text) {
        field.requestFocus();
        int at = Math.max(field.getSelectionStart(), 0);
        field.getText().insert(at, text);
        idle();
    }

    /** Clicks the view, or the nearest clickable view holding it, and lets the screen react. */
    static void click(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        (target.hasOnClickListeners() ? target : view).performClick();
        idle();
    }

    /** The visible view showing exactly this text. */
    static View withText(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(activity));
        return found;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
