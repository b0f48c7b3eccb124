/*
 * Controls a search: whether it may run, starting and cancelling it, and whether it is in
 * progress.
 */
package com.galnenix.bikevo.outdoor.abstracts;

public interface SearchInterface {

	void cancelSearch();

	@SuppressWarnings("unused")
	boolean getSearchCanPerform();

	boolean getSearchProgress();

	void performSearch();

	void setSearchCanPerform(boolean canPerform);

}
