/*
 * Shows two power figures and a chart for the current test, with the chart drawn by a web page
 * inside a WebView. An observer on the activity-scoped DashboardViewModel's current test stores
 * its power chart entries in listPowerChartData. It writes the entry flagged as current to the
 * labels and sends the whole list as JSON to the page's updateData function. The page may finish
 * loading after the data arrives, so onPageFinished sends the stored list again. The page calls
 * back through the object exposed as "Android" with an entry id, and that entry's values are then
 * shown.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.PagerResultsFragmentChart1Binding;
import com.galnenix.bikevo.lib.sensors.models.results.GraphData;
import com.galnenix.bikevo.lib.sensors.models.results.PowerChartData;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestData;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.DashboardViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DashboardResultsChart1Fragment
    extends AbstractBaseFragment<PagerResultsFragmentChart1Binding, DashboardViewModel>
{
    private AutovalutationTestObserver observerTestCurrent;

    private List<PowerChartData> listPowerChartData = null;

    /**
     * Exposed to the page as "Android". JavaScript passes an entry id to selectData, which
     * searches the stored list for it. A match is shown through UiUpdateRunnable; an id with no
     * match resets both labels to the no-value text.
     */
    private final BridgeWebview bridgeWebview = new BridgeWebview() {

        @JavascriptInterface
        public String selectData(long id) {

            Log.d("TEST", "id = " + id);

            PowerChartData powerChartData = null;

            // Linear search by id that stops at the first match, so with duplicate ids the
            // earliest entry in the list wins.
            for(PowerChartData pcd : listPowerChartData){
                if(pcd.getId() == id) {
                    powerChartData = pcd;
                    getActivity().runOnUiThread(new UiUpdateRunnable(powerChartData));
                    break;
                }
            }

            if(powerChartData == null){
                // called from the JavaScript bridge thread, views must be updated on the UI thread
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.lblPowerMax.setText(R.string.lbl_no_value);
                        binding.lblFtpSgl.setText(R.string.lbl_no_value);
                    }
                });
            }

            // This string goes back to the calling script as the result of the JavaScript call.
            return "this is just a test";
        }
    };

    @Override
    protected void onCreateListeners()
    {
        return;
    }

    @Override
    protected void onCreateAdapters()
    {
        return;
    }

    @Override
    protected PagerResultsFragmentChart1Binding onCreateBinding(@Nullable ViewGroup container)
    {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.pager_results_fragment_chart_1, container, false);
    }

    @Override
    protected DashboardViewModel onCreateViewModel()
    {
        return ViewModelProviders.of(getActivity()).get(DashboardViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers()
    {
        observerTestCurrent = new AutovalutationTestObserver();
    }

    @Override
    protected void initializeView()
    {
        WebSettings wvChartWebSettings = binding.wvChart.getSettings();
        // JavaScript is needed for the chart page and the bridge. Pinch zoom is allowed, the
        // on-screen zoom buttons are hidden, and overview mode fits the page to the view's width.
        wvChartWebSettings.setJavaScriptEnabled(true);
        wvChartWebSettings.setSupportZoom(true);
        wvChartWebSettings.setBuiltInZoomControls(true);
        binding.wvChart.setWebChromeClient(new BikEvoChromeClient());
        binding.wvChart.setWebViewClient(new BikEvoWebClient());
        // Only methods annotated with @JavascriptInterface on this object can be called by the
        // page under the name "Android".
        binding.wvChart.addJavascriptInterface(bridgeWebview, "Android");
        binding.wvChart.getSettings().setBuiltInZoomControls(true);
        binding.wvChart.getSettings().setDisplayZoomControls(false);
        binding.wvChart.getSettings().setLoadWithOverviewMode(true);
        // Loading is asynchronous, so chart data sent before the page is ready can be lost.
        // BikEvoWebClient sends it again when loading finishes.
        binding.wvChart.loadUrl("https://charts.example/graph/index.html");
    }

    @Override
    protected void registerListeners()
    {
        return;
    }

    @Override
    protected void registerObservers()
    {
        viewModel.getTestCurrent().observe(this, observerTestCurrent);
    }

    @Override
    protected void unregisterListeners()
    {
        return;
    }

    @Override
    protected void unregisterObservers()
    {
        viewModel.getTestCurrent().removeObservers(this);
    }

    private class AutovalutationTestObserver implements Observer<ResultTestData> {
        @Override
        public void onChanged(@Nullable ResultTestData resultTestData) {
            // There are three cases. A null test resets only the labels. A missing or empty chart
            // list also hides the WebView and shows the empty label. Otherwise the current entry
            // fills the labels, the list is stored for the bridge and for reloads, and the chart
            // is redrawn. If no entry is flagged as current, the labels keep their previous text.
            if(resultTestData != null) {
                List<PowerChartData> list = resultTestData.getCpPowerChart();
                if(list == null || list.isEmpty()) {
                    binding.lblFtpSgl.setText(R.string.lbl_no_value);
                    binding.lblPowerMax.setText(R.string.lbl_no_value);
                    binding.wvChart.setVisibility(View.GONE);
                    binding.emptyLabel.setVisibility(View.VISIBLE);
                } else {
                    for (PowerChartData pcd : list) {
                        if (pcd.getCurrent()) {
                            updateData(pcd);
                            break;
                        }
                    }
                    listPowerChartData = list;

                    binding.wvChart.setVisibility(View.VISIBLE);
                    binding.emptyLabel.setVisibility(View.GONE);

                    updateDataChart(list);
                }
            }
            else {
                binding.lblFtpSgl.setText(R.string.lbl_no_value);
                binding.lblPowerMax.setText(R.string.lbl_no_value);
            }
        }
    }

    private void updateData(PowerChartData pcd){
        // An ftp of 3.456 becomes "3.46 WSgl/Kg", with the unit drawn at 45% size. %.2f uses the
        // default locale, so the decimal separator may be a comma.
        Spannable textSGL = createSpannable(String.format("%1$.2f WSgl/Kg", pcd.getFtp()), "WSgl/Kg",0.45f);
        Spannable textMAX = createSpannable(String.format("%1$.2f WMax/Kg", pcd.getMaxPower()), "WMax/Kg",0.45f);

        binding.lblFtpSgl.setText(textSGL);
        binding.lblPowerMax.setText(textMAX);
    }

    private Spannable createSpannable(String text, String sectionText, float relativeSize){

        // The span runs from the start of the unit suffix to its end. For "3.46 WSgl/Kg" it covers
        // indices 5 to 12.
        int start = text.toString().indexOf(sectionText);

        SpannableString ss = new SpannableString(text);
        RelativeSizeSpan r = new RelativeSizeSpan(relativeSize);

        ss.setSpan(r, start, start + sectionText.length(), 0); // sets size

        return ss;
    }

    private class DataObserver
        implements Observer<List<PowerChartData>>
    {
        @Override
        public void onChanged(@Nullable List<PowerChartData> list)
        {
            if(list != null && !list.isEmpty() ) {
                for(PowerChartData pcd : list) {
                    if(pcd.getCurrent()) {
                        updateData(pcd);
                        break;
                    }
                }
                listPowerChartData = list;
                updateDataChart(list);
            }
            else {
                binding.lblFtpSgl.setText(R.string.lbl_no_value);
                binding.lblPowerMax.setText(R.string.lbl_no_value);
            }
        }
    }

    /**
     * Carries the matched entry from the bridge call to the UI thread, where updateData sets the
     * labels.
     */
    private class UiUpdateRunnable implements Runnable{

        PowerChartData pcd;

        private UiUpdateRunnable(PowerChartData pcd) {
            this.pcd = pcd;
        }

        public void run() {
            updateData(pcd);
        }
    }

    /**
     * Declared type of bridgeWebview. The instance actually exposed to the page overrides
     * selectData.
     */
    class BridgeWebview {
        @JavascriptInterface
        public String selectData(long data) {
            Log.d("TEST", "data = " + data);
            return "this is just a test";
        }
    }

    private class BikEvoChromeClient
        extends WebChromeClient
    {
    }

    private class BikEvoWebClient
        extends WebViewClient
    {

        @Override
        public void onPageFinished(WebView view, String url)
        {

            super.onPageFinished(view, url);
            // Sends the stored list again once the page has loaded, covering data that arrived
            // before the page's script was ready. Nothing is sent while no list has been stored.
            if(listPowerChartData != null && !listPowerChartData.isEmpty()) {
                updateDataChart(listPowerChartData);
            }

        }
    }

    /**
     * Builds one GraphData for each non-null entry, with ftp as x, max power as y, the test time
     * in milliseconds as timestamp, plus the id and the current flag. The points are sorted oldest
     * first, serialized with Gson, and passed as the argument of the page's updateData. For
     * example, entries with timestamps 2000 and 1000 are sent as [the 1000 entry, the 2000 entry].
     */
    private void updateDataChart(@NonNull final List<PowerChartData> list){
        try {
            List<GraphData> values = new ArrayList<>();

            GraphData gd = null;
            for (PowerChartData pcd : list) {
                if (pcd != null) {
                    gd = new GraphData();

                    gd.id = pcd.getId();
                    gd.isCurrent = pcd.getCurrent();
                    gd.x = pcd.getFtp();
                    gd.y = pcd.getMaxPower();
                    gd.timestamp = pcd.getDateTest().getTimeInMillis();
                    values.add(gd);
                }
            }

            // Compares explicitly instead of subtracting, because casting a long difference to int
            // could overflow and flip the order. Collections.sort is stable, so equal timestamps
            // keep their order in the list.
            Collections.sort(values, new Comparator<GraphData>() {
                @Override
                public int compare(GraphData graphData, GraphData t1) {
                    if(graphData.timestamp < t1.timestamp) {
                        return -1;
                    }
                    if(graphData.timestamp > t1.timestamp) {
                        return 1;
                    }
                    return 0;
                }
            });

            String data = new Gson().toJson(values);

            // evaluateJavascript exists from KITKAT onward; older versions run the same call by
            // loading a javascript: URL. The null callback discards the script's result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                binding.wvChart.evaluateJavascript("updateData(" + data + ");", null);
            } else {
                binding.wvChart.loadUrl("javascript:updateData(" + data + ");");
            }
        } catch (Exception e){
            return;
        }
    }
}
