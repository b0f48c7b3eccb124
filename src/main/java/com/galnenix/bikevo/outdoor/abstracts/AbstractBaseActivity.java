/*
 * Base activity that inflates a data-bound layout in onCreate, installs the toolbar, and then
 * hands subclasses a non-null argument Bundle through onCreateData. A back press goes first to the
 * top back-stack fragment when that fragment implements BackpressableFragment and can handle it;
 * otherwise the default back behaviour runs. The binding lives from onCreate until onDestroy,
 * where it is unbound and cleared.
 */
package com.galnenix.bikevo.outdoor.abstracts;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.galnenix.bikevo.lib.ui.helpers.FragmentHelper;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.FragmentManagerUtils;

public abstract class AbstractBaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

	@SuppressWarnings("WeakerAccess")
	protected B binding;
	private @LayoutRes int resLayout;
	private boolean hasToolbarBack;

	/**
	 * A resLayout of 0 skips data binding and leaves binding null.
	 */
	protected AbstractBaseActivity(@LayoutRes int resLayout, boolean hasToolbar) {
		hasToolbarBack = hasToolbar;
		this.resLayout = resLayout;
	}

	@CallSuper
	@Override
	public void onBackPressed() {
		FragmentManager manager = getSupportFragmentManager();
		int size = manager.getBackStackEntryCount();
		if (size == 0) {
			super.onBackPressed();
		} else {
			onBackPressedWithFragments(manager, size);
		}
	}

	@SuppressWarnings("WeakerAccess")
	protected void onBackPressedWithFragments(@NonNull FragmentManager manager, int size) {
		// Asks FragmentManagerUtils for the fragment at the last back-stack position, size - 1.
		Fragment fragment = FragmentManagerUtils.getFragmentAt(manager, size - 1);
		boolean callSuper = true;
		if (fragment instanceof BackpressableFragment) {
			// A backpressable fragment that can go back consumes the press; one that cannot falls
			// through to the default handling below.
			callSuper = false;
			BackpressableFragment backpressable = (BackpressableFragment)fragment;
			if (backpressable.canBackPress()) {
				backpressable.onBackPressed();
			} else {
				callSuper = true;
			}
		}
		if (callSuper) {
			// When only one entry remains, FragmentHelper clears the back stack from position 0
			// before the default back press runs.
			if (size == 1) {
				FragmentHelper.clearBackStackFromPosition(manager, 0, true);
			}
			super.onBackPressed();
		}
	}

	@CallSuper
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.resLayout != 0) {
			this.binding = DataBindingUtil.setContentView(this, this.resLayout);
		}
		setToolbar(hasToolbarBack);
		// Saved state takes priority over the launch Intent extras; when neither exists, an empty
		// Bundle is passed so onCreateData never receives null.
		onCreateData(savedInstanceState != null ? savedInstanceState
				: getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
	}

	@Override
	protected void onDestroy() {
		if (this.binding != null) {
			this.binding.unbind();
			this.binding = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed;
		// The toolbar's up arrow finishes the activity instead of navigating to a parent.
		if (item.getItemId() == android.R.id.home) {
			finish();
			consumed = true;
		} else {
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

	protected void setToolbar(boolean hasToolbarBack) {
		final Toolbar toolbar;
		// Looks the toolbar up in the bound layout when there is one; a layout without
		// R.id.toolbar leaves the action bar untouched.
		if (binding != null) {
			toolbar = (Toolbar)binding.getRoot().findViewById(R.id.toolbar);
		} else {
			toolbar = (Toolbar)findViewById(R.id.toolbar);
		}
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			final ActionBar actionBar = getSupportActionBar();
			if (hasToolbarBack && actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setDisplayShowHomeEnabled(true);
				actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
			}
		}
	}

	protected void onCreateData(@NonNull Bundle args) { }

}
