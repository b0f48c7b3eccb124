/*
 * Holds one weekly distribution of per-day values with its date range and default flag, read from
 * JSON and passed through a Parcel. getWeekString pairs each weekday name from DateUtils with the
 * value at the same index to build a readable summary. getPeriodString formats the date range with
 * the from_to_date resource.
 */
package com.galnenix.bikevo.lib.sensors.models.trainingdata;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.helper.DateUtils;
import com.galnenix.bikevo.lib.ui.helpers.NumberFormatHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeekDistributionStart implements Parcelable {

    @SerializedName("distribuzione_settimanale")
    private List<Double> weeklyValues;

    @SerializedName("default")
    private boolean isDefault;

    @SerializedName("data_inizio")
    private Date startDate;

    @SerializedName("data_fine")
    private Date endDate;

    /**
     * Reads the flag byte, the two dates, then the array length and the doubles, matching
     * writeToParcel. The length comes first because readDoubleArray fills an array whose size must
     * already be known.
     */
    protected WeekDistributionStart(Parcel in) {

        this.isDefault = in.readByte() != 0;
        this.startDate = (Date)in.readSerializable();
        this.endDate = (Date)in.readSerializable();

        //riempo la lista
        int sizePrimitiveArray = in.readInt();
        double[] primitiveArray = new double[sizePrimitiveArray];
        in.readDoubleArray(primitiveArray);
        this.weeklyValues = new ArrayList<>();
        for (int i=0; i<primitiveArray.length; i++) {
            weeklyValues.add(primitiveArray[i]);
        }
    }

    public static final Creator<WeekDistributionStart> CREATOR = new Creator<WeekDistributionStart>() {
        @Override
        public WeekDistributionStart createFromParcel(Parcel in) {
            return new WeekDistributionStart(in);
        }

        @Override
        public WeekDistributionStart[] newArray(int size) {
            return new WeekDistributionStart[size];
        }
    };

    public List<Double> getWeeklyValues() {
        return this.weeklyValues;
    }

    public void setWeeklyValues(List<Double> weeklyDistributionValues) {
        this.weeklyValues = weeklyDistributionValues;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getPeriodString(Context context) {
        String startStr = DateUtils.formatLocale(this.startDate);
        String endStr = DateUtils.formatLocale(this.endDate);
        return  String.format(context.getString(R.string.from_to_date), startStr, endStr);
    }

    /**
     * costruzione dinamica della stringa distribution
     */
    public String getWeekString(Context context) {
        // Only null is short-circuited. The loop reads one value per day name, so a non-null list
        // needs at least as many entries as getWeekDaysList returns, and no entry may be null.
        if (this.weeklyValues == null) {
            return "";
        }

        String value = "";
        List<String> daysList = DateUtils.getWeekDaysList(false);
        for (int i=0; i< daysList.size(); i++) {
            String day = daysList.get(i);

            Double hour = weeklyValues.get(i);
            // Days with a zero or negative value are skipped. A value up to 1 uses the singular
            // hour resource and anything above 1 the plural one. Example: values [1, 0, 2.5, ...]
            // give day 0 with the formatted 1 and hour, skip day 1, then add ", " and day 2 with
            // the formatted 2.5 and hours.
            if (hour > 0) {
                String hourStr = context.getString(hour <= 1 ? R.string.hour : R.string.hours);
                String numHour = NumberFormatHelper.formatDouble(hour);
                if (TextUtils.isEmpty(value)) {
                    value += day + " " + numHour + " " + hourStr;
                } else {
                    value += ", " + day + " " + numHour + " " + hourStr;
                }
            }
        }

        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a null weeklyValues as an empty list and also stores that empty list on this object.
     * The size is written before the array so the reader can allocate it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.isDefault ? 1 : 0));
        dest.writeSerializable(this.startDate);
        dest.writeSerializable(this.endDate);

        if (this.weeklyValues == null) {
            this.weeklyValues = new ArrayList<>();
        }
        dest.writeInt(weeklyValues.size());

        double[] dArray = new double[weeklyValues.size()];
        for (int k=0; k<weeklyValues.size(); k++) {
            dArray[k] = weeklyValues.get(k);
        }
        dest.writeDoubleArray(dArray);
    }
}
