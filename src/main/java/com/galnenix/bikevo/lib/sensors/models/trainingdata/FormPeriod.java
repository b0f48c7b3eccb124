/*
 * Holds a numbered period with start and end dates, read from JSON and passed between Android
 * components as a Parcelable. The Context is not parcelled. Callers attach one with setContext so
 * that getStringValue can use the localized from_to_date template instead of the plain arrow
 * format.
 */
package com.galnenix.bikevo.lib.sensors.models.trainingdata;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.helper.DateUtils;

import java.util.Date;

public class FormPeriod implements Parcelable  {

    @SerializedName("numero")
    private int id;

    @SerializedName("data_inizio")
    private Date startDate;

    @SerializedName("data_fine")
    private Date endDate;

    /**
     * Not written to the parcel, so it is null after createFromParcel until setContext is called.
     */
    private Context context;

    /**
     * Reads the id and then the two dates, in the same order writeToParcel writes them. Changing
     * one side without the other misreads the parcel.
     */
    protected FormPeriod(Parcel in) {
        this.id = in.readInt();
        this.startDate = (Date)in.readSerializable();
        this.endDate = (Date)in.readSerializable();
    }

    public static final Creator<FormPeriod> CREATOR = new Creator<FormPeriod>() {
        @Override
        public FormPeriod createFromParcel(Parcel in) {
            return new FormPeriod(in);
        }

        @Override
        public FormPeriod[] newArray(int size) {
            return new FormPeriod[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * With a Context, the two formatted dates fill the from_to_date resource. Without one, the
     * result is the start date, then " -> ", then the end date.
     */
    public String getStringValue() {
        String startStr = DateUtils.formatLocale(this.startDate);
        String endStr = DateUtils.formatLocale(this.endDate);

        if (this.context != null) {
            return String.format(this.context.getString(R.string.from_to_date), startStr, endStr);
        } else {
            return  startStr + " -> " + endStr;
        }
    }

    @Override
    public int describeContents() {
        return FormPeriod.class.getCanonicalName().hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeSerializable(this.startDate);
        dest.writeSerializable(this.endDate);
    }
}
