/*
 * Generic base fragment that spreads setup across the fragment lifecycle. onCreate creates the
 * ViewModel, listeners, adapters and observers, and onCreateView creates the binding and the view.
 * Observers are registered between onStart and onStop, and listeners from view creation until
 * onDestroyView. It also provides a title setter, a default back-press result and request-error
 * handling.
 */
package com.galnenix.bikevo.lib.ui.abstracts;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.network.enums.RequestStatus;

@SuppressWarnings("unused")
public abstract class AbstractBaseFragment<B extends ViewDataBinding, VM extends ViewModel> extends AbstractFragment {

	protected String    title;

	protected B binding;
	protected VM viewModel;

	/*
     * Fragment override.
     */

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The ViewModel is created here, before any binding exists, so these creation hooks run
		// without a view.
		viewModel = onCreateViewModel();
		onCreateListeners();
		onCreateAdapters();
		onCreateViewModelObservers();
	}

	@Nullable @Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = onCreateBinding(container);
		initializeView();
		registerListeners();

		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		unregisterListeners();
		// Listeners are unregistered before unbinding, while the binding's views still exist.
		binding.unbind();

		super.onDestroyView();
	}

	@Override
	public void onStart() {
		super.onStart();
		registerObservers();
	}

	@Override
	public void onStop() {
		unregisterObservers();
		super.onStop();
	}

	/*
	 * Base methods.
	 */

	protected void setTitle(String id) {
		title = id;

		Activity activity = getActivity();
		// The title is stored even when the fragment is detached; it is passed to the activity
		// only when one is attached.
		if (activity != null) {
			activity.setTitle(title);
		}
	}

	/*
	 * BaseFragment methods.
	 */

	protected abstract B onCreateBinding(@Nullable ViewGroup container);
	protected abstract VM onCreateViewModel();
	protected abstract void onCreateViewModelObservers();
	protected abstract void onCreateListeners();
	protected abstract void onCreateAdapters();
	protected abstract void registerObservers();
	protected abstract void unregisterObservers();
	protected abstract void registerListeners();
	protected abstract void unregisterListeners();
	protected abstract void initializeView();

	/*
	 * Default Back pressed.
 	 */

	public boolean onBackPressed() {
		return false;
	}

	/*
	 * Response Errors
	 */

	protected void handleRequestError(RequestStatus requestStatus) {
		// Only the two token errors get special handling; every other status shows the generic
		// error dialog.
		switch (requestStatus) {
			case REQUEST_STATUS_NO_TOKEN_ERROR:
			case REQUEST_STATUS_TOKEN_ERROR:
				showSessionExpiredDialog();
				break;
			default:
				showGenericErrorDialog();
		}
	}

}
