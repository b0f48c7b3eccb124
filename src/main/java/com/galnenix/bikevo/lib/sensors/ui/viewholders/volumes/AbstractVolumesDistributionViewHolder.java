/*
 * Base holder for volume distribution rows. It keeps the generated binding, uses its root as the
 * item view, and exposes through getData whatever row a subclass's bindData stored in data.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.volumes;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.galnenix.bikevo.lib.sensors.models.volumes.AbstractVolumesDistributionRow;

public abstract class AbstractVolumesDistributionViewHolder <T extends AbstractVolumesDistributionRow, V extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public AbstractVolumesDistributionViewHolder(V binding){
        super(binding.getRoot());
        this.binding = binding;
    }

    protected T data;
    public T getData(){
        return this.data;
    }
    public abstract void bindData(T tableItem);
    protected final V binding;
}
