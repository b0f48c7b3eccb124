/*
 * Value row of the quality list that writes a QualityDescriptionSource's left and right values
 * into two text views.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.quality;

import com.galnenix.bikevo.lib.sensors.databinding.ItemQualityValueBinding;
import com.galnenix.bikevo.lib.sensors.models.quality.QualityDescriptionSource;

public class QualityValueViewHolder extends AbstractQualityDescriptionViewHolder<ItemQualityValueBinding> {
    public QualityValueViewHolder(ItemQualityValueBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(QualityDescriptionSource data) {
        // Each side is cleared to an empty string when its value is null, so a reused row cannot
        // show a value left over from earlier data.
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
