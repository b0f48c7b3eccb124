/*
 * Holds bike fit measurements and suggestions as strings and moves them between Android components
 * through a Parcel. writeToParcel and the Parcel constructor handle the eight fields in the same
 * order, and that order must stay matched whenever a field is added or moved.
 */
package com.galnenix.bikevo.lib.sensors.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Biomechanics implements Parcelable{

	public String distanceBarSaddle="";

	public String riseBarSaddle="";

	public String backingSaddlePedal="";

	public String heightSaddle="";

	public String suggestedBarHeight="";

	public String suggestedPedalLenght="";

	public String suggestedBarWidth="";

	public String suggestedSaddle="";

	public Biomechanics() {
	}

	/**
	 * Calls this() first so fields hold their empty-string defaults, then reads them back;
	 * readString yields null for any field written as null.
	 */
	protected Biomechanics(Parcel in) {
		this();

		distanceBarSaddle = in.readString();
		riseBarSaddle = in.readString();
		backingSaddlePedal = in.readString();
		heightSaddle = in.readString();
		suggestedBarHeight = in.readString();
		suggestedPedalLenght = in.readString();
		suggestedBarWidth = in.readString();
		suggestedSaddle = in.readString();
	}

	/**
	 * Required by Parcelable; Android uses it to rebuild single instances and arrays from a
	 * Parcel.
	 */
	public static final Creator<Biomechanics> CREATOR = new Creator<Biomechanics>() {
		@Override
		public Biomechanics createFromParcel(Parcel in) {
			return new Biomechanics(in);
		}

		@Override
		public Biomechanics[] newArray(int size) {
			return new Biomechanics[size];
		}
	};

	/**
	 * Returns 0, as no special objects such as file descriptors are contained.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	dest.writeString(distanceBarSaddle);
	dest.writeString(riseBarSaddle);
	dest.writeString(backingSaddlePedal);
	dest.writeString(heightSaddle);
	dest.writeString(suggestedBarHeight);
	dest.writeString(suggestedPedalLenght);
	dest.writeString(suggestedBarWidth);
	dest.writeString(suggestedSaddle);
	}
}
