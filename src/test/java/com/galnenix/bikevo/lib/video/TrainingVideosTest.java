package com.galnenix.bikevo.lib.video;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.galnenix.bikevo.lib.PlacesVideoSetup;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.video.downloader.DownloaderBroadcastReceiver;
import com.galnenix.bikevo.lib.video.downloader.DownloaderService;
import com.galnenix.bikevo.lib.video.downloader.VideoDownload;
import com.galnenix.bikevo.lib.video.models.VideoLocal;
import com.galnenix.bikevo.lib.video.models.VideoTraining;
import com.galnenix.bikevo.lib.video.ui.viewmodels.TrainingVideoSubscriptionViewModel;
import com.galnenix.bikevo.outdoor.OldTestSetup;
import com.galnenix.bikevo.outdoor.ui.scenes.videoplayer.activities.VideoPlayerActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.OldVideoApi;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The training videos of a rider's subscription, through the catalogue's view model, the
 * DownloaderService and its broadcast receiver against the video stand-in: the subscriptions, the
 * videos of the one chosen, a low-quality download that the service saves and marks complete in
 * the Realm stand-in, and a product the rider didn't buy, which the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingVideosTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
        PlacesVideoSetup.init(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        SessionData.doLogout(app);
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void catalogueDownloadAndDownloadedList() throws Exception {
        Store.User user = server.addUser("marta@example.org", "pedale9", "Marta", "Neri");
        user.subscriptions.add(OldVideoApi.product(31, "Salite in pianura"));
        server.oldVideos.addVideo(31, 3101, "Ripetute in salita", "Quattro ripetute da otto minuti");
        OldVideoApi.Video cadence = server.oldVideos.addVideo(31, 3102, "Cadenza alta", "Agilità a 110 rpm");
        server.oldVideos.addVideo(32, 3201, "Fondo lungo", "Non acquistato");
        // What the sign-in leaves in the session: the token and the bought products.
        SessionData.setToken(server.store.newToken(user));
        List<Subscription> products = new ArrayList<>();
        for (JsonElement product : user.subscriptions) products.add(GsonHelper.getGson().fromJson(product, Subscription.class));
        SessionData.setSubscriptions(products);

        TrainingVideoSubscriptionViewModel model = new TrainingVideoSubscriptionViewModel(app);
        model.loadSubscriptions();
        idle();
        assertEquals(1, model.getSubscriptions().getValue().size());
        Subscription subscription = model.getSubscriptions().getValue().get(0);
        assertEquals("Salite in pianura", subscription.getName());

        model.setCurrentSubscription(subscription);
        idle();
        model.loadVideoSubscription();
        OldTestSetup.await(() -> model.getVideos().getValue() != null);
        List<VideoTraining> videos = model.getVideos().getValue();
        assertEquals(2, videos.size());
        assertEquals("Cadenza alta", videos.get(1).getTitle());

        model.setCurrentVideo(videos.get(1));
        idle();
        model.requestVideoDownload(true);
        OldTestSetup.await(() -> model.getVideoLinkDownload().getValue() != null);
        assertTrue(model.getVideoLinkDownload().getValue().startsWith(server.url() + "videostore/"));
        VideoLocal queued = BikEvoDownloadManager.getVideos().get(0);
        assertEquals("3102", queued.getIdVideo());
        assertEquals(BikEvoDownloadStatus.WAIT, queued.getStatus());

        // The view model started the downloader; the receiver starts it the same way.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloaderService.class.getName(), started.getComponent().getClassName());
        VideoDownload download = (VideoDownload) started.getSerializableExtra(DownloaderService.EXTRA_VIDEO);
        assertEquals("3102", download.idVideo);
        new DownloaderBroadcastReceiver().onReceive(app, new Intent().putExtra(DownloaderService.EXTRA_VIDEO, download));
        assertEquals(DownloaderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        ServiceController<DownloaderService> service = Robolectric.buildService(DownloaderService.class, started).create().startCommand(0, 1);
        OldTestSetup.await(() -> BikEvoDownloadManager.getVideos().get(0).getStatus() == BikEvoDownloadStatus.COMPLETE);
        VideoLocal downloaded = BikEvoDownloadManager.getVideos().get(0);
        assertEquals(BikEvoDownloadStatus.COMPLETE, downloaded.getStatus());
        assertEquals("Cadenza alta", downloaded.getTitle());
        File file = new File(downloaded.getPath());
        assertTrue(file.getPath(), file.isFile());
        assertEquals(OldVideoApi.class.getResourceAsStream("/backend/video/clip.mp4").readAllBytes().length, file.length());
        assertEquals(1, cadence.downloads);

        // The finished download's notification opens the player on the saved file.
        OldTestSetup.await(() -> notification(download) != null && notification(download).contentIntent != null);
        Intent open = shadowOf(notification(download).contentIntent).getSavedIntent();
        assertEquals(VideoPlayerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(downloaded.getPath(), open.getStringExtra(VideoPlayerActivity.VIDEO_PATH));
        service.destroy();

        // A product not bought: the server refuses its list.
        Subscription notBought = GsonHelper.getGson().fromJson(OldVideoApi.product(32, "Fondo"), Subscription.class);
        model.setCurrentSubscription(notBought);
        idle();
        model.loadVideoSubscription();
        OldTestSetup.await(() -> model.getVideos().getValue() == null);
        assertNull(model.getVideos().getValue());
    }

    private Notification notification(VideoDownload download) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification((int) download.idDownload);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
