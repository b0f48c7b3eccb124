/*
 * Shows a chart of power test results in a WebView page and puts the two power values of one test
 * into labels. DataObserver receives the shared view model's power chart list, fills the labels
 * from the entry flagged current, caches the list in listPowerChartData and pushes it to the page
 * as JSON through updateDataChart. The page may finish loading after data has arrived, so
 * BikEvoWebClient sends the cached list again when loading ends. The page calls selectData on the
 * "Android" bridge with a test id, and the matching cached entry's values are posted to the labels
 * on the UI thread.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.TestResultViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ResultsChart1Fragment extends AbstractBaseFragment<
		PagerResultsFragmentChart1Binding,
		TestResultViewModel> {

	/**
	 * Created in onCreateViewModelObservers and passed to observe in registerObservers, so the
	 * create hook has to run before registration.
	 */
	private DataObserver observerData;
	/**
	 * Holds the last non-empty list received and stays null until one arrives; the page-finished
	 * callback replays it and the bridge searches it by id.
	 */
	private List<PowerChartData> listPowerChartData = null;

	@Override
	protected void initializeView()
	{
		// JavaScript has to be on for the chart page to run, for the updateData calls and for the
		// bridge.
		WebSettings settings = binding.wvChart.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		binding.wvChart.setWebChromeClient(new BikEvoChromeClient());
		binding.wvChart.setWebViewClient(new BikEvoWebClient());
		// The page reaches the bridge as Android.selectData(id); bridgeWebview is a field
		// initializer, so it already exists when this runs.
		binding.wvChart.addJavascriptInterface(bridgeWebview, "Android");
		// Data can only reach the chart after this page has loaded, which is why onPageFinished
		// replays the cached list.
		binding.wvChart.loadUrl("https://storage.googleapis.com/bikevo/bivevo-graph/index.html");
	}

	@Override
	protected PagerResultsFragmentChart1Binding onCreateBinding(@Nullable ViewGroup container)
	{
		return DataBindingUtil.inflate(getLayoutInflater(), R.layout.pager_results_fragment_chart_1, container, false);
	}

	@Override
	protected TestResultViewModel onCreateViewModel()
	{
		// Scoping to the activity gives every results fragment the same TestResultViewModel
		// instance and the same data.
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
		viewModel.getTestCpPowerChart().observe(this, observerData);
	}

	@Override
	protected void unregisterObservers()
	{
		viewModel.getTestCpPowerChart().removeObservers(this);
	}

	/*
	 * WEBVIEW Client and Chrome classes
	 */
	private class BikEvoWebClient extends WebViewClient
	{
		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);
			// Replays the cached list once the page is ready, so data that came in before the load
			// ends still reaches the chart; nothing is sent while no non-empty list has been
			// received.
			if ((listPowerChartData != null) && (!listPowerChartData.isEmpty()))
			{
				updateDataChart(listPowerChartData);
			}
		}
	}

	private class BikEvoChromeClient extends WebChromeClient
	{
	}

	/*
	 * Updater classes
	 */
	private class UiUpdateRunnable implements Runnable
	{
		/**
		 * Entry whose values this runnable writes into the two labels.
		 */
		PowerChartData pcd;

		private UiUpdateRunnable(PowerChartData _pcd)
		{
			pcd = _pcd;
		}

		@Override
		public void run()
		{
			// Runs through runOnUiThread because bridge calls arrive on a WebView background
			// thread, not the UI thread.
			binding.lblFtpSgl
					.setText(String.format("%1$.2f WSgl/Kg", pcd.getFtp()));
			binding.lblPowerMax
					.setText(String.format("%1$.2f WMax/Kg", pcd.getMaxPower()));
		}
	}


	/*
	 * Data Observer
	 */
	private class DataObserver implements Observer<List<PowerChartData>>
	{
		@Override
		public void onChanged(@Nullable List<PowerChartData> dataList)
		{
			// A null or empty list sets both labels to the no-value text and leaves the cache and
			// the chart as they were.
			if ((dataList != null) && (!dataList.isEmpty()))
			{
				for (PowerChartData pcd : dataList)
				{
					// Only the first entry flagged current fills the labels; if no entry is
					// flagged, the labels keep their previous text.
					if (pcd.getCurrent())
					{
						binding.lblFtpSgl.setText(String.format("%1$.2f WSgl/Kg", pcd.getFtp()));
						binding.lblPowerMax.setText(String.format("%1$.2f WMax/Kg", pcd.getMaxPower()));
						break;
					}
				}
				// Cached before the push so that a later page-finished replay, or a selection from
				// the page, sees this list.
				listPowerChartData = dataList;
				updateDataChart(dataList);
			}
			else
			{
				binding.lblFtpSgl.setText(R.string.lbl_no_value);
				binding.lblPowerMax.setText(R.string.lbl_no_value);
			}
		}
	}

	class BridgeWebview
	{
		@JavascriptInterface
		public String selectData(long data)
		{
			Log.d("TEST", "data = " + data);
			return "this is just a test";
		}
	}

	/**
	 * Overrides the base selectData; the annotation is repeated because Java does not inherit
	 * method annotations and the WebView only exposes annotated methods.
	 */
	private final BridgeWebview bridgeWebview = new BridgeWebview()
	{
		@Override
		@JavascriptInterface
		public String selectData(long id)
		{
			Log.d("TEST", "id = " + id);
			PowerChartData data = null;
			// Linear search by id that stops at the first match. The returned string is the same
			// whether or not an entry matched.
			for (PowerChartData item : listPowerChartData)
			{
				if (item.getId() == id)
				{
					data = item;
					getActivity().runOnUiThread(new UiUpdateRunnable(data));
					break;
				}
			}
			// An id with no matching entry resets both labels to the no-value text, also on the UI
			// thread.
			if (data == null)
			{
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run()
					{
						binding.lblPowerMax.setText(R.string.lbl_no_value);
						binding.lblFtpSgl.setText(R.string.lbl_no_value);
					}
				});
			}
			return "this is just a test";
		}
	};


	/**
	 * Maps each non-null entry to a GraphData with x = ftp, y = max power and timestamp = test
	 * date in milliseconds, sorts by timestamp, serializes the list with Gson and calls updateData
	 * in the page. Any exception, such as a null test date, is logged and leaves the chart
	 * unchanged.
	 */
	private void updateDataChart(@NonNull List<PowerChartData> dataList)
	{
		try
		{
			List<GraphData> finalList = new ArrayList<>();
			for (PowerChartData pcd : dataList)
			{
				if (pcd != null)
				{
					GraphData datum = new GraphData();
					datum.id = pcd.getId();
					datum.isCurrent = pcd.getCurrent();
					datum.x = pcd.getFtp();
					datum.y = pcd.getMaxPower();
					datum.timestamp = pcd.getDateTest().getTimeInMillis();
					finalList.add(datum);
				}
			}
			// oldest test first
			Collections.sort(finalList, new Comparator<GraphData>() {
				@Override
				public int compare(GraphData o1, GraphData o2)
				{
					// Compares directly instead of subtracting, because the long difference could
					// overflow when cast to int; timestamps 1000 and 2000 return -1, so the 1000
					// entry comes first.
					return o1.timestamp < o2.timestamp ? -1 : (o1.timestamp == o2.timestamp ? 0 : 1);
				}
			});
			String json = new Gson().toJson(finalList);
			// evaluateJavascript exists only from API 19 (KitKat); older devices run the call by
			// loading a javascript: URL instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			{
				// A Gson JSON array is a valid JavaScript literal, so it is inserted straight into
				// the call as the argument.
				binding.wvChart.evaluateJavascript("updateData(" + json + ");", null);
			}
			else
			{
				binding.wvChart.loadUrl("javascript:updateData(" + json + ");");
			}
		}
		catch (Exception e)
		{
			Log.e("ResultsChart1Fragment", "Unable to update chart data", e);
		}
	}
}
