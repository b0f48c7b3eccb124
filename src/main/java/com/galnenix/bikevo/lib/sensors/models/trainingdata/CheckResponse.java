/*
 * Carries one check answer. The constructor sets the identifiers, labels, dates and training
 * quality, while quantity, reason and mode start null and are assigned directly through the public
 * fields.
 */
package com.galnenix.bikevo.lib.sensors.models.trainingdata;

import com.galnenix.bikevo.lib.sensors.models.BikevoTrainingQuality;

import java.util.Date;

public class CheckResponse {

    public String period = "";

    public String cycle = "";

    public Date startDate = new Date();

    public Date endDate = new Date();

    public BikevoTrainingQuality quality;

    public Integer quantity;

    public CheckReason reason;

    public CheckMode mode;

    public String idMicro;

    public String idTraining;

    /**
     * The only constructor assigns every initialised field, so the empty-string and current-date
     * defaults are always replaced, even when null is passed.
     */
    public CheckResponse(String idMicro, String idTraining, String period,
                         String cycle, Date start, Date end, BikevoTrainingQuality quality) {
        this.idMicro = idMicro;
        this.idTraining = idTraining;
        this.period = period;
        this.cycle = cycle;
        this.startDate = start;
        this.endDate = end;
        this.quality = quality;
    }

}
