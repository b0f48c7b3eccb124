package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback;

import static com.galnenix.bikevo.outdoor.ui.scenes.training.TrainingScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.activities.MicrocycleFeedbackActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MicrocycleFeedbackTest {

    /**
     * Last week had two training days (Monday and Wednesday): the server asks for feedback, the rider
     * answers each day (all of Monday outdoors, half of Wednesday indoors because of the weather),
     * checks the days, changes Monday's answer to indoors and sends; the server keeps the answers.
     */
    @Test
    public void theRiderGivesFeedbackOnLastWeeksDaysAndTheServerKeepsIt() throws Exception {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        Store.User user = riderWithLastWeeksDays(monday);
        LocalDate lastMonday = monday.minusWeeks(1);

        // The training plan shows the feedback card for last week and starts this activity.
        Intent started = new Intent(RuntimeEnvironment.getApplication(), MicrocycleFeedbackActivity.class);
        Activity feedback = Robolectric.buildActivity(MicrocycleFeedbackActivity.class, started).setup().get();
        View screen = feedback.findViewById(android.R.id.content);
        tap(screen, feedback.getString(R.string.microcycle_feedback_start));

        // Monday's page: the whole day, outdoors.
        waitFor("Monday's questions", () -> withText(screen, "Training AERO") != null);
        View next = feedback.findViewById(R.id.fragmentMicrocycleFeedbackTrainingDaysContinueBtn);
        assertFalse(next.isEnabled());
        tap(screen, "Outdoor");
        tap(screen, "100 %");
        assertTrue(next.isEnabled());
        next.performClick();
        idle();

        // Wednesday's page: half of it, indoors; a share under 100 asks why.
        waitFor("Wednesday's questions", () -> withText(screen, "Training PL") != null);
        tap(screen, "Indoor");
        tap(screen, "50 %");
        assertFalse(next.isEnabled());
        tap(screen, "Bad weather");
        assertTrue(next.isEnabled());
        next.performClick();
        idle();

        // The check: both days, then Monday opened again and changed to indoors.
        RecyclerView days = feedback.findViewById(R.id.layoutMicrocycleFeedbackCheckListRv);
        assertNotNull(days);
        assertEquals(2, days.getAdapter().getItemCount());
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        View update = feedback.findViewById(R.id.fragmentMicrocycleFeedbackEditContinueBtn);
        tap(screen, "Indoor");
        assertTrue(update.isEnabled());
        update.performClick();
        idle();
        tap(screen, feedback.getString(R.string.mycrocicle_feedback_confirmation_feedback_button));

        waitFor("thank-you page", () -> withText(screen, feedback.getString(R.string.microcycle_feedback_thank_you_title)) != null);
        assertEquals(1, user.microcycleFeedback.size());
        JsonObject saved = user.microcycleFeedback.get(0).getAsJsonObject();
        assertEquals("3", saved.get("id").getAsString());
        JsonArray answers = saved.getAsJsonArray("qualita");
        assertEquals(2, answers.size());
        // Editing a day sends its answers again, after the others.
        JsonObject wednesdayAnswer = answers.get(0).getAsJsonObject();
        JsonObject mondayAnswer = answers.get(1).getAsJsonObject();
        assertEquals(String.valueOf(lastMonday.toEpochDay()), mondayAnswer.get("id").getAsString());
        assertEquals("INDOOR", mondayAnswer.get("modalita").getAsString());
        assertEquals("100", mondayAnswer.get("quantita").getAsString());
        assertEquals(String.valueOf(lastMonday.plusDays(2).toEpochDay()), wednesdayAnswer.get("id").getAsString());
        assertEquals("INDOOR", wednesdayAnswer.get("modalita").getAsString());
        assertEquals("50", wednesdayAnswer.get("quantita").getAsString());
        assertEquals("WEATHER_CONDITION", wednesdayAnswer.get("motivo").getAsString());
    }

    /** The phone is turned on a day's page after a share under 100: the reason question stays and can be answered. */
    @Test
    public void aTurnedPhoneKeepsTheDaysReasonQuestion() throws Exception {
        riderWithLastWeeksDays(LocalDate.now().with(DayOfWeek.MONDAY));
        ActivityController<MicrocycleFeedbackActivity> controller = Robolectric.buildActivity(MicrocycleFeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MicrocycleFeedbackActivity.class)).setup();
        View before = controller.get().findViewById(android.R.id.content);
        tap(before, controller.get().getString(R.string.microcycle_feedback_start));
        waitFor("Monday's questions", () -> withText(before, "Training AERO") != null);
        tap(before, "Outdoor");
        tap(before, "50 %");

        controller.recreate();
        View screen = controller.get().findViewById(android.R.id.content);
        waitFor("Monday's questions again", () -> withText(screen, "Training AERO") != null);
        assertNotNull(withText(screen, "Bad weather"));
        tap(screen, "Bad weather");
        assertTrue(controller.get().findViewById(R.id.fragmentMicrocycleFeedbackTrainingDaysContinueBtn).isEnabled());
    }

    /** A signed-in rider with a subscription whose plan had two training days last week (Monday and Wednesday). */
    private static Store.User riderWithLastWeeksDays(LocalDate monday) throws Exception {
        Store.User user = signedIn();
        season(user, monday.minusWeeks(3), monday.plusWeeks(8), 60, 0, 45, 0, 0, 0, 0);
        subscription(user, LocalDate.now().plusMonths(6));
        return user;
    }
}
