/*
 * Opens MainActivity straight on the training plan for different rider states and checks where the
 * app goes. The outcomes are the plan list for a running season, the activity started when the
 * season or subscription is missing, and the page reached by tapping a day or the next-season
 * card. Each test sets the rider up with signedIn, season and subscription, then starts
 * main(planIntent()). It then waits for the list to fill or for an activity to start, because the
 * plan arrives after the screen is up.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan;

import static com.galnenix.bikevo.outdoor.ui.scenes.main.MainScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.scenes.contentlocked.activities.LockedContentActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.activities.SetNextSeasonActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.activities.SetSeasonActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.training.activities.TrainingActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.adapters.TrainingPlanAdapter;
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingPlanType;
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.sealeds.TrainingPlanItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class TrainingPlanTest {

    private static Intent planIntent() {
        return mainIntent().setAction(MainActivity.ACTION_GO_TO_TRAINING_VIEW);
    }

    @Test
    public void showsTheSeasonsCalendarOfTheCurrentWeek() throws Exception {
        // A season begun 20 days ago and a subscription six months ahead give a rider whose plan
        // loads.
        Store.User user = signedIn();
        season(user, LocalDate.now().minusDays(20), LocalDate.now().plusMonths(3));
        subscription(user, LocalDate.now().plusMonths(6));
        Activity activity = main(planIntent()).get();
        RecyclerView list = activity.findViewById(R.id.fragmentTrainingPlanRv);
        // The adapter stays empty until the plan answer is mapped, so its count is polled.
        waitFor("training plan", () -> list.getAdapter().getItemCount() > 0);
        List<TrainingPlanItemType> items = ((TrainingPlanAdapter) list.getAdapter()).getItems();

        assertEquals(TrainingPlanType.CYCLIST_QUALITY, items.get(0).getType());
        // Item 1 is the current week; its calendar has one entry per weekday, seven in all.
        TrainingPlanItemType.MicrocycleUIItem week = (TrainingPlanItemType.MicrocycleUIItem) items.get(1);
        assertEquals(7, week.getItem().getCalendar().size());
        // Monday, Wednesday, Friday and Saturday are training days in the season set up above.
        assertEquals(4, week.getItem().getActiveDays());
        assertEquals(3, week.getItem().getRestDays());
        assertEquals(TrainingPlanType.SESSION_TYPE, items.get(2).getType());
        // Besides the calendar, each weekday gets its own TRAINING_DAYS row, counted anywhere in
        // the list.
        int days = 0;
        for (TrainingPlanItemType item : items) if (item.getType() == TrainingPlanType.TRAINING_DAYS) days++;
        assertEquals(7, days);
        // No test yet: the first test's card closes the list.
        assertEquals(TrainingPlanType.SET_SEASON, items.get(items.size() - 1).getType());
        // An active day, in the calendar or on its row, opens its session; a rest day (Tuesday) the rest page.
        String monday = LocalDate.now().with(DayOfWeek.MONDAY).toString();
        RecyclerView calendar = holder(list, 1).itemView.findViewById(R.id.layoutTrainingPlanStartedMicrocycleRv);
        // Calendar position 0 is Monday, an active day, so a TrainingActivity must start.
        calendar.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutTrainingPlanStartedCircleContainerCl).performClick();
        Intent session = nextStarted(activity);
        assertEquals(TrainingActivity.class.getName(), session.getComponent().getClassName());
        assertEquals(monday, session.getStringExtra("training"));
        // Row 3 follows the SESSION_TYPE card at index 2, and tapping it must start Monday's
        // session as well.
        holder(list, 3).itemView.performClick();
        assertEquals(monday, nextStarted(activity).getStringExtra("training"));
        calendar = holder(list, 1).itemView.findViewById(R.id.layoutTrainingPlanStartedMicrocycleRv);
        // Calendar position 1 is Tuesday, a rest day, which navigates inside MainActivity instead
        // of starting an activity.
        calendar.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutTrainingPlanStartedCircleContainerCl).performClick();
        // The looper is idled so the navigation has run before the current destination is read.
        idle();
        assertEquals(R.id.restEmptyStateFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void aRiderWithoutASeasonIsSentToSetTheSeason() throws Exception {
        Store.User user = signedIn();
        subscription(user, LocalDate.now().plusMonths(6));
        Activity activity = main(planIntent()).get();
        // A one-element array lets the lambda given to waitFor store the intent, since Java
        // lambdas only capture effectively final locals.
        Intent[] started = new Intent[1];
        // The redirect happens only after the plan answer, so nextStarted is polled until it
        // returns an intent.
        waitFor("set season", () -> (started[0] = nextStarted(activity)) != null);
        assertEquals(SetSeasonActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void aRiderWhoseSubscriptionLapsedGetsTheLockedContent() throws Exception {
        Store.User user = signedIn();
        season(user, LocalDate.now().minusDays(20), LocalDate.now().plusMonths(3));
        // The season is running and the subscription ended yesterday, so only the subscription
        // blocks the plan.
        subscription(user, LocalDate.now().minusDays(1));
        Activity activity = main(planIntent()).get();
        Intent[] started = new Intent[1];
        waitFor("locked content", () -> (started[0] = nextStarted(activity)) != null);
        assertEquals(LockedContentActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void theRestBeforeANextSeasonLeadsToSettingIt() throws Exception {
        Store.User user = signedIn();
        // The season starts in 12 days, which places today in the rest before it.
        season(user, LocalDate.now().plusDays(12), LocalDate.now().plusMonths(6));
        // The profile property is set to false before the screen opens, the state in which the
        // NEW_SEASON_IN_DAYS card is expected.
        user.profile.addProperty("prima_stagione", false);
        subscription(user, LocalDate.now().plusMonths(6));
        Activity activity = main(planIntent()).get();
        RecyclerView list = activity.findViewById(R.id.fragmentTrainingPlanRv);
        waitFor("training plan", () -> list.getAdapter().getItemCount() > 0);
        List<TrainingPlanItemType> items = ((TrainingPlanAdapter) list.getAdapter()).getItems();
        int rest = 0;
        while (items.get(rest).getType() != TrainingPlanType.NEW_SEASON_IN_DAYS) rest++;
        // The count shown equals the 12 days between today and the season start.
        assertEquals(12, ((TrainingPlanItemType.TrainingPlanSetNewSeasonInDaysUiItem) items.get(rest)).getItem().getDays());
        // The button is looked up inside the card's own view holder at the position found above.
        holder(list, rest).itemView.findViewById(R.id.homeImageBtnSIV).performClick();
        assertEquals(SetNextSeasonActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
