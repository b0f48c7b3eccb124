/*
 * Binds one training step to a table row. It shows the step name, the cadence, intensity and gear
 * texts, and the duration formatted as a countdown. The down arrow is hidden only on the last
 * step.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.tables;

import android.text.TextUtils;
import android.view.View;

import com.galnenix.bikevo.lib.sensors.databinding.ItemTrainingTableStepBinding;
import com.galnenix.bikevo.lib.sensors.models.tables.Step;
import com.galnenix.bikevo.lib.ui.helpers.DataBindingAdaptersHelper;

public class TrainingTableStepViewHolder extends AbstractTableItemViewHolder<ItemTrainingTableStepBinding, Step> {

    public TrainingTableStepViewHolder(ItemTrainingTableStepBinding itemTrainingTableStepBinding) {
        super(itemTrainingTableStepBinding);
    }

    @Override
    public void bindData(Step tableItem) {

        binding.stepType.setText(tableItem.getName());

        // TextUtils.isEmpty is true for both null and "", so either case shows "---". The same
        // rule applies to intensity and gear below.
        String cadenza = TextUtils.isEmpty(tableItem.getCadence()) ? "---" : tableItem.getCadence();
        binding.cadenceValue.setText(cadenza);

        String intensity = TextUtils.isEmpty(tableItem.getIntensity()) ? "---" : tableItem.getIntensity();
        binding.intensityValue.setText(intensity);

        String gear = TextUtils.isEmpty(tableItem.getRatioSpeed()) ? "---" : tableItem.getRatioSpeed();
        binding.gearValue.setText(gear);

        // The duration is scaled by 1000 as a long before formatting, so a step of 45 becomes
        // 45000.
        DataBindingAdaptersHelper.setTextCountDown(binding.stepDuration, tableItem.getDuration() * 1000L);

        // Visibility is set in both branches because holders are recycled. Otherwise a previous
        // last-step row would leave its arrow hidden.
        if (tableItem.isLast()) {
            binding.bottomArrow.setVisibility(View.GONE);
        } else {
            binding.bottomArrow.setVisibility(View.VISIBLE);
        }
    }
}
