/*
 * Drives a no-plan user's first profiling through the real UserProfilingActivity under
 * Robolectric, against the BackendServer assigned before each test. Each test signs a user in and
 * checks that start routes to the profiling screen. It then walks the pages by tapping titles,
 * typing into fields in page order and pressing the shared Next button. Finally it reads what the
 * server stored and what SessionManager holds. toSportsPage and touchCheckBox are the steps the
 * tests share, and the thank-you page is polled for because it appears after work the last Next
 * starts.
 */
package com.galnenix.bikevo.outdoor.ui.scenes;

import static com.galnenix.bikevo.outdoor.ui.scenes.SeasonsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.manager.session.SessionManager;
import com.galnenix.bikevo.outdoor.models.enums.PlanType;
import com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.activities.UserProfilingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/** First profiling of a user without a plan, started as the start routes NOPLAN users. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class UserProfilingTest {
    /**
     * The server each test signs its user into and later reads the stored onboarding answers back
     * from.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = server();
    }

    @Test
    public void loseWeightBranchCreatesTheProfileAndOpensMain() throws Exception {
        Store.User user = signIn(server, "anna@example.com", PlanType.NOPLAN);
        // For a NOPLAN user start() must answer with the profiling activity, which is then built
        // on its own and taken through create, start and resume by setup().
        assertEquals(UserProfilingActivity.class, start());
        UserProfilingActivity activity = Robolectric.buildActivity(UserProfilingActivity.class).setup().get();
        // Start leaves the intro page for the goal page, where the goal titles are tapped.
        click(withText(activity, "Start"));

        // Next without a goal: the code's alert, and the page stays.
        next(activity);
        // getLatestDialog returns the last dialog shown, here the alert raised by the Next just
        // pressed with no goal chosen.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(dialogTexts(alert).contains(activity.getString(R.string.uno_a_obiettivo_alert_subtitle)));
        // Dismissed so the alert no longer sits over the goal page that the next clicks go to.
        alert.dismiss();

        toSportsPage(activity);
        click(withText(activity, activity.getString(R.string.uno_a_profilazione_stile_di_vita_sport_first)));
        next(activity);
        click(withText(activity, activity.getString(R.string.uno_a_profilazione_stile_di_vita_empty_third)));
        next(activity);
        // The habits page has four fields filled in order; only the second, 9000 daily steps, is
        // checked against the server below.
        type(fields(activity).get(0), "7");
        type(fields(activity).get(1), "9000");
        type(fields(activity).get(2), "2");
        type(fields(activity).get(3), "4");
        next(activity);

        // The thank-you page comes up after work the last Next starts, so the test polls for its
        // start button instead of asserting at once.
        idleUntil("the thank-you page", () -> activity.findViewById(R.id.userProfilingThankYouPageStartBtn) != null);
        // The server keeps this goal as the string OBIETTIVO_PESO, while the session's profile,
        // checked below, holds the enum WEIGHTLOSS for the same choice.
        assertEquals("OBIETTIVO_PESO", user.planType());
        // 72.0 is the weight typed in toSportsPage, stored under dati_fisici as peso.
        assertEquals(72.0, user.onboarding("dati_fisici").getAsJsonObject().get("peso").getAsDouble(), 0);
        // The expected age is counted in whole years up to today when the test runs, so the check
        // does not go stale as the calendar moves.
        assertEquals(java.time.Period.between(java.time.LocalDate.of(1985, 4, 12), java.time.LocalDate.now()).getYears(),
                user.onboarding("dati_fisici").getAsJsonObject().get("eta").getAsInt());
        assertEquals(9000, user.onboarding("abitudini").getAsJsonObject().get("passi_giornalieri").getAsInt());
        assertEquals(PlanType.WEIGHTLOSS, SessionManager.INSTANCE.getUserProfile().getPlanType());

        click(withText(activity, "Let's go"));
        // getNextStartedActivity takes the intent that the Let's go tap fired, and the finishing
        // check shows the profiling screen closes itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOtherSportTypedInsteadOfATickedOneAsksHowOften() throws Exception {
        signIn(server, "lucia@example.com", PlanType.NOPLAN);
        assertEquals(UserProfilingActivity.class, start());
        UserProfilingActivity activity = Robolectric.buildActivity(UserProfilingActivity.class).setup().get();
        click(withText(activity, "Start"));
        toSportsPage(activity);
        // Nothing is ticked: a sport typed into the first field is enough for Next to lead to the
        // page whose title is asserted, the same page a ticked sport reaches in the weight-loss
        // test.
        type(fields(activity).get(0), "Yoga");
        next(activity);
        assertTrue(texts(activity).contains(activity.getString(R.string.uno_a_profilazione_stile_di_vita_empty_title)));
    }

    @Test
    public void raceBranchAsksForTestSensorsAndBike() throws Exception {
        Store.User user = signIn(server, "marco@example.com", PlanType.NOPLAN);
        assertEquals(UserProfilingActivity.class, start());
        UserProfilingActivity activity = Robolectric.buildActivity(UserProfilingActivity.class).setup().get();
        click(withText(activity, "Start"));
        // The race goal takes the other branch, whose first page after the goal is the test page.
        click(withText(activity, activity.getString(R.string.uno_a_obiettivo_empty_race_title)));
        next(activity);
        assertTrue(texts(activity).contains(activity.getString(R.string.uno_b_test_title)));
        // The test page is passed with Next alone, with no input.
        next(activity);
        // A finger on a row's check box ticks the row, as a tap on its title does.
        touchCheckBox(withText(activity, activity.getString(R.string.uno_c_sensori_filled_fc)));
        touchCheckBox(withText(activity, activity.getString(R.string.uno_c_sensori_filled_rpm)));
        // The third sensor is ticked by tapping its title, so both ways of ticking are used, and
        // the stored list below follows the tick order.
        click(withText(activity, activity.getString(R.string.uno_c_sensori_filled_power)));
        next(activity);
        // Weight and height for this branch, in page order.
        type(fields(activity).get(0), "68");
        type(fields(activity).get(1), "181");
        next(activity);
        click(withText(activity, activity.getString(R.string.uno_b_profilazione_ciclista_anni_third)));
        next(activity);
        click(withText(activity, activity.getString(R.string.uno_b_profilazione_ciclista_km_second)));
        next(activity);
        // A cadence typed, then deleted: the empty field sends no cadence of its own.
        type(fields(activity).get(0), "70");
        // Clearing after typing leaves the field empty, and idle runs what the change set off
        // before Next reads the page.
        fields(activity).get(0).getText().clear();
        idle();
        next(activity);
        click(withText(activity, activity.getString(R.string.uno_c_profilazione_ciclista_tipologia_second)));
        next(activity);
        // The page after the type choice is passed with Next alone.
        next(activity);

        idleUntil("the thank-you page", () -> activity.findViewById(R.id.userProfilingThankYouPageStartBtn) != null);
        assertEquals("OBIETTIVO_GARE", user.planType());
        // The three sensor codes arrive in the order the rows were ticked above.
        assertEquals("[\"CARDIO\",\"CADENCE\",\"POWER\"]", user.onboarding("sensori").toString());
        assertEquals("OUTDOOR", user.onboarding("luogo_allenamento").getAsString());
        // Although 70 was typed, the field was empty at Next, and rpm_salita_inserite is expected
        // to be 60.
        assertEquals(60, user.onboarding("rpm_salita_inserite").getAsInt());
        assertEquals(PlanType.RACES, SessionManager.INSTANCE.getUserProfile().getPlanType());
    }

    /** From the goal page to the lose-weight branch's sports page, with a 72 kg, 178 cm rider. */
    private static void toSportsPage(UserProfilingActivity activity) {
        click(withText(activity, activity.getString(R.string.uno_a_obiettivo_empty_better_shape_title)));
        next(activity);
        // The training page title confirms the lose-weight branch before Next passes it unchanged.
        assertTrue(texts(activity).contains(activity.getString(R.string.uno_a_allenamento_title)));
        next(activity);
        // The first field takes the weight and the second the height.
        type(fields(activity).get(0), "72");
        type(fields(activity).get(1), "178");
        next(activity);
        click(withText(activity, activity.getString(R.string.uno_a_profilazione_stile_di_vita_lifestyle_second)));
        next(activity);
    }

    /** A finger's tap on the check box in the row that shows this title: the touch goes to the box, or the clickable row. */
    private static void touchCheckBox(View title) {
        // The list is found from the root view, so the touch enters at the list rather than at the
        // box, and the list's own dispatch decides which child takes it.
        View row = title.getRootView().findViewById(R.id.qp_sensors_rv);
        // The box is looked up inside the title's parent, the row that shows this title.
        View box = ((View) title.getParent()).findViewById(R.id.qp_sensors_content_select_cb);
        // The box's bounds start in its own coordinates and are shifted into the list's; a 48 by
        // 48 box lying 300 right and 120 down in the list is touched at 324, 144.
        Rect at = new Rect(0, 0, box.getWidth(), box.getHeight());
        ((ViewGroup) row).offsetDescendantRectToMyCoords(box, at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and then an up at one point with zero times make one tap, and each event is
            // recycled after dispatch.
            MotionEvent event = MotionEvent.obtain(0, 0, action, at.centerX(), at.centerY(), 0);
            row.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs what the tap posted before the caller checks the result.
        idle();
    }

    /**
     * Next has the same id on every page and is found again on each call, since the page changes
     * between calls.
     */
    private static void next(UserProfilingActivity activity) {
        click(activity.findViewById(R.id.bikevoControlWithWikiNextBtn));
    }
}
