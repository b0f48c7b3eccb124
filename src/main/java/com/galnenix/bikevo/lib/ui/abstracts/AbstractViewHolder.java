/*
 * Base view holder built around a data binding; onBind stores the item before calling bindUi, so
 * subclasses read the current item from the field.
 */
package com.galnenix.bikevo.lib.ui.abstracts;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

@SuppressWarnings("unused")
public abstract class AbstractViewHolder<B extends ViewDataBinding, D> extends RecyclerView.ViewHolder {

	protected final B binding;
	protected D item;

	protected AbstractViewHolder(@NonNull B binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public void onBind(D item) {
		this.item = item;
		bindUi();
	}

	protected abstract void bindUi();

}
