/*
 * Runs the video player under Robolectric against a local BackendServer whose URL is put into
 * system properties before each test. The video button on the first onboarding slide starts
 * VideoPlayerActivity. That activity's nav host shows VideoPlayerFragment, whose player loads the
 * stream from the server. A video must be registered with addVideo before the screen opens;
 * without it, the server's not-found message ends up in the view model's onError.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.videoplayer;

import static com.galnenix.bikevo.outdoor.testing.Screens.idle;
import static com.galnenix.bikevo.outdoor.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import org.robolectric.RuntimeEnvironment;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse;
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.activities.OnBoardingActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.videoplayer.activities.VideoPlayerActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.videoplayer.fragments.VideoPlayerFragment;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.VideoApi;

/** The video player: asks the video host (the backend stand-in) for the config and plays its stream. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Both the API and the video base URLs point at this one server, so every request the
        // screen makes reaches it.
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        System.setProperty("bikevo.video.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("bikevo.video.url");
    }

    /** Taps the video on the onboarding's first slide and opens what it starts. */
    private VideoPlayerFragment openFromOnboarding() {
        // setup() takes the activity through create, start and resume so its views exist; idle()
        // then runs pending main-looper work before the tap.
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        idle();
        ((View) onboarding.findViewById(R.id.onBoardingSlide01VideoPlayMB).getParent()).performClick();
        // Robolectric does not launch a started activity, so the intent is read from the shadow
        // and the activity is built from it by hand.
        Intent intent = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.video_nav_host_fragment);
        // The fragment the nav host is showing is its primary navigation fragment.
        return (VideoPlayerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void onboardingVideoPlays() throws Exception {
        // The video is registered under the id from the app's onboarding_video_id string, the one
        // the onboarding tap asks for.
        VideoApi.Video video = server.addVideo(context.getString(R.string.onboarding_video_id), "Welcome");

        VideoPlayerFragment fragment = openFromOnboarding();
        Player player = fragment.binding.videoPlayerView.getPlayer();

        // Preparing the stream means fetching it over HTTP, so the wait allows up to 120_000
        // before failing.
        assertTrue(waitFor(() -> player.getPlaybackState() == Player.STATE_READY, 120_000));
        assertTrue(player.isPlaying());
        assertTrue(video.segmentRequests > 0);
        // getDuration is in milliseconds, so this expects a stream of about two seconds, give or
        // take 100 ms.
        assertEquals(2_000, player.getDuration(), 100);
        // The stream's picture track as the player read it from the segment. Robolectric has no
        // video decoder, so the track is not rendered, while the playback clock runs.
        Format picture = player.getCurrentTracks().getGroups().get(0).getMediaTrackGroup().getFormat(0);
        assertEquals("video/avc", picture.sampleMimeType);
        assertEquals(64, picture.width);
        assertEquals(36, picture.height);
        // The position is sampled once and must then grow, which shows playback moves on even
        // though no frame is decoded.
        long position = player.getCurrentPosition();
        assertTrue(waitFor(() -> player.getCurrentPosition() > position, 120_000));
    }

    @Test
    public void videoTheHostDoesNotHaveGivesTheErrorAndNothingPlays() throws Exception {
        // No addVideo call here, so the server has nothing under the onboarding id.
        VideoPlayerFragment fragment = openFromOnboarding();
        Player player = fragment.binding.videoPlayerView.getPlayer();

        assertTrue(waitFor(() -> fragment.getViewModel().onError().getValue() != null, 120_000));
        ErrorResponse error = fragment.getViewModel().onError().getValue().peekContent();
        // The view model's error carries the server's not-found message exactly.
        assertEquals("No HTTP resource was found that matches the request URI.", error.getMessage());
        // The player stays in STATE_IDLE, so no media was ever prepared.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }
}
