/*
 * Puts two videos in the download manager, one waiting and one complete. It checks that updates by
 * video id touch only that video and that an update without a status writes nothing. It also
 * checks that starting the downloader with no video starts its service while a video is in ERROR,
 * and starts none once both are complete.
 */
package com.galnenix.bikevo.lib.video;

import android.app.Application;
import android.content.Intent;

import com.galnenix.bikevo.lib.PlacesVideoSetup;
import com.galnenix.bikevo.lib.video.downloader.DownloaderService;
import com.galnenix.bikevo.lib.video.downloader.VideoDownload;
import com.galnenix.bikevo.lib.video.models.VideoLocal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * How a download's state moves in the Realm stand-in: progress and status updates reach only the
 * video they name, a missing status changes nothing, and the downloader restarts on its own only
 * while some video isn't complete.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadStatesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, ahead of every BikEvoDownloadManager call.
        PlacesVideoSetup.init(app);
    }

    @Test
    public void statesFollowTheDownload() {
        BikEvoDownloadManager.addToQueue(video(11L, "501", BikEvoDownloadStatus.WAIT));
        BikEvoDownloadManager.addToQueue(video(12L, "502", BikEvoDownloadStatus.COMPLETE));

        // 4000 becomes the video's size and its status turns to PROGRESS, while 502 keeps
        // COMPLETE.
        BikEvoDownloadManager.updateDownloadProgressStatus("501", 4000L, 1000L);
        VideoLocal first = find("501");
        assertEquals(BikEvoDownloadStatus.PROGRESS, first.getStatus());
        assertEquals(4000L, first.getSize());
        assertEquals(BikEvoDownloadStatus.COMPLETE, find("502").getStatus());

        // No status: nothing is written, not even the message.
        BikEvoDownloadManager.updateDownloadStatus("501", null, "ignored");
        assertEquals(BikEvoDownloadStatus.PROGRESS, find("501").getStatus());
        assertNull(find("501").getErrorMessage());
        // With a status given, the message is written too. ERROR leaves 501 incomplete, which the
        // restart below depends on.
        BikEvoDownloadManager.updateDownloadStatus("501", BikEvoDownloadStatus.ERROR, "cancel from user");
        assertEquals("cancel from user", find("501").getErrorMessage());

        // With a video not complete, starting without one restarts the downloader for them all.
        DownloaderService.start(app, null);
        // A null video still starts the service, with no EXTRA_VIDEO, because 501 is in ERROR.
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(DownloaderService.class.getName(), restart.getComponent().getClassName());
        assertNull(restart.getSerializableExtra(DownloaderService.EXTRA_VIDEO));
        // The VideoDownload built back from the stored video keeps its download id and remote URL.
        VideoDownload again = BikEvoDownloadManager.getDownloadVideoFromLocalVideo(find("501"));
        assertEquals(11L, again.idDownload);
        assertEquals("https://downloads.example/501.mp4", again.remoteUrl);

        // With 501 now COMPLETE, both videos are complete, so the next start launches no service.
        BikEvoDownloadManager.updateDownloadStatus("501", BikEvoDownloadStatus.COMPLETE, null);
        DownloaderService.start(app, null);
        assertNull(shadowOf(app).getNextStartedService());
    }

    private static VideoLocal find(String idVideo) {
        // Looks up by idVideo; the AssertionError makes a missing video fail the test.
        for (VideoLocal video : BikEvoDownloadManager.getVideos()) if (idVideo.equals(video.getIdVideo())) return video;
        throw new AssertionError("no video " + idVideo);
    }

    private static VideoLocal video(long idDownload, String idVideo, BikEvoDownloadStatus status) {
        VideoLocal video = new VideoLocal();
        video.setIdDownload(idDownload);
        video.setIdVideo(idVideo);
        video.setTitle("Video " + idVideo);
        video.setRemoteUrl("https://downloads.example/" + idVideo + ".mp4");
        video.setStatus(status);
        return video;
    }
}
