/*
 * Activity base that hosts a WebView supplied by the subclass: back presses step through page
 * history before leaving, pause and resume are forwarded to it, and its state is saved and
 * restored across recreation.
 */
package com.galnenix.bikevo.outdoor.abstracts;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.webkit.WebView;

public abstract class WebViewActivity<B extends ViewDataBinding> extends AbstractBaseActivity<B> {

	protected WebViewActivity(@LayoutRes int resLayout, boolean hasToolbar) {
		super(resLayout, hasToolbar);
	}

	protected boolean canBackPress() {
		return getWebView().canGoBack();
	}

	@Override
	public void onBackPressed() {
		if (canBackPress()) {
			getWebView().goBack();
		} else {
			// With no page history left, AbstractBaseActivity's fragment-aware back handling runs.
			super.onBackPressed();
		}
	}

	@CallSuper
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs after super.onCreate has set the content view and toolbar; a restore reuses the
		// saved history instead of calling initWebView.
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			getWebView().restoreState(savedInstanceState);
		} else {
			initWebView();
		}
	}

	@CallSuper
	@Override
	public void onPause() {
		getWebView().onPause();
		super.onPause();
	}

	@CallSuper
	@Override
	public void onResume() {
		super.onResume();
		getWebView().onResume();
	}

	@CallSuper
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		this.getWebView().saveState(outState);
	}

	@SuppressWarnings("WeakerAccess")
	protected abstract WebView getWebView();

	protected abstract void initWebView();

}
