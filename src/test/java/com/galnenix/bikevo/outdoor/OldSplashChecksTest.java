/*
 * Runs SplashViewModel directly, without its activity, against a local backend. A token saved to
 * storage and cleared from memory makes the view model start from the stored copy. Each test waits
 * for checkLogin to become true before asserting. tearDown logs out and clears the news held in
 * SessionData so neither reaches the next test.
 */
package com.galnenix.bikevo.outdoor;

import android.app.Application;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.models.BlogNews;
import com.galnenix.bikevo.outdoor.ui.viewmodels.SplashViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The old splash's checks: the stored token is checked with the server (a known one refreshes the
 * session, an unknown one logs out), and the home's blog news are loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class OldSplashChecksTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
        OldTestSetup.initGson();
    }

    @After
    public void tearDown() {
        SessionData.doLogout(app);
        SessionData.setNews(null);
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void storedTokenIsCheckedAndNewsLoaded() throws Exception {
        Store.User user = server.addUser("marco@example.org", "pedala42", "Marco", "Bianchi");
        SessionData.setToken(server.store.newToken(user));
        SessionData.saveToken(app);
        // Cleared in memory, so only the saved copy can be checked.
        SessionData.setToken(null);
        server.old.addBlogPost("Winter base", "Luca", "Training", "2024-01-10", "/blog/winter", "/img/w.jpg", "Long rides");
        server.old.addBlogPost("Climbing", "Sara", "Technique", "2024-02-01", "/blog/climb", "/img/c.jpg", "Cadence");

        SplashViewModel model = new SplashViewModel(app);
        // Building the view model starts the check with no further call. The second test awaits
        // the same true value for an unknown token, so true marks that the check finished, not
        // that the user is signed in.
        OldTestSetup.await("the signed-in check", () -> Boolean.TRUE.equals(model.getCheckLogin().getValue()));
        model.loadBlogPosts();
        OldTestSetup.await("the news", () -> SessionData.getNews() != null);

        // The session profile comes from the refresh done by the token check.
        assertEquals("Marco", SessionData.getProfile().getNameFirst());
        List<BlogNews> news = SessionData.getNews();
        assertEquals(2, news.size());
        // The post added second comes first, the order the home list shows.
        assertEquals("Climbing", news.get(0).getTitle());
    }

    @Test
    public void unknownTokenLogsOut() throws Exception {
        SessionData.setToken("forgotten");
        SessionData.saveToken(app);

        SplashViewModel model = new SplashViewModel(app);
        OldTestSetup.await("the signed-in check", () -> Boolean.TRUE.equals(model.getCheckLogin().getValue()));

        // Here the finished check has cleared both the token and the profile.
        assertNull(SessionData.getToken());
        assertNull(SessionData.getProfile());
    }
}
