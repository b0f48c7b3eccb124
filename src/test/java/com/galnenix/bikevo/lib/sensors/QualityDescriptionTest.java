/*
 * Opens the info volumes list, taps the row whose text contains "Aerobic", and checks that the tap
 * starts the quality description screen. That screen is then built from the very intent the list
 * started, so the extras it carries decide the title, which must equal the string of
 * QualityType.AERO's name label; tapping Close must leave the screen finishing.
 */
package com.galnenix.bikevo.lib.sensors;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.enums.QualityType;
import com.galnenix.bikevo.lib.sensors.ui.activities.InfoVolumesActivity;
import com.galnenix.bikevo.lib.sensors.ui.activities.QualityDescriptionActivity;
import com.galnenix.bikevo.outdoor.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The training qualities' legend: a quality tapped opens its description, which Close leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityDescriptionTest {

    @Test
    public void aQualityOpensItsDescription() {
        InfoVolumesActivity info = Robolectric.buildActivity(InfoVolumesActivity.class).setup().get();
        Screens.idle();
        RecyclerView list = info.findViewById(com.bikevo.R.id.containerInfoVolumes);
        // Only rows the RecyclerView has laid out are its children here; every child whose texts
        // contain "Aerobic" is clicked, and the started activity is read once, after the loop.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("Aerobic")) list.getChildAt(i).performClick();
        }
        Intent opened = shadowOf(info).getNextStartedActivity();
        assertEquals(QualityDescriptionActivity.class.getName(), opened.getComponent().getClassName());

        QualityDescriptionActivity description = Robolectric.buildActivity(QualityDescriptionActivity.class, opened).setup().get();
        assertEquals(description.getString(QualityType.AERO.getNameLabel()),
                ((TextView) description.findViewById(com.bikevo.R.id.quality_title)).getText().toString());
        description.findViewById(com.bikevo.R.id.btn_close).performClick();
        assertTrue(description.isFinishing());
    }
}
