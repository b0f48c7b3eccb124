/*
 * Checks the season rules on the view models alone, without screens: each test feeds a model input
 * through its public methods and reads the last event it posted. The availability rules are
 * answered at once. The date tests sign a user in first and poll the main looper, because their
 * answer arrives later.
 */
package com.galnenix.bikevo.outdoor.ui.scenes;

import static com.galnenix.bikevo.outdoor.ui.scenes.SeasonsScreens.*;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.galnenix.bikevo.outdoor.models.common.dto.profile.WeeklyAvailability;
import com.galnenix.bikevo.outdoor.models.enums.PlanType;
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonTrainingDateViewModel;
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedAvailabilityViewModel;
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels.TrainingPlanNotStartedAvailabilityViewModel.MSNStartedAvailabilityUseCase;
import com.galnenix.bikevo.outdoor.utils.livedata.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The rules the season screens rest on: weekly availability, season length. */
@RunWith(RobolectricTestRunner.class)
public class SeasonRulesTest {

    @Test
    public void availabilityTakesThreeToSixDaysOfAtLeastAnHour() {
        TrainingPlanNotStartedAvailabilityViewModel model = new TrainingPlanNotStartedAvailabilityViewModel();
        // getItems fills the model's rows from seven entries of 0 h 0 min, so no day starts out
        // chosen.
        model.getItems(Collections.nCopies(7, new WeeklyAvailability(0, 0)));

        // Rows 1..7 are the days (row 0 is the alert). Minutes alone are no training day.
        choose(model, 1, 0, 45);
        // Choosing 0 h 45 min posts ShowMinHoursDialog at once, before any next-page click.
        assertTrue(last(model.getUseCaseLiveData()) instanceof MSNStartedAvailabilityUseCase.ShowMinHoursDialog);
        choose(model, 2, 1, 0);
        choose(model, 3, 1, 30);
        // Only rows 2 and 3 have an hour or more, which makes two days, so the next page is
        // refused for too few days.
        model.onNextPageClick();
        assertTrue(last(model.getUseCaseLiveData()) instanceof MSNStartedAvailabilityUseCase.ShowMinDaysDialog);

        // Rows 1, 4, 5, 6 and 7 get 2 h, so all seven days count; the 2 h replaces the 45 minutes
        // on row 1.
        for (int day = 1; day <= 7; day++) if (day != 2 && day != 3) choose(model, day, 2, 0);
        model.onNextPageClick();
        assertTrue(last(model.getUseCaseLiveData()) instanceof MSNStartedAvailabilityUseCase.ShowMaxDaysDialog);

        // Deselecting row 7 leaves six days, and the model now accepts the week.
        model.onItemSelected(false, 7);
        model.onNextPageClick();
        assertTrue(last(model.getUseCaseLiveData()) instanceof MSNStartedAvailabilityUseCase.SaveAvailability);
    }

    @Test
    public void aSeasonShorterThanTwelveWeeksIsNotSet() {
        signIn(server(), "rules.date@example.com", PlanType.QUALITY);
        SetSeasonTrainingDateViewModel model = new SetSeasonTrainingDateViewModel();
        // An end 60 days away is shorter than twelve weeks, which is 84 days.
        model.setChooseDataEndDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60), 2);
        model.onNextPageClick();
        // The model keeps posting ShowItems until its answer arrives; the loop waits for the first
        // event of another kind.
        idleUntil("the answer to the short season", () -> !(last(model.getUseCaseLiveData()) instanceof SetSeasonTrainingDateViewModel.SetSeasonDateUseCase.ShowItems));
        assertTrue(last(model.getUseCaseLiveData()) instanceof SetSeasonTrainingDateViewModel.SetSeasonDateUseCase.ShowDialog);
    }

    @Test
    public void aOneYearSeasonAcrossTheTwentyNinthOfFebruaryIsSet() {
        signIn(server(), "rules.leap@example.com", PlanType.QUALITY);
        // The first of a coming month whose year ahead holds a 29 February: 366 days.
        LocalDate start = LocalDate.now().withDayOfMonth(1).plusMonths(1);
        while (ChronoUnit.DAYS.between(start, start.plusYears(1)) != 366) start = start.plusMonths(1);
        SetSeasonTrainingDateViewModel model = new SetSeasonTrainingDateViewModel();
        // The start is passed as epoch milliseconds at local midnight, so it stands for the same
        // calendar day.
        model.setTrainingDate(start.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), 0);
        model.onNextPageClick();
        idleUntil("the answer to the season", () -> !(last(model.getUseCaseLiveData()) instanceof SetSeasonTrainingDateViewModel.SetSeasonDateUseCase.ShowItems));
        // GoToAvailabilityPage means the 366-day season was taken as one year rather than as too
        // long.
        assertTrue(last(model.getUseCaseLiveData()) instanceof SetSeasonTrainingDateViewModel.SetSeasonDateUseCase.GoToAvailabilityPage);
    }

    private static void choose(TrainingPlanNotStartedAvailabilityViewModel model, int row, int hours, int minutes) {
        model.onItemSelected(true, row);
        // onDayChoose takes no row, so the test relies on it applying to the row selected just
        // before.
        model.onDayChoose(hours, minutes);
    }

    private static <T> T last(LiveData<Event<T>> events) {
        // getValue is null until the model posts, and this line would then throw
        // NullPointerException.
        return events.getValue().peekContent();
    }
}
