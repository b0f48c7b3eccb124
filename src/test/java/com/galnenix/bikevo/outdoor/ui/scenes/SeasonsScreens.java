package com.galnenix.bikevo.outdoor.ui.scenes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnenix.bikevo.outdoor.manager.session.SessionManager;
import com.galnenix.bikevo.outdoor.ui.scenes.start.activities.StartActivity;

import org.robolectric.Robolectric;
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

    /** The account tests' backend replacement: the app's API client keeps the base URL it read first. */
    static BackendServer server() {
        return AccountScreens.INSTANCE.getServer();
    }

    /**
     * A user known to the server with the plan their profile names, whose session token is stored
     * the way sign-in stores it.
     */
    static Store.User signIn(BackendServer server, String email, PlanType plan) {
        Store.User user = server.addUser(email, "secret1", "Anna", "Rossi");
        user.birthDate = "1985-04-12";
        String goal = plan == PlanType.WEIGHTLOSS ? "OBIETTIVO_PESO" : plan == PlanType.QUALITY ? "OBIETTIVO_QUALITA"
                : plan == PlanType.RACES ? "OBIETTIVO_GARE" : null;
        if (goal != null) user.profile.addProperty("tipo_profilo", goal);
        SessionManager.INSTANCE.setToken(server.store.newToken(user));
        return user;
    }

    /** Starts the program as the host does and returns the screen its start routes to. */
    static Class<? extends Activity> start() throws ClassNotFoundException {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent[] next = new Intent[1];
        idleUntil("the screen the start routes to", () -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        return Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
    }

    /**
     * Runs the main looper until what is waited for holds (network answers arrive on other
     * threads); fails only after two minutes, a guard against a hang: the answers come from localhost.
     */
    static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 120_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the screen shows the text. */
    static void waitForText(Activity activity, String text) {
        idleUntil("\"" + text + "\" on screen", () -> texts(activity).contains(text));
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
        return fieldsIn(activity.getWindow().getDecorView());
    }

    static List<android.widget.EditText> fieldsIn(View root) {
        List<android.widget.EditText> out = new ArrayList<>();
        fields(root, out);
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
    static void type(View view, String text) {
        android.widget.EditText field = (android.widget.EditText) view;
        field.requestFocus();
        int at = Math.max(field.getSelectionStart(), 0);
        field.getText().insert(at, text);
        idle();
    }

    /** Picks a day of the month the date picker shows, then confirms, as a person does. */
    static void pickDay(android.app.Dialog picker, String day) {
        android.widget.AdapterView<?> grid = monthGrid(picker.getWindow().getDecorView());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (cell instanceof TextView && day.contentEquals(((TextView) cell).getText()) && cell.isEnabled()) {
                grid.performItemClick(cell, grid.getPositionForView(cell), 0);
                idle();
                click(picker.findViewById(com.google.android.material.R.id.confirm_button));
                return;
            }
        }
        throw new AssertionError("no day " + day + " to pick");
    }

    /** Types the date into the date picker's text field (its other input mode), then confirms. */
    static void typeDate(android.app.Dialog picker, java.time.LocalDate date) {
        click(picker.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle));
        android.widget.EditText field = fieldsIn(picker.getWindow().getDecorView()).get(0);
        field.setText(date.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        idle();
        click(picker.findViewById(com.google.android.material.R.id.confirm_button));
    }

    private static android.widget.AdapterView<?> monthGrid(View view) {
        if (view.getClass().getSimpleName().equals("MaterialCalendarGridView") && view.getVisibility() == View.VISIBLE) return (android.widget.AdapterView<?>) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.AdapterView<?> grid = monthGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) return grid;
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable view holding it, and lets the screen react. */
    static void click(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        (target.hasOnClickListeners() ? target : view).performClick();
        idle();
    }

    /** The view of the dialog showing exactly this text. */
    static View withText(android.app.Dialog dialog, String text) {
        View found = find(dialog.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no view shows \"" + text + "\" in " + dialogTexts(dialog));
        return found;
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
