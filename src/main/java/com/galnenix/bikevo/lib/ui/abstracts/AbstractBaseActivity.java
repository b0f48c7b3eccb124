/*
 * Generic base activity that owns a data binding and a ViewModel, creates them in onCreate through
 * subclass hooks, and ties observer and listener registration to onStart and onStop. onCreateInit
 * runs before the binding exists, and the ViewModel hook runs after the binding is assigned.
 * showFragment builds a tagged fragment transaction that can optionally be animated with an
 * EnterAnimation.
 */
package com.galnenix.bikevo.lib.ui.abstracts;

import android.arch.lifecycle.ViewModel;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galnenix.bikevo.lib.ui.R;
import com.galnenix.bikevo.lib.ui.helpers.FragmentHelper;

@SuppressWarnings("unused")
public abstract class AbstractBaseActivity<B extends ViewDataBinding, VM extends ViewModel> extends AbstractActivity {

	protected B binding;
	protected VM viewModel;

	/**
	 * Each constant bundles the four animation resources passed to setCustomAnimations, in this
	 * order: enter, exit, pop enter and pop exit.
	 */
	public enum EnterAnimation {
		ANIMATE_FROM_RIGHT   (1, R.anim.enter_from_right    , R.anim.exit_to_left       , R.anim.enter_from_left    , R.anim.exit_to_right	),
		ANIMATE_FROM_BOTTOM  (2, R.anim.enter_from_bottom   , R.anim.empty_animation    , R.anim.empty_animation    , R.anim.exit_to_bottom	)
		;

		private final int value;
		@AnimRes private final int enterAnimation;
		@AnimRes private final int exitAnimation;
		@AnimRes private final int popAnimationEnter;
		@AnimRes private final int popAnimationExit;

		private EnterAnimation(int value, int enterAnimation, int exitAnimation, int popAnimationEnter, int popAnimationExit) {
			this.value = value;
			this.enterAnimation = enterAnimation;
			this.exitAnimation = exitAnimation;
			this.popAnimationEnter = popAnimationEnter;
			this.popAnimationExit = popAnimationExit;
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		onCreateInit();

		// Order matters: the binding is assigned before the ViewModel, and both exist before the
		// observer, listener and adapter hooks run, so those hooks may use either field.
		binding = onCreateBinding();
		viewModel = onCreateViewModel();

		onCreateViewModelObservers();
		onCreateListeners();
		onCreateAdapters();
	}

	@Override
	protected void onStart() {
		super.onStart();

		registerObservers();
		registerListeners();
	}

	@Override
	protected void onStop() {
		// Teardown runs in the reverse order of onStart, listeners first and then observers,
		// before the superclass stops.
		unregisterListeners();
		unregisterObservers();

		super.onStop();
	}

	/*
	 * Abstract methods.
 	 */

	protected void onCreateInit() { }
	protected abstract B onCreateBinding();
	protected abstract VM onCreateViewModel();
	protected abstract void onCreateViewModelObservers();
	protected abstract void onCreateListeners();
	protected abstract void onCreateAdapters();
	protected abstract void registerObservers();
	protected abstract void unregisterObservers();
	protected abstract void registerListeners();
	protected abstract void unregisterListeners();

	/*
	 * Utility methods.
	 */

	public void showFragment(Class<? extends Fragment> fragment, @IdRes int contentLayout, boolean add, boolean addStack, @NonNull Bundle args) {
		// The tag is built from the fragment class and the container id, and it names both the
		// transaction entry and the back-stack entry.
		String tag = FragmentHelper.createTag(fragment, contentLayout, null, null);

		FragmentManager fm = getSupportFragmentManager();
		FragmentHelper.contains(fm, tag);

		Fragment f = Fragment.instantiate(this, fragment.getName(), args);
		FragmentTransaction ft = fm.beginTransaction();

		// add places the new fragment over whatever is already in the container, while replace
		// removes the existing fragments first.
		if (add) {
			ft.add(contentLayout, f, tag);
		}
		else {
			ft.replace(contentLayout, f, tag);
		}

		// The back-stack entry uses the same tag, so back navigation reverses this transaction.
		if (addStack) {
			ft.addToBackStack(tag);
		}

		ft.commit();
	}

	public void showFragment(Class<? extends Fragment> fragment, @IdRes int contentLayout, boolean add, boolean addStack, @NonNull Bundle args, EnterAnimation animation) {
		String tag = FragmentHelper.createTag(fragment, contentLayout, null, null);

		FragmentManager fm = getSupportFragmentManager();
		FragmentHelper.contains(fm, tag);

		Fragment f = Fragment.instantiate(this, fragment.getName(), args);
		FragmentTransaction ft = fm.beginTransaction();
		// The four animations come from the chosen EnterAnimation; a null animation throws here,
		// before anything is committed.
		ft.setCustomAnimations(	animation.enterAnimation,  animation.exitAnimation,
				animation.popAnimationEnter, animation.popAnimationExit);

		if (add) {
			ft.add(contentLayout, f, tag);
		}
		else {
			ft.replace(contentLayout, f, tag);
		}

		if (addStack) {
			ft.addToBackStack(tag);
		}

		ft.commit();
	}

}
