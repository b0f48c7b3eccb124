/*
 * Hosts the nav_bikevo_menu graph in a bare AppCompatActivity and opens each menu item to check
 * where it leads. An item can lead to a fragment of the graph, to calls on the insurance service,
 * or to an intent for LoggedWebViewActivity. openMenu builds the host and lands on the menu before
 * each test. page(), destination() and list() read whatever the nav host shows now, so they are
 * called after the idle that follows a click. Texts are compared in English, set as the default
 * locale before each test, and the privacy test changes the locale after the menu is open.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu;

import static com.galnenix.bikevo.outdoor.testing.Screens.idle;
import static com.galnenix.bikevo.outdoor.testing.Screens.row;
import static com.galnenix.bikevo.outdoor.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.scenes.loggedwebview.activites.LoggedWebViewActivity;

import eu.neosurance.sdk.NSR;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Locale;

/** The other menu, hosted by its own nav graph as the main screen hosts it: each item opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OtherMenuTest {
    /**
     * Set in openMenu before each test; every helper reads through nav.
     */
    private AppCompatActivity host;
    private NavHostFragment nav;

    @Before
    public void openMenu() {
        // English makes the texts and the lang parameter match the English values, and it replaces
        // any default an earlier test left behind.
        Locale.setDefault(Locale.ENGLISH);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        nav = NavHostFragment.create(R.navigation.nav_bikevo_menu);
        // The nav host is added as primary navigation fragment and committed at once, so its
        // controller and start page exist when the test begins.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, nav).setPrimaryNavigationFragment(nav).commitNow();
        // Lets the start destination build its view before anything reads it.
        idle();
    }

    private View page() {
        // After each navigation, the primary navigation fragment among the nav host's children is
        // the page now shown.
        Fragment shown = nav.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown.requireView();
    }

    private int destination() {
        return nav.getNavController().getCurrentDestination().getId();
    }

    private RecyclerView list(int id) {
        return page().findViewById(id);
    }

    @Test
    public void menuShowsItsItemsAndTheVersionLine() {
        RecyclerView menu = list(R.id.fragmentBikevoMenuRv);
        // texts gathers every text on the page in order, eight of them against six list rows, so
        // some texts share a row or sit outside the list.
        assertEquals(Arrays.asList("Other", "Wiki", "Insurance", "Third-party platforms", "Privacy policy",
                "Subscription", "App version", "v. 8.1.1 (263)"), texts(page()));
        assertEquals(6, menu.getAdapter().getItemCount());
    }

    @Test
    public void wikiOpensItsListAndDetailPages() {
        row(list(R.id.fragmentBikevoMenuRv), "Wiki").performClick();
        idle();
        assertEquals(R.id.bikevoMenuWikiFragment, destination());
        RecyclerView wiki = list(R.id.fragmentBikevoMenuWikiRv);
        // getChildCount counts only the rows laid out on screen, which the height set for the
        // class bounds, not the adapter's total.
        assertEquals(11, wiki.getChildCount());

        row(wiki, "What is a quality session?").performClick();
        idle();
        assertEquals(R.id.bikevoMenuWikiDetailFragment, destination());
        assertTrue(texts(page()).contains("Quality"));
        WebView page = page().findViewById(R.id.fragmentBikevoMenuWikiDetailWebView);
        // The detail loads a local HTML asset from the English folder.
        assertEquals("file:///android_asset/bikevomenu/en/qualità.html", shadowOf(page).getLastLoadedUrl());

        // Back returns to the wiki list, which is found again through page().
        page().findViewById(R.id.fragmentBikevoMenuWikiDetailBackBtn).performClick();
        idle();
        row(list(R.id.fragmentBikevoMenuWikiRv), "What is the Borg scale?").performClick();
        idle();
        assertTrue(texts(page()).contains("Borg scale"));
        page = page().findViewById(R.id.fragmentBikevoMenuWikiDetailWebView);
        assertEquals("file:///android_asset/bikevomenu/en/borg.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void insuranceActsThroughTheInsuranceService() {
        row(list(R.id.fragmentBikevoMenuRv), "Insurance").performClick();
        idle();
        assertEquals(R.id.bikevoMenuInsuranceFragment, destination());
        assertEquals(Arrays.asList("Back", "Insurance", "Insure your rides", "Insure your rides", "Buy a policy",
                "Your policies", "Show your policies", "Powered by", "Neosurance"), texts(page()));
        // The instance may already hold calls from earlier tests, so the counts are taken first
        // and only their growth is checked.
        NSR insurance = NSR.getInstance(host);
        int events = insurance.events.size();
        int shown = insurance.shownApps.size();

        row(list(R.id.fragmentBikevoMenuInsuranceRv), "Buy a policy").performClick();
        assertEquals(events + 1, insurance.events.size());
        // Buy a policy records one event with an empty payload.
        assertEquals("2go", insurance.events.get(events));
        assertEquals(0, insurance.eventPayloads.get(events).length());

        row(list(R.id.fragmentBikevoMenuInsuranceRv), "Show your policies").performClick();
        // Show your policies adds one entry of length zero to shownApps.
        assertEquals(shown + 1, insurance.shownApps.size());
        assertEquals(0, insurance.shownApps.get(shown).length());

        page().findViewById(R.id.fragmentBikevoMenuInsuranceArrowBtn).performClick();
        idle();
        // The arrow leaves the insurance page and goes back to the menu.
        assertEquals(R.id.bikevoMenuFragment, destination());
    }

    @Test
    public void privacyOpensThePolicyPageInTheAppLanguage() {
        // French is set after the menu opened, so the page's language is read when Privacy is
        // clicked, not when the menu was built.
        Locale.setDefault(Locale.FRENCH);
        row(list(R.id.fragmentBikevoMenuRv), "Privacy policy").performClick();
        idle();
        assertEquals(R.id.bikevoMenuWebViewFragment, destination());
        WebView page = page().findViewById(R.id.fragmentBikevoMenuWebView);
        assertEquals("https://www.cycling-app.example/privacy-policy/?lang=fr", shadowOf(page).getLastLoadedUrl());
        page().findViewById(R.id.fragmentBikevoMenuWebViewBackBtn).performClick();
        idle();
        assertEquals(R.id.bikevoMenuFragment, destination());
    }

    @Test
    public void thirdPartyPlatformsOpenInTheLoggedInWebView() {
        // This item opens no fragment of the graph; it starts LoggedWebViewActivity with the
        // address in an extra, whose lang parameter comes from the English default set in
        // openMenu.
        row(list(R.id.fragmentBikevoMenuRv), "Third-party platforms").performClick();
        idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LoggedWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.menu-app.example/area-riservata/piattaforme-esterne/?lang=en",
                started.getStringExtra(LoggedWebViewActivity.WEBVIEW_URL));
    }

    @Test
    public void subscriptionLinkOpensTheReservedArea() {
        row(list(R.id.fragmentBikevoMenuRv), "Subscription").performClick();
        idle();
        assertEquals(R.id.bikevoMenuSubscriptionLinkFragment, destination());
        assertTrue(texts(page()).contains("Go to the reserved area"));
        // The button on the link page starts the logged web view with the reserved-area address,
        // which carries no language parameter.
        page().findViewById(R.id.layoutBikevoSubscriptionBtn).performClick();
        idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LoggedWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.app-vendor.example/area-riservata/",
                started.getStringExtra(LoggedWebViewActivity.WEBVIEW_URL));
        // The back arrow returns to the menu.
        page().findViewById(R.id.layoutBikevoSubscriptionBackArrow).performClick();
        idle();
        assertEquals(R.id.bikevoMenuFragment, destination());
    }
}
