/*
 * Holds form periods and a tree of period disposals from the API and links the two. updatePeriods
 * indexes the periods by id and gives each one the Context. It then walks every disposal and its
 * nested secondary disposals, attaching the period whose id matches.
 */
package com.galnenix.bikevo.lib.sensors.models.trainingdata;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.models.BikevoBaseApiResponse;

import java.util.HashMap;
import java.util.List;

public class TrainingFormPeriodResult extends BikevoBaseApiResponse {

    @SerializedName("periodi")
    private List<FormPeriod> periodsList;

    @SerializedName("disposizioni")
    private List<PeriodDisposal> disposalList;

    public List<FormPeriod> getPeriodsList() {
        return periodsList;
    }

    public void setPeriodsList(List<FormPeriod> periodsList) {
        this.periodsList = periodsList;
    }

    public List<PeriodDisposal> getDisposalList() {
        return disposalList;
    }

    public void setDisposalList(List<PeriodDisposal> disposalList) {
        this.disposalList = disposalList;
    }

    /**
     * usato per ricomporre i periodi e le disposizione se necessario
     * @param context
     */
    public void updatePeriods(Context context) {
        // Does nothing unless both lists are present. When several periods share an id, only the
        // last one stays in the map.
        if (periodsList != null && disposalList != null) {

            HashMap<Integer, FormPeriod> temp = new HashMap<>();
            for (FormPeriod item: periodsList) {
                item.setContext(context);
                temp.put(item.getId(), item);
            }

            for (PeriodDisposal pItem: disposalList) {
                updatePeriodInDisposal(pItem, temp);
            }
        }
    }

    /**
     * Recurses depth first through getSecondary. A disposal whose period id has no match gets a
     * null period, which overwrites any period it held before.
     */
    private void updatePeriodInDisposal(PeriodDisposal pFirst, HashMap<Integer, FormPeriod> temp) {

        pFirst.setPeriod(temp.get(pFirst.getPeriodId()));

        if (pFirst.getSecondary() != null) {
            for (PeriodDisposal sub: pFirst.getSecondary()) {
                updatePeriodInDisposal(sub, temp);
            }
        }
    }
}
