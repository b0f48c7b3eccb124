/*
 * Training quality, read from JSON and parcelable, with an id, a QualityType, an active flag and a
 * quantity string. The parcel stores the quality as its enum name, written last and read last in
 * the same field order.
 */
package com.galnenix.bikevo.lib.sensors.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;

public class BikevoTrainingQuality implements Parcelable {
	public static final Creator<BikevoTrainingQuality> CREATOR = new Creator<BikevoTrainingQuality>() {
		@Override
		public BikevoTrainingQuality createFromParcel(Parcel source) {
			return new BikevoTrainingQuality(source);
		}

		@Override
		public BikevoTrainingQuality[] newArray(int size) {
			return new BikevoTrainingQuality[size];
		}
	};

	@SerializedName("id")
	public String id = "";
	@SerializedName("label")
	public QualityType quality;
	@SerializedName("attivo")
	public boolean enabled;
	@SerializedName("quantita")
	public String quantity;

	public BikevoTrainingQuality() {

	}

	protected BikevoTrainingQuality(Parcel source) {
		this.id = source.readString();
		this.enabled = source.readByte() != 0;
		this.quantity = source.readString();
		// valueOf throws on an unknown name. writeToParcel always writes a real constant name, so
		// a round trip succeeds.
		this.quality = QualityType.valueOf(source.readString());
	}

	@Override
	public int describeContents() {
		return BikevoTrainingQuality.class.getCanonicalName().hashCode();
	}

	@Override
	public void writeToParcel(Parcel destination, int flags) {
		destination.writeString(this.id);
		destination.writeByte((byte) (this.enabled ? 1 : 0));
		destination.writeString(this.quantity);
		// A null quality is written as LNT, so it comes back from the parcel as LNT rather than
		// null.
		if (this.quality != null && this.quality.name() != null) {
			destination.writeString(this.quality.name());
		} else {
			destination.writeString(QualityType.LNT.name());
		}
	}
}
