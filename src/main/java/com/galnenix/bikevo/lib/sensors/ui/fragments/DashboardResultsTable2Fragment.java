/*
 * Shows the current test's peak table in a RecyclerView and flags the layout when the test has
 * power data. A test flagged hidden gets a blur overlay with an unlock button that asks the host
 * activity for a purchase alert. The blur waits for two flags: isComplete, set by a one-shot
 * global-layout listener, and isLoaded, set by the current-test observer for a hidden test.
 * addBlur runs from both paths, so the later one applies it. alreadyBlurred prevents stacking, and
 * removeBlur resets it when a visible test arrives.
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
import com.galnenix.bikevo.lib.sensors.databinding.PagerResultsFragmentTable2Binding;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestData;
import com.galnenix.bikevo.lib.sensors.models.results.TablePeakData;
import com.galnenix.bikevo.lib.sensors.ui.adapters.TestResultTable2Adapter;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.DashboardViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IHomeActivity;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class DashboardResultsTable2Fragment extends AbstractBaseFragment<PagerResultsFragmentTable2Binding, DashboardViewModel> {

    /**
     * isComplete tracks the first layout, isLoaded a received hidden test, and alreadyBlurred a
     * blur that has been applied or queued.
     */
    private boolean isComplete = false;
    private boolean isLoaded = false;
    private boolean alreadyBlurred = false;

    private TestResultTable2Adapter adapter;
    private AutovalutationTestObserver observerTestCurrent;

    private ButtonsClickListener listenerButtonsClick;

    @Override
    protected void initializeView() {
        binding.rvData.setAdapter(adapter);
        // The listener removes itself on its first call, so the layout flag is set once and
        // addBlur gets exactly one call from this path.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                isComplete = true;

                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                addBlur();
            }
        });
    }

    private void addBlur() {
        // blur only once, after both the layout and hidden data are ready
        if(isComplete && isLoaded && !alreadyBlurred) {
            // The flag is set before the view and context checks, so this method schedules at most
            // one blur until removeBlur clears it.
            alreadyBlurred = true;
            View backView = binding.getRoot();
            if (backView instanceof ViewGroup && getContext() != null) {
                // Posting runs the visibility changes and the blur on the view's queue, after the
                // current pass has finished.
                backView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.buttonContainer.setVisibility(View.VISIBLE);
                        binding.blurBkg.setVisibility(View.VISIBLE);
                        // Blurs blurrableView asynchronously with radius 5 and downsampling 6,
                        // fading it in over 500 ms.
                        Blurry.with(getContext()).radius(5).sampling(6).color(R.color.colorDark).async().animate(500).onto(binding.blurrableView);
                    }
                });
            }
        }
    }

    private void removeBlur() {
        View backView = binding.getRoot();
        if (backView instanceof ViewGroup && getContext() != null) {
            // Clearing the flag right away lets a later hidden test blur the view again.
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
    protected void onCreateAdapters() {
        adapter = new TestResultTable2Adapter(getContext());
    }

    @Override
    protected PagerResultsFragmentTable2Binding onCreateBinding(@Nullable ViewGroup container) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.pager_results_fragment_table_2, container,false);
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
        // Removes every observer registered with this fragment as lifecycle owner.
        viewModel.getTestCurrent().removeObservers(this);
    }


    private class ButtonsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(R.id.unlock_button == id) {
                FragmentActivity activity = getActivity();
                // A null activity or one that is not an IHomeActivity makes the click do nothing.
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
            // hasPower is false when the test is null or reports no power, so the layout binding
            // gets a defined value on every update.
            binding.setHasPower(test != null && test.getHasPower());
            // A null test passes null to the adapter, and the table is refreshed on every change.
            adapter.setData(test != null ? test.getTablePeaks(): null);
            adapter.notifyDataSetChanged();
            // Only a non-null test changes the blur state; a hidden one may blur, and a visible
            // one unblurs.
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

    /**
     * Replaces the table with the given peak list and refreshes it; it does not touch the hasPower
     * flag or the blur state.
     */
    private class DataObserver implements Observer<List<TablePeakData>> {

        @Override
        public void onChanged(@Nullable List<TablePeakData> dataList) {
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    }
}
