/*
 * Shows either the menu list or one section's screen in layout_container, and whether the menu is
 * visible is the state that tells the two apart. Every menu choice goes through goToSection, which
 * first checks the item's user type against SessionData (login, video packages, training packages)
 * and only then acts: showSection puts a fragment in the container and hides the menu, showWebPage
 * does the same with a page address, and some items instead toggle a group in the adapter, start
 * another activity or call the NSR SDK. showHome undoes a section and shows the menu again with
 * HOME selected.
 */
package com.galnenix.bikevo.outdoor.ui.activities;

import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnenix.bikevo.lib.blog.BlogConstants;
import com.galnenix.bikevo.lib.blog.ui.fragments.BlogNewsFragment;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.places.ui.fragments.PoiFeedFragment;
import com.galnenix.bikevo.lib.places.ui.fragments.SegmentFeedFragment;
import com.galnenix.bikevo.lib.sensors.ui.activities.TrainingDataActivity;
import com.galnenix.bikevo.lib.sensors.ui.fragments.BiomechanicsFragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.DashboardFragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.DataRecapFragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.TestFlowUserDataFragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.VolumesTrainingFragment;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;
import com.galnenix.bikevo.lib.ui.abstracts.IHomeActivity;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.ui.enums.AppMenuItems;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;
import com.galnenix.bikevo.lib.user.ui.fragments.LoginFragment;
import com.galnenix.bikevo.lib.user.ui.fragments.ProfileFragment;
import com.galnenix.bikevo.lib.video.ui.fragments.TrainingSubscriptionProductsFragment;
import com.galnenix.bikevo.lib.weather.ui.fragments.WeatherFragment;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.databinding.ActivityHomeBinding;
import com.galnenix.bikevo.outdoor.ui.adapters.AppMenuResideMenuAdapter;
import com.galnenix.bikevo.outdoor.ui.fragments.HomeFragment;

import eu.neosurance.sdk.NSR;

import org.json.JSONObject;

/**
 * The older version's home: its menu of sections, each section's screen shown in the container
 * (or started, where the section is an activity of its own).
 */
public class HomeActivity extends AbstractBaseActivity<ActivityHomeBinding, AndroidViewModel> implements IHomeActivity, IMenuActivity {

    private AppMenuResideMenuAdapter adapterMenu;
    private RecyclerView rvMenu;

    private View.OnClickListener listenerItemClick;
    private View.OnClickListener listenerHomeMenu;

    /**
     * adapterMenu must already exist once super.onCreate returns, since setAdapter and refreshMenu
     * use it; listenerItemClick must be built before onCreateAdapters, because the adapter
     * receives the field's value at that moment.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rvMenu = findViewById(R.id.rv_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        rvMenu.setAdapter(adapterMenu);
        refreshMenu();
    }

    @Override
    public void onBackPressed() {
        // A hidden menu means a section is on screen, so back returns to the menu; only from the
        // menu does back take the default path.
        if (rvMenu.getVisibility() != View.VISIBLE) {
            showHome();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected ActivityHomeBinding onCreateBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_home);
    }

    @Override
    protected void onCreateListeners() {
        listenerItemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked row's tag is cast to its AppMenuItems, so every clickable row from
                // the adapter must carry one as its tag.
                goToSection((AppMenuItems) v.getTag());
            }
        };
        listenerHomeMenu = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHome();
            }
        };
    }

    @Override
    protected void onCreateAdapters() {
        adapterMenu = new AppMenuResideMenuAdapter(this);
        adapterMenu.setListenerItemClick(listenerItemClick);
    }

    /**
     * There is no view model, which is why the observer and listener hooks below do nothing.
     */
    @Override
    @Nullable
    protected AndroidViewModel onCreateViewModel() {
        return null;
    }

    @Override
    protected void onCreateViewModelObservers() {
        // NOP
    }

    @Override
    protected void registerObservers() {
        // NOP
    }

    @Override
    protected void unregisterObservers() {
        // NOP
    }

    @Override
    protected void registerListeners() {
        // NOP
    }

    @Override
    protected void unregisterListeners() {
        // NOP
    }

    @Override
    public View.OnClickListener getListenerHomeMenu() {
        return listenerHomeMenu;
    }

    @Override
    public void forceLogout() {
        // The order matters: after logout the menu is redrawn for a user with no account, and
        // ACCOUNT then resolves to LoginFragment, whether through the login gate or through the
        // isAuthenticated check in the second switch.
        SessionData.doLogout(this);
        refreshMenu();
        goToSection(AppMenuItems.ACCOUNT);
    }

    @Override
    public void refreshMenu() {
        // The adapter keeps no link to the session, so it is told the login state and redrawn each
        // time that state may have changed.
        adapterMenu.setHasAccount(SessionData.isAuthenticated());
        adapterMenu.notifyDataSetChanged();
    }

