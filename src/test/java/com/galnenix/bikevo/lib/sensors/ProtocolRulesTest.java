/*
 * Checks the self-test protocol's rules and result figures against a local BackendServer and the
 * AntPlusStandIn sensors. The criterion and step tests use plain objects only, while the results
 * test signs in, uploads a test and reads the tables from TestResultViewModel. The two flow tests
 * go through readyForTest, which creates a rider, runs the older app's startup, session, remote
 * config, ANT+ plugins, sounds and speech languages, and hosts the test service. They then move
 * the flow by letting seconds pass on the main looper while each sensor plays a reading every
 * second.
 */
package com.galnenix.bikevo.lib.sensors;

import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.enums.CriteriaOperator;
import com.galnenix.bikevo.lib.sensors.model.AutovalutationTest;
import com.galnenix.bikevo.lib.sensors.model.Sensor;
import com.galnenix.bikevo.lib.sensors.model.SensorData;
import com.galnenix.bikevo.lib.sensors.models.BikEvoCriteria;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestActivity;
import com.galnenix.bikevo.lib.sensors.models.BikEvoVoiceMessage;
import com.galnenix.bikevo.lib.sensors.models.results.TablePeakData;
import com.galnenix.bikevo.lib.sensors.models.results.TableRecapData;
import com.galnenix.bikevo.lib.sensors.services.AutoValutationTestService;
import com.galnenix.bikevo.lib.sensors.ui.activities.TestFlowActivity;
import com.galnenix.bikevo.lib.sensors.ui.activities.TestResultActivity;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.TestResultViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import antplus.AntPlusStandIn;
import backend.BackendServer;
import backend.Store;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The self-test protocol's rules and the results' figures: a criterion's margin; steps told apart
 * by what they say; the warm-up's cadence check telling a slow rider to pedal faster, then the
 * samples kept with their sensor's id; an effort without power failing the test
 * (nothing kept, nothing uploaded, the reason shown); the recap and zone figures of an uploaded
 * test as the results screen gets them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolRulesTest {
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
    public void criterionMarginIsAShareOfItsValue() {
        BikEvoCriteria around = criterion(CriteriaOperator.EQUAL, 100, 10);
        // The margin is a share of the value: 10% of 100 is 10, so 90 and 110 pass and anything
        // further out fails.
        assertTrue(around.checkCondition(90));
        assertTrue(around.checkCondition(110));
        assertFalse(around.checkCondition(89.9));
        assertFalse(around.checkCondition(110.1));
        BikEvoCriteria cadence = criterion(CriteriaOperator.GREATHER_EQUAL, 80, 10);
        // For at-least-80 with 10%, the lower bound is 80 minus 8, which is 72; 72 passes and 71
        // fails.
        assertTrue(cadence.checkCondition(72));
        assertFalse(cadence.checkCondition(71));
        BikEvoCriteria anyPower = criterion(CriteriaOperator.GREATHER, 0, 0);
        // A zero margin leaves a strict greater-than, so 0 fails and any positive reading passes.
        assertFalse(anyPower.checkCondition(0));
        assertTrue(anyPower.checkCondition(0.5));
        BikEvoCriteria below = criterion(CriteriaOperator.LOWER, 50, 20);
        // For below-50 with 20%, the bound moves up by 10 to 60, which stays exclusive: 59.9
        // passes and 60 fails.
        assertTrue(below.checkCondition(59.9));
        assertFalse(below.checkCondition(60));
    }

    @Test
    public void stepsSpeakingOtherMessagesAreOtherSteps() {
        BikEvoUnitTestActivity silent = new BikEvoUnitTestActivity();
        BikEvoUnitTestActivity spoken = new BikEvoUnitTestActivity();
        BikEvoVoiceMessage faster = new BikEvoVoiceMessage();
        faster.setMessage("Pedal faster");
        spoken.setVoiceMessages(Collections.singletonList(faster));
        // Checked in both directions, so equals has to reject the pair whichever step it is called
        // on.
        assertFalse(silent.equals(spoken));
        assertFalse(spoken.equals(silent));
    }

    @Test
    public void slowRiderIsToldToPedalFasterDuringTheWarmUp() throws Exception {
        // The service is hosted before the activity is built, so the activity's binding receives
        // this instance.
        AutoValutationTestService service = readyForTest("lia@example.org");
        AntPlusStandIn.HeartRateMonitor heart = AntPlusStandIn.addHeartRateMonitor(501, "HRM 501");
        AntPlusStandIn.PowerMeter power = AntPlusStandIn.addPowerMeter(702, "Crank 702");
        AntPlusStandIn.CadenceSensor cadence = AntPlusStandIn.addCadenceSensor(303, "Cadence 303");
        TestFlowActivity activity = Robolectric.buildActivity(TestFlowActivity.class).setup().visible().get();
        CpSelfTestFlowTest.startTest(activity, service);
        assertNotNull(CpSelfTestFlowTest.find(activity, "Cadence"));
        // frames (the sensor rows' pulse when a check fails) come as the clock goes, as on a
        // phone, rather than each frame moving the clock on
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // the phone's speech engine is ready
        TextToSpeech voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(voice);
        // The speech engine is marked ready by calling its init listener by hand, so the later
        // messages are actually spoken.
        shadowOf(voice).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // well above 80 rpm: nothing to say
        Pedalling crank = new Pedalling(cadence);
        // 21 seconds at 88 rpm spans more than one of the 10 second checks, so silence means none
        // of them fired.
        OldSensorsTestSetup.pass(21, () -> { heart.play(110); power.play(140, 88); crank.second(88); });
        assertFalse(spoken(voice), spoken(voice).contains("Pedal faster"));
        assertTrue(CpSelfTestFlowTest.texts(activity.getWindow().getDecorView()).contains("[Warm-up]"));
        // 65 rpm: below 80 by more than the 10 % margin, told at the criterion's 10 s checks
        OldSensorsTestSetup.pass(21, () -> { heart.play(112); power.play(140, 65); crank.second(65); });
        assertTrue(spoken(voice), spoken(voice).contains("Pedal faster"));
        String screen = CpSelfTestFlowTest.texts(activity.getWindow().getDecorView());
        // Only the prefix is matched, leaving the last digit of the seconds free.
        assertTrue(screen, screen.contains("[Warm-up][ 9' 1"));
        // The shown cadence is worked out from the revolution counts Pedalling plays, not given to
        // the screen directly.
        assertTrue(screen, screen.contains("[Cadence][65]"));

        // the sprint's cadence samples are kept with the id of the sensor they came from
        CpSelfTestFlowTest.skip(activity);
        // Two seconds of sprint are enough for a cadence sample to be stored.
        OldSensorsTestSetup.pass(2, () -> { heart.play(150); power.play(900, 110); crank.second(110); });
        Realm realm = Realm.getDefaultInstance();
        Sensor sensor = null;
        // The stored test's sensors are searched for the one keyed "cadence"; the samples must
        // carry that sensor's id.
        for (Sensor each : realm.where(AutovalutationTest.class).findFirst().getSensors()) if ("cadence".equals(each.getKey())) sensor = each;
        assertNotNull(sensor.getId());
        assertEquals(sensor.getId(), realm.where(SensorData.class).equalTo("key", "cadence").findFirst().getSensorId());
        // The instance opened here is closed, since each getDefaultInstance has to be paired with
        // a close.
        realm.close();
    }

    @Test
    public void effortWithoutPowerFailsTheTestAndNothingIsKept() throws Exception {
        AutoValutationTestService service = readyForTest("marco@example.org");
        Store.User user = server.store.user("marco@example.org");
        AntPlusStandIn.HeartRateMonitor heart = AntPlusStandIn.addHeartRateMonitor(501, "HRM 501");
        AntPlusStandIn.PowerMeter power = AntPlusStandIn.addPowerMeter(702, "Crank 702");
        TestFlowActivity activity = Robolectric.buildActivity(TestFlowActivity.class).setup().get();
        CpSelfTestFlowTest.runUpToSixMinuteEffort(activity, service, heart, power);
        // the power meter's reading drops to nothing for the whole 6 minutes
        OldSensorsTestSetup.pass(362, () -> { heart.play(170); power.play(0, 90); });

        assertEquals(AutoValutationTestService.AutoValutationTestState.ERROR, service.getState());
        Realm realm = Realm.getDefaultInstance();
        // A failed test leaves nothing in Realm and nothing on the server.
        assertNull(realm.where(AutovalutationTest.class).findFirst());
        realm.close();
        assertEquals(0, user.tests.size());
        // The failure opens the results screen; building it from that intent shows the reason
        // texts below.
        Intent failed = shadowOf(activity).getNextStartedActivity();
        assertNotNull(failed);
        assertEquals(TestResultActivity.class.getName(), failed.getComponent().getClassName());
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, failed).setup().visible().get();
        assertEquals("The test did not succeed", ((TextView) result.findViewById(R.id.lbl_fail)).getText().toString());
        assertEquals("No power came from the power meter during the effort",
                ((TextView) result.findViewById(R.id.description_fail)).getText().toString());
    }

    @Test
    public void resultTablesCarryTheServersFigures() throws Exception {
        Store.User user = server.addUser("nora@example.org", "curva4", "Nora", "Fabbri");
        // A profile weight of 72 kg would give 250 / 72 = 3.47, shown as "3.5", so the "4.2" below
        // proves it is not the weight used.
        user.weight = 72;
        OldSensorsTestSetup.initOldApp(app);
        OldSensorsTestSetup.login(app, server, user);
        // Of these figures, 910, 470 and 160 come back as recap rows 0, 1 and 4, and 250 as the
        // W/kg in row 3.
        String id = CoachBackend.uploadTest(server, System.currentTimeMillis(), 910, 470, 250, 160);

        TestResultViewModel results = new TestResultViewModel(app);
        results.loadRemoteData(id);
        // The recap is read only once the peaks are in, so it has to be set no later than them.
        OldSensorsTestSetup.await("the test table peaks", () -> results.getTestTablePeaks().getValue() != null);
        List<TableRecapData> recap = results.getTestTableRecap().getValue();
        assertEquals("cp_max", recap.get(0).getKey());
        assertEquals("910", recap.get(0).getValue());
        assertEquals("470", recap.get(1).getValue());
        // 250 W over the 60 kg the test was done at: 4.17 W/kg, one decimal
        assertEquals("4.2", recap.get(3).getValue());
        assertEquals("160", recap.get(4).getValue());
        List<TablePeakData> zones = results.getTestTablePeaks().getValue();
        assertEquals(5, zones.size());
        // recovery up to 55 % of the 6 minute power and 68 % of its heart rate
        assertEquals("RIP", zones.get(0).getKey());
        assertEquals(0, zones.get(0).getPowerMin());
        // 55% of 250 W is 137.5, shown as 138; 68% of 160 bpm is 108.8, shown as 109.
        assertEquals(138, zones.get(0).getPowerMax());
        assertEquals(109, zones.get(0).getCardioMax());
        // specific strength above threshold: 106-150 % and 101-106 %
        assertEquals("FS", zones.get(4).getKey());
        // 106% and 150% of 250 W give 265 and 375; 101% and 106% of 160 bpm give 161.6 and 169.6,
        // shown as 162 and 170.
        assertEquals(265, zones.get(4).getPowerMin());
        assertEquals(375, zones.get(4).getPowerMax());
        assertEquals(162, zones.get(4).getCardioMin());
        assertEquals(170, zones.get(4).getCardioMax());
        results.closeRealm();
    }

    /**
     * Order matters: the flag goes on the server before the remote config is fetched, startup
     * comes before login, and the service is hosted last, once everything it reads is in place.
     */
    private AutoValutationTestService readyForTest(String email) throws Exception {
        Store.User user = server.addUser(email, "pedale6", "Rider", "Test");
        user.weight = 68;
        user.height = 175;
        user.birthDate = "1988-06-01";
        server.old.remoteConfig.put("ENABLE_GENERIC_DISCOVERY_ANDROID", "true");
        OldSensorsTestSetup.initOldApp(app);
        OldSensorsTestSetup.login(app, server, user);
        OldSensorsTestSetup.loadRemoteConfig(app);
        OldSensorsTestSetup.installAntPlugins(app);
        OldSensorsTestSetup.playSounds();
        // Each language the service may ask for is marked available on the shadow speech engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ShadowTextToSpeech.addLanguageAvailability(Locale.ITALIAN);
        return OldSensorsTestSetup.hostService(app, AutoValutationTestService.class);
    }

    /** A cadence sensor on the crank: the revolutions a second at a cadence add up. */
    private static final class Pedalling {
        private final AntPlusStandIn.CadenceSensor sensor;
        private double revolutions;
        private double seconds;

        Pedalling(AntPlusStandIn.CadenceSensor sensor) {
            this.sensor = sensor;
        }

        void second(int rpm) {
            seconds += 1;
            // The revolutions keep their fraction, so the whole count passed on rises only once a
            // full turn is done.
            revolutions += rpm / 60.0;
            long whole = (long) Math.floor(revolutions);
            // the time of the last whole revolution
            sensor.play(whole, seconds - (revolutions - whole) * 60.0 / rpm);
        }
    }

    private static String spoken(TextToSpeech voice) {
        // Joins everything spoken so far, so one contains check covers every message.
        return String.join("|", shadowOf(voice).getSpokenTextList());
    }

    private static BikEvoCriteria criterion(CriteriaOperator operator, double value, double margin) {
        BikEvoCriteria criteria = new BikEvoCriteria();
        criteria.setOperator(operator);
        criteria.setValue(value);
        criteria.setPercentageMargin(margin);
        return criteria;
    }
}
