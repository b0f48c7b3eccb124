package com.galnenix.bikevo.outdoor;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.network.enums.RequestStatus;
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

import java.util.Locale;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old profile page and its model: the profile and the countries come from the server, and an
 * update is kept there.
 */
@RunWith(RobolectricTestRunner.class)
public class OldProfileTest {
    private BackendServer server;
    private Application app;
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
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
    public void profileIsLoadedAndUpdated() throws Exception {
        Locale.setDefault(Locale.ITALIAN);
        Store.User user = server.addUser("giulia@example.org", "salita7", "Giulia", "Verdi");
        user.birthDate = "1988-07-21";
        user.country = 2;
        SessionData.setToken(server.store.newToken(user));

        ProfileViewModel model = new ProfileViewModel(app);
        model.loadCountries();
        model.loadProfile();
        OldTestSetup.await("the profile and the countries", () -> model.getRetrieveProfile().getValue() == RequestStatus.REQUEST_STATUS_SUCCESS && model.getCountries().getValue() != null);

        assertEquals("Verdi", SessionData.getProfile().getNameLast());
        assertEquals(2L, SessionData.getProfile().getCountry());
        assertEquals("Germania", model.getCountries().getValue().get(1).getLabel());

        model.updateProfile("Giulia", "Neri", "", "5");
        OldTestSetup.await("the profile update", () -> model.getProfileUpdate().getValue() != null);

        assertTrue(model.getProfileUpdate().getValue());
        assertEquals("Neri", user.lastName);
        assertEquals(5L, user.country);
    }

    @Test
    public void profilePageSavesAChangeThatReopens() throws Exception {
        Store.User user = server.addUser("luca@example.org", "collina5", "Luca", "Bianchi");
        SessionData.setToken(server.store.newToken(user));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.goToSection(AppMenuItems.ACCOUNT);
        shadowOf(Looper.getMainLooper()).idle();
        OldTestSetup.await("the profile", () -> "Luca".equals(field(home, R.id.txt_profile_name_first).getText().toString()));

        field(home, R.id.txt_profile_name_first).setText("Lucio");
        home.findViewById(R.id.btn_profile_update).performClick();
        OldTestSetup.await("the saved name", () -> "Lucio".equals(user.firstName));
        assertEquals("Lucio", user.firstName);

        home.showHome();
        home.goToSection(AppMenuItems.ACCOUNT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lucio", field(home, R.id.txt_profile_name_first).getText().toString());
    }

    private static EditText field(HomeActivity home, int id) {
        return home.findViewById(id);
    }
}
