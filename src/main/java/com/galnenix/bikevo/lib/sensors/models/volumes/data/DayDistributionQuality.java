/*
 * Plain data holder for one day's entry: a day label, a list of DayQuality values and, when the
 * longer constructor is used, a date and a race-day flag.
 */
package com.galnenix.bikevo.lib.sensors.models.volumes.data;

import java.util.Date;
import java.util.List;

public class DayDistributionQuality {

    public String day;
    public List<DayQuality> qualityList;
    public Date distributionDate;
    public boolean isRaceDay;

    /**
     * The short form leaves distributionDate null and isRaceDay false, since those are Java's
     * defaults for unset fields.
     */
    public DayDistributionQuality(String day, List<DayQuality> qualityList) {
        this.day = day;
        this.qualityList = qualityList;
    }

    public DayDistributionQuality(String day, List<DayQuality> qualityList, Date distributionDate, boolean isRaceDay) {
        this.day = day;
        this.qualityList = qualityList;
        this.distributionDate = distributionDate;
        this.isRaceDay = isRaceDay;
    }


}
