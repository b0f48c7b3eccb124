/*
 * Serves a user with one video product and two videos from the local backend, and puts the token
 * and the parsed subscriptions in SessionData. It then opens the products fragment in
 * OldFragmentHost. Taps move from the product row to its video list and on to a video's streaming
 * page, whose web view URL is then fetched over HTTP. The low-quality download button queues the
 * video. The DownloaderService intent the screen started is run by hand, and the saved file, its
 * COMPLETE status and the notification's player intent are checked.
 */
package com.galnenix.bikevo.lib.video;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.galnenix.bikevo.lib.OldFragmentHost;
import com.galnenix.bikevo.lib.PlacesVideoSetup;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.video.downloader.DownloaderBroadcastReceiver;
import com.galnenix.bikevo.lib.video.downloader.DownloaderService;
import com.galnenix.bikevo.lib.video.downloader.VideoDownload;
import com.galnenix.bikevo.lib.video.models.VideoLocal;
import com.galnenix.bikevo.lib.video.ui.fragments.TrainingSubscriptionProductsFragment;
import com.galnenix.bikevo.outdoor.ui.scenes.videoplayer.activities.VideoPlayerActivity;
import com.galnenix.bikevo.outdoor.testing.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.OldVideoApi;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video screens as the older home screen hosts them: the rider's subscriptions, a
 * subscription's videos, a video's streaming page (the URL its web view loads and the page the
 * server gives for it), and a low-quality download that opens the downloaded videos, which
 * DownloaderService saves and marks complete.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingVideoScreensTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
        PlacesVideoSetup.init(app);
        // External storage is reported mounted, with 800,000 of 1,000,000 blocks free and
        // available, and write permission is granted, so the download has room to save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 800_000, 800_000);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // The test filled SessionData, so logout runs before the server stops.
        SessionData.doLogout(app);
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void subscriptionVideosStreamingAndDownload() throws Exception {
        Store.User user = server.addUser("marta@example.org", "pedale9", "Marta", "Neri");
        user.subscriptions.add(product(31, "Salite in pianura"));
        server.oldVideos.addVideo(31, 3101, "Ripetute in salita", "Quattro ripetute da otto minuti");
        server.oldVideos.addVideo(31, 3102, "Cadenza alta", "Agilità a 110 rpm");
        // The session gets a token the server issued for this user, so API calls are made as them.
        SessionData.setToken(server.store.newToken(user));
        List<Subscription> products = new ArrayList<>();
        // The server's JSON products are parsed with the app's Gson into Subscription objects
        // before being put in SessionData.
        for (JsonElement product : user.subscriptions) products.add(GsonHelper.getGson().fromJson(product, Subscription.class));
        SessionData.setSubscriptions(products);

        Intent intent = new Intent(app, OldFragmentHost.class).putExtra(OldFragmentHost.EXTRA_FRAGMENT, TrainingSubscriptionProductsFragment.class.getName());
        OldFragmentHost host = Robolectric.buildActivity(OldFragmentHost.class, intent).setup().get();
        View root = host.getWindow().getDecorView();
        // waitFor must return true, meaning the product's name appeared before its limit.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("Salite in pianura"), 120_000));

        // Opening the product lists both of its videos.
        row(root, "Salite in pianura").performClick();
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("Cadenza alta"), 120_000));
        assertTrue(Screens.texts(root).contains("Ripetute in salita"));

        row(root, "Cadenza alta").performClick();
        // The video's description appears once its streaming page is open.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("Agilità a 110 rpm"), 120_000));
        WebView web = host.findViewById(com.galnenix.bikevo.lib.video.R.id.web_view_streaming);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.url() + "asp/api/v1.2/API-USER-video-STREAMING.asp"));
        // The code asked for is hq- followed by the video id 3102, while the download below uses
        // lq-3102.
        assertTrue(page, page.contains("codice_video=hq-3102"));
        // The same URL is fetched directly, to check that the server answers it with a page for
        // this video.
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h1>Cadenza alta</h1>") && html.contains("<video"));
        }

        host.findViewById(com.galnenix.bikevo.lib.video.R.id.btn_download_video_low).performClick();
        // After the low-quality download starts, the screen shows the downloads title and the
        // manager holds exactly one video.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains(app.getString(R.string.title_video_download)), 120_000));
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("Cadenza alta") && BikEvoDownloadManager.getVideos().size() == 1, 120_000));
        assertEquals("lq-3102", BikEvoDownloadManager.getVideos().get(0).getVideoLw());

        // The downloader the screen started (the receiver starts it the same way) saves the file and
        // marks it complete; the finished download's notification opens the player on the saved file.
        Intent started = shadowOf(app).getNextStartedService();
        // The VideoDownload from the screen's intent is handed to the receiver, which must start
        // DownloaderService too. The second getNextStartedService returns the receiver's start
        // because the first was already taken.
        VideoDownload download = (VideoDownload) started.getSerializableExtra(DownloaderService.EXTRA_VIDEO);
        new DownloaderBroadcastReceiver().onReceive(app, new Intent().putExtra(DownloaderService.EXTRA_VIDEO, download));
        assertEquals(DownloaderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Only the screen's intent is run; the receiver's start is checked for its target but not
        // executed.
        ServiceController<DownloaderService> service = Robolectric.buildService(DownloaderService.class, started).create().startCommand(0, 1);
        assertTrue(Screens.waitFor(() -> BikEvoDownloadManager.getVideos().get(0).getStatus() == BikEvoDownloadStatus.COMPLETE, 120_000));
        VideoLocal downloaded = BikEvoDownloadManager.getVideos().get(0);
        // The saved file must be exactly as long as the clip the server serves.
        assertEquals(OldVideoApi.class.getResourceAsStream("/backend/video/clip.mp4").readAllBytes().length, new File(downloaded.getPath()).length());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the download id cast to int, and waited for until it
        // has a content intent.
        assertTrue(Screens.waitFor(() -> shadowOf(notifications).getNotification((int) download.idDownload) != null
                && shadowOf(notifications).getNotification((int) download.idDownload).contentIntent != null, 3000));
        // The pending intent's saved intent opens the player on the saved file's path.
        Intent open = shadowOf(shadowOf(notifications).getNotification((int) download.idDownload).contentIntent).getSavedIntent();
        assertEquals(VideoPlayerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(downloaded.getPath(), open.getStringExtra(VideoPlayerActivity.VIDEO_PATH));
        // Destroys the service started above.
        service.destroy();
    }

    /** The row of the screen's list that shows the text. */
    private static View row(View root, String text) {
        RecyclerView list = list(root);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first row whose texts contain the text, or fails listing the list's
            // texts so the failure shows what was on screen.
            if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }

    private static RecyclerView list(View view) {
        // Only a shown RecyclerView counts, so lists of screens hidden behind the current one are
        // skipped.
        if (view instanceof RecyclerView && view.isShown()) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Children are visited last to first, so among shown lists the one added last to a
            // group is found first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                RecyclerView found = list(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A product the user bought: what the profile lists among "prodotti" (tipo 0 is video). */
    private static JsonObject product(long id, String name) {
        JsonObject product = new JsonObject();
        product.addProperty("prodotto", id);
        product.addProperty("nome", name);
        product.addProperty("tipo", 0);
        return product;
    }
}
