/*
 * Adapter whose content of type D can be read, replaced (possibly with null) and checked for
 * emptiness.
 */
package com.galnenix.bikevo.outdoor.abstracts;

import android.support.annotation.Nullable;

public interface MutableContentAdapter<D> {

	@Nullable
	D getData();

	boolean isEmpty();

	void setData(@Nullable D data);

}
