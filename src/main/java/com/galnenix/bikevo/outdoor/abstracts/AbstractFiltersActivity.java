/*
 * Activity base that adds load, reset and save hooks for filter data on top of
 * AbstractBaseActivity's layout binding and toolbar setup; subclasses decide when the hooks are
 * called.
 */
package com.galnenix.bikevo.outdoor.abstracts;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

public abstract class AbstractFiltersActivity<B extends ViewDataBinding> extends AbstractBaseActivity<B> {

	protected AbstractFiltersActivity(@LayoutRes int resLayout, boolean hasToolbarBack) {
		super(resLayout, hasToolbarBack);
	}

	protected abstract void loadData();

	protected abstract void resetData();

	protected abstract void saveData();

}