    @Override
    public void showHome() {
        FragmentManager fm = getSupportFragmentManager();
        // a section's pages (sign-up, privacy) leave with it, so back can't bring them again
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // After the pop, the fragment placed by showSection can still be in the container; when
        // nothing is shown this is null and there is nothing to remove.
        Fragment section = fm.findFragmentById(R.id.layout_container);
        if (section != null) {
            fm.beginTransaction().remove(section).commit();
        }
        adapterMenu.setSelected(AppMenuItems.HOME);
        adapterMenu.notifyDataSetChanged();
        rvMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void goToSection(AppMenuItems appMenuItem) {
        // The gate returns before the second switch: an AUTHENTICATED item without login shows the
        // login page and selects ACCOUNT, not the item asked for, while a missing video or
        // training package only raises an alert and leaves the screen as it is.
        switch (appMenuItem.getMenuUserType()) {
            case AUTHENTICATED:
                if (!SessionData.isAuthenticated()) {
                    showSection(LoginFragment.class, Bundle.EMPTY, AppMenuItems.ACCOUNT);
                    return;
                }
                break;
            case WITH_VIDEO:
                if (!SessionData.hasPackagesVideo()) {
                    showAlertForBuy(R.string.no_video_user, true);
                    return;
                }
                break;
            case WITH_PERSONAL_COACH:
                if (!SessionData.hasPackagesTraining()) {
                    showAlertForBuy(R.string.no_personal_coach_user, true);
                    return;
                }
                break;
            default:
                break;
        }

        switch (appMenuItem) {
            case ACCOUNT:
                // ACCOUNT checks the session again here, because the gate above applies only to
                // items whose user type asks for it.
                showSection(SessionData.isAuthenticated() ? ProfileFragment.class : LoginFragment.class, Bundle.EMPTY, appMenuItem);
                break;
            case HOME:
                showSection(HomeFragment.class, Bundle.EMPTY, appMenuItem);
                break;
            case VIDEO_TRAINING:
                showSection(TrainingSubscriptionProductsFragment.class, Bundle.EMPTY, appMenuItem);
                break;
            case BLOG:
                // All four web items share one fragment and differ only in the address handed to
                // it.
                showWebPage(BlogConstants.URL_BIKE_EVO_BLOG, appMenuItem);
                break;
            case FAQ:
                showWebPage(BlogConstants.URL_BIKEVO_FAQ_PAGE, appMenuItem);
                break;
            case PRODUCTS:
                showWebPage(BlogConstants.URL_BIKEVO_PRODUCTS, appMenuItem);
                break;
            case PRIVACY_POLICY:
                showWebPage(BlogConstants.URL_BIKEVO_PRIVACY_POLICY_PAGE, appMenuItem);
                break;
            case AROUND_ME:
                showSection(PoiFeedFragment.class, Bundle.EMPTY, appMenuItem);
                break;
            case SEGMENTS:
                showSection(SegmentFeedFragment.class, Bundle.EMPTY, appMenuItem);
                break;
            case WEATHER:
                showSection(WeatherFragment.class, Bundle.EMPTY, appMenuItem);
                break;
            case BIOMECHANICS:
                showSection(BiomechanicsFragment.class, Bundle.EMPTY, appMenuItem);
                break;
            case PERSONAL_COACH:
                // PERSONAL_COACH shows no screen: it flips its group open or shut, and the menu
                // stays visible with the same selection.
                adapterMenu.setExpandedCoach(!adapterMenu.getExpandedCoach());
                adapterMenu.notifyDataSetChanged();
                break;
            case TRAINING_DATA:
                // This starts a separate activity, so the selection and the menu's visibility are
                // left unchanged.
                startActivity(new Intent(this, TrainingDataActivity.class));
                break;
            case PERSONAL_COACH_FILE:
                showSection(DataRecapFragment.class, Bundle.EMPTY, appMenuItem);
                break;
            case PERSONAL_COACH_SELF_TEST:
                // The self-test item takes the same path as goToTestSectionByCycleId, with the
                // fixed id "-1".
                goToTestSectionByCycleId("-1");
                break;
            case PERSONAL_COACH_DASHBOARD:
                showSection(DashboardFragment.class, Bundle.EMPTY, appMenuItem);
                break;
            case PERSONAL_COACH_TRAINING_VOLUMES:
                showSection(VolumesTrainingFragment.class, Bundle.EMPTY, appMenuItem);
                break;
            case BIKEVO_TWO_GO:
                adapterMenu.setExpandedInsurance(!adapterMenu.isExpandedInsurance());
                adapterMenu.notifyDataSetChanged();
                break;
            case BUY_INSURANCE:
                // Any exception from the NSR calls is only printed, so a failing call leaves the
                // menu as it was; in YOUR_INSURANCE_DATA the try also covers JSONObject.put, which
                // declares a checked JSONException.
                try {
                    NSR.getInstance(this).sendEvent("2go", new JSONObject());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case YOUR_INSURANCE:
                try {
                    NSR.getInstance(this).showApp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case YOUR_INSURANCE_DATA:
                try {
                    JSONObject params = new JSONObject();
                    params.put("area", "profile");
                    NSR.getInstance(this).showApp(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void goToTestSectionByCycleId(String cycleId) {
        // Whatever the cycle id, the menu marks the self-test item as selected.
        Bundle args = new Bundle();
        args.putString(TestFlowUserDataFragment.CICLE_ID, cycleId);
        showSection(TestFlowUserDataFragment.class, args, AppMenuItems.PERSONAL_COACH_SELF_TEST);
    }

    @Override
    public void showAlertForBuy(int cost, boolean free) {
        // The first argument is used as the message's string resource; one OK button closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(cost)
                .setNeutralButton(R.string.action_ok, new DismissDialogListener())
                .show();
    }

    /**
     * The address travels to BlogNewsFragment as an argument under BlogConstants.ARGS_BLOG_PAGE.
     */
    private void showWebPage(String url, AppMenuItems appMenuItem) {
        Bundle args = new Bundle();
        args.putString(BlogConstants.ARGS_BLOG_PAGE, url);
        showSection(BlogNewsFragment.class, args, appMenuItem);
    }

    /**
     * Hiding the menu here is what later makes back and the home button call showHome instead of
     * leaving.
     */
    private void showSection(Class<? extends Fragment> fragment, Bundle args, AppMenuItems appMenuItem) {
        adapterMenu.setSelected(appMenuItem);
        rvMenu.setVisibility(View.GONE);
        showFragment(fragment, R.id.layout_container, false, false, args);
    }
}
