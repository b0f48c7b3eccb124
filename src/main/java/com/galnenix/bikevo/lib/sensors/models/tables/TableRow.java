/*
 * A training row that Gson fills from JSON through its @SerializedName keys and that also travels
 * through Android Parcels. writeToParcel and the Parcel constructor must handle the same eight
 * values in the same order: name, code, cycle, the microcycle string, total time, note,
 * description, and finally quality as its enum name. A Parcel carries no field tags, so adding,
 * removing or reordering a value on only one side shifts every later read.
 */
package com.galnenix.bikevo.lib.sensors.models.tables;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;

public class TableRow implements Parcelable{

    @SerializedName("nome")
    private String name;

    @SerializedName("codice")
    private String code;

    @SerializedName("ciclo")
    private int cycle;

    @SerializedName("microciclo")
    private String mycrocycle;

    @SerializedName("tempo_tot_lavoro")
    private long totalTrainingTime;

    @SerializedName("note")
    private String note;

    @SerializedName("descrizione")
    private String description;

    /**
     * Gson maps the JSON string under "categoria" to a QualityType constant by its name. A value
     * that matches no constant, or an absent key, leaves this field null.
     */
    @SerializedName("categoria")
    private QualityType quality;

    /**
     * Reads values in exactly the order writeToParcel writes them. QualityType.valueOf throws
     * IllegalArgumentException for a name outside the enum. A null quality never arrives here,
     * because writeToParcel writes LNT in its place.
     */
    protected TableRow(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.cycle = in.readInt();
        this.mycrocycle = in.readString();
        this.totalTrainingTime = in.readLong();
        this.note = in.readString();
        this.description = in.readString();
        this.quality = QualityType.valueOf(in.readString());
    }

    public QualityType getQuality() {
        return quality;
    }

    public void setQuality(QualityType quality) {
        this.quality = quality;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public String getMycrocycle() {
        return mycrocycle;
    }

    public void setMycrocycle(String mycrocycle) {
        this.mycrocycle = mycrocycle;
    }

    public long getTotalTrainingTime() {
        return totalTrainingTime;
    }

    public void setTotalTrainingTime(long totalTrainingTime) {
        this.totalTrainingTime = totalTrainingTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild TableRow objects, for example when
     * TrainingTable calls createTypedArrayList.
     */
    public static final Creator<TableRow> CREATOR = new Creator<TableRow>() {
        @Override
        public TableRow createFromParcel(Parcel in) {
            return new TableRow(in);
        }

        @Override
        public TableRow[] newArray(int size) {
            return new TableRow[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns the String hash of the canonical class name, so every instance reports the same
        // value.
        return TableRow.class.getCanonicalName().hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(this.name);
        parcel.writeString(this.code);
        parcel.writeInt(this.cycle);
        parcel.writeString(this.mycrocycle);
        parcel.writeLong(this.totalTrainingTime);
        parcel.writeString(this.note);
        parcel.writeString(this.description);

        // A null quality is written as LNT so that the constructor's valueOf always receives a
        // constant name. As a result, a row that had no quality comes back from the parcel as LNT,
        // not null.
        if (quality == null) {
            parcel.writeString(QualityType.LNT.name());
        } else if (this.quality.name() == null) {
            parcel.writeString(QualityType.LNT.name());
        } else {
            parcel.writeString(this.quality.name());
        }
    }
}
