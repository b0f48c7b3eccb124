/*
 * A placeholder Observable that only its own code can instantiate; callback registration does
 * nothing and the bindable loading property always returns false.
 */
package com.galnenix.bikevo.lib.ui;

import android.databinding.Bindable;
import android.databinding.Observable;

/**
 * Filler class.
 */
public final class FakeObject implements Observable {
	@Override public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) { }
	@Override public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) { }
	@Bindable public boolean getLoading() { return false; }
	private FakeObject() { }
}
