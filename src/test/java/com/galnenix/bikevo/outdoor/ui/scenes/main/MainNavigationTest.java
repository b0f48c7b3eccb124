/*
 * Robolectric tests of MainActivity's bottom navigation and of its go-to-training intent action.
 * Both tests sign in a new user on the shared local backend through MainScreens. They give that
 * user a season that started ten days ago and a subscription that runs six more months, then build
 * the activity and idle the main looper. The first test walks all five bar items and checks which
 * fragment the nav host shows, and for profile and other, which nested graph holds the current
 * destination. The second test starts the activity with ACTION_GO_TO_TRAINING_VIEW and checks the
 * screen and bar it lands on.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.main;

import static com.galnenix.bikevo.outdoor.ui.scenes.main.MainScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.fragments.AnalyticsFragment;
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments.BikevoMenuFragment;
import com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.ProfileFragment;
import com.galnenix.bikevo.outdoor.ui.scenes.home.fragments.HomeFragment;
import com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.fragments.TrainingPlanFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {

    @Test
    public void bottomNavigationMovesBetweenTheFiveScreens() throws Exception {
        Store.User user = signedIn();
        // The season spans today and the subscription ends after it, so both are current when the
        // activity is built.
        season(user, LocalDate.now().minusDays(10), LocalDate.now().plusMonths(4));
        subscription(user, LocalDate.now().plusMonths(6));
        Activity activity = main(mainIntent()).get();
        BottomNavigationView bar = activity.findViewById(R.id.mainActivityBottomNav);
        // The five items are home, training plan, analytics, profile and other; the steps below
        // select them in that order and end on home.
        assertEquals(5, bar.getMenu().size());
        assertTrue(shown(activity) instanceof HomeFragment);

        bar.setSelectedItemId(R.id.fragment_training_plan);
        // Idling runs the queued fragment transaction on the main looper; without it shown() could
        // still return the previous screen.
        idle();
        assertTrue(shown(activity) instanceof TrainingPlanFragment);

        bar.setSelectedItemId(R.id.fragment_analytics);
        idle();
        assertTrue(shown(activity) instanceof AnalyticsFragment);

        bar.setSelectedItemId(R.id.fragment_profile);
        idle();
        // The profile and the other menu are graphs of their own, entered at their first screen.
        assertTrue(shown(activity) instanceof ProfileFragment);
        // The current destination's parent is the nested graph, and its id equals the menu item's
        // id.
        assertEquals(R.id.fragment_profile, nav(activity).getCurrentDestination().getParent().getId());

        bar.setSelectedItemId(R.id.fragment_other);
        idle();
        assertTrue(shown(activity) instanceof BikevoMenuFragment);
        assertEquals(R.id.fragment_other, nav(activity).getCurrentDestination().getParent().getId());

        bar.setSelectedItemId(R.id.fragment_home);
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        // Home pops everything above it, so it is the only entry again.
        assertEquals(R.id.fragment_home, nav(activity).getCurrentDestination().getId());
        assertNull(nav(activity).getPreviousBackStackEntry());
    }

    @Test
    public void goToTrainingViewOpensTheTrainingPlan() throws Exception {
        Store.User user = signedIn();
        season(user, LocalDate.now().minusDays(10), LocalDate.now().plusMonths(4));
        subscription(user, LocalDate.now().plusMonths(6));
        // The action is set on the plain intent from mainIntent(), so only the action differs from
        // the first test's start.
        Activity activity = main(mainIntent().setAction(MainActivity.ACTION_GO_TO_TRAINING_VIEW)).get();

        assertTrue(shown(activity) instanceof TrainingPlanFragment);
        // The bar's selected item must follow the destination, or the bar and the shown screen
        // would disagree.
        assertEquals(R.id.fragment_training_plan, ((BottomNavigationView) activity.findViewById(R.id.mainActivityBottomNav)).getSelectedItemId());
        // The action is used once.
        assertNull(activity.getIntent().getAction());
    }
}
