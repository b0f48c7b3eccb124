/*
 * Walks the three-step training data screen against a local BackendServer and checks what the
 * server keeps in the user's profile. Step 1 takes the season's end date, years, last year's km
 * and seven daily hours. Confirming it moves the pager to step 2, for cadence, the race count,
 * race dates and the race type. Confirming step 2 opens a dialog with the server's proposed
 * top-form periods. The first test opens step 3 from that dialog to choose the secondary period,
 * sends the data, and reads the saved stagione and allenamento objects. The second test only
 * checks the proposal text for a shorter season.
 */
package com.galnenix.bikevo.lib.sensors;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.galnenix.bikevo.lib.sensors.ui.activities.TrainingDataActivity;
import com.galnenix.bikevo.lib.sensors.ui.fragments.starttrainingdata.TrainingDataStep1Fragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.starttrainingdata.TrainingDataStep2Fragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.starttrainingdata.TrainingDataStep3Fragment;
import com.galnenix.bikevo.lib.sensors.view.DynamicDateFormField;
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

import java.time.LocalDate;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The training data as the personal coach asks for it: the season's dates, years on the bike,
 * last year's km and the weekly hours; the average cadence, the races and their type; the top-form
 * periods the server offers for that season (its default proposed, then confirmed on the periods
 * page); the data sent and kept as the user's season.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class TrainingDataTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    /** A day as the app's locale formats it short (as the period spinners show it). */
    private static String shortDate(LocalDate day) {
        // Formats the start of the day in the system default zone with the default locale's SHORT
        // style, so the expected text follows the locale the test runs under.
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(
                java.util.Date.from(day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant()));
    }

    @Test
    public void trainingDataAreEnteredStepByStepAndKept() throws Exception {
        Store.User user = server.addUser("dario@example.org", "tornante3", "Dario", "Verdi");
        OldSensorsTestSetup.initOldApp(app);
        OldSensorsTestSetup.login(app, server, user);
        LocalDate today = LocalDate.now();
        // A 182-day season, which puts the main period at end minus 20 (today plus 162) and the
        // secondary period at today plus 78.
        LocalDate end = today.plusDays(182);

        TrainingDataActivity activity = Robolectric.buildActivity(TrainingDataActivity.class).setup().visible().get();
        // The step 2 fragment's presence marks the pages as built; step 1 is still filled first.
        OldSensorsTestSetup.await("the second step", () -> CoachScreens.fragment(activity, TrainingDataStep2Fragment.class) != null);

        // page 1: the season, years, km and the weekly hours (Monday first)
        View step1 = CoachScreens.fragment(activity, TrainingDataStep1Fragment.class).getView();
        CoachScreens.click(step1, R.id.end_date);
        // The dialog for the season's end date is found under the "TrainingData_EndDate" tag.
        CoachScreens.pickDate(activity.getSupportFragmentManager(), "TrainingData_EndDate", end);
        CoachScreens.type(step1, R.id.training_year_form_field, "6");
        CoachScreens.type(step1, R.id.training_old_km_form_field, "8000");
        ViewGroup week = step1.findViewById(R.id.weekly_container);
        assertEquals(7, week.getChildCount());
        // One value per day, Monday first; the blank Wednesday is sent too.
        String[] hours = {"0", "1.5", "", "2", "0", "3", "2.5"};
        for (int i = 0; i < 7; i++) ((DynamicFormField) week.getChildAt(i)).setValue(hours[i]);
        CoachScreens.click(step1, R.id.btn_confirm);
        // the server's top-form periods for the season, then the second page
        OldSensorsTestSetup.await("the training pages", () -> activity.findViewById(R.id.training_view_pager) != null
                && ((android.support.v4.view.ViewPager) activity.findViewById(R.id.training_view_pager)).getCurrentItem() == 1);
        // The null check in the wait above lets it run while the pager view is not yet in the
        // layout.
        assertEquals(1, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.training_view_pager)).getCurrentItem());

        // page 2: cadence, two races, their type (road race)
        View step2 = CoachScreens.fragment(activity, TrainingDataStep2Fragment.class).getView();
        CoachScreens.type(step2, R.id.rmp_avg, "88");
        // The race count sets how many date fields the container holds: "2" gives two.
        CoachScreens.type(step2, R.id.training_many_races, "2");
        ViewGroup races = step2.findViewById(R.id.races_dates_container);
        assertEquals(2, races.getChildCount());
        LocalDate[] raceDays = {today.plusDays(100), end.minusDays(3)};
        for (int i = 0; i < 2; i++) {
            ((DynamicDateFormField) races.getChildAt(i)).findViewById(R.id.date_field).performClick();
            // Each race's date dialog has its own tag, "TrainingData_StartDate" followed by the
            // field's index.
            CoachScreens.pickDate(activity.getSupportFragmentManager(), "TrainingData_StartDate" + i, raceDays[i]);
        }
        Spinner sections = step2.findViewById(R.id.races_section_type);
        assertEquals("Road", sections.getSelectedItem().toString());
        Spinner types = step2.findViewById(R.id.race_type);
        // Four race types are offered; index 2 is "Road race", the name the server then keeps for
        // the first race.
        assertEquals(4, types.getCount());
        types.setSelection(2);
        CoachScreens.idle();
        assertEquals("Road race", types.getSelectedItem().toString());
        CoachScreens.click(step2, R.id.btn_confirm);

        // the default arrangement: the season's last 3 weeks, with a secondary peak 12 weeks before
        String proposal = CoachScreens.dialogMessage();
        // The plural wording goes with a proposal of two periods.
        assertNotNull(proposal);
        assertTrue(proposal, proposal.startsWith("Your top form periods will be"));
        CoachScreens.dialogButton(DialogInterface.BUTTON_POSITIVE); // change them: the periods page
        assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.training_view_pager)).getCurrentItem());
        View step3 = CoachScreens.fragment(activity, TrainingDataStep3Fragment.class).getView();
        Spinner main = step3.findViewById(R.id.main_period);
        Spinner secondary = step3.findViewById(R.id.secondary_period);
        assertEquals(4, main.getCount());
        // The main spinner has four choices and comes preselected at index 3.
        assertEquals(3, main.getSelectedItemPosition());
        // the main peak the server proposed is chosen; the user picks the secondary peak it allows
        assertEquals(2, secondary.getCount());
        secondary.setSelection(1);
        CoachScreens.idle();
        // The secondary period starts 12 weeks before the main one: end minus 20 is today plus
        // 162, less 84 days gives today plus 78, and it runs 21 days, to today plus 98.
        assertEquals("From " + shortDate(today.plusDays(78)) + " to " + shortDate(today.plusDays(98)), secondary.getSelectedItem().toString());
        CoachScreens.click(step3, R.id.btn_confirm);
        CoachScreens.dialogButton(DialogInterface.BUTTON_POSITIVE); // send
        OldSensorsTestSetup.await("the training data closing", activity::isFinishing);
        assertTrue(activity.isFinishing());

        JsonObject season = user.profile.getAsJsonObject("stagione");
        // durata_stagione runs from today to the picked end, though only the end was picked.
        assertEquals(today.toString(), season.getAsJsonObject("durata_stagione").get("data_inizio").getAsString());
        assertEquals(end.toString(), season.getAsJsonObject("durata_stagione").get("data_fine").getAsString());
        JsonArray slots = season.getAsJsonArray("disponibilita_settimanale");
        // Index 1 is Tuesday, and its 1.5 hours are kept as h 1 and m 30; the blank Wednesday is
        // kept as h 0, and Saturday, at index 5, as h 3.
        assertEquals(1, slots.get(1).getAsJsonObject().get("h").getAsInt());
        assertEquals(30, slots.get(1).getAsJsonObject().get("m").getAsInt());
        assertEquals(0, slots.get(2).getAsJsonObject().get("h").getAsInt());
        assertEquals(3, slots.get(5).getAsJsonObject().get("h").getAsInt());
        JsonArray gare = season.getAsJsonArray("gare");
        // Two races; the first is the one 100 days out and carries the chosen type as its nome.
        assertEquals(2, gare.size());
        assertEquals(raceDays[0].toString(), gare.get(0).getAsJsonObject().get("data").getAsString());
        assertEquals("Road race", gare.get(0).getAsJsonObject().get("nome").getAsString());
        JsonObject training = user.profile.getAsJsonObject("allenamento");
        assertEquals(88, training.get("rpm_medie").getAsInt());
        assertEquals(8000, training.get("km_anno_precedente").getAsInt());
        assertEquals(6, training.get("anni_in_bici").getAsInt());
        assertEquals(401, training.get("id_tipo_ordinamento_macrocicli").getAsInt());
        JsonArray peaks = training.getAsJsonArray("periodi_forma");
        // periodi_forma holds the main period first, starting at end minus 20 (the last 21 days of
        // the season), then the secondary one, starting at today plus 78.
        assertEquals(end.minusDays(20).toString(), peaks.get(0).getAsJsonObject().get("data_inizio").getAsString());
        assertEquals(today.plusDays(78).toString(), peaks.get(1).getAsJsonObject().get("data_inizio").getAsString());
    }

    @Test
    public void aSeasonWithRoomForOnePeakProposesThatPeriodAlone() throws Exception {
        Store.User user = server.addUser("elena@example.org", "curva5", "Elena", "Neri");
        OldSensorsTestSetup.initOldApp(app);
        OldSensorsTestSetup.login(app, server, user);
        // A 100-day season, so end minus 20 is today plus 80.
        LocalDate end = LocalDate.now().plusDays(100);

        TrainingDataActivity activity = Robolectric.buildActivity(TrainingDataActivity.class).setup().visible().get();
        OldSensorsTestSetup.await("the second step", () -> CoachScreens.fragment(activity, TrainingDataStep2Fragment.class) != null);
        View step1 = CoachScreens.fragment(activity, TrainingDataStep1Fragment.class).getView();
        CoachScreens.click(step1, R.id.end_date);
        CoachScreens.pickDate(activity.getSupportFragmentManager(), "TrainingData_EndDate", end);
        CoachScreens.type(step1, R.id.training_year_form_field, "2");
        CoachScreens.type(step1, R.id.training_old_km_form_field, "3000");
        ViewGroup week = step1.findViewById(R.id.weekly_container);
        // Only Monday to Thursday get 1 hour; the other three days are left as they come.
        for (int i = 0; i < 4; i++) ((DynamicFormField) week.getChildAt(i)).setValue("1");
        CoachScreens.click(step1, R.id.btn_confirm);
        OldSensorsTestSetup.await("the training pages", () -> activity.findViewById(R.id.training_view_pager) != null
                && ((android.support.v4.view.ViewPager) activity.findViewById(R.id.training_view_pager)).getCurrentItem() == 1);
        View step2 = CoachScreens.fragment(activity, TrainingDataStep2Fragment.class).getView();
        CoachScreens.type(step2, R.id.rmp_avg, "85");
        CoachScreens.type(step2, R.id.training_many_races, "1");
        ((DynamicDateFormField) ((ViewGroup) step2.findViewById(R.id.races_dates_container)).getChildAt(0)).findViewById(R.id.date_field).performClick();
        // The single race falls on the season's last day.
        CoachScreens.pickDate(activity.getSupportFragmentManager(), "TrainingData_StartDate0", end);
        // Confirming opens the proposal, which here holds one period in the singular wording, from
        // end minus 20 to end, that is, today plus 80 to today plus 100.
        CoachScreens.click(step2, R.id.btn_confirm);

        // 100 days leave room for the season's last 3 weeks only: that one period is proposed
        assertEquals("Your top form period will be " + shortDate(end.minusDays(20)) + " - " + shortDate(end)
                + ". Do you want to change it?", CoachScreens.dialogMessage());
    }
}
