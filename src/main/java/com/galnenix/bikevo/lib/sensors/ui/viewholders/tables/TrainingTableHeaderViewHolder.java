/*
 * Fills the header row of a training table. It shows up to two quality legends taken from the
 * first two table rows. It splits the row into left and right containers depending on whether the
 * first row's quality has a video URL. It also shows the total training time. The click handlers
 * set in the constructor read the table stored by bindData: a tap on a legend reports the quality
 * of row 0 or row 1, and the play button passes the whole table to the listener. A null table is
 * stored, but the views keep what they showed before.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.tables;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galnenix.bikevo.lib.sensors.databinding.ItemTrainingTableHeaderBinding;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;
import com.galnenix.bikevo.lib.sensors.models.tables.TrainingTable;
import com.galnenix.bikevo.lib.sensors.ui.adapters.TrainingTableAdapter;
import com.galnenix.bikevo.lib.ui.helpers.DataBindingAdaptersHelper;

public class TrainingTableHeaderViewHolder extends AbstractTableItemViewHolder<ItemTrainingTableHeaderBinding, TrainingTable> {

    private TrainingTableAdapter.TrainingTableItemListener listener;

    public TrainingTableHeaderViewHolder(ItemTrainingTableHeaderBinding binding) {
        super(binding);

        binding.quality1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check guards get(0), so a tap on an empty table does nothing.
                if (listener != null && data != null
                        && data.getTableRows() != null && data.getTableRows().size() > 0) {
                    listener.onClickQuality(data.getTableRows().get(0).getQuality());
                }
            }
        });
        binding.quality2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second legend needs at least two rows. With a single-row table it is hidden
                // by bindData, and this check also keeps a tap from reading index 1.
                if (listener != null && data != null
                        && data.getTableRows() != null && data.getTableRows().size() > 1) {
                    listener.onClickQuality(data.getTableRows().get(1).getQuality());
                }
            }
        });
        binding.playVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && data != null) {
                    listener.onClickPlayVideo(data);
                }
            }
        });
    }

    @Override
    public void bindData(TrainingTable tableItem) {

        this.data = tableItem;

        // The total time is multiplied by 1000L in long arithmetic before it is formatted as a
        // countdown, so 90 becomes 90000 without int overflow.
        if (tableItem != null) {
            // quality set up
            if (tableItem != null && tableItem.getTableRows() != null) {
                // Only rows 0 and 1 feed the legends; any further rows are not shown here.
                if (tableItem.getTableRows().size() > 1) {
                    binding.quality2.setVisibility(View.VISIBLE);

                    QualityType quality0 = tableItem.getTableRows().get(0).getQuality();
                    QualityType quality1 = tableItem.getTableRows().get(1).getQuality();

                    binding.quality1.configureForLegend(quality0, true);
                    binding.quality2.configureForLegend(quality1, true);
                } else {
                    // With one row, only the first legend is configured. With zero rows, the first
                    // legend keeps whatever an earlier bind set on this recycled holder.
                    binding.quality2.setVisibility(View.GONE);

                    if (tableItem.getTableRows().size() > 0) {
                        QualityType quality0 = tableItem.getTableRows().get(0).getQuality();
                        binding.quality1.configureForLegend(quality0, true);
                    }
                }

                // The layout split depends only on row 0's quality. When that quality is null,
                // both containers keep their previous layout params and visibility.
                if (tableItem.getTableRows().size() > 0) {
                    QualityType quality = tableItem.getTableRows().get(0).getQuality();
                    if (quality != null) {

                        // A width of 0 with weight 1 on both sides splits the row evenly between
                        // the left and right containers when a video exists.
                        LinearLayout.LayoutParams paramsWithVideo = new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                1.0f
                        );

                        // With no video URL, the left container gets weight 2 and the right gets
                        // weight 0 and is hidden, so the left side fills the whole row. Both
                        // branches set params and visibility explicitly, so a recycled holder
                        // never keeps the other layout.
                        if (TextUtils.isEmpty(quality.getVideoUrl())) {
                            LinearLayout.LayoutParams paramsWide = new LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    2.0f
                            );
                            LinearLayout.LayoutParams paramsEmpty = new LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    0.0f
                            );
                            binding.containerLeft.setLayoutParams(paramsWide);
                            binding.containerRight.setLayoutParams(paramsEmpty);

                            binding.separator.setVisibility(View.GONE);
                            binding.containerRight.setVisibility(View.GONE);
                        } else {

                            binding.containerLeft.setLayoutParams(paramsWithVideo);
                            binding.containerRight.setLayoutParams(paramsWithVideo);
                            binding.separator.setVisibility(View.VISIBLE);
                            binding.containerRight.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // total training time
            DataBindingAdaptersHelper.setTextCountDown(binding.totalTime, tableItem.getTotalTrainingTime() * 1000L);
        }
    }

    public TrainingTableAdapter.TrainingTableItemListener getListener() {
        return listener;
    }

    public void setListener(TrainingTableAdapter.TrainingTableItemListener listener) {
        this.listener = listener;
    }
}
