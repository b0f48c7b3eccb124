/*
 * Hosts the user-access fragments in R.id.layout_container, starting with LoginFragment, and
 * manages a toolbar with a title and a back button. It has no view model. Back, from the toolbar
 * or the system, pops pages until one remains, then finishes the activity.
 */
package com.galnenix.bikevo.lib.user.ui.activities;

import android.arch.lifecycle.AndroidViewModel;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;
import com.galnenix.bikevo.lib.user.R;
import com.galnenix.bikevo.lib.user.databinding.ActivityUserBinding;
import com.galnenix.bikevo.lib.user.ui.fragments.LoginFragment;

public class UserAccessActivity extends AbstractBaseActivity<ActivityUserBinding, AndroidViewModel> {

    private ButtonsClickListener listenerButtonsClick;

    /*
     * @see android.support.v4.app.FragmentActivity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // With one entry or none left, the activity finishes instead of popping. For example, two
        // stacked pages pop back to one, and the next back closes the activity.
        if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity gets its back stack restored, so the login page is added only on a
        // first start and is not duplicated after recreation.
        if(0 == getSupportFragmentManager().getBackStackEntryCount()) {
            showFragment(LoginFragment.class, R.id.layout_container, true, true, Bundle.EMPTY);
        }
    }

	@Override
	protected ActivityUserBinding onCreateBinding() {
	    return DataBindingUtil.setContentView(this, R.layout.activity_user);
	}

    @Override
    protected void onCreateListeners() {
        // Must run before registerListeners, which attaches this instance to the toolbar back
        // button.
        listenerButtonsClick = new ButtonsClickListener();
    }

    @Override
    protected void onCreateAdapters() {
        // NOP
    }

    @Override
    @Nullable
    protected AndroidViewModel onCreateViewModel() {
        // No view model, so the observer hooks below have nothing to observe.
        return null;
    }

    @Override
    protected void onCreateViewModelObservers() {
        // NOP
    }

    @Override
    protected void registerListeners() {
        binding.btnToolbarBack.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void registerObservers() {
        // NOP
    }

    @Override
    public void setTitle(CharSequence title) {
        // Does not call super; the title shows only in the bound toolbar text.
        binding.toolbarTitle.setText(title);
    }

    @Override
    protected void unregisterListeners() {
        binding.btnToolbarBack.setOnClickListener(null);
    }

    @Override
    protected void unregisterObservers() {
        // NOP
    }

    /**
     * Routes the toolbar back button through onBackPressed, so it behaves like the system back
     * key.
     */
    private class ButtonsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

} // UserAccessActivity
