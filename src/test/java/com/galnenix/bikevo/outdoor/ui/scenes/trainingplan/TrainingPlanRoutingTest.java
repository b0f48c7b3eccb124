/*
 * Checks the use case TrainingPlanViewModel emits. The plan is reached in two ways. The first is
 * load(), which lets a fresh view model ask the server and returns the first use case it delivers.
 * The second hands the view model an already parsed answer and calls mapItems, with no server
 * involved. Rider states are built with signedIn, season and subscription from the statically
 * imported MainScreens.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan;

import static com.galnenix.bikevo.outdoor.ui.scenes.main.MainScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.manager.session.SessionManager;
import com.galnenix.bikevo.outdoor.models.responses.TrainingVolumesResponse;
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.sealeds.TrainingPlanItemType;
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewmodels.TrainingPlanViewModel;
import com.galnenix.bikevo.outdoor.utils.livedata.Event;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** TrainingPlanViewModel's routing of the server's answers to trainingVolumes. */
@RunWith(RobolectricTestRunner.class)
public class TrainingPlanRoutingTest {

    /** 402 and 406 go to their screens; any other error shows the error dialog's texts. */
    @Test
    public void errorAnswersAreRoutedByTheirCode() throws Exception {
        // The season runs from 20 days ago to three months ahead and the subscription ended
        // yesterday, so the subscription is the only thing missing.
        Store.User lapsed = signedIn();
        season(lapsed, LocalDate.now().minusDays(20), LocalDate.now().plusMonths(3));
        subscription(lapsed, LocalDate.now().minusDays(1));
        assertTrue(load() instanceof TrainingPlanViewModel.TrainingPlanUseCase.GoLockedContent);

        // A rider who never bought a subscription has a free trial, which ends too.
        Store.User trialOver = signedIn();
        season(trialOver, LocalDate.now().minusDays(20), LocalDate.now().plusMonths(3));
        // This rider gets no subscription call; instead the join date is moved 30 days back, and
        // the test expects that to be past the trial.
        trialOver.joined = LocalDate.now().minusDays(30);
        assertTrue(load() instanceof TrainingPlanViewModel.TrainingPlanUseCase.GoLockedContent);

        // The subscription runs but there is no season call, so the season is the only thing
        // missing.
        Store.User noSeason = signedIn();
        subscription(noSeason, LocalDate.now().plusMonths(1));
        assertTrue(load() instanceof TrainingPlanViewModel.TrainingPlanUseCase.GoToNewSeason);

        // A token the server will not accept must give an error outside the two routed cases,
        // which shows the generic title.
        SessionManager.INSTANCE.setToken("expired");
        TrainingPlanViewModel.TrainingPlanUseCase other = load();
        assertTrue(other instanceof TrainingPlanViewModel.TrainingPlanUseCase.ShowErrorResponse);
        assertEquals(R.string.generic_error_title, ((TrainingPlanViewModel.TrainingPlanUseCase.ShowErrorResponse) other).getTitle());
    }

    /** The days-distribution card goes second, after the volumes card; as the first card it opens the list. */
    @Test
    public void aDaysDistributionCardFirstStillMakesTheList() {
        TrainingPlanViewModel viewModel = new TrainingPlanViewModel();
        // The JSON holds the days-distribution entry before the training-season one. It is parsed
        // through TypeToken because a generic List type cannot be passed as a plain class.
        viewModel.setResponseTrainingValumes(new Gson().fromJson(
                "[{\"type\":\"days_distribution\",\"extra\":{\"distribution\":[{\"date\":\"2027-01-04\",\"qualities\":[]}]}},"
                        + "{\"type\":\"training_season\"}]",
                TypeToken.getParameterized(List.class, TrainingVolumesResponse.class).getType()));
        viewModel.mapItems();
        // The value is read straight after mapItems with no waiting, so mapItems must have set it
        // before returning.
        List<TrainingPlanItemType> items =
                ((TrainingPlanViewModel.TrainingPlanUseCase.ShowItems) viewModel.getUseCaseLiveData().getValue().peekContent()).getItems();
        assertEquals(2, items.size());
        assertTrue(items.get(0) instanceof TrainingPlanItemType.MicrocycleUIItem);
    }

    /**
     * Expects a signed-in rider set up by the caller; getItems starts the request that the use
     * cases answer.
     */
    private static TrainingPlanViewModel.TrainingPlanUseCase load() throws Exception {
        server();
        TrainingPlanViewModel viewModel = new TrainingPlanViewModel();
        List<TrainingPlanViewModel.TrainingPlanUseCase> useCases = new ArrayList<>();
        // observeForever is used because the test has no lifecycle owner; every event's content is
        // collected and only the first is returned.
        Observer<Event<TrainingPlanViewModel.TrainingPlanUseCase>> observer = event -> useCases.add(event.peekContent());
        viewModel.getUseCaseLiveData().observeForever(observer);
        viewModel.getItems();
        // getItems answers later, so this blocks until at least one use case has arrived.
        waitFor("plan answer", () -> !useCases.isEmpty());
        viewModel.getUseCaseLiveData().removeObserver(observer);
        return useCases.get(0);
    }
}
