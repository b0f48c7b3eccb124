/*
 * Screen of the test flow with previous and next buttons. One ButtonsClickListener serves both
 * buttons; it is created in onCreateListeners, attached in registerListeners and removed in
 * unregisterListeners. Next asks the host TestFlowActivity to show TestFlowUserDataFragment in
 * layout_container, and previous hands control to the activity's back handling.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTestFlowChooseTestBinding;
import com.galnenix.bikevo.lib.sensors.ui.activities.TestFlowActivity;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.UnitTestViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;

public class TestFlowChooseTestFragment
		extends AbstractBaseFragment<FragmentTestFlowChooseTestBinding, UnitTestViewModel>
{
	private ButtonsClickListener listenerButtonsClick;

	@Override
	protected FragmentTestFlowChooseTestBinding onCreateBinding(@Nullable ViewGroup container)
	{
		// Inflated with a null parent, so the container is ignored and the root's XML layout
		// params are not resolved against any parent.
		return DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_test_flow_choose_test, null, false);
	}

	@Override
	protected void initializeView()
	{
	}

	@Override
	protected void onCreateAdapters()
	{
	}

	@Override
	protected UnitTestViewModel onCreateViewModel()
	{
		// Scoped to the activity, so it is the same UnitTestViewModel instance the activity's
		// other fragments get.
		return ViewModelProviders.of(getActivity()).get(UnitTestViewModel.class);
	}

	@Override
	protected void onCreateViewModelObservers()
	{
	}

	@Override
	protected void onCreateListeners()
	{
		// A single instance handles both buttons and tells them apart by view id.
		listenerButtonsClick = new ButtonsClickListener();
	}

	@Override
	protected void registerListeners()
	{
		binding.btnNext.setOnClickListener(listenerButtonsClick);
		binding.btnPrev.setOnClickListener(listenerButtonsClick);
	}

	@Override
	protected void unregisterListeners()
	{
		// Clearing the listeners drops the buttons' references to the listener while it is
		// unregistered.
		binding.btnNext.setOnClickListener(null);
		binding.btnPrev.setOnClickListener(null);
	}

	@Override
	protected void registerObservers()
	{
	}

	@Override
	protected void unregisterObservers()
	{
	}

	private class ButtonsClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// Views with ids other than the two buttons are ignored.
			int id = v.getId();
			// The cast requires the host to be a TestFlowActivity and throws ClassCastException
			// otherwise; Bundle.EMPTY passes no arguments to the next fragment.
			if (id == R.id.btn_next) {
				((TestFlowActivity)getActivity()).showFragment(TestFlowUserDataFragment.class, R.id.layout_container, false, true, Bundle.EMPTY);
			} else if (id == R.id.btn_prev) {
				// Previous goes through the activity's back handling, which normally leaves this
				// step.
				getActivity().onBackPressed();
			}
		}
	}
}
