/*
 * Exposes the click listener an activity supplies for its home menu.
 */
package com.galnenix.bikevo.lib.ui.abstracts;

import android.view.View;

@SuppressWarnings("unused")
public interface IMenuActivity {
	View.OnClickListener getListenerHomeMenu();
}
