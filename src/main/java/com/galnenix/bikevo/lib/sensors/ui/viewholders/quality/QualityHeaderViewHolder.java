/*
 * Header row of the quality list that writes a QualityDescriptionSource's left and right values
 * into two text views.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.quality;

import com.galnenix.bikevo.lib.sensors.databinding.ItemQualityHeaderBinding;
import com.galnenix.bikevo.lib.sensors.models.quality.QualityDescriptionSource;

public class QualityHeaderViewHolder extends AbstractQualityDescriptionViewHolder<ItemQualityHeaderBinding> {
    public QualityHeaderViewHolder(ItemQualityHeaderBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(QualityDescriptionSource data) {
        // A null value becomes an empty string rather than being skipped, so a recycled header
        // never keeps text from the row it showed before.
        if (data.leftValue != null) {
            binding.leftValue.setText(data.leftValue);
        } else {
            binding.leftValue.setText("");
        }

        if (data.rightValue != null) {
            binding.rightValue.setText(data.rightValue);
        } else {
            binding.rightValue.setText("");
        }
    }
}
