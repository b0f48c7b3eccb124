/*
 * Shows a results chart in a WebView that loads an HTML page with JavaScript enabled, next to four
 * labels for average and peak values. It takes the DashboardViewModel scoped to the host activity,
 * so it shares that instance with the other dashboard pages. registerObservers attaches a
 * current-test observer to the view model's LiveData and unregisterObservers detaches it. A nested
 * list observer resets the labels to a no-value text and then fills them from the first
 * AvgChartData entry, if there is one.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.PagerResultsFragmentChart2Binding;
import com.galnenix.bikevo.lib.sensors.models.results.AvgChartData;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestData;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.DashboardViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;

import java.util.List;

public class DashboardResultsChart2Fragment extends AbstractBaseFragment<PagerResultsFragmentChart2Binding, DashboardViewModel> {

    private AutovalutationTestObserver observerTestCurrent;

    @Override
    protected void initializeView() {
        // The loaded chart page needs scripts, and WebView disables JavaScript by default.
        binding.wvChart.getSettings().setJavaScriptEnabled(true);
        // Neither client overrides anything, but setting a WebViewClient keeps link navigation
        // inside this WebView instead of handing it to an external browser.
        binding.wvChart.setWebChromeClient(new BikEvoChromeClient());
        binding.wvChart.setWebViewClient(new BikEvoWebClient());
        binding.wvChart.loadUrl("https://storage.example/graph/index.html");
    }

    @Override
    protected PagerResultsFragmentChart2Binding onCreateBinding(@Nullable ViewGroup container) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.pager_results_fragment_chart_2, container,false);
    }

    @Override
    protected void onCreateAdapters() {
    }

    @Override
    protected void onCreateListeners() {
    }

    @Override
    protected DashboardViewModel onCreateViewModel() {
        // Scoping to the activity rather than the fragment returns the same view model instance to
        // every fragment of that activity.
        return ViewModelProviders.of(getActivity()).get(DashboardViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        // The same instance is kept in a field so registerObservers can attach exactly this
        // observer.
        observerTestCurrent = new AutovalutationTestObserver();
    }

    @Override
    protected void registerListeners() {
    }

    @Override
    protected void registerObservers() {
        viewModel.getTestCurrent().observe(this, observerTestCurrent);
    }

    @Override
    protected void unregisterListeners() {
    }

    @Override
    protected void unregisterObservers() {
        // removeObservers(this) drops every observer registered with this fragment as lifecycle
        // owner, not just observerTestCurrent.
        viewModel.getTestCurrent().removeObservers(this);
    }

    private class AutovalutationTestObserver implements Observer<ResultTestData> {

        @Override
        public void onChanged(@Nullable ResultTestData test) {
        }
    }

    private class BikEvoChromeClient extends WebChromeClient {

    }

    private class BikEvoWebClient extends WebViewClient {

    }

    private class DataObserver implements Observer<List<AvgChartData>> {

        @Override
        public void onChanged(@Nullable List<AvgChartData> results) {
            // All labels are reset first so a null or empty list leaves no values from an earlier
            // update.
            binding.lblCadenceAvg.setText(R.string.lbl_no_value);
            binding.lblFcAvg.setText(R.string.lbl_no_value);
            binding.lblFcMax.setText(R.string.lbl_no_value);
            binding.lblPowerAvg.setText(R.string.lbl_no_value);
            if(results != null && results.size() > 0) {
                // Only the first entry is shown; any further entries are ignored.
                AvgChartData data = results.get(0);
                binding.lblCadenceAvg.setText(String.format("%1$d rpm", data.getCadenceAvg()));
                binding.lblFcAvg.setText(String.format("%1$d bpm", data.getCardioAvg()));
                binding.lblFcMax.setText(String.format("%1$d bpm",data.getCardioMax()));
                // %d needs integer getters and %.1f a floating value, so a power of 212.46 shows
                // as "212.5 W", with the decimal separator following the default locale.
                binding.lblPowerAvg.setText(String.format("%1$.1f W",data.getPowerAvg()));
            }
        }
    }
}
