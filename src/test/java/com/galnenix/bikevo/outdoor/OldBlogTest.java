/*
 * Takes blog posts from a local backend through the splash view model into the home's news list,
 * then into the web page screen. setUp starts a BackendServer and points the app at it through a
 * system property. tearDown clears the news held in SessionData, stops the server and removes the
 * property, so nothing leaks into the next test. The news is loaded and awaited before
 * HomeActivity is built, so the list already holds both posts when it is read.
 */
package com.galnenix.bikevo.outdoor;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.ui.activities.WebViewActivity;
import com.galnenix.bikevo.lib.ui.enums.AppMenuItems;
import com.galnenix.bikevo.outdoor.ui.activities.HomeActivity;
import com.galnenix.bikevo.outdoor.ui.viewmodels.SplashViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old home page shows the blog news the splash got from the server; a card opens its post in
 * the web page screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OldBlogTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        // Every request in the test is expected to reach the local server through this property,
        // so it is set before any view model or activity is built.
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The news lives in static session state; clearing it keeps these posts out of later
        // tests.
        SessionData.setNews(null);
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void newsListOpensPost() throws Exception {
        server.old.addBlogPost("Winter base", "Luca Neri", "Training", "2024-01-10", "/blog/winter-base", "/img/w.jpg", "Long <b>easy</b> rides");
        server.old.addBlogPost("Climbing", "Sara Blu", "Technique", "2024-02-01", "/blog/climbing", "/img/c.jpg", "Seated or standing");
        SplashViewModel splash = new SplashViewModel(app);
        splash.loadBlogPosts();
        // loadBlogPosts answers on a network thread, so the test polls SessionData instead of
        // reading the news at once.
        OldTestSetup.await("the news", () -> SessionData.getNews() != null);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.goToSection(AppMenuItems.HOME);
        // Idling runs the section switch posted to the main looper, so the list is laid out before
        // its holders are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView news = home.findViewById(R.id.rv_blog);
        assertEquals(2, news.getAdapter().getItemCount());
        // Position 0 shows the post added second, so the list puts the later post first: its
        // author and abstract appear at the top.
        RecyclerView.ViewHolder first = news.findViewHolderForAdapterPosition(0);
        assertEquals("Sara Blu", ((TextView) first.itemView.findViewById(R.id.lbl_blog_author)).getText().toString());
        assertEquals("Seated or standing", ((TextView) first.itemView.findViewById(R.id.lbl_blog_abstract)).getText().toString());

        // Position 1 is the post added first; Robolectric records the intent the click starts
        // instead of launching the screen.
        news.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent post = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), post.getComponent().getClassName());

        // The recorded intent is given to a freshly built WebViewActivity, so the check covers the
        // URL the screen builds from the post's relative path.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, post).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://www.blog-host.example/blog/winter-base", shadowOf(web).getLastLoadedUrl());
    }
}
