/*
 * Base fragment that inflates its data-bound layout in onCreateView and unbinds it in
 * onDestroyView. Saving and restoring instance state are delegated to subclasses:
 * saveInstanceState runs after the platform saves its own state, and restoreSavedInstanceState
 * runs right after inflation whenever a saved Bundle exists.
 */
package com.galnenix.bikevo.outdoor.abstracts;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractBaseFragment<B extends ViewDataBinding> extends Fragment {

	@SuppressWarnings("WeakerAccess")
	protected B binding;
	private final @LayoutRes int resLayout;

	protected AbstractBaseFragment(@LayoutRes int resLayout) {
		this.resLayout = resLayout;
	}

	@CallSuper
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every subclass takes part in the options menu.
		setHasOptionsMenu(true);
	}

	@CallSuper
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
						     @Nullable ViewGroup container,
						     @Nullable Bundle savedInstanceState) {
		this.binding = DataBindingUtil.inflate(inflater, this.resLayout, container, false);
		// Restoring runs after the binding exists, so subclasses can reach their views.
		if (savedInstanceState != null) {
			restoreSavedInstanceState(savedInstanceState);
		}
		return this.binding.getRoot();
	}

	@CallSuper
	@Override
	public void onDestroyView() {
		// The binding is not set to null here, so it still refers to the unbound views until the
		// next onCreateView.
		this.binding.unbind();
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveInstanceState(outState);
	}

	@NonNull
	public abstract String createFragmentTag(
			@NonNull Class<? extends Fragment> fragment, @IdRes int containerId,
			@Nullable String tag);

	protected abstract void saveInstanceState(@NonNull Bundle outState);

	protected abstract void restoreSavedInstanceState(@NonNull Bundle savedInstanceState);

}
