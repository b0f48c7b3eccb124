/*
 * Holds a training microcycle that Gson maps from JSON with Italian keys; it can also be
 * parcelled. Dates cross the parcel as "yyyy-MM-dd" strings through DateHelper, so the time of day
 * is lost. The constructor reads fields in the same order writeToParcel writes them: id, cycle,
 * start, end, qualities, idTraining, period.
 */
package com.galnenix.bikevo.lib.sensors.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BikevoMicroCycle implements Parcelable {
	public static final Creator<BikevoMicroCycle> CREATOR = new Creator<BikevoMicroCycle>() {
		@Override
		public BikevoMicroCycle createFromParcel(Parcel source) {
			return new BikevoMicroCycle(source);
		}

		@Override
		public BikevoMicroCycle[] newArray(int size) {
			return new BikevoMicroCycle[size];
		}
	};

	@SerializedName("id")
	public String id = "";
	@SerializedName("id_allenamento")
	public String idTraining = "";
	@SerializedName("periodo")
	public String period = "";
	@SerializedName("ciclo")
	public String cycle = "";
	@SerializedName("data_inizio")
	public Date startDate = new Date();
	@SerializedName("data_fine")
	public Date endDate = new Date();
	@SerializedName("qualita")
	public List<BikevoTrainingQuality> qualities;

	protected BikevoMicroCycle(Parcel source) {
		this.id = source.readString();
		this.cycle = source.readString();
		this.startDate = DateHelper.getDateWithFormat(source.readString(), "yyyy-MM-dd");
		this.endDate = DateHelper.getDateWithFormat(source.readString(), "yyyy-MM-dd");
		// readTypedList fills a list that must already exist, so one is created first.
		this.qualities = new ArrayList<>();
		source.readTypedList(this.qualities, BikevoTrainingQuality.CREATOR);
		this.idTraining = source.readString();
		this.period = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel destination, int flags) {
		destination.writeString(this.id);
		destination.writeString(this.cycle);
		destination.writeString(DateHelper.getDateStringWithFormat(this.startDate, "yyyy-MM-dd"));
		destination.writeString(DateHelper.getDateStringWithFormat(this.endDate, "yyyy-MM-dd"));
		// Qualities are written with their own writeToParcel, and BikevoTrainingQuality.CREATOR
		// rebuilds them on read.
		destination.writeTypedList(this.qualities);
		destination.writeString(this.idTraining);
		destination.writeString(this.period);
	}
}
