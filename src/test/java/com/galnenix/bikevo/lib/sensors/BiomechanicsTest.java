/*
 * Checks under Robolectric that the bike measures typed into the biomechanics section survive a
 * restart. One host activity shows the section, its fields are filled in and saved, and that
 * activity is finished. A second host then shows a new fragment, which must read the same values
 * back. The stored text is also checked in the user preference file. The main looper is idled
 * after each fragment change and click, so the work they queue runs before the next check.
 */
package com.galnenix.bikevo.lib.sensors;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;

import com.galnenix.bikevo.lib.sensors.ui.fragments.BiomechanicsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The biomechanics section: the bike's measures the user enters are kept on the phone and shown
 * again the next time the section opens, even after the app is started again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class BiomechanicsTest {

    @Test
    public void bikeMeasuresAreKeptOnThePhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OldSensorsTestSetup.initOldApp(app);
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so the fragment's views can be found.
        CoachHostActivity home = Robolectric.buildActivity(CoachHostActivity.class).setup().visible().get();
        home.show(new BiomechanicsFragment());
        CoachScreens.idle();
        // The field starts empty, so any value read back later can only come from the save.
        assertEquals("", text(home, R.id.txt_height));

        type(home, R.id.txt_height, "74.5");
        type(home, R.id.txt_distance_bar_saddle, "55");
        type(home, R.id.txt_rise_bar_saddle, "6");
        type(home, R.id.txt_backing_saddle_pedal, "7.2");
        type(home, R.id.txt_suggested_bar_height, "98");
        type(home, R.id.txt_suggested_pedal_lenght, "172.5");
        type(home, R.id.txt_suggested_bar_width, "42");
        // The saddle field takes free text with a comma, so the saved form must keep whole strings
        // as typed.
        type(home, R.id.txt_suggested_saddle, "Short nose, 143 mm");
        home.findViewById(R.id.btn_save).performClick();
        CoachScreens.idle();
        // The save answers with a confirmation dialog whose message is checked.
        assertEquals("Data saved", CoachScreens.dialogMessage());
        // The neutral button closes the confirmation before the first activity is finished.
        CoachScreens.dialogButton(DialogInterface.BUTTON_NEUTRAL);
        home.finish();

        // another day: the section opens on what was saved
        CoachHostActivity again = Robolectric.buildActivity(CoachHostActivity.class).setup().visible().get();
        // A new activity and a new fragment hold none of the first one's state, so the values
        // shown must come from storage.
        again.show(new BiomechanicsFragment());
        CoachScreens.idle();
        assertEquals("74.5", text(again, R.id.txt_height));
        assertEquals("7.2", text(again, R.id.txt_backing_saddle_pedal));
        assertEquals("172.5", text(again, R.id.txt_suggested_pedal_lenght));
        assertEquals("Short nose, 143 mm", text(again, R.id.txt_suggested_saddle));
        // The stored record is read straight from the user preference file under its biomechanics
        // key, independently of the screen.
        String stored = app.getSharedPreferences("in.myits.android.bikevo_test_executor.ARGS.PREFS_USER", 0)
                .getString("in.myits.android.bikevo_test_executor.ARGS.PREFS_USER_BIOMECHANICS", "");
        assertTrue(stored, stored.contains("74.5"));
    }

    /**
     * Sets a field's text directly, with no key events and no idling.
     */
    private static void type(CoachHostActivity home, int id, String value) {
        ((EditText) home.findViewById(id)).setText(value);
    }

    /**
     * Reads a field back as a plain string for comparison.
     */
    private static String text(CoachHostActivity home, int id) {
        return ((EditText) home.findViewById(id)).getText().toString();
    }
}
