/*
 * Holds a JSON response with quantity percentages, reason options and mode options, and turns them
 * into form choices. updateForForm reverses the quantities, wraps each one in a QuantityItem after
 * an empty leading item, and puts a blank CheckMode and CheckReason at index 0 of the other two
 * lists.
 */
package com.galnenix.bikevo.lib.sensors.models.trainingdata;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.models.BikevoBaseApiResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckMicrocycleData extends BikevoBaseApiResponse {

    @SerializedName("quantita")
    private List<Integer> quantity;

    @SerializedName("motivo")
    private List<CheckReason> reasonList;

    @SerializedName("modalita")
    private List<CheckMode> modeList;

    /**
     * Built by updateForForm; it stays null until that method runs.
     */
    private List<QuantityItem> quantityList;

    public List<Integer> getQuantity() {
        return quantity;
    }

    public void setQuantity(List<Integer> quantity) {
        this.quantity = quantity;
    }

    public List<CheckReason> getReasonList() {
        return reasonList;
    }

    public void setReasonList(List<CheckReason> reasonList) {
        this.reasonList = reasonList;
    }

    public List<CheckMode> getModeList() {
        return modeList;
    }

    public void setModeList(List<CheckMode> modeList) {
        this.modeList = modeList;
    }

    public List<QuantityItem> getQuantityList() {
        return quantityList;
    }

    public void setQuantityList(List<QuantityItem> quantityList) {
        this.quantityList = quantityList;
    }

    /**
     * Requires quantity, modeList and reasonList to be non-null. It changes all three in place, so
     * each further call reverses quantity again and adds another blank entry in front of the mode
     * and reason lists. Example: quantity [50, 75, 100] gives the items ---, 100%, 75%, 50%.
     */
    public void updateForForm() {

        Collections.reverse(this.quantity);
        this.quantityList = new ArrayList<>();

        quantityList.add(new QuantityItem());
        for (Integer intValue: quantity) {
            quantityList.add(new QuantityItem(intValue));
        }

        //iniziale questo solo
        this.modeList.add(0, new CheckMode());
        //iniziale questo solo
        this.reasonList.add(0, new CheckReason());

    }

    public class QuantityItem {

        public Integer value;

        public QuantityItem() {}

        public QuantityItem(Integer val) {
            this.value = val;
        }

        @Override
        public String toString() {
            // A null value is the blank leading choice, shown as ---.
            if (this.value != null) {
                return this.value + "%";
            } else {
                return "---";
            }
        }
    }
}
