/*
 * Spacer row in the quality list whose layout takes nothing from the data source.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.quality;

import com.galnenix.bikevo.lib.sensors.databinding.ItemQualitySpaceBinding;
import com.galnenix.bikevo.lib.sensors.models.quality.QualityDescriptionSource;

public class QualitySeparatorViewHolder extends AbstractQualityDescriptionViewHolder<ItemQualitySpaceBinding> {
    public QualitySeparatorViewHolder(ItemQualitySpaceBinding binding) {
        super(binding);
    }

    /**
     * Does nothing, so the data argument is ignored and even null is accepted.
     */
    @Override
    public void bindData(QualityDescriptionSource data) {
    }
}
