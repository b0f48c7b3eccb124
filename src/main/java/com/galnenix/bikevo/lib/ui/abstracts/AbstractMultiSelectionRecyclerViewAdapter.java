/*
 * Base RecyclerView adapter over a caller-supplied list with a set of selected items. Subclasses
 * decide where an item is added or removed and how the selection changes. add and remove run those
 * hooks under a lock and send the matching change notification when a non-negative position comes
 * back.
 */
package com.galnenix.bikevo.lib.ui.abstracts;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractMultiSelectionRecyclerViewAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Held weakly so the adapter does not keep the context alive.
     */
    protected WeakReference<Context> context;

    protected final Object lock;

    protected List<D> items;
    /**
     * A LinkedHashSet keeps the selection in insertion order and ignores duplicates.
     */
    protected Set<D> selection;

    protected OnItemSelectionChangeListener<D> listenerItemSelectionChange;

    protected AbstractMultiSelectionRecyclerViewAdapter(@NonNull Context context, @NonNull List<D> items, @NonNull OnItemSelectionChangeListener<D> listener) {
        super();

        this.context = new WeakReference<>(context);
        // The caller's list is stored, not copied, so clear and subclass edits change that same
        // list.
        this.items = items;
        this.listenerItemSelectionChange = listener;

        lock = new Object();
        selection = new LinkedHashSet<>();
    }

    /*
	 * Collection interface.
	 */

    public void clear() {
        synchronized (lock) {
            int size = items.size();

            // The size is read before clearing because the removal notice needs the old count;
            // clearing also empties the selection.
            items.clear();
            selection.clear();

            notifyItemRangeRemoved(0, size);
        }
    }

    public List<D> getItems() {
        return items;
    }

    public final Set<D> getSelection() {
        return selection;
    }

    @Override
    public int getItemCount() {
        synchronized (lock) {
            return items != null ? items.size() : 0;
        }
    }

    public boolean isEmpty() {
        synchronized (lock) {
            return getItemCount() == 0;
        }
    }

    public void add(D data) {
        synchronized (lock) {
            int pos = addItem(data);
            // A negative position means nothing was inserted, so -1 skips notifyItemInserted.
            if (pos >= 0) {
                notifyItemInserted(pos);
            }
        }
    }

    public void remove(D data) {
        synchronized (lock) {
            int pos = removeItem(data);
            if (pos >= 0) {
                notifyItemRemoved(pos);
            }
        }
    }


    /*
	 * Abstract interface
	 */

    protected abstract int addItem(D item);
    protected abstract int removeItem(D item);

    protected abstract void addSelection(D item);
    protected abstract void removeSelection(D item);


    /*
	 * On Item Selection Changed listener.
	 */

    public interface OnItemSelectionChangeListener<D> {
        void onItemSelected(D item);
        void onItemUnelected(D item);
    }
}
