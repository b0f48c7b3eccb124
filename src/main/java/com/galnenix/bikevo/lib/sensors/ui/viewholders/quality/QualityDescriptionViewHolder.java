/*
 * Row that shows the text of a QualityDescriptionSource in its single description view.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.quality;

import com.galnenix.bikevo.lib.sensors.databinding.ItemQualityDescriptionBinding;
import com.galnenix.bikevo.lib.sensors.models.quality.QualityDescriptionSource;

public class QualityDescriptionViewHolder extends AbstractQualityDescriptionViewHolder<ItemQualityDescriptionBinding> {
    public QualityDescriptionViewHolder(ItemQualityDescriptionBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(QualityDescriptionSource data) {
        // Reads the public text field directly, so a null data argument throws
        // NullPointerException.
        binding.description.setText(data.text);
    }
}
