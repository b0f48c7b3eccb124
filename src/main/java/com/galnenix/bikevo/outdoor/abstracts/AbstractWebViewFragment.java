/*
 * Base fragment that hosts a WebView supplied by the subclass, attaches the given client objects
 * to it, and forwards pause, resume and state saving to it. As a BackpressableFragment, it lets
 * the hosting AbstractBaseActivity step back through the page history before the fragment itself
 * is popped. On first creation it clears WebView data and calls initWebView; after a restore it
 * reuses the saved history instead.
 */
package com.galnenix.bikevo.outdoor.abstracts;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galnenix.bikevo.lib.ui.helpers.WebViewHelper;
import com.galnenix.bikevo.lib.ui.webview.BikEvoWebChromeClient;
import com.galnenix.bikevo.lib.ui.webview.BikEvoWebViewClient;

public abstract class AbstractWebViewFragment<B extends ViewDataBinding>
		extends AbstractBaseFragment<B>
		implements BackpressableFragment {

	protected final BikEvoWebChromeClient webChromeClient;
	protected final BikEvoWebViewClient webViewClient;

	protected AbstractWebViewFragment(@LayoutRes int resLayout,
									  @Nullable BikEvoWebViewClient webViewClient,
									  @Nullable BikEvoWebChromeClient webChromeClient) {
		super(resLayout);
		this.webChromeClient = webChromeClient;
		this.webViewClient = webViewClient;
	}

	@CallSuper
	@Override
	public boolean canBackPress() {
		// True only while the WebView has history to go back to, so the activity's default back
		// handling takes over on the first page.
		return getWebView().canGoBack();
	}

	@CallSuper
	@Override
	public void onBackPressed() {
		if (canBackPress()) {
			getWebView().goBack();
		}
	}

	@CallSuper
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		final View root = super.onCreateView(inflater, container, savedInstanceState);
		// Clearing and initialisation run only on first creation, and on restore
		// super.onCreateView has already restored the WebView state.
		// The binding is only set by super.onCreateView, so this must come after it.
		if (webViewClient != null) {
			webViewClient.setBinding(binding);
		}
		final WebView webview = getWebView();
		if (savedInstanceState == null) {
			WebViewHelper.clearData(webview);
		}
		// Cookie and default settings are applied on every creation, whether or not the state was
		// restored.
		WebViewHelper.setCookieAccept(webview);
		WebViewHelper.setDefaultConfig(webview);
		webview.setWebChromeClient(webChromeClient);
		webview.setWebViewClient(webViewClient);
		if (savedInstanceState == null) {
			initWebView();
		}
		return root;
	}

	@CallSuper
	@Override
	public void onDestroyView() {
		// Detaches both clients before super unbinds the binding.
		getWebView().setWebChromeClient(null);
		getWebView().setWebViewClient(null);
		super.onDestroyView();
	}

	@CallSuper
	@Override
	public void onPause() {
		// The WebView pauses before the fragment and resumes after it, mirroring the lifecycle
		// order.
		getWebView().onPause();
		super.onPause();
	}

	@CallSuper
	@Override
	public void onResume() {
		super.onResume();
		getWebView().onResume();
	}

	@Override
	protected void restoreSavedInstanceState(@NonNull Bundle savedInstanceState) {
		getWebView().restoreState(savedInstanceState);
	}

	@Override
	protected void saveInstanceState(@NonNull Bundle outState) {
		getWebView().saveState(outState);
	}

	@SuppressWarnings("WeakerAccess")
	protected abstract WebView getWebView();

	protected abstract void initWebView();

}
