/*
 * Fills a two-line summary of a training period and its microcycle. Each value is built from a
 * start and an end date formatted by DateHelper.formatInLocal, with placeholders for missing
 * dates.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.volumes;

import android.content.Context;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ItemPeriodTrainingBinding;
import com.galnenix.bikevo.lib.sensors.models.volumes.PeriodRow;
import com.galnenix.bikevo.lib.sensors.models.volumes.data.PeriodRowData;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;

import java.util.Date;

public class PeriodRowViewHolder extends AbstractVolumesDistributionViewHolder<PeriodRow, ItemPeriodTrainingBinding>{

    public PeriodRowViewHolder(ItemPeriodTrainingBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(PeriodRow tableItem) {

        // The context is needed to read the localized title strings.
        Context context = binding.periodTitle.getContext();
        // The fallback writes "-" to both the period texts and the microcycle texts.
        if (tableItem == null || tableItem.getRowData() == null || context == null){
            binding.periodTitle.setText("-");
            binding.periodValue.setText("-");
            binding.microcycleTitle.setText("-");
            binding.microcycleValue.setText("-");
            return;
        }

        PeriodRowData rowData = tableItem.getRowData();

        Date pStart = rowData.startPeriod;
        Date pEnd = rowData.endPeriod;

        Date mStart = rowData.startMicroCycle;
        Date mEnd = rowData.endMicroCycle;

        binding.periodTitle.setText(context.getResources().getString(R.string.period));
        binding.microcycleTitle.setText(context.getResources().getString(R.string.microcycle));

        // The value starts as "--" and is replaced by the start date when there is one. " - end"
        // is appended when an end date exists. Both dates give "start - end", only the end gives
        // "-- - end", and neither gives "--".
        String periodValue = "--";
        if (pStart != null){
            periodValue = DateHelper.formatInLocal(pStart);
        }

        if (pEnd != null){
            periodValue += " - " + DateHelper.formatInLocal(pEnd);
        }

        binding.periodValue.setText(periodValue);

        // The same build as the period value: for example, a missing start with a present end
        // shows "-- - end".
        String microcycleValue = "--";
        if (mStart != null){
            microcycleValue = DateHelper.formatInLocal(mStart);
        }

        if (mEnd != null){
            microcycleValue += " - " + DateHelper.formatInLocal(mEnd);
        }

        binding.microcycleValue.setText(microcycleValue);
    }
}
