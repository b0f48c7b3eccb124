/*
 * Follows the self-test results screen, opened on a Realm record of the latest uploaded test,
 * against a local BackendServer that holds two of the user's tests. The screen's DashboardFragment
 * has three pages. The test reads the recap, the JavaScript handed to the power curve WebView, and
 * whether the two table pages sit behind the blur and the unlock button. Buying the package on the
 * server and sending the product update broadcast must unlock both tables while the same screen
 * stays open. The page and locked helpers find the dashboard's child fragments by class and read
 * their lock views.
 */
package com.galnenix.bikevo.lib.sensors;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.galnenix.bikevo.lib.sensors.enums.TestState;
import com.galnenix.bikevo.lib.sensors.model.AutovalutationTest;
import com.galnenix.bikevo.lib.sensors.ui.activities.TestResultActivity;
import com.galnenix.bikevo.lib.sensors.ui.fragments.DashboardFragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.DashboardResultsTable1Fragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.DashboardResultsTable2Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;

import backend.BackendServer;
import backend.Store;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The results of the user's self-tests as the results screen shows them: the test just uploaded
 * first, the user's earlier test a tap away; the tests' points handed to the power curve page; the
 * recap and the training zones the server worked out, locked (blurred, with the unlock button)
 * while the user has no personal coach package and open once the package is bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class TestResultsDashboardTest {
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
    public void resultsAreLockedWithoutThePackageAndOpenWithIt() throws Exception {
        Store.User user = server.addUser("carla@example.org", "passo7", "Carla", "Bianchi");
        // 60 kg is the divisor behind every W/kg value checked below.
        user.weight = 60;
        user.height = 165;
        user.birthDate = "1992-02-20";
        // signed up two months ago: the free trial is over, no package bought
        user.joined = java.time.LocalDate.now().minusMonths(2);
        // Joined two months back with no package bought, the user starts with both tables locked.
        OldSensorsTestSetup.initOldApp(app);
        OldSensorsTestSetup.login(app, server, user);
        OldSensorsTestSetup.loadRemoteConfig(app);
        Calendar march = Calendar.getInstance();
        march.set(2024, Calendar.MARCH, 5, 10, 0);
        Calendar may = Calendar.getInstance();
        may.set(2024, Calendar.MAY, 14, 18, 30);
        CoachBackend.uploadTest(server, march.getTimeInMillis(), 820, 450, 280, 172);
        // uploadTest returns the server's id for the test; only this later test's id is linked to
        // a local record.
        String remoteId = CoachBackend.uploadTest(server, may.getTimeInMillis(), 900, 480, 300, 176);

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        AutovalutationTest done = new AutovalutationTest();
        done.setId("local-may");
        done.setName("CP test");
        done.setCreatedAt(new Date(may.getTimeInMillis()));
        // The record is stored as complete and uploaded, with the server's id, and the result
        // screen is opened with its local id "local-may" in the intent.
        done.setState(TestState.COMPLETE.ordinal());
        done.setRemoteId(remoteId);
        done.setUploaded(true);
        realm.copyToRealmOrUpdate(done);
        realm.commitTransaction();

        Intent intent = new Intent(app, TestResultActivity.class)
                .putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.RESULT.ID", "local-may");
        TestResultActivity activity = Robolectric.buildActivity(TestResultActivity.class, intent).setup().visible().get();
        // The wait needs both the test's date and its 300 W power on screen.
        OldSensorsTestSetup.await("the test of 14-5-2024", () -> CpSelfTestFlowTest.find(activity, "14-5-2024") != null
                && CpSelfTestFlowTest.find(activity, "300 W") != null);
        DashboardFragment dashboard = (DashboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        assertNotNull(dashboard);
        ViewPager pager = dashboard.getView().findViewById(R.id.vp_details);
        // Three pages, the third titled "Training zones"; the tables checked below are child
        // fragments of this dashboard.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Training zones", pager.getAdapter().getPageTitle(2).toString());

        // recap of the newest test: the efforts' powers, per kg, the 6 minute heart rate
        assertNotNull(CpSelfTestFlowTest.find(activity, "Sprint power"));
        assertNotNull(CpSelfTestFlowTest.find(activity, "900 W"));
        assertNotNull(CpSelfTestFlowTest.find(activity, "480 W"));
        // 5 W/kg is 300 W over 60 kg. The power curve points below use the same divisor: x is the
        // third uploaded power and y the first, so 280/60 = 4.67 and 820/60 = 13.67 for the
        // earlier test, and 300/60 = 5.0 and 900/60 = 15.0 for the later one, which is the current
        // test.
        assertNotNull(CpSelfTestFlowTest.find(activity, "5 W/kg"));
        assertNotNull(CpSelfTestFlowTest.find(activity, "176 bpm"));
        // the power curve page's script is handed each test's W/kg, oldest first
        assertEquals("updateData([{\"id\":1,\"x\":4.67,\"y\":13.67,\"timestamp\":" + march.getTimeInMillis() + ",\"isCurrent\":false},"
                + "{\"id\":2,\"x\":5.0,\"y\":15.0,\"timestamp\":" + may.getTimeInMillis() + ",\"isCurrent\":true}]);",
                shadowOf((WebView) activity.findViewById(R.id.wv_chart)).getLastEvaluatedJavascript());
        // no package: both tables are under the blur with the unlock button
        OldSensorsTestSetup.await("the locked table", () -> locked(dashboard, DashboardResultsTable1Fragment.class)
                && locked(dashboard, DashboardResultsTable2Fragment.class));
        // The wait above ends only when both pages exist with views that show the blur, the button
        // container and a shown unlock button.
        assertTrue(locked(dashboard, DashboardResultsTable1Fragment.class));
        assertTrue(locked(dashboard, DashboardResultsTable2Fragment.class));

        // the earlier test
        CpSelfTestFlowTest.tap(activity, "Next test");
        // Next test moves to the earlier upload, whose page then offers Previous test.
        OldSensorsTestSetup.await("the test of 5-3-2024", () -> CpSelfTestFlowTest.find(activity, "5-3-2024") != null
                && CpSelfTestFlowTest.find(activity, "280 W") != null);
        assertNotNull(CpSelfTestFlowTest.find(activity, "820 W"));
        assertNotNull(CpSelfTestFlowTest.find(activity, "Previous test"));

        // the user buys the package; the app tells the dashboard, which asks again
        CoachBackend.buyPackage(user, LocalDate.now().plusMonths(6));
        // The broadcast tells the dashboard that is already shown about the purchase; the wait
        // ends once both tables are unlocked and the newest test is shown again.
        app.sendBroadcast(new Intent("in.myits.android.bikevo.ACTION.USER.UPDATE.PRODUCT"));
        OldSensorsTestSetup.await("the unlocked table", () -> !locked(dashboard, DashboardResultsTable1Fragment.class)
                && !locked(dashboard, DashboardResultsTable2Fragment.class)
                && CpSelfTestFlowTest.find(activity, "14-5-2024") != null);
        assertTrue(!locked(dashboard, DashboardResultsTable2Fragment.class));
        // the zones of the newest test (6 minute effort: 300 W, 176 bpm): threshold 76-90 %, 84-94 %
        View zones = page(dashboard, DashboardResultsTable2Fragment.class).getView();
        // The power bounds are 76 % and 90 % of 300 W, 228 and 270. The heart rate bounds are 84 %
        // and 94 % of 176 bpm, 147.84 and 165.44, shown as 148 and 165.
        View threshold = CpSelfTestFlowTest.find(zones, "Threshold");
        assertNotNull(threshold);
        // The row is the Threshold label's parent, rendered as bracketed texts in view order:
        // heart rates first, then watts.
        String row = CpSelfTestFlowTest.texts((View) threshold.getParent());
        assertEquals("[Threshold][148][165][228][270]", row);
        assertNotNull(CpSelfTestFlowTest.find(zones, "W from"));
        realm.close();
    }

    /**
     * Returns the first child fragment of the dashboard that is an instance of type, or null when
     * there is none.
     */
    private static Fragment page(DashboardFragment dashboard, Class<? extends Fragment> type) {
        for (Fragment fragment : dashboard.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        return null;
    }

    private static boolean locked(DashboardFragment dashboard, Class<? extends Fragment> type) {
        Fragment page = page(dashboard, type);
        // A page not yet added, or one without a view, gives false here.
        if (page == null || page.getView() == null) return false;
        View view = page.getView();
        // Locked means all three at once: the blur background and the button container visible,
        // and the unlock button shown, which isShown checks up through its parents.
        return view.findViewById(R.id.blur_bkg).getVisibility() == View.VISIBLE
                && view.findViewById(R.id.button_container).getVisibility() == View.VISIBLE
                && view.findViewById(R.id.unlock_button).isShown();
    }
}
