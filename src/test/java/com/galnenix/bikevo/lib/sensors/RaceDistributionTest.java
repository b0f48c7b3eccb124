/*
 * Drives the data recap inside CoachHostActivity against a local BackendServer. A user is logged
 * in with an uploaded test, a bought package and a saved 20-week season. The recap's add buttons
 * are then used to change the weekly hours for part of the season and to add a race. Each change
 * goes through its own screen or dialog. It is checked in the user's profile JSON on the server,
 * and then in the recap's rows once the home screen comes back. The server and the bikevo.api.url
 * property are set before each test and removed after it.
 */
package com.galnenix.bikevo.lib.sensors;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.ui.activities.RaceDistributionActivity;
import com.galnenix.bikevo.lib.sensors.ui.fragments.DataRecapFragment;
import com.galnenix.bikevo.lib.sensors.view.DynamicFormField;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The training data recap and what it lets the user change: the weekly hours for a span of the
 * season (the race distribution screen, prefilled with the usual week) and a race added; the
 * server keeps both and the recap shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class RaceDistributionTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; its url() is read after start() and set as
        // the property here, before any screen is built.
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        // The property is cleared, so the next test's setUp sets its own server's URL.
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void weeklyHoursChangeForASpanAndARaceIsAdded() throws Exception {
        Store.User user = server.addUser("ivo@example.org", "strappo5", "Ivo", "Sala");
        OldSensorsTestSetup.initOldApp(app);
        OldSensorsTestSetup.login(app, server, user);
        CoachBackend.uploadTest(server, System.currentTimeMillis(), 820, 440, 270, 165);
        CoachBackend.buyPackage(user, LocalDate.now().plusMonths(8));
        LocalDate today = LocalDate.now();
        // start is this week's Monday and end is the Sunday 20 weeks on: Monday plus 140 days
        // minus one, a 140-day season saved with the usual week.
        LocalDate start = today.with(DayOfWeek.MONDAY);
        LocalDate end = start.plusWeeks(20).minusDays(1);
        CoachBackend.saveTrainingData(server, start, end, VolumesTest.HOURS);

        org.robolectric.android.controller.ActivityController<CoachHostActivity> homeScreen =
                Robolectric.buildActivity(CoachHostActivity.class).setup().visible();
        CoachHostActivity home = homeScreen.get();
        home.show(new DataRecapFragment());
        OldSensorsTestSetup.await("the usual week", () -> CpSelfTestFlowTest.find(home, "Usual week") != null);
        RecyclerView recap = home.findViewById(R.id.recap_recycler);
        String rows = CpSelfTestFlowTest.texts(recap);
        // texts renders each row as a bracketed label and value, e.g. "[Races][No races]", so each
        // check matches a label together with its exact value.
        assertTrue(rows, rows.contains("[Average cadence (rpm)][90]"));
        assertTrue(rows, rows.contains("[Usual week][Tuesday 1.5 hours, Thursday 2 hours, Saturday 3 hours, Sunday 2.5 hours]"));
        assertTrue(rows, rows.contains("[Races][No races]"));

        // the weekly hours' add button: the race distribution screen with the usual week
        addButton(recap, "Weekly hours").performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RaceDistributionActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the home screen here lets restart() later bring the recap back as
        // after a return from the change screen.
        homeScreen.pause().stop();
        RaceDistributionActivity change = Robolectric.buildActivity(RaceDistributionActivity.class, intent).setup().visible().get();
        // The brackets that texts adds around each piece are stripped to compare the plain
        // introduction.
        assertEquals("New weekly hours, for at least 14 days", CpSelfTestFlowTest.texts(change.findViewById(R.id.introduction)).replaceAll("[\\[\\]]", ""));
        ViewGroup week = change.findViewById(R.id.weekly_container);
        // Child 1 is Tuesday, as the week starts with Monday at child 0; it comes prefilled with
        // the usual week's 1.5 hours.
        assertEquals("1.5", ((DynamicFormField) week.getChildAt(1)).getValue());
        // today plus 27 days gives a 28-day span counting both ends, over the 14-day minimum the
        // introduction states.
        LocalDate until = today.plusDays(27);
        change.findViewById(R.id.end_date).performClick();
        CoachScreens.pickDate(change.getSupportFragmentManager(), "TrainingData_EndDate", until);
        ((DynamicFormField) week.getChildAt(0)).setValue("1");
        ((DynamicFormField) week.getChildAt(2)).setValue("1.5");
        change.findViewById(R.id.btn_confirm).performClick();
        CoachScreens.idle();
        // The confirm opens a dialog; its positive button is pressed, and then the test waits for
        // the change screen to finish.
        CoachScreens.dialogButton(DialogInterface.BUTTON_POSITIVE);
        OldSensorsTestSetup.await("the change closing", change::isFinishing);
        assertTrue(change.isFinishing());
        JsonArray changes = user.profile.getAsJsonObject("stagione").getAsJsonArray("modifiche_disponibilita");
        // Exactly one entry in modifiche_disponibilita: from today to until, with Monday, entry 0,
        // at h 1.
        assertEquals(1, changes.size());
        JsonObject kept = changes.get(0).getAsJsonObject();
        assertEquals(today.toString(), kept.get("data_inizio").getAsString());
        assertEquals(until.toString(), kept.get("data_fine").getAsString());
        assertEquals(1, kept.getAsJsonArray("disponibilita_settimanale").get(0).getAsJsonObject().get("h").getAsInt());

        // back on the recap: the new span's hours
        homeScreen.restart().start().resume();
        // After restart, start and resume, this wait lasts until the recap shows the new span's
        // From and to dates.
        OldSensorsTestSetup.await("the new season dates", () -> CpSelfTestFlowTest.find(home, "From " + VolumesTest.DateHelperText.shortDate(today)
                + " to " + VolumesTest.DateHelperText.shortDate(until)) != null);
        rows = CpSelfTestFlowTest.texts(recap);
        assertTrue(rows, rows.contains("Monday 1 hour, Tuesday 1.5 hours, Wednesday 1.5 hours"));

        // a race a week before the season's end
        LocalDate race = end;
        // race is end, the Sunday that closes the 20-week span, so the date picked below, race
        // minus 7 days, is the Sunday before.
        addButton(recap, "Your races").performClick();
        CoachScreens.idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.new_race_date).performClick();
        // The race dialog's date picker is found under the "TrainingData_EndDate" tag, the same
        // tag the change screen's end date used.
        CoachScreens.pickDate(home.getSupportFragmentManager(), "TrainingData_EndDate", race.minusDays(7));
        ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CoachScreens.idle();
        OldSensorsTestSetup.await("the week before the race", () -> CpSelfTestFlowTest.find(home, VolumesTest.DateHelperText.shortDate(race.minusDays(7))) != null);
        rows = CpSelfTestFlowTest.texts(recap);
        assertTrue(rows, rows.contains("[Races][" + VolumesTest.DateHelperText.shortDate(race.minusDays(7)) + "]"));
        JsonArray races = user.profile.getAsJsonObject("stagione").getAsJsonArray("gare");
        assertEquals(race.minusDays(7).toString(), races.get(0).getAsJsonObject().get("data").getAsString());
    }

    /** The add button of the recap section with that title. */
    private static View addButton(RecyclerView recap, String section) {
        // Only rows laid out as children are searched. The first row that has an add_button and
        // also a view with the section's text gives its button. Otherwise the AssertionError lists
        // all of the recap's texts.
        for (int i = 0; i < recap.getChildCount(); i++) {
            View row = recap.getChildAt(i);
            View button = row.findViewById(R.id.add_button);
            if (button != null && CpSelfTestFlowTest.find(row, section) != null) return button;
        }
        throw new AssertionError("no section " + section + " in " + CpSelfTestFlowTest.texts(recap));
    }
}
