/*
 * Runs the home's account page against a local backend with Italian as the default locale. It
 * checks that the loaded profile and the countries appear. An edited name and country should reach
 * the server's user record and show again when the page is reopened. A refused update should
 * report false and leave the session profile as it was. setUp registers the Gson converters before
 * any answer is parsed. tearDown restores the saved locale, logs out and stops the server.
 */
package com.galnenix.bikevo.outdoor;

import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.models.Country;
import com.galnenix.bikevo.lib.ui.enums.AppMenuItems;
import com.galnenix.bikevo.lib.user.ui.viewmodels.ProfileViewModel;
import com.galnenix.bikevo.outdoor.ui.activities.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old profile page: the profile and the countries (in the device's language) come from the
 * server, and an update is kept there; one the server refuses is not.
 */
@RunWith(RobolectricTestRunner.class)
public class OldProfileTest {
    private BackendServer server;
    private Application app;
    /**
     * The default locale is JVM-wide, so it is captured here and restored in tearDown after the
     * test switches it.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
        // Registers the converters the profile and country answers are parsed with.
        OldTestSetup.initGson();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        SessionData.doLogout(app);
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void profilePageSavesAChangeThatReopens() throws Exception {
        // Set before the home is built, so the countries come back in Italian; the label check at
        // position 1 depends on it.
        Locale.setDefault(Locale.ITALIAN);
        Store.User user = server.addUser("luca@example.org", "collina5", "Luca", "Bianchi");
        // The server-side country id, read back below through the session profile.
        user.country = 2;
        SessionData.setToken(server.store.newToken(user));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.goToSection(AppMenuItems.ACCOUNT);
        shadowOf(Looper.getMainLooper()).idle();
        Spinner countries = home.findViewById(R.id.spin_profile_nationality);
        // The name and the spinner entries arrive separately, so the wait needs both conditions.
        OldTestSetup.await("the profile and the countries", () -> "Luca".equals(field(home, R.id.txt_profile_name_first).getText().toString()) && countries.getCount() > 1);
        assertEquals("Bianchi", field(home, R.id.txt_profile_name_last).getText().toString());
        assertEquals(2L, SessionData.getProfile().getCountry());
        assertEquals("Germania", ((Country) countries.getItemAtPosition(1)).getLabel());

        field(home, R.id.txt_profile_name_first).setText("Lucio");
        field(home, R.id.txt_profile_name_last).setText("Neri");
        // Position 4 is expected to be saved as country id 5, so in this list ids run one ahead of
        // spinner positions.
        countries.setSelection(4);
        home.findViewById(R.id.btn_profile_update).performClick();
        // The wait reads the server's Store.User directly, because the save is visible there only
        // after the request has been handled.
        OldTestSetup.await("the saved name", () -> "Lucio".equals(user.firstName));
        assertEquals("Neri", user.lastName);
        assertEquals(5L, user.country);

        // Leaving and reopening the section checks that the saved name is shown again, not only
        // accepted by the server.
        home.showHome();
        home.goToSection(AppMenuItems.ACCOUNT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lucio", field(home, R.id.txt_profile_name_first).getText().toString());

        // A save the server refuses (a spent token) is answered false and keeps the name
        SessionData.setToken("spent");
        List<Boolean> answers = new ArrayList<>();
        // observeForever first delivers the value the LiveData already holds, from the earlier
        // save, so the refusal is the second element.
        ViewModelProviders.of(home).get(ProfileViewModel.class).getProfileUpdate().observeForever(answers::add);
        field(home, R.id.txt_profile_name_first).setText("Ugo");
        home.findViewById(R.id.btn_profile_update).performClick();
        OldTestSetup.await("the refusal", () -> answers.size() > 1);
        assertEquals(false, answers.get(1));
        // The session profile keeps the last accepted name.
        assertEquals("Lucio", SessionData.getProfile().getNameFirst());
    }

    private static EditText field(HomeActivity home, int id) {
        return home.findViewById(id);
    }
}
