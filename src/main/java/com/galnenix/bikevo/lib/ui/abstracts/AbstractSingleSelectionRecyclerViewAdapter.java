/*
 * Base RecyclerView adapter over a caller-supplied list with at most one selected item. Subclasses
 * supply setSelection and the positions for adding and removing. add and remove run those hooks
 * under a lock and notify the view of the insert or removal when the position is non-negative.
 */
package com.galnenix.bikevo.lib.ui.abstracts;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

@SuppressWarnings("unused")
public abstract class AbstractSingleSelectionRecyclerViewAdapter<D, VH extends RecyclerView.ViewHolder>
		extends RecyclerView.Adapter<VH>{

	protected WeakReference<Context> context;

	protected final Object lock;

	protected List<D> items;
	protected D selection;

	protected OnItemSelectionChangeListener<D> listenerItemSelectionChange;

	protected AbstractSingleSelectionRecyclerViewAdapter(@NonNull Context context,
														 @NonNull List<D> items,
														 @NonNull OnItemSelectionChangeListener<D> listener) {
		// Delegates with a null selection, so the adapter starts with nothing selected.
		this(context, items, null, listener);
	}

	protected AbstractSingleSelectionRecyclerViewAdapter(@NonNull Context context,
														 @NonNull List<D> items,
														 @Nullable D selected,
														 @NonNull OnItemSelectionChangeListener<D> listener) {
		super();

		this.context = new WeakReference<>(context);
		this.items = items;
		this.listenerItemSelectionChange = listener;

		lock = new Object();
		selection = selected;
	}

	/*
	 * Collection interface.
	 */

	public void clear() {
		synchronized (lock) {
			int size = items.size();

			items.clear();
			// Clearing also drops the selection, because the list it pointed into is now empty.
			selection = null;

			notifyItemRangeRemoved(0, size);
		}
	}

	public List<D> getItems() {
		return items;
	}

	public final D getSelection() {
		return selection;
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero items.
		synchronized (lock) {
			return items != null ? items.size() : 0;
		}
	}

	public boolean isEmpty() {
		synchronized (lock) {
			// getItemCount takes the same lock again; Java monitors are reentrant, so this does
			// not block.
			return getItemCount() == 0;
		}
	}

	public abstract void setSelection(D selected);

	protected abstract int addItem(D data);
	protected abstract int removeItem(D data);

	public void add(D data) {
		synchronized (lock) {
			int pos = addItem(data);
			if (pos >= 0) {
				notifyItemInserted(pos);
			}
		}
	}

	public void remove(D data) {
		synchronized (lock) {
			int pos = removeItem(data);
			// The position is the one reported by removeItem; a negative value means nothing was
			// removed.
			if (pos >= 0) {
				notifyItemRemoved(pos);
			}
		}
	}


	/*
	 * On Item Selection Changed listener.
	 */

	public interface OnItemSelectionChangeListener<D> {
		void onItemSelected(D item);
		void onItemUnelected(D item);
	}
}
