/*
 * View holder for AppMenuItems entries that records the selection state before binding.
 */
package com.galnenix.bikevo.outdoor.abstracts;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.ui.abstracts.AbstractViewHolder;
import com.galnenix.bikevo.lib.ui.enums.AppMenuItems;

public abstract class AbstractResideMenuItemViewHolder<B extends ViewDataBinding>
		extends AbstractViewHolder<B, AppMenuItems> {

	@SuppressWarnings("WeakerAccess")
	protected boolean selected;

	protected AbstractResideMenuItemViewHolder(@NonNull B binding) {
		super(binding);
	}

	public void onBind(AppMenuItems item, boolean selected) {
		// Set before onBind(item) so the subclass binding code can read the current selection.
		this.selected = selected;
		onBind(item);
	}

}
