package com.galnenix.bikevo.outdoor;

import android.app.Application;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.user.ui.viewmodels.ProfileViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The old profile page's model: the profile and the countries come from the server, and an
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
}
