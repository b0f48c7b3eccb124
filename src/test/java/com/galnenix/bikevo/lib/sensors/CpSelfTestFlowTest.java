package com.galnenix.bikevo.lib.sensors;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.model.AutovalutationTest;
import com.galnenix.bikevo.lib.sensors.services.AutoValutationTestService;
import com.galnenix.bikevo.lib.sensors.ui.activities.TestFlowActivity;
import com.galnenix.bikevo.lib.sensors.ui.activities.TestResultActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import antplus.AntPlusStandIn;
import backend.BackendServer;
import backend.Store;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The critical-power self-test as the host starts it: the protocol the splash loaded, the ANT+
 * heart rate monitor and power meter found by the sensor search and connected, the test run on
 * the values they play, the test kept in Realm and uploaded, and its results from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CpSelfTestFlowTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
        AntPlusStandIn.reset();
    }

    @After
    public void tearDown() {
        AntPlusStandIn.reset();
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void selfTestRunsOnTheSensorsAndIsUploaded() throws Exception {
        Store.User user = server.addUser("anna@example.org", "salita9", "Anna", "Rossi");
        user.weight = 64;
        user.height = 170;
        user.birthDate = "1990-04-12";
        server.old.remoteConfig.put("ENABLE_GENERIC_DISCOVERY_ANDROID", "true");
        OldSensorsTestSetup.initOldApp(app);
        OldSensorsTestSetup.login(app, server, user);
        OldSensorsTestSetup.loadRemoteConfig(app);
        OldSensorsTestSetup.installAntPlugins(app);
        OldSensorsTestSetup.playSounds();
        AntPlusStandIn.HeartRateMonitor heart = AntPlusStandIn.addHeartRateMonitor(501, "HRM 501");
        AntPlusStandIn.PowerMeter power = AntPlusStandIn.addPowerMeter(702, "Crank 702");
        AutoValutationTestService service = OldSensorsTestSetup.hostService(app, AutoValutationTestService.class);

        ActivityController<TestFlowActivity> controller = Robolectric.buildActivity(TestFlowActivity.class).setup();
        TestFlowActivity activity = controller.get();
        runUpToSixMinuteEffort(activity, service, heart, power);
        // 6 minute effort
        OldSensorsTestSetup.pass(361, () -> { heart.play(175); power.play(300, 95); });
        // the cool-down starts: the test goes up
        OldSensorsTestSetup.await("the uploaded test", () -> server.store.user("anna@example.org").tests.size() == 1);
        JsonObject uploaded = user.tests.get(0).getAsJsonObject();
        assertEquals(900, uploaded.getAsJsonObject("cpMax").get("power").getAsInt());
        assertEquals(500, uploaded.getAsJsonObject("cp30").get("power").getAsInt());
        assertEquals(300, uploaded.getAsJsonObject("cp360").get("power").getAsInt());
        assertEquals(175, uploaded.getAsJsonObject("cp360").get("hr").getAsInt());

        skip(activity); // cool-down
        OldSensorsTestSetup.pass(2, null);
        assertEquals(AutoValutationTestService.AutoValutationTestState.COMPLETE, service.getState());
        Realm realm = Realm.getDefaultInstance();
        AutovalutationTest stored = realm.where(AutovalutationTest.class).findFirst();
        assertTrue(stored.isUploaded());
        assertEquals("1", stored.getRemoteId());

        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(stored.getId(), results.getStringExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.RESULT.ID"));
    }

    /**
     * From the flow's first page to the test's start: the sensor search finds the heart rate
     * monitor and power meter, they are connected, the start is tapped.
     */
    static void startTest(Activity activity, AutoValutationTestService service) throws InterruptedException {
        OldSensorsTestSetup.await("the Next button", () -> find(activity, "Next") != null);
        find(activity, "Next").performClick();
        // the sensor search runs its 10 seconds, then the found devices are given to the sensors
        OldSensorsTestSetup.pass(11, null);
        assertNotNull("heart rate monitor chosen", find(activity, "HRM 501"));
        assertNotNull("power meter chosen", find(activity, "Crank 702"));

        find(activity, "Next").performClick();
        OldSensorsTestSetup.pass(2, null);
        assertEquals(AutoValutationTestService.AutoValutationTestState.WAIT_START_AUTOVALUTAION_TEST, service.getState());
        find(activity, "Start").performClick();
    }

    /**
     * From the flow's first page to the start of the 6 minute effort: the sensor search, the chosen
     * heart rate monitor and power meter, the start, the warm-up, the sprint and the 30 second effort.
     */
    static void runUpToSixMinuteEffort(Activity activity, AutoValutationTestService service,
            AntPlusStandIn.HeartRateMonitor heart, AntPlusStandIn.PowerMeter power) throws InterruptedException {
        startTest(activity, service);
        // warm-up: a minute, the rider speeding up for the sprint in its last second; then skipped
        OldSensorsTestSetup.pass(60, () -> { heart.play(120); power.play(150, 90); });
        OldSensorsTestSetup.pass(1, () -> { heart.play(150); power.play(900, 110); });
        skip(activity);
        // maximal sprint (15 s), then the recovery, skipped as the 30 second effort begins
        OldSensorsTestSetup.pass(16, () -> { heart.play(160); power.play(900, 110); });
        OldSensorsTestSetup.pass(1, () -> { heart.play(150); power.play(500, 100); });
        skip(activity);
        OldSensorsTestSetup.pass(31, () -> { heart.play(170); power.play(500, 100); });
        OldSensorsTestSetup.pass(1, () -> { heart.play(150); power.play(300, 95); });
        skip(activity);
    }

    /** Skips the current step: the skip button, then the dialog's confirm. */
    static void skip(Activity activity) {
        find(activity, "Skip").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the view showing the text (or its clickable parent, as a finger would). */
    static void tap(Activity activity, String text) {
        View view = find(activity, text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View find(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) System.out.println("NOT FOUND " + text + " in " + texts(activity.getWindow().getDecorView()));
        return found;
    }

    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) sb.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    static View find(View view, String text) {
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
