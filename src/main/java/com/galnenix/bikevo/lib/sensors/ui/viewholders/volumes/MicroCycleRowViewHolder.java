/*
 * Shows one microcycle row: a cycle cell and a row of QualityView children, one per column index.
 * For an enabled cycle, each weekly distribution writes its values into the cells by column. A
 * non-negative value shows as text in that distribution's quality. A negative value clears the
 * cell only if no earlier distribution filled that column. For a disabled cycle, every cell is set
 * to empty.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.volumes;

import com.galnenix.bikevo.lib.sensors.databinding.ItemMicroCycleTrainingBinding;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;
import com.galnenix.bikevo.lib.sensors.models.BikevoWeeklyDistribution;
import com.galnenix.bikevo.lib.sensors.models.volumes.MicroCycleRow;
import com.galnenix.bikevo.lib.sensors.models.volumes.data.MicroCycleRowData;
import com.galnenix.bikevo.lib.sensors.view.QualityView;

import java.util.ArrayList;
import java.util.List;

public class MicroCycleRowViewHolder extends AbstractVolumesDistributionViewHolder<MicroCycleRow, ItemMicroCycleTrainingBinding> {

    public MicroCycleRowViewHolder(ItemMicroCycleTrainingBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(MicroCycleRow tableItem) {


        // A null row, row data or microcycle returns before anything is drawn, so the cells keep
        // the previous bind's content.
        if (tableItem == null ||tableItem.getRowData() == null || tableItem.getRowData().microcycle == null){
            return;
        }

        MicroCycleRowData rowData = tableItem.getRowData();

        binding.periodCell.configureForCycle(rowData.microcycle);

        if (rowData.microcycle.enabled){
            // Records the columns already filled. For example, with distribution A [3, -1] and B
            // [-1, 5], column 0 shows "3" in A's quality and B's -1 skips it. Column 1 is first
            // cleared with A's quality, then shows "5" in B's. A later non-negative value always
            // overwrites an earlier one.
            List<Integer> listIndexPopulated = new ArrayList<>();
            for (int i = 0; i < rowData.weeklyDistributionList.size(); i++){
                BikevoWeeklyDistribution distribution = rowData.weeklyDistributionList.get(i);
                QualityType qualityType = distribution.quality;

                for (int j = 0; j < distribution.weeklyValues.size(); j ++) {
                    int value = distribution.weeklyValues.get(j);

                    if (value >= 0) {
                        String text = String.valueOf(value);
                        // The position in weeklyValues is used directly as the child index, so
                        // value j lands in the j-th QualityView of the container.
                        QualityView qualityView = (QualityView) binding.qualityContainer.getChildAt(j);
                        qualityView.configureForValue(qualityType, text);

                        listIndexPopulated.add(new Integer(j));
                    } else {
                        if (!listIndexPopulated.contains(new Integer(j))){
                            QualityView qualityView = (QualityView) binding.qualityContainer.getChildAt(j);
                            qualityView.configureForValue(qualityType, null);
                        }
                    }
                }
            }
        } else {

            // The disabled case loops over the container's actual child count rather than over the
            // weekly lists.
            int qualityCount = binding.qualityContainer.getChildCount();
            for (int j = 0; j < qualityCount; j ++) {
                QualityView qualityView = (QualityView) binding.qualityContainer.getChildAt(j);
                qualityView.configureForEmpty();
            }
        }
    }
}
