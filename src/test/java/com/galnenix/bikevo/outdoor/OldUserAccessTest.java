/*
 * Drives the home screen under Robolectric against a local BackendServer. The server's URL goes
 * into the bikevo.api.url system property before the activity is built. Each test seeds the
 * server's store, then fills and clicks views of whatever fragment sits in the home's
 * layout_container. After each click it idles the main looper, then polls with OldTestSetup.await
 * until the later answer shows as a dialog or a fragment change. Teardown logs out and clears the
 * property, so the next test starts unauthenticated against a fresh server.
 */
package com.galnenix.bikevo.outdoor;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.user.ui.fragments.PrivacyAcceptFragment;
import com.galnenix.bikevo.lib.user.ui.fragments.SignupFragment;
import com.galnenix.bikevo.outdoor.ui.activities.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old user access from the home's Account section: a wrong password is told apart (once: the
 * Account opened again shows no stale alert), the right one signs in, no loading dialog staying,
 * and asks for the privacy terms still to accept, whose page closes once they are saved; sign-up
 * checks its partner code with the server first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OldUserAccessTest {
    private BackendServer server;
    private Application app;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // The server is up before the property is set and the home is built, so the home's first
        // backend call already goes to it.
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
        // setup() brings the activity to resumed; the idle after goToSection lets the fragment
        // transaction commit, so view() finds the Account page's views.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.goToSection(com.galnenix.bikevo.lib.ui.enums.AppMenuItems.ACCOUNT);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Session state is static and read by SessionData.isAuthenticated, so a login left over
        // here would leak into the next test.
        SessionData.doLogout(app);
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void loginThenPrivacyAcceptance() throws Exception {
        Store.User user = server.addUser("anna@example.org", "Salita2024", "Anna", "Rossi");
        // The stored password is Salita2024 with privacy not yet accepted, so the first login
        // below, with Discesa2024, must be refused.
        user.privacy = false;

        type(R.id.txt_username, "anna@example.org");
        type(R.id.txt_password, "Discesa2024");
        click(R.id.btn_login);
        // The await only waits; the assertion on the next line repeats the same check.
        OldTestSetup.await("the wrong-credentials warning", () -> dialogShows(app.getString(R.string.warn_login_wrong_credentials)));
        assertTrue(dialogShows(app.getString(R.string.warn_login_wrong_credentials)));
        assertFalse(SessionData.isAuthenticated());
        // Dismissed, the dialog no longer shows, so dialogShows stays false until a newer dialog
        // opens.
        ShadowDialog.getLatestDialog().dismiss();
        // back from sign-up pops the login page back on the way home: it observes again
        click(R.id.btn_signup);
        home.onBackPressed();
        home.goToSection(com.galnenix.bikevo.lib.ui.enums.AppMenuItems.ACCOUNT);
        shadowOf(Looper.getMainLooper()).idle();
        // Had the login page delivered its last answer again on observing anew, the dismissed
        // warning would show here once more.
        assertFalse(dialogShows(app.getString(R.string.warn_login_wrong_credentials)));

        // over the connection the wrong password opened: the answer can come before the dialog
        type(R.id.txt_username, "anna@example.org");
        type(R.id.txt_password, "Salita2024");
        click(R.id.btn_login);
        // The privacy page appears only after a successful login, and by then the profile from the
        // server is in SessionData.
        OldTestSetup.await("the privacy page", () -> section() instanceof PrivacyAcceptFragment);
        assertEquals("Rossi", SessionData.getProfile().getNameLast());
        // Whichever dialog opened last, during the login, must have closed once the privacy page
        // shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((CheckBox) view(R.id.chk_tos)).setChecked(true);
        click(R.id.btn_confirm);
        // findFragmentById also gives a section removed while its back-stack entry stays
        OldTestSetup.await("the privacy page closed", () -> !(section() instanceof PrivacyAcceptFragment && section().isAdded()));

        // Confirming wrote the acceptance back to the server's user record.
        assertTrue(user.privacy);
        assertTrue(SessionData.isAuthenticated());
        // The privacy page and the earlier sign-up detour leave no entries on the back stack.
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void signupWithPartnerCode() throws Exception {
        // Only this code is known to the server.
        server.old.partnerCodes.add("GRANFONDO");
        click(R.id.btn_signup);
        assertTrue(section() instanceof SignupFragment);
        Spinner countries = (Spinner) view(R.id.spn_nationality);
        // The countries arrive later from the server; choosing one before then would select from
        // an unfilled list.
        OldTestSetup.await("the countries", () -> countries.getCount() > 1);

        type(R.id.txt_name_first, "Piero");
        type(R.id.txt_name_last, "Gialli");
        type(R.id.txt_username, "piero@example.org");
        ((TextView) view(R.id.txt_date_birth)).setText("1990-03-05");
        ((Spinner) view(R.id.spn_gender)).setSelection(1);
        countries.setSelection(2);
        type(R.id.txt_password, "Pedale2024");
        type(R.id.txt_password_confirm, "Pedale2024");
        ((CheckBox) view(R.id.chk_privacy)).setChecked(true);
        ((CheckBox) view(R.id.chk_tos)).setChecked(true);
        // With every required field filled, sign-up is enabled before any partner code is applied.
        assertTrue(view(R.id.btn_signup).isEnabled());

        type(R.id.txt_partner_code, "VELOCE");
        click(R.id.btn_apply_partner_code);
        OldTestSetup.await("the invalid partner code message", () -> dialogShows(app.getString(R.string.msg_invalid_partner_code)));
        assertTrue(dialogShows(app.getString(R.string.msg_invalid_partner_code)));
        ShadowDialog.getLatestDialog().dismiss();

        // The lower-case form of the stored code is accepted, so the check does not depend on
        // letter case.
        type(R.id.txt_partner_code, "granfondo");
        click(R.id.btn_apply_partner_code);
        OldTestSetup.await("the valid partner code message", () -> dialogShows(app.getString(R.string.msg_valid_partner_code)));
        ShadowDialog.getLatestDialog().dismiss();

        click(R.id.btn_signup);
        OldTestSetup.await("the sign-up message", () -> dialogShows(app.getString(R.string.warn_signup_ok)));

        Store.User user = server.store.user("piero@example.org");
        assertEquals("Gialli", user.lastName);
        assertEquals("Pedale2024", user.password);
        // The store keeps privacy false even though the sign-up form's privacy box was ticked.
        assertFalse(user.privacy);
    }

    private Fragment section() {
        // The fragment now in the home's container, which is the page the helpers below act on.
        return home.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    private View view(int id) {
        // Searches only the current section's view, so views inside dialogs are not found here.
        return section().getView().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        // Idling runs the work the click posted to the main thread before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean dialogShows(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog yet, or one already dismissed, counts as not showing.
        if (dialog == null || !dialog.isShowing()) return false;
        TextView text = dialog.findViewById(android.R.id.message);
        // Only the standard message view of the latest dialog is compared; a dialog with a custom
        // layout never matches.
        return text != null && message.contentEquals(text.getText());
    }
}
