/*
 * Drives the week's volumes screen against the local backend while the coach package has lapsed
 * and then after it is renewed, and follows the started intent into the training tables screen.
 * Before any screen is built, the user, a saved self-test and 20 weeks of training data are put on
 * the server. A quality cell on Thursday's row then opens either the purchase offer or the choice
 * of training type, depending on the subscription's dates. The tables screen is built from the
 * very intent the week screen started. Its pager pages are read as text, and the mail the server
 * stores is checked field by field.
 */
package com.galnenix.bikevo.lib.sensors;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.ui.activities.TrainingTableContainerActivity;
import com.galnenix.bikevo.lib.sensors.ui.activities.VolumesDistributionActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The training tables of the week: locked (the server's popup offers the package) while the
 * package has run out, then the outdoor tables from the week's volumes; each day's steps with
 * their time, cadence, intensity from the user's FTP and gear; a table mailed in the chosen file
 * type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class TrainingTablesTest {
    /**
     * The backend this test's app talks to, started fresh for each test and stopped in tearDown.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        // The server's address goes into the bikevo.api.url property before any screen is built.
        // tearDown clears it after stopping the server, so no later test reaches a stopped server.
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void tablesAreLockedWithoutThePackageThenShownAndMailed() throws Exception {
        Store.User user = server.addUser("fabio@example.org", "discesa1", "Fabio", "Riva");
        OldSensorsTestSetup.initOldApp(app);
        OldSensorsTestSetup.login(app, server, user);
        // The saved self-test gives the user an FTP. The tables below expect 261 W, which is 90 %
        // of the 290 passed here.
        CoachBackend.uploadTest(server, System.currentTimeMillis(), 850, 460, 290, 170);
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        // A package is bought and then made to lapse by editing its end date, so the subscription
        // exists but is out of date.
        CoachBackend.buyPackage(user, LocalDate.now().plusMonths(8));
        // Tuesday is a whole day in the saddle (24 hours, the most a day can hold)
        CoachBackend.saveTrainingData(server, monday, monday.plusWeeks(20).minusDays(1), new double[]{0, 24, 0, 2, 0, 3, 2.5});
        // the package runs out
        user.subscriptions.get(0).getAsJsonObject().addProperty("fine", LocalDate.now().minusDays(1).toString());

        // Opens the week screen with the same extra key that VolumesTest reads from the home's
        // intent, but with the micro id given directly.
        Intent intent = new Intent(app, VolumesDistributionActivity.class)
                .putExtra("in.myits.android.bikevo_test_executor.ARGS.ARGS_MICRO_ID", "1");
        VolumesDistributionActivity week = Robolectric.buildActivity(VolumesDistributionActivity.class, intent).setup().visible().get();
        RecyclerView days = week.findViewById(R.id.recycleviewVolumes);
        // Eight rows: the period row at position 0, then one row per day with Monday at 1, so
        // position 4 is Thursday. getChildCount counts only rows already laid out, which is why
        // the test waits on it.
        OldSensorsTestSetup.await("the eight days", () -> days.getChildCount() == 8);
        View thursday = days.getChildAt(4).findViewById(R.id.quality_0);
        thursday.performClick();
        // Because the package's end date is yesterday, tapping Thursday's first quality cell
        // brings up the purchase offer instead of the type choice.
        OldSensorsTestSetup.await("the offer of the coach package", () -> "The training tables are part of the personal coach package".equals(CoachScreens.dialogMessage()));
        assertEquals("The training tables are part of the personal coach package", CoachScreens.dialogMessage());
        CoachScreens.dialogButton(DialogInterface.BUTTON_NEUTRAL); // not now
        // Not now closes the offer without starting any screen, so no started activity is waiting.
        assertEquals(null, shadowOf(week).getNextStartedActivity());

        // renewed: outdoor tables
        CoachBackend.buyPackage(user, LocalDate.now().plusMonths(6));
        // A second package with a later end date is enough for the same cell to pass the check.
        // The same view is tapped again without rebuilding the week screen.
        thursday.performClick();
        OldSensorsTestSetup.await("the choice of the training type", () -> "Choose the training type".equals(CoachScreens.dialogMessage()));
        // In this dialog the negative button means outdoor, which is why the mailed table below
        // carries OUTDOOR.
        CoachScreens.dialogButton(DialogInterface.BUTTON_NEGATIVE); // outdoor
        // peek waits without consuming the intent, so getNextStartedActivity below still returns
        // it.
        OldSensorsTestSetup.await("the week screen", () -> shadowOf(week).peekNextStartedActivity() != null);
        Intent started = shadowOf(week).getNextStartedActivity();
        assertNotNull(started);
        // Tuesday is page 0 and Thursday page 1, as the prev button below confirms, so the pager
        // must open on page 1.
        assertEquals(1, started.getIntExtra("com.galnenix.bikevo.sensors.ARGS.TABLE_INDEX", -1));

        // Built from the started intent, the tables screen receives exactly the extras the week
        // screen put in.
        TrainingTableContainerActivity tables = Robolectric.buildActivity(TrainingTableContainerActivity.class, started).setup().visible().get();
        ViewPager pager = tables.findViewById(R.id.tables_view_pager);
        CoachScreens.idle();
        assertEquals(1, pager.getCurrentItem());
        // The date label follows the page: Monday plus 3 is Thursday, in the locale's short date
        // format.
        assertEquals(VolumesTest.DateHelperText.shortDate(monday.plusDays(3)), ((TextView) tables.findViewById(R.id.lbl_details_date)).getText().toString());
        // Thursday, strength at low cadence for 2 hours outdoors; FTP 90 % of the 6 minute power (261 W)
        String thursdayTable = CpSelfTestFlowTest.texts(page(pager).getView());
        // Texts come as bracketed runs. Thursday's 2 hours show with a space before the single
        // digit, while Tuesday below shows 24h.
        assertTrue(thursdayTable, thursdayTable.contains("[ 2h  0' 00\"]"));
        assertTrue(thursdayTable, thursdayTable.contains("[Warm up][24' 00\"]"));
        // 55 % of 261 W is 143.55 W, shown rounded as 144 W.
        assertTrue(thursdayTable, thursdayTable.contains("[90 rpm][Intensity][55% FTP (144 W)]"));
        assertTrue(thursdayTable, thursdayTable.contains("[Low-cadence strength]"));
        // 80 % of 261 W is 208.8 W, shown as 209 W. The strength block also carries a 60 rpm
        // cadence and a gear.
        assertTrue(thursdayTable, thursdayTable.contains("[60 rpm][Intensity][80% FTP (209 W)][Gear][53x15]"));

        // back to Tuesday
        tables.findViewById(R.id.btn_prev).performClick();
        CoachScreens.idle();
        // btn_prev moves one page back, from Thursday at 1 to Tuesday at 0, and the date label
        // follows to Monday plus 1.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(VolumesTest.DateHelperText.shortDate(monday.plusDays(1)), ((TextView) tables.findViewById(R.id.lbl_details_date)).getText().toString());
        String tuesdayTable = CpSelfTestFlowTest.texts(page(pager).getView());
        // Tuesday holds all 24 hours in the saddle, so the hour field uses two digits.
        assertTrue(tuesdayTable, tuesdayTable.contains("[24h  0' 00\"]"));

        // Tuesday's table by mail, as a workout file
        page(pager).getView().findViewById(R.id.btn_download).performClick();
        // Each condition is checked in turn, so the list is read only once the latest dialog is an
        // AlertDialog that has one. Four items marks the file type choice.
        OldSensorsTestSetup.await("the send dialog", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null
                && ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 4);
        android.support.v7.app.AlertDialog types = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("zwo", types.getListView().getAdapter().getItem(3));
        // Checking item 3 selects the last of the four types, "zwo", which the positive button
        // then sends.
        types.getListView().setItemChecked(3, true);
        CoachScreens.dialogButton(DialogInterface.BUTTON_POSITIVE);
        OldSensorsTestSetup.await("the table sent by email", () -> "The table was sent to your email".equals(CoachScreens.dialogMessage()));
        assertEquals("The table was sent to your email", CoachScreens.dialogMessage());
        // The server records each mail on the user, so exactly one entry proves the table was sent
        // once.
        assertEquals(1, user.mails.size());
        JsonObject mail = user.mails.get(0).getAsJsonObject();
        assertEquals("zwo", mail.get("format").getAsString());
        // The subject carries Tuesday's date in LocalDate's ISO form, because Tuesday was the page
        // shown when download was tapped.
        assertEquals("Training table " + monday.plusDays(1), mail.get("subject").getAsString());
        assertEquals("OUTDOOR", mail.getAsJsonObject("table").get("indoorType").getAsString());
    }

    /**
     * Asks the pager's adapter for the fragment at the current position, so the table read is the
     * page on screen.
     */
    private static Fragment page(ViewPager pager) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }
}
