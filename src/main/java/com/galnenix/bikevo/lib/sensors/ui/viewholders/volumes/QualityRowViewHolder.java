/*
 * Marks which quality cells of a row are available. Every cell is first reset. Then each non-null
 * entry in the row data is matched to a child by a tag equal to its lowercased quality label, and
 * that cell is configured as available with the entry.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.volumes;

import android.view.View;

import com.galnenix.bikevo.lib.sensors.databinding.ItemQualityTrainingBinding;
import com.galnenix.bikevo.lib.sensors.models.BikevoTrainingQuality;
import com.galnenix.bikevo.lib.sensors.models.volumes.QualityRow;
import com.galnenix.bikevo.lib.sensors.view.QualityView;


public class QualityRowViewHolder extends AbstractVolumesDistributionViewHolder<QualityRow, ItemQualityTrainingBinding> {

    public QualityRowViewHolder(ItemQualityTrainingBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(QualityRow tableItem) {

        // Every cell starts as not available, so a recycled holder keeps nothing of its last row.
        for (int i = 0; i < binding.containerQualities.getChildCount(); i++) {
            QualityView qualityView = (QualityView) binding.containerQualities.getChildAt(i);
            // Each cell is reset using its own quality type, so it keeps its identity while it
            // shows as not available.
            qualityView.configureForQualityDisabled(qualityView.getQualityType());
        }

        // A null or empty list leaves all cells in the reset state.
        if (tableItem.getRowData() != null && tableItem.getRowData().isEmpty() == false){
            for (BikevoTrainingQuality bikevoTrainingQuality : tableItem.getRowData()) {
                if (bikevoTrainingQuality == null || bikevoTrainingQuality.quality == null){
                    continue;
                }

                // Lookup is by view tag, so the layout's tags must equal the lowercased quality
                // label. If two entries share a quality, the later one configures that cell again.
                String tag = bikevoTrainingQuality.quality.getQualityLabel().toLowerCase();
                View view = binding.containerQualities.findViewWithTag(tag);
                // Tags with no matching QualityView are ignored. Cells that match no entry stay
                // not available.
                if (view != null && view instanceof QualityView){
                    ((QualityView) view).configureForQualityAvailable(bikevoTrainingQuality);
                }
            }
        }
    }
}
