/*
 * Loads HomeViewModel against the backend and records every use case its LiveData emits in order.
 * The tests read the latest ShowItems to inspect the card list, then call a click handler and
 * check which navigation use case comes last. Each test shapes the store first with signedIn,
 * season and subscription, and the model only asks for items once load runs.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home;

import static com.galnenix.bikevo.outdoor.ui.scenes.main.MainScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTypes;
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems;
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewmodels.HomeViewModel;
import com.galnenix.bikevo.outdoor.utils.livedata.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** HomeViewModel's mapping of the hub items the server computed into cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {

    /**
     * Collects every emitted use case in order. cards() and the click checks read the last entry,
     * and the season test clears the list between its two models.
     */
    private final List<HomeViewModel.HomeUseCase> useCases = new ArrayList<>();

    private HomeViewModel load() throws Exception {
        server();
        HomeViewModel viewModel = new HomeViewModel();
        // observeForever needs no lifecycle owner, so the model can be driven without an activity;
        // peekContent records each event's content.
        Observer<Event<HomeViewModel.HomeUseCase>> observer = event -> useCases.add(event.peekContent());
        viewModel.getUseCaseLiveData().observeForever(observer);
        viewModel.getItems();
        // Blocks until the first use case arrives; the model's item request has finished by then.
        waitFor("hub", () -> !useCases.isEmpty());
        return viewModel;
    }

    private List<HomeUiItems> cards() {
        // Assumes the latest use case is ShowItems, so it must be called before any click adds a
        // navigation use case.
        return ((HomeViewModel.HomeUseCase.ShowItems) useCases.get(useCases.size() - 1)).getItems();
    }

    @Test
    public void theTableShowsAtMostFiveDaysFromTodayAfterItsSwitch() throws Exception {
        Store.User user = signedIn();
        // The season began 30 days ago and has no test, so the rating-test card comes first.
        season(user, LocalDate.now().minusDays(30), LocalDate.now().plusMonths(2));
        subscription(user, LocalDate.now().plusMonths(6));
        HomeViewModel model = load();
        List<HomeUiItems> cards = cards();
        int switchAt = -1;
        List<HomeUiItems.HomeTrainingDayUiItem> days = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getType() == HomeTypes.TRAINING_TABLE_SWITCH) switchAt = i;
            if (cards.get(i) instanceof HomeUiItems.HomeTrainingDayUiItem) days.add((HomeUiItems.HomeTrainingDayUiItem) cards.get(i));
        }
        // The server sends a week; the card keeps five, today first, right after the switch.
        assertEquals(HomeTypes.TRAINING_DAY, cards.get(switchAt + 1).getType());
        assertEquals(5, days.size());
        assertEquals(LocalDate.now().toString(), days.get(0).getTrainingDate());
        // The first test is due: the card says so and can be tapped.
        HomeUiItems.HomeRatingTestUiItems test = (HomeUiItems.HomeRatingTestUiItems) cards.get(0);
        assertTrue(test.isShowArrow());
        // A due test shows zero days remaining and an arrow that marks it as tappable.
        assertEquals(0, test.getNumberOfDays());
        // Connecting the sensors for it opens the test with the same cycle.
        model.onConnectSensorsClick();
        // The cycle id "-1" matches the extra that HomeHubTest sees on the RatingTestActivity
        // intent.
        assertEquals("-1", ((HomeViewModel.HomeUseCase.GoToConnectSensorsActivity) useCases.get(useCases.size() - 1)).getIdCycle());
    }

    @Test
    public void theSeasonCardSetsAFirstSeasonOrTheNextOne() throws Exception {
        Store.User newcomer = signedIn();
        // The newcomer has no season at all, which yields the set-new-season card leading to the
        // first-season screen.
        subscription(newcomer, LocalDate.now().plusMonths(6));
        HomeViewModel first = load();
        assertEquals(HomeTypes.SET_NEW_SEASON, cards().get(0).getType());
        first.onHomeNextSeasonItemClick();
        assertTrue(useCases.get(useCases.size() - 1) instanceof HomeViewModel.HomeUseCase.GoToSetSeasonActivity);

        useCases.clear();
        Store.User veteran = signedIn();
        // A season that ended yesterday gives the same card type, but its click leads to the
        // next-season screen instead.
        season(veteran, LocalDate.now().minusMonths(6), LocalDate.now().minusDays(1));
        subscription(veteran, LocalDate.now().plusMonths(6));
        HomeViewModel next = load();
        assertEquals(HomeTypes.SET_NEW_SEASON, cards().get(0).getType());
        next.onHomeNextSeasonItemClick();
        assertTrue(useCases.get(useCases.size() - 1) instanceof HomeViewModel.HomeUseCase.GoToSetNextSeasonActivity);
    }

    /**
     * Card types only, so positions can be found with indexOf on the enum values.
     */
    private List<HomeTypes> types() {
        List<HomeTypes> types = new ArrayList<>();
        for (HomeUiItems card : cards()) types.add(card.getType());
        return types;
    }

    @Test
    public void aSeasonTenDaysInWithoutATestIsReset() throws Exception {
        Store.User user = signedIn();
        // Ten days into a season with no test brings the CRITICAL_TEST_TEN_DAY card.
        season(user, LocalDate.now().minusDays(10), LocalDate.now().plusMonths(2));
        subscription(user, LocalDate.now().plusMonths(6));
        load();
        List<HomeTypes> types = types();
        int reset = types.indexOf(HomeTypes.CRITICAL_TEST_TEN_DAY);
        assertTrue(reset >= 0);
        // The card of the reset season comes with the way to set it again.
        assertEquals(HomeTypes.SET_NEW_SEASON, types.get(reset + 1));
    }

    @Test
    public void aSeasonSetAfterACompletedOneCountsDownTheRest() throws Exception {
        Store.User user = signedIn();
        season(user, LocalDate.now().plusDays(12), LocalDate.now().plusMonths(6));
        // With prima_stagione set to false, a season starting twelve days from now shows the
        // count-down card with 12 days, and its click leads to the next-season screen.
        user.profile.addProperty("prima_stagione", false);
        subscription(user, LocalDate.now().plusMonths(6));
        HomeViewModel model = load();
        HomeUiItems.HomeSetNewSeasonInDays card = (HomeUiItems.HomeSetNewSeasonInDays) cards().get(0);
        assertEquals(12, card.getDays());
        model.onHomeNextSeasonItemClick();
        assertTrue(useCases.get(useCases.size() - 1) instanceof HomeViewModel.HomeUseCase.GoToSetNextSeasonActivity);
    }
}
