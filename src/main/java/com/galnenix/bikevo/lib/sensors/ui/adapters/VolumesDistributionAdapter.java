/*
 * Builds the flat list of rows for the training volumes screen and turns each row into the
 * matching view holder. Row zero is always a period row, and after updateData the rest are one day
 * row per day of the weekly distribution. getItemViewType maps each row's class to a type
 * constant, onCreateViewHolder inflates the layout for that constant, and onBindViewHolder hands
 * the row to the holder's bindData. The date of the first generated day is kept and can be read
 * through getFirstElementDate.
 */
package com.galnenix.bikevo.lib.sensors.ui.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;
import com.galnenix.bikevo.lib.sensors.helper.DateUtils;
import com.galnenix.bikevo.lib.sensors.models.BikevoTrainingMicrocycle;
import com.galnenix.bikevo.lib.sensors.models.BikevoTrainingVolumes;
import com.galnenix.bikevo.lib.sensors.models.BikevoWeeklyDistribution;
import com.galnenix.bikevo.lib.sensors.models.volumes.AbstractVolumesDistributionRow;
import com.galnenix.bikevo.lib.sensors.models.volumes.DayDistributionRow;
import com.galnenix.bikevo.lib.sensors.models.volumes.MicroCycleRow;
import com.galnenix.bikevo.lib.sensors.models.volumes.PeriodRow;
import com.galnenix.bikevo.lib.sensors.models.volumes.QualityRow;
import com.galnenix.bikevo.lib.sensors.models.volumes.data.DayDistributionQuality;
import com.galnenix.bikevo.lib.sensors.models.volumes.data.DayQuality;
import com.galnenix.bikevo.lib.sensors.models.volumes.data.MicroCycleRowData;
import com.galnenix.bikevo.lib.sensors.models.volumes.data.PeriodRowData;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.volumes.AbstractVolumesDistributionViewHolder;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.volumes.DayDistributionViewHolder;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.volumes.MicroCycleRowViewHolder;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.volumes.PeriodRowViewHolder;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.volumes.QualityRowViewHolder;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adapter used to display the training volumes.
 */
public class VolumesDistributionAdapter extends RecyclerView.Adapter<AbstractVolumesDistributionViewHolder> {

    /**
     * View type constants returned by getItemViewType and switched on in onCreateViewHolder; each
     * must stay distinct so rows get the right layout.
     */
    public static final int PERIOD_TYPE = 0;
    public static final int QUALITY_TYPE = 1;
    public static final int MICRO_CYCLE_TYPE = 2;
    public static final int DAY_DISTRIBUTION_TYPE = 3;

    private List<AbstractVolumesDistributionRow> data;

    /**
     * Handed to each day distribution holder at the moment it is created.
     */
    private DayDistributionViewHolder.QualityDayDistributionListener onClickListener;

    /**
     * Date of day zero from the last generation that produced at least one day; null until then.
     */
    private Date mFirstDate = null;

