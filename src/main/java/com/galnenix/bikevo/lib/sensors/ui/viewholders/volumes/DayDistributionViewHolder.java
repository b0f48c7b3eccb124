/*
 * Shows one day of a volume distribution: a date cell, then either a single cell or a pair of
 * quality cells. The single cell is used on race days or when the first quality is RIP. Otherwise
 * the pair is filled from the first two entries of the day's quality list. bindData records the
 * day's data and the quality type shown in each of the two cells. The click listeners set in the
 * constructor pass those recorded values to the QualityDayDistributionListener, so a tap reports
 * what the last bind displayed. The race-day and RIP paths leave typeQuality0 and typeQuality1
 * unchanged.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.volumes;

import android.content.Context;
import android.view.View;

import com.galnenix.bikevo.lib.sensors.databinding.ItemDayDistributionBinding;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;
import com.galnenix.bikevo.lib.sensors.models.volumes.DayDistributionRow;
import com.galnenix.bikevo.lib.sensors.models.volumes.data.DayDistributionQuality;
import com.galnenix.bikevo.lib.sensors.models.volumes.data.DayQuality;

public class DayDistributionViewHolder extends AbstractVolumesDistributionViewHolder<DayDistributionRow, ItemDayDistributionBinding> {



    /**
     * Receives the quality type of the tapped cell, which is null when that cell was configured
     * empty, together with the whole day's distribution data.
     */
    public interface QualityDayDistributionListener{
        void onClickQualityView(QualityType quality, DayDistributionQuality distributionQuality);
    }

    private QualityDayDistributionListener onClickListener;

    /**
     * Set by bindData from the row data and sent with every click. It still holds the previous day
     * if a later bind returns early.
     */
    private DayDistributionQuality distributionQuality;

    public DayDistributionViewHolder(ItemDayDistributionBinding dayDistributionBinding) {
        super(dayDistributionBinding);


        dayDistributionBinding.quality0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    // The listener is called even when typeQuality0 is null, so receivers must
                    // handle a tap on an empty cell.
                    onClickListener.onClickQualityView(typeQuality0, distributionQuality);
                }
            }
        });

        dayDistributionBinding.quality1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    onClickListener.onClickQualityView(typeQuality1, distributionQuality);
                }
            }
        });
    }


    /**
     * Written by bindData for the pair layout and read by the first cell's click handler.
     */
    private QualityType typeQuality0;

    private QualityType typeQuality1;

    @Override
    public void bindData(DayDistributionRow tableItem) {

        Context context = binding.periodCell.getContext();
        // Returning here, or on a null row below, leaves every view as the previous bind set it.
        if (context == null){
            return;
        }

        if (tableItem == null || tableItem.getRowData() == null){
            return;
        }
        distributionQuality = tableItem.getRowData();

        binding.periodCell.configureForDate(distributionQuality.distributionDate);

        // A race day takes precedence over the quality list; the list is not read at all in this
        // branch.
        if (distributionQuality.isRaceDay){
            binding.qualityContainer.setVisibility(View.GONE);
            binding.qualitySingle.setVisibility(View.VISIBLE);

            binding.qualitySingle.configureForRace();
        } else {
            if (distributionQuality.qualityList != null && distributionQuality.qualityList.size() > 0) {
                DayQuality dayQuality0 = distributionQuality.qualityList.get(0);

                // When the first entry is RIP, only that entry is shown in the single cell, and
                // any second entry is ignored.
                if (dayQuality0 != null
                        && dayQuality0.quality == QualityType.RIP) {

                    binding.qualityContainer.setVisibility(View.GONE);
                    binding.qualitySingle.setVisibility(View.VISIBLE);

                    binding.qualitySingle.configureForValue(dayQuality0);
                } else {
                    binding.qualityContainer.setVisibility(View.VISIBLE);
                    binding.qualitySingle.setVisibility(View.GONE);

                    // A null first entry shows an empty cell and clears its recorded type, so a
                    // tap then reports null.
                    if (dayQuality0 != null) {
                        typeQuality0 = dayQuality0.quality;
                        binding.quality0.configureForValue(dayQuality0);
                    } else {
                        typeQuality0 = null;
                        binding.quality0.configureForEmpty();
                    }

                    // A list of size one leaves the second cell empty. Entries past index 1 are
                    // never shown.
                    if (distributionQuality.qualityList.size() > 1) {
                        DayQuality dayQuality1 = distributionQuality.qualityList.get(1);
                        if (dayQuality1 != null) {
                            typeQuality1 = dayQuality1.quality;
                            binding.quality1.configureForValue(dayQuality1);
                        } else {
                            typeQuality1 = null;
                            binding.quality1.configureForEmpty();
                        }
                    } else {
                        typeQuality1 = null;
                        binding.quality1.configureForEmpty();
                    }
                }
            } else {
                // A null or empty list shows the pair layout with both cells empty and both
                // recorded types cleared.
                binding.qualityContainer.setVisibility(View.VISIBLE);
                binding.qualitySingle.setVisibility(View.GONE);

                typeQuality0 = null;
                typeQuality1 = null;
                binding.quality0.configureForEmpty();
                binding.quality1.configureForEmpty();
            }
        }
    }

    public QualityDayDistributionListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(QualityDayDistributionListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
