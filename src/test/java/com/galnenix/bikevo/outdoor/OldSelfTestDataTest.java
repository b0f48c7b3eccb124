/*
 * Drives the self-test data page reached from the home menu against a local backend. setUp creates
 * a user with a birth date, installs its token and loads the profile into SessionData. Only then
 * does it build the home, so the page opens with a profile present. Each test fills the page's
 * first four text fields by position and taps Next. It then waits for a started TestFlowActivity
 * or for an alert whose message matches a string resource. dialogShows reads only the newest
 * dialog Robolectric has recorded.
 */
package com.galnenix.bikevo.outdoor;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.sensors.ui.activities.TestFlowActivity;
import com.galnenix.bikevo.lib.sensors.ui.fragments.TestFlowUserDataFragment;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.PersonalDataViewModel;
import com.galnenix.bikevo.lib.ui.enums.AppMenuItems;
import com.galnenix.bikevo.lib.user.ui.viewmodels.ProfileViewModel;
import com.galnenix.bikevo.outdoor.ui.activities.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older self-test's data page from the home's menu: Next saves the rider's data, then the
 * server's free-test check decides whether the test opens or the buy alert shows; a save the
 * server refuses shows the error instead.
 */
@RunWith(RobolectricTestRunner.class)
public class OldSelfTestDataTest {
    private BackendServer server;
    private Application app;
    /**
     * The server-side record: tests change it before acting and read its saved weight and height
     * afterwards.
     */
    private Store.User user;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
        user = server.addUser("marta@example.org", "Pianura2024", "Marta", "Bassi");
        // Set before the profile loads, so the session profile carries a birth date.
        user.birthDate = "1990-05-14";
        SessionData.setToken(server.store.newToken(user));
        ProfileViewModel profile = new ProfileViewModel(app);
        profile.loadProfile();
        // The home is built only after this wait, so the profile is already in SessionData when
        // the page opens.
        OldTestSetup.await("the profile", () -> SessionData.getProfile() != null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        SessionData.doLogout(app);
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void nextSavesTheDataAndOpensTheTest() throws Exception {
        fillAndNext();
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps the one it
        // polled in the array; a second call would give null.
        OldTestSetup.await("the test screen", () -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);

        assertEquals(TestFlowActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("-1", started[0].getStringExtra(TestFlowUserDataFragment.CICLE_ID));
        // The page's entries 64 and 171 are saved on the server as whole-number weight and height.
        assertEquals(64, user.weight);
        assertEquals(171, user.height);
    }

    @Test
    public void aSecondFreeTestIsRefused() throws Exception {
        // One test already on record makes the server's free-test check refuse, so Next leads to
        // the buy alert.
        user.tests.add(new JsonObject());
        fillAndNext();
        String refused = app.getString(R.string.warn_autovalutation_access_error);
        OldTestSetup.await("the buy alert", () -> dialogShows(refused));

        assertTrue(dialogShows(refused));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aSaveTheServerRefusesIsReported() throws Exception {
        user.lastName = ""; // the server answers the save 200 with stato ERRORE, DATI MANCANTI
        new ProfileViewModel(app).loadProfile();
        // Reloads and waits until the session holds the profile with the empty last name, so the
        // page sends the incomplete profile.
        OldTestSetup.await("the profile", () -> "".equals(SessionData.getProfile().getNameLast()));
        fillAndNext();
        String error = app.getString(R.string.warn_error);
        OldTestSetup.await("the error alert", () -> dialogShows(error));
        assertNull(shadowOf(home).getNextStartedActivity());

        // Checks the same refusal at view model level: the values are passed as strings, the shape
        // the page sends, and the answer LiveData should carry false.
        PersonalDataViewModel personal = new PersonalDataViewModel(app);
        personal.updateProfile("1990-05-14", "false", "64", "171", "172.5", "2096");
        OldTestSetup.await("the personal data answer", () -> personal.getProfileUpdate().getValue() != null);
        assertEquals(false, personal.getProfileUpdate().getValue());
    }

    private void fillAndNext() throws InterruptedException {
        home.goToSection(AppMenuItems.PERSONAL_COACH_SELF_TEST);
        shadowOf(Looper.getMainLooper()).idle();
        // The open section is the fragment in the layout container; inputs are collected from its
        // root view.
        View page = home.getSupportFragmentManager().findFragmentById(R.id.layout_container).getView();
        List<EditText> fields = new ArrayList<>();
        collect(page, fields);
        // Fields are filled by their order in the view tree. The asserts show position 0 is saved
        // as weight and position 1 as height, so reordering the inputs changes where values go.
        fields.get(0).setText("64");
        fields.get(1).setText("171");
        fields.get(2).setText("172.5");
        fields.get(3).setText("2096");
        page.findViewById(R.id.btn_next).performClick();
        // Idling runs the click's main-thread work; the save's answer still arrives later from a
        // network thread, hence the callers' waits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first in child order; unlike a visibility-filtered search, it collects hidden fields
     * too.
     */
    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) fields.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), fields);
        }
    }

    /**
     * An older alert still showing is not seen. The result is false when no dialog is showing or
     * it has no message view.
     */
    private static boolean dialogShows(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return false;
        TextView text = dialog.findViewById(android.R.id.message);
        return text != null && message.contentEquals(text.getText());
    }
}
