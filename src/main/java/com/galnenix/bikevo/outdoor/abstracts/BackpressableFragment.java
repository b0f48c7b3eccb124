/*
 * Lets a fragment take back presses from the hosting activity when it has somewhere to go back to.
 */
package com.galnenix.bikevo.outdoor.abstracts;

public interface BackpressableFragment {

	boolean canBackPress();

	void onBackPressed();

}
