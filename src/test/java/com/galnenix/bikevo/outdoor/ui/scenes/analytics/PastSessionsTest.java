/*
 * Opens the analytics part of the main screen under Robolectric and checks the past-session flow
 * against sessions the test adds to the backend store. It covers the hub, the list of past rides,
 * one ride's detail with its charts, the export by email and Back to the list. analytics() opens
 * the hub from the bottom navigation, and hub() waits for its items, which fill after the screen
 * appears. tap() sends a real touch through a row, so the row's own dispatch decides what handles
 * it. The second test checks the hub's empty state for a rider without sessions and its filled
 * state for one with a session.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics;

import static com.galnenix.bikevo.outdoor.ui.scenes.main.MainScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.AnalyticsAdapter;
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.detail.AnalyticsTrainingDetailAdapter;
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.pasttraining.AnalyticsPastTrainingAdapter;
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.dialogs.AnalyticsTrainingDetailDataRecapSended;
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.fragments.AnalyticsPastTrainingFragment;
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.fragments.AnalyticsTrainingDetailFragment;
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds.AnalyticsItemType;
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds.AnalyticsPostTrainingItemType;
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds.AnalyticsTrainingDetailItemType;
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailGraphUIItem;
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.dialogs.TestRecapFomatDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import backend.Store;

/**
 * Robolectric runs each test against a simulated Android framework, so activities and views are
 * built in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class PastSessionsTest {

    /** The analytics hub, from its item of the bottom navigation. */
    private static Activity analytics() throws Exception {
        // Called again after the backend data changes, this opens the hub once more so it shows
        // what is there now.
        Activity activity = main(mainIntent()).get();
        ((BottomNavigationView) activity.findViewById(R.id.mainActivityBottomNav)).findViewById(R.id.fragment_analytics).performClick();
        idle();
        return activity;
    }

    private static List<AnalyticsItemType> hub(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.fragmentAnalyticsRv);
        // The hub fills after the screen is up, so this polls until the adapter has any item
        // before reading the list.
        waitFor("analytics hub", () -> list.getAdapter().getItemCount() > 0);
        return ((AnalyticsAdapter) list.getAdapter()).getItems();
    }

    /** A finger's tap on the view, given to the row that holds it: the touch goes to the view, or the parent that is clickable. */
    private static void tap(View row, View view) {
        // The view's bounds move from its own coordinates into the row's, and the tap lands at
        // their centre; a 200 by 40 title at 16, 8 in the row is tapped at 116, 28.
        Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
        ((ViewGroup) row).offsetDescendantRectToMyCoords(view, at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, at.centerX(), at.centerY(), 0);
            // A down and then an up at one point make one tap, and each event goes back to the
            // pool after use.
            row.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    @Test
    public void listDetailAndExportByEmail() throws Exception {
        Store.User user = signedIn();
        LocalDate today = LocalDate.now();
        // The season runs from a month back to three months ahead, so both rides fall inside it:
        // the first of this month is never more than a month ago, and the second ride is today.
        season(user, today.minusMonths(1), today.plusMonths(3));
        subscription(user, today.plusMonths(6));
        // The boolean sets where the ride was done: false here shows as outdoor and true for the
        // hill repeats as indoor, as the row checks below assert.
        backend.PastSessionsApi.addSession(user, "ride-1", "Morning ride", today.withDayOfMonth(1), false, ride(3600, 210, 140));
        // The power meter woke up a few seconds late: the first sample has no power reading.
        JsonArray hills = ride(1800, 250, 150);
        hills.get(0).getAsJsonObject().remove("p");
        // The returned record is kept so its score can be compared with the list row.
        JsonObject second = backend.PastSessionsApi.addSession(user, "ride-2", "Hill repeats", today, true, hills);
        Activity activity = analytics();

        List<AnalyticsItemType> hub = hub(activity);
        assertTrue(hub.get(1) instanceof AnalyticsItemType.ItemsUIItem);
        // Row 1 of the hub, the ItemsUIItem just checked, opens the past sessions.
        holder(activity.findViewById(R.id.fragmentAnalyticsRv), 1).itemView.performClick();
        idle();

        RecyclerView sessions = activity.findViewById(R.id.fragmentAnalyticsRv);
        // The list uses the same RecyclerView id as the hub, so the wait also checks the adapter
        // type; three items are the title row and the two rides.
        waitFor("past sessions", () -> sessions.getAdapter() instanceof AnalyticsPastTrainingAdapter && sessions.getAdapter().getItemCount() == 3);
        List<AnalyticsPostTrainingItemType> rows = ((AnalyticsPastTrainingAdapter) sessions.getAdapter()).getItems();
        // Newest first, after the title row.
        assertEquals("Hill repeats", ((AnalyticsPostTrainingItemType.DetailUIItem) rows.get(1)).getUiitem().getTitleTextResId());
        // The row shows, as a string, the score the server gave this session.
        assertEquals(second.get("score").getAsString(), ((AnalyticsPostTrainingItemType.DetailUIItem) rows.get(1)).getUiitem().getValuePerformance());
        assertEquals("Morning ride", ((AnalyticsPostTrainingItemType.DetailUIItem) rows.get(2)).getUiitem().getTitleTextResId());
        // Each row says where it was ridden: the hill repeats indoors, the morning ride outdoors.
        assertEquals(R.string.sessioni_passate_hub_card_indoor, ((AnalyticsPostTrainingItemType.DetailUIItem) rows.get(1)).getUiitem().getModeTextResId());
        assertEquals(R.string.sessioni_passate_hub_card_outdoor, ((AnalyticsPostTrainingItemType.DetailUIItem) rows.get(2)).getUiitem().getModeTextResId());

        View row = holder(sessions, 1).itemView;
        // The touch on the title goes through the row, so whichever view in it is clickable opens
        // the hill repeats' detail.
        tap(row, row.findViewById(R.id.layoutAnalyticsPastTrainingTitleTv));
        assertTrue(shown(activity) instanceof AnalyticsTrainingDetailFragment);
        RecyclerView detail = activity.findViewById(R.id.fragmentAnalyticsTrainingDetailRv);
        // The detail items fill after the fragment shows, so this waits for them.
        waitFor("session detail", () -> detail.getAdapter().getItemCount() > 0);
        List<AnalyticsTrainingDetailItemType> parts = ((AnalyticsTrainingDetailAdapter) detail.getAdapter()).getItems();
        assertTrue(parts.get(0) instanceof AnalyticsTrainingDetailItemType.HeaderUIItem);
        assertTrue(parts.get(parts.size() - 1) instanceof AnalyticsTrainingDetailItemType.ButtonsUIItem);
        // The power chart keeps each reading at its own time: one point per time label, 251 W at 10 seconds.
        AnalyticsTrainingDetailGraphUIItem power = null;
        // Looks for the graph titled with the watt recap string; if several match, the last one
        // wins, and if none matches, power stays null.
        for (AnalyticsTrainingDetailItemType part : parts) {
            if (part instanceof AnalyticsTrainingDetailItemType.GraphUIItem
                    && ((AnalyticsTrainingDetailItemType.GraphUIItem) part).getUiitem().getTitleTextResId() == R.string.training_session_ready_workout_finished_recap_watt) {
                power = ((AnalyticsTrainingDetailItemType.GraphUIItem) part).getUiitem();
            }
        }
        assertEquals(power.getCategories().size(), power.getSeries().get(0).getLineDataSet().getEntryCount());
        assertEquals(251f, power.getSeries().get(0).getLineDataSet().getEntryForIndex(1).getY(), 0f);

        // Save sits in the last row, the ButtonsUIItem checked above, and opens the format dialog.
        holder(detail, parts.size() - 1).itemView.findViewById(R.id.fragmentAnalyticsTrainingDetailSaveBtn).performClick();
        idle();
        assertTrue(dialog(activity) instanceof TestRecapFomatDialog);
        // The dialog fragment's Dialog holds the email field and the send button used below.
        Dialog format = dialog(activity).getDialog();

        // A mistake: no address. The server refuses it and the dialog says so.
        ((TextView) format.findViewById(R.id.dialogTestRecapEmailEt)).setText("");
        format.findViewById(R.id.dialogTestRecapSaveBtn).performClick();
        // The refusal arrives after the request, so the test waits for a toast before reading it,
        // and no export is recorded on the user.
        waitFor("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.generic_error_message), ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.exports.size());

        ((TextView) format.findViewById(R.id.dialogTestRecapEmailEt)).setText("coach@example.org");
        format.findViewById(R.id.dialogTestRecapSaveBtn).performClick();
        // Success replaces the format dialog with the sent notice; the one export recorded is for
        // ride-2, the session whose detail is open, with the address typed.
        waitFor("export", () -> dialog(activity) instanceof AnalyticsTrainingDetailDataRecapSended);
        assertEquals(1, user.exports.size());
        assertEquals("ride-2", user.exports.get(0).getAsJsonObject().get("activityId").getAsString());
        assertEquals("coach@example.org", user.exports.get(0).getAsJsonObject().get("email").getAsString());

        // The Back in the detail's toolbar returns to the list.
        dialog(activity).dismiss();
        idle();
        activity.findViewById(R.id.fragmentAnalyticsTrainingDetailArrowBtn).performClick();
        idle();
        assertTrue(shown(activity) instanceof AnalyticsPastTrainingFragment);
    }

    /** The hub shows its entries when the rider has sessions, and the empty state when not. */
    @Test
    public void theHubIsEmptyWithoutSessions() throws Exception {
        signedIn();
        // A rider with no sessions gets a hub of a single item, the empty state.
        List<AnalyticsItemType> hub = hub(analytics());
        assertEquals(1, hub.size());
        assertTrue(hub.get(0) instanceof AnalyticsItemType.EmptyUIItem);

        // A second signed-in rider is given one session, and the hub opened again then has two
        // items with a header first.
        Store.User rider = signedIn();
        backend.PastSessionsApi.addSession(rider, "ride-9", "Tempo", LocalDate.now(), false, ride(600, 200, 130));
        hub = hub(analytics());
        assertEquals(2, hub.size());
        assertTrue(hub.get(0) instanceof AnalyticsItemType.HeaderUIItem);
    }
}
