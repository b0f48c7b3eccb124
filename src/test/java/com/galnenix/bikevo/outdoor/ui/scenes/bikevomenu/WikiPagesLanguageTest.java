/*
 * Checks that wiki pages follow the app language in two ways. For every LanguageType, the first
 * test sets the default locale and confirms that LocaleUtils reports the same code. It then opens
 * each wiki page asset from that language's folder. The second test sets the locale and navigates
 * to the wiki detail screen. It returns the URL the WebView last loaded, so the chosen asset
 * folder can be compared.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu;

import static com.galnenix.bikevo.outdoor.testing.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import org.robolectric.RuntimeEnvironment;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.models.enums.LanguageType;
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.wiki.BikevoMenuWikiItemsType;
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments.BikevoMenuWikiDetailFragmentArgs;
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** The wiki pages follow the app language: a supported device language, English otherwise. */
@RunWith(RobolectricTestRunner.class)
public class WikiPagesLanguageTest {

    @Test
    public void everyWikiPageShipsInEveryAppLanguage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each pass replaces the JVM default locale before asking LocaleUtils, so the code used
        // for the asset path is the one the app would derive. The assertEquals ties the folder
        // name to the enum name in lower case.
        for (LanguageType language : LanguageType.values()) {
            Locale.setDefault(new Locale(language.name().toLowerCase(Locale.ROOT)));
            String code = LocaleUtils.INSTANCE.getLanguage();
            assertEquals(language.name().toLowerCase(Locale.ROOT), code);
            for (BikevoMenuWikiItemsType page : BikevoMenuWikiItemsType.values()) {
                // AssetManager.open throws IOException when a page is missing from a language
                // folder, which fails the test. The try-with-resources closes each stream before
                // the next page is opened.
                try (InputStream in = context.getAssets().open("bikevomenu/" + code + "/" + page.getHtml())) {
                    assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>"));
                }
            }
        }
    }

    /**
     * The locale must be set before the activity and nav graph are built, so the detail fragment
     * picks its folder from it. The page is always RPM; the header string only fills the required
     * argument.
     */
    private static String detailPageFor(Locale locale) {
        Locale.setDefault(locale);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment nav = NavHostFragment.create(R.navigation.nav_bikevo_menu);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, nav).setPrimaryNavigationFragment(nav).commitNow();
        nav.getNavController().navigate(R.id.bikevoMenuWikiDetailFragment, new BikevoMenuWikiDetailFragmentArgs(
                BikevoMenuWikiItemsType.RPM, R.string.fcs_wiki_question_six_header).toBundle());
        // Lets the navigation and the fragment's view creation run on the main looper, so
        // requireView and the WebView lookup find a built view.
        idle();
        WebView page = nav.getChildFragmentManager().getPrimaryNavigationFragment().requireView()
                .findViewById(R.id.fragmentBikevoMenuWikiDetailWebView);
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void detailPageIsTakenFromTheAppLanguageFolder() {
        // Portuguese (Brazil) resolves to the "pt" folder, and Dutch, which has no folder, falls
        // back to "en".
        assertEquals("file:///android_asset/bikevomenu/pt/rpm.html", detailPageFor(new Locale("pt", "BR")));
        assertEquals("file:///android_asset/bikevomenu/en/rpm.html", detailPageFor(new Locale("nl", "NL")));
    }
}
