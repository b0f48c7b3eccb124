package com.galnenix.bikevo.lib.commons.abstracts;

/**
 * An interface that {@link android.support.v7.widget.RecyclerView.ViewHolder} should implement
 * to provide an easy binding for their data.
 */
public interface LegacyViewHolder<D> {

    /**
     * Called to bind the {@link android.support.v7.widget.RecyclerView.ViewHolder} data
     *
     * @param data The model data to bind in the {@link android.support.v7.widget.RecyclerView.ViewHolder}
     *             layout
     */
    void onBind(D data);
}
