package com.galnenix.bikevo.lib.sensors.models.trainingdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A way to place the top form period(s) in the season, as the server proposes them: the period it
 * refers to by number, whether it is the default, and the secondary periods that can go with it.
 * An empty disposal (id -1) stands for "no secondary period".
 */
public class PeriodDisposal {

    @SerializedName("id")
    private int id = -1;

    @SerializedName("numero_periodo")
    private int periodId;

    @SerializedName("predefinito")
    private boolean isDefault;

    @SerializedName("secondari")
    private List<PeriodDisposal> secondary;

    private transient FormPeriod period;

    public int getId() {
        return id;
    }

    public int getPeriodId() {
        return periodId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public List<PeriodDisposal> getSecondary() {
        return secondary;
    }

    public FormPeriod getPeriod() {
        return period;
    }

    public void setPeriod(FormPeriod period) {
        this.period = period;
    }

    @Override
    public String toString() {
        return period != null ? period.getStringValue() : "---";
    }
}
