package com.galnenix.bikevo.lib.sensors;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.galnenix.bikevo.lib.ui.abstracts.IHomeActivity;
import com.galnenix.bikevo.lib.ui.enums.AppMenuItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the older app's home screen (not part of this build), which hosts the personal
 * coach's sections as fragments: it shows one and notes what the sections ask of the home.
 */
public class CoachHostActivity extends AppCompatActivity implements IHomeActivity {
    static final int CONTAINER = 0x7f0affee;
    final List<String> calls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.OldAppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        setContentView(container);
    }

    void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(CONTAINER, fragment).commitNow();
    }

    @Override
    public void forceLogout() {
        calls.add("forceLogout");
    }

    @Override
    public void refreshMenu() {
        calls.add("refreshMenu");
    }

    @Override
    public void showHome() {
        calls.add("showHome");
    }

    @Override
    public void goToSection(AppMenuItems appMenuItem) {
        calls.add("goToSection " + appMenuItem);
    }

    @Override
    public void goToTestSectionByCycleId(String cycleId) {
        calls.add("goToTestSection " + cycleId);
    }

    @Override
    public void showAlertForBuy(int cost, boolean free) {
        calls.add("showAlertForBuy " + getString(cost));
    }
}
