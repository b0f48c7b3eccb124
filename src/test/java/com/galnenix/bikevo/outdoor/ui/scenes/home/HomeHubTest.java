/*
 * Checks the home hub cards that the main screen shows for different season and subscription
 * dates. cards waits for the hub adapter to fill and returns its items. indexOf finds a card by
 * type, so each test can click the right view holder. The first test also reads the intent each
 * button fires, or the fragment it navigates to.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home;

import static com.galnenix.bikevo.outdoor.ui.scenes.main.MainScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.scenes.home.adapters.HomeAdapter;
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTrainingTableType;
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTypes;
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems;
import com.galnenix.bikevo.outdoor.ui.scenes.loggedwebview.activites.LoggedWebViewActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.activities.RatingTestActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.training.activities.TrainingActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.fragments.TrainingPlanFragment;
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.fragments.TrainingPlanRestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class HomeHubTest {

    /**
     * The adapter may be absent before the home fragment binds it, so the wait checks for null
     * before counting items.
     */
    private static List<HomeUiItems> cards(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.homeFragmentRv);
        waitFor("hub cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return ((HomeAdapter) list.getAdapter()).getItems();
    }

    private static int indexOf(List<HomeUiItems> cards, HomeTypes type) {
        for (int i = 0; i < cards.size(); i++) if (cards.get(i).getType() == type) return i;
        throw new AssertionError(type + " not among " + cards);
    }

    @Test
    public void cardsOfARiderWhoseSubscriptionEndsSoonAndEachButtonsTarget() throws Exception {
        Store.User user = signedIn();
        season(user, LocalDate.now().minusDays(10), LocalDate.now().plusMonths(4));
        // A subscription ending three days from now puts the expiring card first, with 3 as its
        // day count.
        subscription(user, LocalDate.now().plusDays(3));
        Activity activity = main(mainIntent()).get();
        List<HomeUiItems> cards = cards(activity);
        RecyclerView list = activity.findViewById(R.id.homeFragmentRv);

        assertEquals(HomeTypes.TRIAL_EXPIRING, cards.get(0).getType());
        assertEquals(3, (int) ((HomeUiItems.HomeTrialExpiringUiItem) cards.get(0)).getDays());

        // No test yet: the first critical-power test is due, and its card opens the test.
        holder(list, indexOf(cards, HomeTypes.RATING_TEST)).itemView.performClick();
        Intent test = nextStarted(activity);
        assertEquals(RatingTestActivity.class.getName(), test.getComponent().getClassName());
        // The cycle id is "-1" when the rider has no test yet.
        assertEquals("-1", test.getStringExtra("id_cycler_extra_key"));

        // A training day opens the day's workout; a rest day opens the rest page.
        int day = indexOf(cards, HomeTypes.TRAINING_DAY);
        while (((HomeUiItems.HomeTrainingDayUiItem) cards.get(day)).getTableType() != HomeTrainingTableType.TRAINING) day++;
        holder(list, day).itemView.performClick();
        Intent workout = nextStarted(activity);
        assertEquals(TrainingActivity.class.getName(), workout.getComponent().getClassName());
        // The workout screen receives the day's date string under the "training" extra.
        assertEquals(((HomeUiItems.HomeTrainingDayUiItem) cards.get(day)).getTrainingDate(), workout.getStringExtra("training"));

        int rest = indexOf(cards, HomeTypes.TRAINING_DAY);
        while (((HomeUiItems.HomeTrainingDayUiItem) cards.get(rest)).getTableType() != HomeTrainingTableType.REST) rest++;
        holder(list, rest).itemView.performClick();
        idle();
        assertTrue(shown(activity) instanceof TrainingPlanRestFragment);
        // navigateUp returns to the home hub; idle lets that navigation finish before the list is
        // looked up.
        nav(activity).navigateUp();
        idle();

        // The list and the cards are looked up again after coming back instead of using the
        // references from before the navigation.
        list = activity.findViewById(R.id.homeFragmentRv);
        cards = cards(activity);
        holder(list, indexOf(cards, HomeTypes.TRAINING_TABLE_SWITCH)).itemView.findViewById(R.id.layoutHomeTrainingSeeAllBtn).performClick();
        idle();
        assertTrue(shown(activity) instanceof TrainingPlanFragment);
    }

    @Test
    public void aLapsedSubscriptionComesFirstAndItsButtonOpensTheRenewPage() throws Exception {
        Store.User user = signedIn();
        season(user, LocalDate.now().minusDays(10), LocalDate.now().plusMonths(4));
        // A subscription that ended two days ago puts the expired card first and leaves training
        // volumes as the last card.
        subscription(user, LocalDate.now().minusDays(2));
        Activity activity = main(mainIntent()).get();
        List<HomeUiItems> cards = cards(activity);

        assertEquals(HomeTypes.SUBSCRIPTION_EXPIRED, cards.get(0).getType());
        assertEquals(HomeTypes.TRAINING_VOLUMES, cards.get(cards.size() - 1).getType());
        RecyclerView list = activity.findViewById(R.id.homeFragmentRv);
        holder(list, 0).itemView.findViewById(R.id.expiredSubscriptionRenewBtn).performClick();
        Intent renew = nextStarted(activity);
        assertEquals(LoggedWebViewActivity.class.getName(), renew.getComponent().getClassName());
        // The renew button opens the backend's "shop" path, built from the running server's base
        // URL.
        assertEquals(server().url() + "shop", renew.getStringExtra("web_view_url"));
    }

    @Test
    public void theNotStartedCardSaysInHowManyDaysTheSeasonStarts() throws Exception {
        Store.User user = signedIn();
        // A season starting twelve days from now makes the not-started card read "12 days".
        season(user, LocalDate.now().plusDays(12), LocalDate.now().plusMonths(4));
        subscription(user, LocalDate.now().plusMonths(6));
        Activity activity = main(mainIntent()).get();
        List<HomeUiItems> cards = cards(activity);
        View card = holder(activity.findViewById(R.id.homeFragmentRv), indexOf(cards, HomeTypes.SEASON_NOT_STARTED)).itemView;
        assertEquals("12 days", ((TextView) card.findViewById(R.id.homeSeasonNotStartedDescriptionTV)).getText().toString());
    }
}
