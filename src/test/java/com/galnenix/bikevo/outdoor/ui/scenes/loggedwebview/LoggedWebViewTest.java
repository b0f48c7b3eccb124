/*
 * Opens the logged-in web view activity and inspects what the shadow WebView last loaded. With a
 * session token, a URL extra and an Italian locale, the page must carry the client, language and
 * token headers, and the token must map back to its user. Without a token or URL, the home page
 * loads with an empty token and English as the language. A BackendServer is started only where
 * needed and stopped after each test.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.loggedwebview;

import static com.galnenix.bikevo.outdoor.testing.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.manager.session.SessionManager;
import com.galnenix.bikevo.outdoor.ui.scenes.loggedwebview.activites.LoggedWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

/** The logged-in web page: the page is asked for with the session's token headers. */
@RunWith(RobolectricTestRunner.class)
public class LoggedWebViewTest {
    /**
     * Stays null in tests that need no backend, hence the null check before stopping.
     */
    private BackendServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private LoggedWebViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoggedWebViewActivity.class);
        // Leaving the extra out entirely is what makes the activity fall back to its home page.
        if (url != null) intent.putExtra(LoggedWebViewActivity.WEBVIEW_URL, url);
        LoggedWebViewActivity activity = Robolectric.buildActivity(LoggedWebViewActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void reservedAreaOpensWithTheSessionTokenHeaders() throws Exception {
        server = new BackendServer(0).start();
        Store.User user = server.addUser("anna@example.com", "Secret1!", "Anna", "Rossi");
        String token = server.store.newToken(user);
        SessionManager.INSTANCE.setToken(token);
        // The Accept-language header follows the default locale, so Italian yields "it".
        Locale.setDefault(Locale.ITALIAN);

        LoggedWebViewActivity activity = open("https://www.app-vendor.example/area-riservata/");

        WebView page = activity.findViewById(R.id.fragmentSignInForgotPasswordWebView);
        assertEquals("https://www.app-vendor.example/area-riservata/", shadowOf(page).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(page).getLastAdditionalHttpHeaders();
        assertEquals("com.bikevo.galnenix.android.bikevo", headers.get("X-BIKEVO-CLIENT"));
        assertEquals("it", headers.get("Accept-language"));
        assertEquals(token, headers.get("token_app"));
        // Looking the header's token up in the store shows the page is asked for as the signed-in
        // user.
        assertEquals(user, server.store.userByToken(headers.get("token_app")));

        activity.findViewById(R.id.fragmentSignInForgotPasswordBtnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutSessionOrUrlTheHomePageOpensWithAnEmptyToken() {
        // A null token is sent as an empty token_app header, not left out.
        SessionManager.INSTANCE.setToken(null);
        // Dutch is not an app language, so the Accept-language header falls back to "en".
        Locale.setDefault(new Locale("nl"));

        LoggedWebViewActivity activity = open(null);

        WebView page = activity.findViewById(R.id.fragmentSignInForgotPasswordWebView);
        assertEquals("https://www.home.example", shadowOf(page).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(page).getLastAdditionalHttpHeaders();
        assertEquals("", headers.get("token_app"));
        assertEquals("en", headers.get("Accept-language"));
    }
}
