/*
 * Lists a test's recap rows in a RecyclerView. onCreateAdapters builds the adapter, initializeView
 * attaches it, and DataObserver gives it each new list from the shared view model's table recap
 * data. The observer is attached and removed in the observer hooks.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.PagerResultsFragmentTable1Binding;
import com.galnenix.bikevo.lib.sensors.models.results.TableRecapData;
import com.galnenix.bikevo.lib.sensors.ui.adapters.TestResultTable1Adapter;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.TestResultViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;

import java.util.List;

public class ResultsTable1Fragment extends AbstractBaseFragment<
		PagerResultsFragmentTable1Binding,
		TestResultViewModel> {

	private DataObserver observerData;
	/**
	 * Built in onCreateAdapters with the fragment's context; initializeView and the observer both
	 * need it to be set by then.
	 */
	private TestResultTable1Adapter adapter;

	@Override
	protected void initializeView()
	{
		// Attaches whatever adapter onCreateAdapters produced, so that hook has to run first or
		// the RecyclerView gets null.
		binding.rvData.setAdapter(adapter);
	}

	@Override
	protected PagerResultsFragmentTable1Binding onCreateBinding(@Nullable ViewGroup container)
	{
		return DataBindingUtil.inflate(getLayoutInflater(), R.layout.pager_results_fragment_table_1, container, false);
	}

	@Override
	protected TestResultViewModel onCreateViewModel()
	{
		return ViewModelProviders.of(getActivity()).get(TestResultViewModel.class);
	}

	@Override
	protected void onCreateAdapters()
	{
		adapter = new TestResultTable1Adapter(getContext());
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
		// Observed with this fragment as lifecycle owner, so a current value is also delivered
		// when observation starts.
		viewModel.getTestTableRecap().observe(this, observerData);
	}

	@Override
	protected void unregisterObservers()
	{
		viewModel.getTestTableRecap().removeObservers(this);
	}

	/*
	 * Data Observer
	 */
	private class DataObserver implements Observer<List<TableRecapData>>
	{
		@Override
		public void onChanged(@Nullable List<TableRecapData> dataList)
		{
			// Swaps in the whole list and refreshes every row; a null list goes to setData
			// unchanged.
			adapter.setData(dataList);
			adapter.notifyDataSetChanged();
		}
	}
}
