/*
 * Runs the self-test flow up to the six-minute effort, removes the active network during it, and
 * checks that the finished test is saved in Realm as an error and not sent. Connectivity is then
 * restored and announced by broadcast. Only at that point must the upload job's service be
 * started. Once run, it sends the test to the server, after which the Realm record turns complete
 * and holds the server's id.
 */
package com.galnenix.bikevo.lib.sensors;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.galnenix.bikevo.lib.sensors.enums.TestState;
import com.galnenix.bikevo.lib.sensors.model.AutovalutationTest;
import com.galnenix.bikevo.lib.sensors.services.AutoValutationTestService;
import com.galnenix.bikevo.lib.sensors.services.UploadJobService;
import com.galnenix.bikevo.lib.sensors.ui.activities.TestFlowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import antplus.AntPlusStandIn;
import backend.BackendServer;
import backend.Store;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A self-test finished without a network: it is kept in Realm as failed, its upload is scheduled
 * as a job that waits for a network; when the network comes back the job's service is started
 * and uploads the test.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadJobTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        // Points the app at this test's server; tearDown clears the property again.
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
    public void testFinishedOfflineIsUploadedByTheJobWhenTheNetworkComesBack() throws Exception {
        Store.User user = server.addUser("bruno@example.org", "colle4", "Bruno", "Neri");
        user.weight = 72;
        user.height = 180;
        user.birthDate = "1985-09-30";
        // Put on the server before loadRemoteConfig below fetches the config, which is why this
        // line comes before that call.
        server.old.remoteConfig.put("ENABLE_GENERIC_DISCOVERY_ANDROID", "true");
        OldSensorsTestSetup.initOldApp(app);
        OldSensorsTestSetup.login(app, server, user);
        OldSensorsTestSetup.loadRemoteConfig(app);
        OldSensorsTestSetup.installAntPlugins(app);
        OldSensorsTestSetup.playSounds();
        AntPlusStandIn.HeartRateMonitor heart = AntPlusStandIn.addHeartRateMonitor(501, "HRM 501");
        AntPlusStandIn.PowerMeter power = AntPlusStandIn.addPowerMeter(702, "Crank 702");
        AutoValutationTestService service = OldSensorsTestSetup.hostService(app, AutoValutationTestService.class);

        TestFlowActivity activity = Robolectric.buildActivity(TestFlowActivity.class).setup().get();
        CpSelfTestFlowTest.runUpToSixMinuteEffort(activity, service, heart, power);

        // the network goes away during the 6 minute effort
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Asserting that a network exists first shows that the failure comes from clearing it
        // below, not from a network missing from the start.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        assertNotNull(online);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // 361 passes feed heart rate 180 and power 320. The later upload must carry exactly these
        // values under cp360.
        OldSensorsTestSetup.pass(361, () -> { heart.play(180); power.play(320, 96); });

        Realm realm = Realm.getDefaultInstance();
        AutovalutationTest stored = realm.where(AutovalutationTest.class).findFirst();
        assertNotNull(stored);
        // The state is compared by ordinal, the form the record stores it in.
        assertEquals(TestState.ERROR.ordinal(), stored.getState());
        assertEquals("INTERNET UNAVAILABLE", stored.getDescriptionError());
        assertFalse(stored.isUploaded());
        // The server holds no test yet, so nothing was sent while offline.
        assertTrue(user.tests.isEmpty());
        // Drains every service started so far. None may be the upload job, which has to wait for a
        // network.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertFalse("the job waits for a network", UploadJobService.class.getName().equals(started.getComponent().getClassName()));
        }

        // the network is back: the waiting job's service is started
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast announces the restored network, and idling the main looper delivers it so
        // the job's service gets started.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Intent job = shadowOf(app).getNextStartedService();
        assertNotNull("job started", job);
        assertEquals(UploadJobService.class.getName(), job.getComponent().getClassName());
        // Building the service from the job's intent and calling startCommand is what runs the
        // upload here.
        Robolectric.buildService(UploadJobService.class, job).create().startCommand(0, 1);

        OldSensorsTestSetup.await("the uploaded test", () -> user.tests.size() == 1);
        // The uploaded power and heart rate match what was played during the effort.
        assertEquals(320, user.tests.get(0).getAsJsonObject().getAsJsonObject("cp360").get("power").getAsInt());
        assertEquals(180, user.tests.get(0).getAsJsonObject().getAsJsonObject("cp360").get("hr").getAsInt());
        // Each poll opens and closes its own Realm instance to read the uploaded flag.
        OldSensorsTestSetup.await("the test marked uploaded", () -> {
            Realm r = Realm.getDefaultInstance();
            AutovalutationTest t = r.where(AutovalutationTest.class).findFirst();
            boolean done = t.isUploaded();
            r.close();
            return done;
        });
        stored = realm.where(AutovalutationTest.class).findFirst();
        assertEquals(TestState.COMPLETE.ordinal(), stored.getState());
        // Remote id "1" is the id the server gave the user's first and only test.
        assertEquals("1", stored.getRemoteId());
        realm.close();
    }
}
