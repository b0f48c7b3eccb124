/*
 * Fills four labels with a test's average values, taken from the shared TestResultViewModel's
 * average chart list. The WebView loads the chart page with JavaScript on but gets no data and has
 * no bridge. The only data path is DataObserver, attached and removed through the observer hooks,
 * which resets the labels and then formats the first list entry.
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
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.TestResultViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;

import java.util.List;

public class ResultsChart2Fragment extends AbstractBaseFragment<
        PagerResultsFragmentChart2Binding,
        TestResultViewModel> {

    private DataObserver observerData;


    @Override
    protected void initializeView()
    {
        // The clients set here are empty subclasses, so the page loads with default WebView
        // behaviour and nothing is sent to it afterwards.
        binding.wvChart.getSettings().setJavaScriptEnabled(true);
        binding.wvChart.setWebChromeClient(new BikEvoChromeClient());
        binding.wvChart.setWebViewClient(new BikEvoWebClient());
        binding.wvChart.loadUrl("https://storage.googleapis.com/bikevo/bivevo-graph/index.html");
    }

    @Override
    protected PagerResultsFragmentChart2Binding onCreateBinding(@Nullable ViewGroup container)
    {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.pager_results_fragment_chart_2, container, false);
    }

    @Override
    protected TestResultViewModel onCreateViewModel()
    {
        // Activity scope shares this view model, and its average chart data, with the other
        // results fragments.
        return ViewModelProviders.of(getActivity()).get(TestResultViewModel.class);
    }

    @Override
    protected void onCreateAdapters()
    {

    }

    @Override
    protected void onCreateViewModelObservers()
    {
        observerData = new DataObserver();
    }

    @Override
    protected void onCreateListeners()
    {
    }

    @Override
    protected void registerListeners()
    {
    }

    @Override
    protected void unregisterListeners()
    {
    }

    @Override
    protected void registerObservers()
    {
        // Bound to this fragment as lifecycle owner, so updates arrive only while the fragment is
        // active.
        viewModel.getTestAvgChart().observe(this, observerData);
    }

    @Override
    protected void unregisterObservers()
    {
        viewModel.getTestAvgChart().removeObservers(this);
    }

    /*
     * WEBVIEW Client and Chrome classes
     */
    private class BikEvoWebClient extends WebViewClient
    {
    }

    private class BikEvoChromeClient extends WebChromeClient
    {
    }

    /*
     * Data Observer
     */
    private class DataObserver implements Observer<List<AvgChartData>>
    {
        @Override
        public void onChanged(@Nullable List<AvgChartData> dataList)
        {
            // Resets all four labels first, so a null or empty list shows the no-value text
            // instead of values left over from an earlier list.
            binding.lblCadenceAvg.setText(R.string.lbl_no_value);
            binding.lblFcAvg.setText(R.string.lbl_no_value);
            binding.lblFcMax.setText(R.string.lbl_no_value);
            binding.lblPowerAvg.setText(R.string.lbl_no_value);
            if ((dataList != null) && (dataList.size() > 0))
            {
                // Only the first entry is shown; any further entries are ignored.
                AvgChartData data = dataList.get(0);
                // %d needs integer values, and a floating value would throw
                // IllegalFormatConversionException; power uses %.1f, so 212.46 becomes "212.5 W".
                binding.lblCadenceAvg.setText(String.format("%1$d rpm", data.getCadenceAvg()));
                binding.lblFcAvg.setText(String.format("%1$d bpm", data.getCardioAvg()));
                binding.lblFcMax.setText(String.format("%1$d bpm", data.getCardioMax()));
                binding.lblPowerAvg.setText(String.format("%1$.1f W", data.getPowerAvg()));
            }
        }
    }
}
