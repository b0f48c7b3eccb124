/*
 * Host that builds the tag string for a fragment class placed in a given container, optionally
 * based on a supplied tag; the result must never be null.
 */
package com.galnenix.bikevo.outdoor.abstracts;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public interface FragmentContainer {

	@NonNull
	String createFragmentTag(@NonNull Class<? extends Fragment> fragment, @IdRes int containerId,
							 @Nullable String tag);

}
