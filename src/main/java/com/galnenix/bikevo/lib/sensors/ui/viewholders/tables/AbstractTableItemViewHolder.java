package com.galnenix.bikevo.lib.sensors.ui.viewholders.tables;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Base for the rows of the training table and data recap lists. V is the row binding kept for
 * subclasses and T the item each row shows; data is filled only by subclass bindData
 * implementations.
 */
public abstract class AbstractTableItemViewHolder<V extends ViewDataBinding, T> extends RecyclerView.ViewHolder {
    protected final V binding;
    protected T data;

    public AbstractTableItemViewHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getData() {
        return data;
    }

    public abstract void bindData(T tableItem);
}
