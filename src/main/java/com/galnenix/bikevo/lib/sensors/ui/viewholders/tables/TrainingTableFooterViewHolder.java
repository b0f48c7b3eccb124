/*
 * Binds a training table to a footer row whose download button hands the bound table to a
 * listener. bindData only stores the table. The click handler reads that stored table and the
 * listener set through setListener, so a tap does nothing until both are non-null.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.tables;

import android.view.View;

import com.galnenix.bikevo.lib.sensors.databinding.ItemTrainingTableFooterBinding;
import com.galnenix.bikevo.lib.sensors.models.tables.TrainingTable;
import com.galnenix.bikevo.lib.sensors.ui.adapters.TrainingTableAdapter;

public class TrainingTableFooterViewHolder extends AbstractTableItemViewHolder<ItemTrainingTableFooterBinding, TrainingTable> {

    private TrainingTableAdapter.TrainingTableItemListener listener;

    public TrainingTableFooterViewHolder(ItemTrainingTableFooterBinding itemTrainingTableFooterBinding) {
        super(itemTrainingTableFooterBinding);

        // The handler is attached once per holder and reads the data field at tap time, so after a
        // rebind it reports the newest table.
        itemTrainingTableFooterBinding.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && data != null) {
                    listener.onClickDownload(data);
                }
            }
        });
    }

    @Override
    public void bindData(TrainingTable tableItem) {
        this.data = tableItem;
    }

    public TrainingTableAdapter.TrainingTableItemListener getListener() {
        return listener;
    }

    public void setListener(TrainingTableAdapter.TrainingTableItemListener listener) {
        this.listener = listener;
    }
}
