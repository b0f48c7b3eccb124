/*
 * Shows the current test's recap table in a RecyclerView and, when the test is flagged hidden,
 * blurs the table behind an unlock button that asks the host activity for a purchase alert. Two
 * flags gate the blur: isComplete is set by a one-shot global-layout listener after the first
 * layout, and isLoaded is set when the current-test LiveData delivers a hidden test. Both paths
 * call addBlur, so whichever happens second applies it. alreadyBlurred stops repeated updates from
 * stacking blurs, and removeBlur clears it when a visible test arrives.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.PagerResultsFragmentTable1Binding;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestData;
import com.galnenix.bikevo.lib.sensors.ui.adapters.TestResultTable1Adapter;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.DashboardViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IHomeActivity;

import jp.wasabeef.blurry.Blurry;

public class DashboardResultsTable1Fragment extends AbstractBaseFragment<PagerResultsFragmentTable1Binding, DashboardViewModel> {

    /**
     * isComplete means the root view has been laid out, isLoaded means a hidden test has been
     * received, and alreadyBlurred means a blur is applied or queued.
     */
    private boolean isComplete = false;
    private boolean isLoaded = false;
    private boolean alreadyBlurred = false;

    private TestResultTable1Adapter adapter;
    private AutovalutationTestObserver observerTestCurrent;

    private ButtonsClickListener listenerButtonsClick;


    @Override
    protected void initializeView() {
        binding.rvData.setAdapter(adapter);
        // Waiting for a global layout means the blur is drawn onto a view that already has its
        // size.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                isComplete = true;

                // The listener removes itself so later layout passes do not set the flag or call
                // addBlur again.
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                addBlur();
            }
        });
    }

    private void addBlur() {
        // blur only once, after both the layout and hidden data are ready
        if(isComplete && isLoaded && !alreadyBlurred) {
            View backView = binding.getRoot();
            if (backView instanceof ViewGroup && getContext() != null) {
                // The flag is set before posting, so a second call that comes before the Runnable
                // runs does not queue another blur.
                alreadyBlurred = true;
                // Posting defers the visibility changes and the blur to the view's message queue,
                // after the current layout or update has finished.
                backView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.buttonContainer.setVisibility(View.VISIBLE);
                        binding.blurBkg.setVisibility(View.VISIBLE);
                        // Blurs blurrableView on a background thread with radius 5 and
                        // downsampling 6, fading it in over 500 ms.
                        Blurry.with(getContext()).radius(5).sampling(6).color(R.color.colorDark).async().animate(500).onto(binding.blurrableView);
                    }
                });
            }
        }
    }

    private void removeBlur() {
        View backView = binding.getRoot();
        if (backView instanceof ViewGroup && getContext() != null) {
            // Clearing the flag right away lets a later hidden test blur the table again.
            alreadyBlurred = false;
            backView.post(new Runnable() {
                @Override
                public void run() {
                    binding.buttonContainer.setVisibility(View.GONE);
                    Blurry.delete(binding.blurrableView);
                    binding.blurBkg.setVisibility(View.GONE);
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    protected void onCreateAdapters() {
        // Created here and attached to rvData in initializeView.
        adapter = new TestResultTable1Adapter(getContext());
    }

    @Override
    protected PagerResultsFragmentTable1Binding onCreateBinding(@Nullable ViewGroup container) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.pager_results_fragment_table_1, container,false);
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
    }

    @Override
    protected DashboardViewModel onCreateViewModel() {
        return ViewModelProviders.of(getActivity()).get(DashboardViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerTestCurrent = new AutovalutationTestObserver();
    }

    @Override
    protected void registerListeners() {
        binding.unlockButton.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void registerObservers() {
        viewModel.getTestCurrent().observe(this, observerTestCurrent);
    }

    @Override
    protected void unregisterListeners() {
        binding.unlockButton.setOnClickListener(null);
    }

    @Override
    protected void unregisterObservers() {
        // Removes only this observer instance, which is why onCreateViewModelObservers keeps it in
        // a field.
        viewModel.getTestCurrent().removeObserver(observerTestCurrent);
    }


    private class ButtonsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Checking the id lets one listener instance handle more buttons.
            if(R.id.unlock_button == id) {
                FragmentActivity activity = getActivity();
                // The instanceof test is already false for null; a host that is not an
                // IHomeActivity makes the click do nothing.
                if(activity != null && activity instanceof IHomeActivity) {
                    ((IHomeActivity)getActivity()).showAlertForBuy(com.galnenix.bikevo.lib.ui.R.string.no_personal_coach_user,
                            false);
                }
            }
        }
    }

    private class AutovalutationTestObserver implements Observer<ResultTestData> {

        @Override
        public void onChanged(@Nullable ResultTestData test) {
            // A null test passes null to the adapter; the table is refreshed on every change.
            adapter.setData(test != null ? test.getTableRecap() : null);
            adapter.notifyDataSetChanged();
            // A null test leaves the blur state as it is, and only a non-null test decides whether
            // to blur or unblur.
            if(test != null) {
                if(test.isHide()) {
                    isLoaded = true;
                    addBlur();
                } else {
                    removeBlur();
                }
            }
        }
    }
}
