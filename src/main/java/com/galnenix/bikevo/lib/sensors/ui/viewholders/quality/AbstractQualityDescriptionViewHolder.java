/*
 * Base for quality-description list rows: it keeps the typed data binding of the row layout and
 * leaves bindData to each subclass, which draws one QualityDescriptionSource into its own layout.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.quality;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.galnenix.bikevo.lib.sensors.models.quality.QualityDescriptionSource;

public abstract class AbstractQualityDescriptionViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected final V binding;
    protected QualityDescriptionSource data;

    public AbstractQualityDescriptionViewHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Returns whatever QualityDescriptionSource is stored in data.
     */
    public QualityDescriptionSource getData() {
        return data;
    }

    public abstract void bindData(QualityDescriptionSource data);
}
