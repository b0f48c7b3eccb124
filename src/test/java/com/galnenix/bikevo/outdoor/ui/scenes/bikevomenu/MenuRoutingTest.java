/*
 * Checks the menu's routing in two layers. One is the view model that turns a clicked item type
 * into a navigation use case. The other is the web-view fragment of nav_bikevo_menu, which picks
 * the page to load from its type argument. route() reads the use case straight from the view
 * model's LiveData, while webPageFor() hosts the real nav graph in a bare activity and reads the
 * URL its WebView last loaded.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu;

import static com.galnenix.bikevo.outdoor.testing.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.BikevoMenuChooseType;
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.webview.BikevoMenuWebViewType;
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments.BikevoMenuWebViewFragmentArgs;
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewmodels.BikevoMenuChooseViewModel;
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewmodels.BikevoMenuChooseViewModel.BikevoMenuChooseUseCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** Which page each menu item type leads to, and which web page each web-view type shows. */
@RunWith(RobolectricTestRunner.class)
public class MenuRoutingTest {

    /**
     * A new view model for each call keeps each route's event apart from the others.
     */
    private static BikevoMenuChooseUseCase route(BikevoMenuChooseType type) {
        BikevoMenuChooseViewModel viewModel = new BikevoMenuChooseViewModel();
        viewModel.onItemClicked(type);
        // The live data holds the event the click produced, and getContentIfNotHandled hands its
        // content to this read.
        return viewModel.getUseCaseLiveData().getValue().getContentIfNotHandled();
    }

    @Test
    public void eachItemTypeRoutesToItsPage() {
        // Use cases without a parameter compare by their INSTANCE, while those carrying a web-view
        // type are compared as values built with that type.
        assertEquals(BikevoMenuChooseUseCase.GoToWikiFragment.INSTANCE, route(BikevoMenuChooseType.WIKI));
        assertEquals(BikevoMenuChooseUseCase.GoToInsuranceFragment.INSTANCE, route(BikevoMenuChooseType.INSURANCE));
        assertEquals(new BikevoMenuChooseUseCase.GoToSynchronizedFragment(BikevoMenuWebViewType.SYNCHRONIZED),
                route(BikevoMenuChooseType.SYNCHRONIZED));
        assertEquals(new BikevoMenuChooseUseCase.GoToPrivacyFragment(BikevoMenuWebViewType.PRIVACY),
                route(BikevoMenuChooseType.PRIVACY));
        assertEquals(BikevoMenuChooseUseCase.GoToSubscriptionFragment.INSTANCE, route(BikevoMenuChooseType.SUBSCRIPTION));
    }

    private static String webPageFor(BikevoMenuWebViewType type) {
        // A bare AppCompatActivity hosts the menu graph, so the web-view fragment runs as it does
        // inside the menu.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment nav = NavHostFragment.create(R.navigation.nav_bikevo_menu);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, nav).setPrimaryNavigationFragment(nav).commitNow();
        // Goes straight to the web-view destination; a null type passes no arguments at all, so
        // the fragment's default is checked.
        nav.getNavController().navigate(R.id.bikevoMenuWebViewFragment,
                type == null ? null : new BikevoMenuWebViewFragmentArgs(type).toBundle());
        idle();
        WebView page = nav.getChildFragmentManager().getPrimaryNavigationFragment().requireView()
                .findViewById(R.id.fragmentBikevoMenuWebView);
        // The shadow reports the last URL handed to the WebView, or null if none was loaded.
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void webViewShowsThePrivacyPageOnlyForPrivacy() {
        // The default locale is set first, since the privacy page is asked for in that language
        // and its lang parameter must read de.
        Locale.setDefault(Locale.GERMAN);
        assertEquals("https://www.cycling-app.example/privacy-policy/?lang=de", webPageFor(BikevoMenuWebViewType.PRIVACY));
        // With no type argument, the fragment falls back to the privacy page.
        assertEquals("https://www.cycling-app.example/privacy-policy/?lang=de", webPageFor(null));
        // The synchronized type makes this fragment load nothing.
        assertNull(webPageFor(BikevoMenuWebViewType.SYNCHRONIZED));
    }
}
