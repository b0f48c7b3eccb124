/*
 * Plain holder pairing one training microcycle with its list of weekly distributions; the single
 * constructor sets both public fields together and keeps the same list reference it is given.
 */
package com.galnenix.bikevo.lib.sensors.models.volumes.data;

import com.galnenix.bikevo.lib.sensors.models.BikevoTrainingMicrocycle;
import com.galnenix.bikevo.lib.sensors.models.BikevoWeeklyDistribution;

import java.util.List;

public class MicroCycleRowData {

    public BikevoTrainingMicrocycle microcycle;
    public List<BikevoWeeklyDistribution> weeklyDistributionList;

    public MicroCycleRowData(BikevoTrainingMicrocycle microcycle, List<BikevoWeeklyDistribution> weeklyDistributionList) {
        this.microcycle = microcycle;
        this.weeklyDistributionList = weeklyDistributionList;
    }

}
