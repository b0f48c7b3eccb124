/*
 * Describes one pass/fail rule read from JSON: a sensor name, an aggregation, a comparison
 * operator, a target value with a percentage margin, a message and an interval. checkCondition
 * tests a single reading against the target after widening it by that margin.
 */
package com.galnenix.bikevo.lib.sensors.models;

import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.galnenix.bikevo.lib.sensors.enums.CriteriaAggregation;
import com.galnenix.bikevo.lib.sensors.enums.CriteriaOperator;

import java.lang.reflect.Type;
import java.util.List;

public class BikEvoCriteria {

    /**
     * Gson Type tokens for reading arrays or lists of criteria; the list token keeps the element
     * type, which is otherwise erased at runtime.
     */
    public static final Type TYPE_ARRAY = new TypeToken<BikEvoCriteria[]>() {
    }.getType();
    public static final Type TYPE_LIST = new TypeToken<List<BikEvoCriteria>>() {
    }.getType();

    @Expose
    private CriteriaAggregation aggregation;
    @Expose
    private CriteriaOperator operator;
    @Expose
    private String sensor;
    @Expose
    private Number value;
    @Expose
    private String message;
    @Expose
    private Double percentageMargin;
    @Expose
    private long interval;

    public CriteriaAggregation getAggregation() {
        return aggregation;
    }

    public CriteriaOperator getOperator() {
        return operator;
    }

    public String getSensor() {
        return sensor;
    }

    public Number getValue() {
        return value;
    }

    public void setAggregation(CriteriaAggregation aggregation) {
        this.aggregation = aggregation;
    }

    public void setOperator(CriteriaOperator operator) {
        this.operator = operator;
    }

    public void setSensor(String sensor) {
        this.sensor = sensor;
    }

    public void setValue(Number value) {
        this.value = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Double getPercentageMargin() {
        return percentageMargin;
    }

    public void setPercentageMargin(Double percentageMargin) {
        this.percentageMargin = percentageMargin;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * The margin is a percentage of the target value. With value 100 and margin 10, the limits are
     * 90 and 110: EQUAL accepts 90 to 110, LOWER needs a reading below 110, and GREATHER needs one
     * above 90. Any other operator returns true. A null value, percentageMargin or operator throws
     * a NullPointerException here.
     */
    public boolean checkCondition(double sensorVal) {
        final double value = this.value.doubleValue();
        final double lowerLimit = value - (percentageMargin / 100.0d) * value;
        final double upperLimit = value + (percentageMargin / 100.0d) * value;
        switch (operator) {
            case EQUAL:
                return (sensorVal >= lowerLimit) && (sensorVal <= upperLimit);
            case LOWER:
                return sensorVal < upperLimit;
            case LOWER_EQUAL:
                return sensorVal <= upperLimit;
            case GREATHER:
                return sensorVal > lowerLimit;
            case GREATHER_EQUAL:
                return sensorVal >= lowerLimit;
            default:
                return true;
        }
    }
}
