/*
 * Walks the volumes section on a host activity through the steps it shows as the user's server
 * data grows. An expired trial gets the purchase alert, a bought package leads to the training
 * data screen, and saved training data lead to the check of the last microcycle. The answered
 * check leads to this week's volumes. Each step shows VolumesTrainingFragment again and taps next
 * through next(), returning the started intent. The week screen is then built from that intent,
 * and a Tuesday quality is followed to the indoor tables intent. A second test binds one qualities
 * row twice and checks that no cell stays enabled from the first binding.
 */
package com.galnenix.bikevo.lib.sensors;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.databinding.ItemQualityTrainingBinding;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;
import com.galnenix.bikevo.lib.sensors.models.BikevoMicroCycle;
import com.galnenix.bikevo.lib.sensors.models.BikevoTrainingQuality;
import com.galnenix.bikevo.lib.sensors.models.volumes.QualityRow;
import com.galnenix.bikevo.lib.sensors.models.tables.TrainingTable;
import com.galnenix.bikevo.lib.sensors.ui.activities.CheckMicroCycleActivity;
import com.galnenix.bikevo.lib.sensors.ui.activities.TrainingDataActivity;
import com.galnenix.bikevo.lib.sensors.ui.activities.TrainingTableContainerActivity;
import com.galnenix.bikevo.lib.sensors.ui.activities.VolumesDistributionActivity;
import com.galnenix.bikevo.lib.sensors.ui.fragments.VolumesTrainingFragment;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.volumes.QualityRowViewHolder;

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
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal coach's volumes section: what it asks for next as the user's state grows (the
 * package, the training data, the last microcycle's check), then the week's volumes by day and
 * quality, and a day's quality opening the training tables of the week, indoor; a qualities row
 * bound again shows only its own qualities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class VolumesTest {
    /** Hours a day, Monday first: Tuesday, Thursday, Saturday and Sunday. */
    static final double[] HOURS = {0, 1.5, 0, 2, 0, 3, 2.5};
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

    @Test
    public void volumesSectionLeadsToTheWeekAndItsTables() throws Exception {
        Store.User user = server.addUser("elena@example.org", "valico2", "Elena", "Gallo");
        // signed up two months ago: the free trial is over, no package bought
        user.joined = java.time.LocalDate.now().minusMonths(2);
        OldSensorsTestSetup.initOldApp(app);
        OldSensorsTestSetup.login(app, server, user);
        CoachBackend.uploadTest(server, System.currentTimeMillis(), 850, 460, 290, 170);
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        // Three weeks before this Monday, so last week is the season's third week and this week
        // its fourth, matching the microcycle ids "3" and "4" below.
        LocalDate start = monday.minusWeeks(3);

        // The host records calls such as showAlertForBuy in its calls list, which the test
        // searches for the alert's text.
        CoachHostActivity home = Robolectric.buildActivity(CoachHostActivity.class).setup().visible().get();
        // a test done, no package: the home offers it
        home.show(new VolumesTrainingFragment());
        OldSensorsTestSetup.await("the offer of the coach package", () -> home.calls.contains("showAlertForBuy This section is part of the personal coach package"));
        assertTrue(home.calls.toString(), home.calls.contains("showAlertForBuy This section is part of the personal coach package"));

        // package bought: the training data are asked for
        CoachBackend.buyPackage(user, LocalDate.now().plusMonths(8));
        // With a package, the section's next step is the training data screen.
        assertEquals(TrainingDataActivity.class.getName(), next(home, "Enter your training data to get your volumes").getComponent().getClassName());

        // training data sent (a season started three weeks ago): the last microcycle's check
        CoachBackend.saveTrainingData(server, start, start.plusWeeks(27).minusDays(1), HOURS, monday.plusDays(5));
        // After the season is saved (27 weeks from start, HOURS per weekday, and monday plus 5, a
        // Saturday, as last argument), the next step is the last microcycle's check. Its
        // microcycles arrive as a parcelable list.
        Intent check = next(home, "Tell us how the last microcycle went");
        assertEquals(CheckMicroCycleActivity.class.getName(), check.getComponent().getClassName());
        ArrayList<BikevoMicroCycle> microcycles = check.getParcelableArrayListExtra("in.myits.android.bikevo_test_executor.ARGS.MICROCYCLES");
        // Only one microcycle is to be checked: id "3", with four qualities.
        assertEquals(1, microcycles.size());
        assertEquals("3", microcycles.get(0).id);
        assertEquals(4, microcycles.get(0).qualities.size());

        // checked: this week's microcycle
        LocalDate last = monday.minusWeeks(1);
        // The four dates are last week's Tuesday, Thursday, Saturday and Sunday, days 1, 3, 5 and
        // 6 after its Monday.
        CoachBackend.answerMicrocycle(server, "3", last.plusDays(1), last.plusDays(3), last.plusDays(5), last.plusDays(6));
        Intent volumes = next(home, "Your microcycle is ready");
        assertEquals(VolumesDistributionActivity.class.getName(), volumes.getComponent().getClassName());
        // The volumes screen is opened on this week's microcycle, id "4", passed as a string
        // extra.
        assertEquals("4", volumes.getStringExtra("in.myits.android.bikevo_test_executor.ARGS.ARGS_MICRO_ID"));

        // the week: Tuesday aerobic 90 min, Thursday strength (6 repetitions), Saturday's race
        VolumesDistributionActivity week = Robolectric.buildActivity(VolumesDistributionActivity.class, volumes).setup().visible().get();
        RecyclerView days = week.findViewById(R.id.recycleviewVolumes);
        // Waits on both the adapter count and the laid-out children, because rows are read below
        // with getChildAt.
        OldSensorsTestSetup.await("the eight days", () -> days.getAdapter().getItemCount() == 8 && days.getChildCount() == 8);
        assertEquals(8, days.getAdapter().getItemCount());
        String periodRow = CpSelfTestFlowTest.texts(days.getChildAt(0));
        // Row 0 shows the period from Monday to Sunday, formatted the way the app formats dates.
        // Rows 1 to 7 are Monday to Sunday.
        assertTrue(periodRow, periodRow.contains(DateHelperText.local(monday) + " - " + DateHelperText.local(monday.plusDays(6))));
        String tuesday = CpSelfTestFlowTest.texts(days.getChildAt(2));
        // HOURS gives Tuesday 1.5 hours, shown as 90 minutes of AE.
        assertTrue(tuesday, tuesday.contains("[90 min][AE]"));
        String thursday = CpSelfTestFlowTest.texts(days.getChildAt(4));
        assertTrue(thursday, thursday.contains("[6 rep][PL]"));
        String saturday = CpSelfTestFlowTest.texts(days.getChildAt(6));
        // Saturday is the day passed last to saveTrainingData, and no LNT appears on it.
        assertTrue(saturday, !saturday.contains("LNT"));

        // Tuesday's quality: allowed with the package, indoor tables of the week
        days.getChildAt(2).findViewById(R.id.quality_0).performClick();
        OldSensorsTestSetup.await("the choice of the training type", () -> "Choose the training type".equals(CoachScreens.dialogMessage()));
        assertEquals("Choose the training type", CoachScreens.dialogMessage());
        // In this dialog the positive button means indoor, which the IS_INDOOR extra below
        // confirms.
        CoachScreens.dialogButton(DialogInterface.BUTTON_POSITIVE); // indoor
        // peek leaves the intent in place for getNextStartedActivity.
        OldSensorsTestSetup.await("the week screen", () -> shadowOf(week).peekNextStartedActivity() != null);
        Intent tables = shadowOf(week).getNextStartedActivity();
        assertNotNull(tables);
        assertEquals(TrainingTableContainerActivity.class.getName(), tables.getComponent().getClassName());
        ArrayList<TrainingTable> list = tables.getParcelableArrayListExtra("com.galnenix.bikevo.sensors.ARGS.TABLES");
        assertEquals(3, list.size()); // Tuesday, Thursday, Sunday: Saturday is the race
        assertEquals("AERO", tables.getStringExtra("com.galnenix.bikevo.sensors.ARGS.QUALITY.TYPE"));
        assertTrue(tables.getBooleanExtra("com.galnenix.bikevo.sensors.ARGS.IS_INDOOR", false));
        // Tuesday's table is first in the list, so the tables screen opens at index 0.
        assertEquals(0, tables.getIntExtra("com.galnenix.bikevo.sensors.ARGS.TABLE_INDEX", -1));
        // Tuesday's 1.5 hours are 5400 seconds, and the expected total is 75 % of that: 1.5 × 3600
        // × 0.75 = 4050.
        assertEquals(Math.round(1.5 * 3600 * 0.75), list.get(0).getTotalTrainingTime());
    }

    @Test
    public void aQualityRowBoundAgainKeepsNoCellOfTheLastRow() {
        // Inflated without a parent, so the row is tested with no list or activity around it.
        ItemQualityTrainingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.item_quality_training, null, false);
        QualityRowViewHolder holder = new QualityRowViewHolder(binding);
        BikevoTrainingQuality strength = new BikevoTrainingQuality();
        strength.quality = QualityType.PL;
        strength.enabled = true;
        BikevoTrainingQuality aerobic = new BikevoTrainingQuality();
        aerobic.quality = QualityType.AERO;
        aerobic.enabled = true;
        // Binding a strength-only row and then an aerobic-only row to the same holder reuses one
        // set of views for two rows.
        holder.bindData(new QualityRow(Collections.singletonList(strength)));
        holder.bindData(new QualityRow(Collections.singletonList(aerobic)));
        // Cells are found by the tags ae and pl. After the second binding only the aerobic cell is
        // enabled, so nothing from the strength row remains.
        assertTrue(binding.containerQualities.findViewWithTag("ae").findViewById(R.id.viewCellContainer).isEnabled());
        assertFalse(binding.containerQualities.findViewWithTag("pl").findViewById(R.id.viewCellContainer).isEnabled());
    }

    /** Shows the volumes section again (the home resumes it), waits for its message, taps next. */
    static Intent next(CoachHostActivity home, String message) throws InterruptedException {
        // A new fragment on each call lets the message reflect the server data changed since the
        // previous step.
        home.show(new VolumesTrainingFragment());
        OldSensorsTestSetup.await("the message on the home", () -> CpSelfTestFlowTest.find(home, message) != null);
        View shown = CpSelfTestFlowTest.find(home, message);
        assertNotNull(message, shown);
        home.findViewById(R.id.btn_next).performClick();
        CoachScreens.idle();
        // getNextStartedActivity consumes the intent, so each call of this method sees only the
        // screen its own tap started.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull("next screen after " + message, started);
        return started;
    }

    /** Dates as the app shows them in its own time zone and locale (DateHelper.formatInLocal). */
    static final class DateHelperText {
        static String local(LocalDate day) {
            // Takes the day's start in the system's default zone as a Date, the type formatInLocal
            // takes.
            return com.galnenix.bikevo.lib.ui.helpers.DateHelper.formatInLocal(
                    java.util.Date.from(day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant()));
        }

        /** As DateUtils.formatLocale: the locale's short date. */
        static String shortDate(LocalDate day) {
            // Uses DateFormat.SHORT in the default locale, the form the tables screen's date label
            // is compared with.
            return java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(
                    java.util.Date.from(day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant()));
        }
    }
}
