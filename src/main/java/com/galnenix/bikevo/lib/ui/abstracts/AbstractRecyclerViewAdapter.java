/*
 * Minimal base RecyclerView adapter that holds a weak context and a lock; item counting is
 * delegated to the itemCount hook and read under the lock.
 */
package com.galnenix.bikevo.lib.ui.abstracts;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.lang.ref.WeakReference;

@SuppressWarnings("unused")
public abstract class AbstractRecyclerViewAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

	protected WeakReference<Context> context;

	protected final Object lock;

	protected AbstractRecyclerViewAdapter(@NonNull Context context) {
		super();

		this.context = new WeakReference<>(context);
		lock = new Object();
	}

	@Override
	public int getItemCount() {
		synchronized (lock) {
			return itemCount();
		}
	}

	/**
	 * The adapter counts as empty when the subclass's itemCount returns zero.
	 */
	public boolean isEmpty() {
		synchronized (lock) {
			return itemCount() == 0;
		}
	}

	protected abstract int itemCount();

}
