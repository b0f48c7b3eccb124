/*
 * Walks a rider through linking two external rides to training-plan days. The server store gets a
 * season, a subscription and two unlinked external files. The app opens on the training plan,
 * whose associate card leads to the linking fragment. For each ride the test picks the day on the
 * session pager's second page and associates it, then confirms all. Afterwards the test checks
 * that the store turned the files into sessions on those dates and that the reloaded plan marks
 * the days as ridden.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect;

import static com.galnenix.bikevo.outdoor.ui.scenes.main.MainScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.adapters.GarminConnectAdapter;
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.fragments.GarminConnectFragment;
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems;
import com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.adapters.TrainingPlanAdapter;
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingPlanUIItemType;
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.sealeds.TrainingPlanItemType;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.ExternalFilesApi;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class GarminLinkingTest {

    /**
     * Waits until the plan adapter holds items, then returns its list, so callers never read a
     * still-empty adapter.
     */
    private static List<TrainingPlanItemType> plan(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.fragmentTrainingPlanRv);
        waitFor("training plan", () -> list.getAdapter().getItemCount() > 0);
        return ((TrainingPlanAdapter) list.getAdapter()).getItems();
    }

    /**
     * Returns the first position holding an instance of the given class; it fails the test with
     * the full item list when none is present.
     */
    private static int indexOf(List<?> items, Class<?> type) {
        for (int i = 0; i < items.size(); i++) if (type.isInstance(items.get(i))) return i;
        throw new AssertionError(type.getSimpleName() + " not among " + items);
    }

    @Test
    public void externalRidesAreLinkedToPlanDaysAndTheServerKeepsTheLinks() throws Exception {
        Store.User user = signedIn();
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        // The season starts two weeks before this week's Monday, so the Monday both rides are
        // dated on lies inside it.
        season(user, monday.minusWeeks(2), monday.plusMonths(3));
        subscription(user, LocalDate.now().plusMonths(6));
        // ride(3000, 200, 138) is the 3000-second ride whose time is later checked as 50'0"; the
        // second ride lasts 2400 seconds.
        ExternalFilesApi.addExternalFile(user, "garmin-1", "Lunch ride", monday, false, ride(3000, 200, 138));
        ExternalFilesApi.addExternalFile(user, "garmin-2", "Evening spin", monday, false, ride(2400, 180, 130));
        // ACTION_GO_TO_TRAINING_VIEW makes the main screen open on the training plan, so plan()
        // can read its list.
        Activity activity = main(mainIntent().setAction(MainActivity.ACTION_GO_TO_TRAINING_VIEW)).get();

        // Unlinked rides put the "associate your workouts" card in the plan; it opens the linking.
        List<TrainingPlanItemType> items = plan(activity);
        // If several associate cards exist, the loop keeps the last one; -1 remains when no card
        // of that type is found.
        int card = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof TrainingPlanItemType.TrainingPlanUIItem
                    && ((TrainingPlanItemType.TrainingPlanUIItem) items.get(i)).getItem().getType() == TrainingPlanUIItemType.ASSOCIATE_WORKOUT) card = i;
        }
        holder(activity.findViewById(R.id.fragmentTrainingPlanRv), card).itemView.performClick();
        idle();
        assertTrue(shown(activity) instanceof GarminConnectFragment);

        RecyclerView list = activity.findViewById(R.id.garminConnectListItemRv);
        // More than one item means the rides have arrived alongside the other rows; the first row
        // is expected to list both rides.
        waitFor("external rides", () -> list.getAdapter().getItemCount() > 1);
        List<GarminConnectItems> shown = ((GarminConnectAdapter) list.getAdapter()).getItems();
        assertEquals(2, ((GarminConnectItems.WorkoutListUiItem) shown.get(0)).getWorkoutList().size());

        // The wiki button opens the main screen's Garmin wiki sheet; back closes it.
        holder(list, indexOf(shown, GarminConnectItems.WikiButtonUIItem.class)).itemView.findViewById(R.id.garminConnectWikiBtn).performClick();
        idle();
        BottomSheetBehavior<View> wiki = BottomSheetBehavior.from(activity.findViewById(R.id.mainActivityBottomSheetBlue));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, wiki.getState());
        // Back first collapses the expanded wiki sheet and leaves the linking fragment on screen.
        activity.onBackPressed();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, wiki.getState());
        assertTrue(shown(activity) instanceof GarminConnectFragment);

        // Each ride gets the plan day on the session pager's second page, then "associate".
        Set<String> days = new HashSet<>();
        for (int ride = 0; ride < 2; ride++) {
            // The adapter's items are read again on each pass, because associating a ride changes
            // which ride the detail card shows.
            shown = ((GarminConnectAdapter) list.getAdapter()).getItems();
            // Each card shows its own ride's time: 3000 s, then 2400 s.
            assertEquals(ride == 0 ? "50'0\"" : "40'0\"", ((GarminConnectItems.WorkoutDetailedUiItem) shown.get(indexOf(shown,
                    GarminConnectItems.WorkoutDetailedUiItem.class))).getSensorsList().get(0).getValue());
            GarminConnectItems.SessionListUiItem sessions = (GarminConnectItems.SessionListUiItem) shown.get(indexOf(shown, GarminConnectItems.SessionListUiItem.class));
            ViewPager2 pager = holder(list, indexOf(shown, GarminConnectItems.SessionListUiItem.class)).itemView.findViewById(R.id.garminConnectSessionPager);
            // ViewPager2 ignores a move to the page it already shows, so going to page 0 first
            // makes the move to page 1 a real change.
            pager.setCurrentItem(0, false);
            pager.setCurrentItem(1, false);
            idle();
            // The id of the second session item is collected as the plan day this ride gets linked
            // to.
            days.add(sessions.getListUiItem().get(1).getId());
            holder(list, indexOf(shown, GarminConnectItems.AssociateGroupUIItem.class)).itemView.findViewById(R.id.garminConnectAssociateBtn).performClick();
            idle();
        }
        shown = ((GarminConnectAdapter) list.getAdapter()).getItems();
        holder(list, indexOf(shown, GarminConnectItems.AllSessionAssociatedUIItem.class)).itemView
                .findViewById(R.id.layoutGarminConnectAllSessionAssociatedBtn).performClick();
        // Saving ends when the first row becomes AssociationCompleteUIItem.
        waitFor("links saved", () -> ((GarminConnectAdapter) list.getAdapter()).getItems().get(0) instanceof GarminConnectItems.AssociationCompleteUIItem);

        // The server keeps the rides as sessions of those plan days.
        assertEquals(0, user.externalFiles.size());
        Set<String> linked = new HashSet<>();
        // The store's sessions carry a "date" field; the set of those dates must equal the days
        // picked on the pager.
        for (JsonElement session : user.sessions) linked.add(session.getAsJsonObject().get("date").getAsString());
        assertEquals(days, linked);

        // Afterwards the plan shows those days as ridden, with their score, and no longer asks.
        BottomNavigationView bar = activity.findViewById(R.id.mainActivityBottomNav);
        // Switching to home and back makes the training plan load again, so the check reads the
        // state after linking.
        bar.setSelectedItemId(R.id.fragment_home);
        idle();
        bar.setSelectedItemId(R.id.fragment_training_plan);
        idle();
        items = plan(activity);
        int ridden = 0;
        // Every plan card is checked: none may still be the associate card. Each linked day must
        // be checked and carry a score, and the counter proves that every linked day was found.
        for (TrainingPlanItemType item : items) {
            if (item instanceof TrainingPlanItemType.TrainingPlanUIItem)
                assertTrue(((TrainingPlanItemType.TrainingPlanUIItem) item).getItem().getType() != TrainingPlanUIItemType.ASSOCIATE_WORKOUT);
            if (item instanceof TrainingPlanItemType.TrainingDaysUIItem && days.contains(((TrainingPlanItemType.TrainingDaysUIItem) item).getItem().getTrainingDate())) {
                assertTrue(((TrainingPlanItemType.TrainingDaysUIItem) item).getItem().isVisibleChecked());
                assertNotNull(((TrainingPlanItemType.TrainingDaysUIItem) item).getItem().getScore());
                ridden++;
            }
        }
        assertEquals(days.size(), ridden);
    }
}
