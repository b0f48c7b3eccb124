/*
 * Lists a test's peak values in a RecyclerView, fed by DataObserver from the shared view model's
 * table peaks data. onCreateAdapters builds the adapter and initializeView attaches it.
 * initializeView also sets the binding's hasPower flag once, from the test response held at that
 * moment.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.PagerResultsFragmentTable2Binding;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestResponse;
import com.galnenix.bikevo.lib.sensors.models.results.TablePeakData;
import com.galnenix.bikevo.lib.sensors.ui.adapters.TestResultTable2Adapter;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.TestResultViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;

import java.util.List;

public class ResultsTable2Fragment extends AbstractBaseFragment<
		PagerResultsFragmentTable2Binding,
		TestResultViewModel> {

	private DataObserver observerData;
	/**
	 * Built in onCreateAdapters; initializeView and the observer both use it.
	 */
	private TestResultTable2Adapter adapter;

	@Override
	protected void initializeView()
	{
		// Reads the response value once without observing it, so a response that arrives or
		// changes later does not update hasPower.
		ResultTestResponse response = viewModel.getTestResponse().getValue();
		// A null response gives false; when a response is present, getTest() has to be non-null or
		// this line throws.
		binding.setHasPower(response != null && response.getTest().getHasPower());
		// Needs onCreateAdapters to have run already, or a null adapter is attached.
		binding.rvData.setAdapter(adapter);
	}

	@Override
	protected PagerResultsFragmentTable2Binding onCreateBinding(@Nullable ViewGroup container)
	{
		return DataBindingUtil.inflate(getLayoutInflater(), R.layout.pager_results_fragment_table_2, container, false);
	}

	@Override
	protected TestResultViewModel onCreateViewModel()
	{
		return ViewModelProviders.of(getActivity()).get(TestResultViewModel.class);
	}

	@Override
	protected void onCreateAdapters()
	{
		adapter = new TestResultTable2Adapter(getContext());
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
		viewModel.getTestTablePeaks().observe(this, observerData);
	}

	@Override
	protected void unregisterObservers()
	{
		viewModel.getTestTablePeaks().removeObservers(this);
	}

	/*
	 * Data Observer
	 */
	private class DataObserver implements Observer<List<TablePeakData>>
	{
		@Override
		public void onChanged(@Nullable List<TablePeakData> dataList)
		{
			// Replaces the adapter's rows with the new list and redraws all of them; null is
			// passed on as it is.
			adapter.setData(dataList);
			adapter.notifyDataSetChanged();
		}
	}
}
