/*
 * Plain holder for a training period with its start and end dates, plus the start and end dates of
 * a microcycle; every field is public and set by the single constructor.
 */
package com.galnenix.bikevo.lib.sensors.models.volumes.data;

import com.galnenix.bikevo.lib.sensors.enums.TrainingPeriod;

import java.util.Date;

public class PeriodRowData {

    /**
     * The constructor always overwrites this GENERAL default, so passing a null period leaves the
     * field null.
     */
    public TrainingPeriod period = TrainingPeriod.GENERAL;
    public Date startPeriod;
    public Date endPeriod;

    public Date startMicroCycle;
    public Date endMicroCycle;


    public PeriodRowData(Date startPeriod, Date endPeriod, TrainingPeriod period, Date startMicroCycle, Date endMicroCycle) {
        this.startPeriod = startPeriod;
        this.endPeriod = endPeriod;
        this.period = period;
        this.startMicroCycle = startMicroCycle;
        this.endMicroCycle = endMicroCycle;
    }


}