    public DayDistributionViewHolder.QualityDayDistributionListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(DayDistributionViewHolder.QualityDayDistributionListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public VolumesDistributionAdapter() {
        // Starting with an empty period row means the header row is shown before any volumes
        // arrive.
        data = new ArrayList<>();
        data.add(generatePeriodRow(null));
    }

    @Override
    public AbstractVolumesDistributionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case QUALITY_TYPE:
                return new QualityRowViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_quality_training, parent, false));
            case MICRO_CYCLE_TYPE:
                return new MicroCycleRowViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_micro_cycle_training, parent, false));
            case DAY_DISTRIBUTION_TYPE:
                DayDistributionViewHolder holder = new DayDistributionViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_day_distribution, parent, false));
                // The listener is copied into the holder at creation, so one set later reaches
                // only holders created afterwards.
                holder.setOnClickListener(onClickListener);
                return holder;
            case PERIOD_TYPE:
            default:
                // Unknown type values fall through to the period layout, matching the fallback in
                // getItemViewType.
                return new PeriodRowViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_period_training, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(AbstractVolumesDistributionViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (data != null) {
            AbstractVolumesDistributionRow rowData = data.get(position);
            // Any row that is not a quality, micro cycle or day row, such as a PeriodRow, gets
            // PERIOD_TYPE.
            if (rowData instanceof QualityRow)
                return QUALITY_TYPE;
            else if (rowData instanceof MicroCycleRow)
                return MICRO_CYCLE_TYPE;
            else if (rowData instanceof DayDistributionRow)
                return DAY_DISTRIBUTION_TYPE;
            else
                return PERIOD_TYPE;
        } else {
            return PERIOD_TYPE;
        }
    }

    public void updateData(BikevoTrainingVolumes volumes) {
        if (volumes != null) {
            // A null argument leaves the current rows untouched; otherwise the list is rebuilt as
            // the period row followed by the day rows, and the whole list is redrawn.
            data.clear();
            data.add(generatePeriodRow(volumes));
            data.addAll(generateDaysDistribution(volumes));
            notifyDataSetChanged();
        }
    }

    private PeriodRow generatePeriodRow(BikevoTrainingVolumes trainingVolumes) {
        if (trainingVolumes != null) {
            // Copies the period bounds, the period value and the micro cycle bounds from the
            // volumes into the header row data.
            PeriodRowData data = new PeriodRowData(trainingVolumes.startPeriod,
                    trainingVolumes.endPeriod, trainingVolumes.period, trainingVolumes.startMicroCycle,
                    trainingVolumes.endMicroCycle);
            return new PeriodRow(data);
        } else {
            return new PeriodRow(null);
        }
    }

    private QualityRow generateQualityRow(BikevoTrainingVolumes trainingVolumes) {
        if (trainingVolumes != null) {
            return new QualityRow(trainingVolumes.qualities);
        } else {
            return null;
        }
    }

    private List<MicroCycleRow> generateMicroCycleRow(BikevoTrainingVolumes trainingVolumes) {
        List<MicroCycleRow> result = new ArrayList<>();
        if (trainingVolumes != null) {
            List<BikevoTrainingMicrocycle> microcycleList = trainingVolumes.microcycles;
            if (microcycleList != null) {
                for (int i = 0; i < microcycleList.size(); i++) {
                    BikevoTrainingMicrocycle microcycle = microcycleList.get(i);
                    //only enabled microcycles get the weekly distribution
                    if (microcycle.enabled)
                        result.add(new MicroCycleRow(new MicroCycleRowData(microcycle, trainingVolumes.weeklyDistributionList)));
                    else
                        result.add(new MicroCycleRow(new MicroCycleRowData(microcycle, null)));
                }
            }
        }
        return result;
    }

    public Date getFirstElementDate(){
        return mFirstDate;
    }
    /**
     * Calculates the rows containing the data of each day
     */
    private List<DayDistributionRow> generateDaysDistribution(BikevoTrainingVolumes trainingVolumes) {
        DateUtils.getWeekDaysList(true);
        List<DayDistributionRow> result = new ArrayList<>();
        if (trainingVolumes != null) {
            List<BikevoWeeklyDistribution> weeklyDistributions = trainingVolumes.weeklyDistributionList;
            List<Integer> raceDistribution = trainingVolumes.racesList;
            Date startMicroCycle = trainingVolumes.startMicroCycle;
            if (weeklyDistributions != null && !weeklyDistributions.isEmpty()) {
                //number of days distributions
                int days = weeklyDistributions.get(0).weeklyValues != null ? weeklyDistributions.get(0).weeklyValues.size() : 0;
                for (int i = 0; i < days; i++) {
                    //List containing all the day values
                    List<DayQuality> dayQualityArrayList = new ArrayList<>();
                    //DayQuality containing RIP quality -> it needs to be hidden
                    DayQuality ripQuality = null;

                    // Day i is dated i days after the micro cycle start, so the first row carries
                    // the start date itself.
                    Date dayDate = DateHelper.addDays(startMicroCycle, i);

                    // The day label is formatted from that date with the pattern EEEE.
                    String dayName = DateHelper.getDateStringWithFormat(dayDate, "EEEE");

                    for (BikevoWeeklyDistribution weeklyDistribution : trainingVolumes.weeklyDistributionList) {
                        if (weeklyDistribution.weeklyValues != null && i < weeklyDistribution.weeklyValues.size()) {
                            Integer value = weeklyDistribution.weeklyValues.get(i);
                            // Null or negative values are skipped, so a quality with -1 on a given
                            // day does not appear for that day.
                            if (value != null && value >= 0) {
                                DayQuality dayQuality = new DayQuality(value, weeklyDistribution.quality);
                                // If more than one distribution has RIP quality, only the last one
                                // seen is remembered here.
                                if (weeklyDistribution.quality == QualityType.RIP) {
                                    ripQuality = dayQuality;
                                }
                                dayQualityArrayList.add(dayQuality);
                            }
                        }
                    }

                    //if there are more than one qualities and quality RIP has been defined -> exclude the RIP data
                    if (dayQualityArrayList.size() > 1 && ripQuality != null) {
                        dayQualityArrayList.remove(ripQuality);
                    }

                    boolean isRaceDay = false;
                    if (raceDistribution != null && !raceDistribution.isEmpty()) {
                        // The race flag is read only when the race list reaches this day; a value
                        // above zero marks a race day, and anything else, or a shorter list,
                        // leaves it false.
                        if (i < raceDistribution.size()) {
                            isRaceDay = (raceDistribution.get(i) > 0);
                        }
                    }
                    DayDistributionQuality distributionQuality = new DayDistributionQuality(dayName, dayQualityArrayList, dayDate, isRaceDay);
                    // Only day zero updates mFirstDate, so when no days are generated the earlier
                    // value stays.
                    if(i==0)
                        mFirstDate = distributionQuality.distributionDate;
                    result.add(new DayDistributionRow(distributionQuality));
                }
            }
        }
        return result;
    }


}
