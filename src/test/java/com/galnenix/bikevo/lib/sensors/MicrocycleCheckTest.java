/*
 * Drives the weekly check end to end, from a signed-in user with an uploaded test, a package and a
 * training plan, down to the feedback the local backend records. Each test starts a fresh
 * BackendServer and points the app at it through the bikevo.api.url property, which tearDown
 * clears again. The check's pages are read from the fragment in layout_container: choose sets a
 * spinner by its label, and answer fills a page and waits until the page is replaced or a dialog
 * shows. The final step checks the codes the server received and the next screen the home prompt
 * opens.
 */
package com.galnenix.bikevo.lib.sensors;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Spinner;

import com.galnenix.bikevo.lib.sensors.ui.activities.CheckMicroCycleActivity;
import com.galnenix.bikevo.lib.sensors.ui.activities.VolumesDistributionActivity;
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
import static org.junit.Assert.assertTrue;

/**
 * The microcycle check the coach asks for once a week has ended: one page per training day of
 * that week (its quality and planned amount), how much of it the user did, how, and why not all
 * of it; the answers sent and kept, after which the coach shows the new week.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class MicrocycleCheckTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Started before its url is read into the property below, so nothing built afterwards can
        // reach another address.
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void lastWeekIsCheckedDayByDay() throws Exception {
        Store.User user = server.addUser("giulia@example.org", "salita8", "Giulia", "Conti");
        OldSensorsTestSetup.initOldApp(app);
        OldSensorsTestSetup.login(app, server, user);
        CoachBackend.uploadTest(server, System.currentTimeMillis(), 800, 430, 260, 168);
        CoachBackend.buyPackage(user, LocalDate.now().plusMonths(8));
        // The plan runs from three weeks before this Monday for 27 weeks less a day, so it ends on
        // a Sunday and last week lies inside it.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        LocalDate start = monday.minusWeeks(3);
        CoachBackend.saveTrainingData(server, start, start.plusWeeks(27).minusDays(1), VolumesTest.HOURS);
        CoachHostActivity home = Robolectric.buildActivity(CoachHostActivity.class).setup().visible().get();
        // The intent the home screen starts for this prompt builds the check activity, as a tap on
        // it would.
        Intent intent = VolumesTest.next(home, "Tell us how the last microcycle went");

        CheckMicroCycleActivity check = Robolectric.buildActivity(CheckMicroCycleActivity.class, intent).setup().visible().get();
        // Choosing before the five quantity items arrive would make choose throw, so the wait
        // needs both the page and its filled spinner.
        OldSensorsTestSetup.await("the quantity choices", () -> page(check) != null && ((Spinner) page(check).getView().findViewById(R.id.check_quantity_spinner)).getCount() == 5);
        // Tuesday: aerobic endurance, 90 minutes planned
        String tuesday = CpSelfTestFlowTest.texts(page(check).getView());
        assertTrue(tuesday, tuesday.contains("[Aerobic][90 min]"));
        // nothing chosen yet
        CoachScreens.click(page(check).getView(), R.id.btn_next);
        assertEquals("Choose how much you did", CoachScreens.dialogMessage());
        // The neutral button only closes the message, so the same page is still shown when
        // answering starts.
        CoachScreens.dialogButton(DialogInterface.BUTTON_NEUTRAL);

        answer(check, "100%", "Outdoor", null);
        String thursday = CpSelfTestFlowTest.texts(page(check).getView());
        assertTrue(thursday, thursday.contains("[Lactic capacity][6 rep]"));
        // less than all of it needs a reason
        choose(page(check).getView(), R.id.check_quantity_spinner, "75%");
        choose(page(check).getView(), R.id.check_mode_spinner, "Indoor");
        // A quantity under 100% shows the reason field at once, before the next button is pressed.
        assertEquals(View.VISIBLE, page(check).getView().findViewById(R.id.reason_wrapper).getVisibility());
        CoachScreens.click(page(check).getView(), R.id.btn_next);
        assertEquals("Choose why you did not do it all", CoachScreens.dialogMessage());
        CoachScreens.dialogButton(DialogInterface.BUTTON_NEUTRAL);
        answer(check, "75%", "Indoor", "I was tired");
        answer(check, "100%", "Outdoor", null);
        // The fourth answer is the last page, so instead of a new page it brings up the send
        // dialog.
        answer(check, "50%", "Outdoor", "Bad weather");
        assertEquals("Send your answers?", CoachScreens.dialogMessage());
        CoachScreens.dialogButton(DialogInterface.BUTTON_POSITIVE);
        OldSensorsTestSetup.await("the check closing", check::isFinishing);
        assertTrue(check.isFinishing());

        assertEquals(1, user.microcycleFeedback.size());
        JsonObject feedback = user.microcycleFeedback.get(0).getAsJsonObject();
        assertEquals("3", feedback.get("id").getAsString());
        JsonArray answers = feedback.getAsJsonArray("qualita");
        assertEquals(4, answers.size());
        LocalDate last = monday.minusWeeks(1);
        JsonObject thursdayAnswer = answers.get(1).getAsJsonObject();
        // Answers keep page order: index 1 is the second page, last week's Thursday, whose id is
        // its epoch day (last Monday plus three days).
        assertEquals(String.valueOf(last.plusDays(3).toEpochDay()), thursdayAnswer.get("id").getAsString());
        assertEquals("75", thursdayAnswer.get("quantita").getAsString());
        assertEquals("INDOOR", thursdayAnswer.get("modalita").getAsString());
        assertEquals("TIRED", thursdayAnswer.get("motivo").getAsString());
        assertEquals("WEATHER_CONDITION", answers.get(3).getAsJsonObject().get("motivo").getAsString());

        // checked: the coach now opens this week
        Intent volumes = VolumesTest.next(home, "Your microcycle is ready");
        assertEquals(VolumesDistributionActivity.class.getName(), volumes.getComponent().getClassName());
    }

    private static Fragment page(CheckMicroCycleActivity check) {
        // Whatever fragment currently fills the container; answer compares these references to
        // tell that a new page replaced the old one.
        return check.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    /** Answers the page shown and goes on. */
    private static void answer(CheckMicroCycleActivity check, String quantity, String mode, String reason) throws InterruptedException {
        // Taken before the click so the wait below can tell a new page by identity alone.
        Fragment page = page(check);
        choose(page.getView(), R.id.check_quantity_spinner, quantity);
        choose(page.getView(), R.id.check_mode_spinner, mode);
        // A null reason leaves the reason spinner untouched, as for a full 100% answer.
        if (reason != null) choose(page.getView(), R.id.check_reason_spinner, reason);
        CoachScreens.click(page.getView(), R.id.btn_next);
        // Returns on either outcome; callers then read the dialog themselves to know which one
        // happened.
        OldSensorsTestSetup.await("the next page or a message", () -> page(check) != page || CoachScreens.dialogMessage() != null);
    }

    private static void choose(View root, int spinnerId, String text) {
        Spinner spinner = root.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Matches on the item's string form and takes the first match.
            if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                // Lets the screen react to the choice, such as showing the reason field, before
                // the next step reads it.
                CoachScreens.idle();
                return;
            }
        }
        throw new AssertionError(text + " not offered: " + spinner.getCount());
    }
}
