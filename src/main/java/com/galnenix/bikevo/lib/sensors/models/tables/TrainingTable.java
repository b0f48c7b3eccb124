/*
 * A training table made of rows and steps, filled by Gson from JSON keys and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor move nine values in
 * one fixed order. Rows and steps are written as typed lists, which the reading side rebuilds
 * through TableRow.CREATOR and Step.CREATOR, and the date travels as a Serializable. getVideoUrl
 * takes its link from the first row's quality, and cleanStepStrings rewrites accented vowels in
 * step names in place.
 */
package com.galnenix.bikevo.lib.sensors.models.tables;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class TrainingTable implements Parcelable {

    @SerializedName("id_microciclo")
    private String idMicrocycle;

    @SerializedName("tempo_tot_allenamento")
    private long totalTrainingTime;

    @SerializedName("tempo_riscaldamento")
    private long recoveryTime;

    @SerializedName("intensita_riscaldamento")
    private String trainingIntensity;

    @SerializedName("tempo_defaticamento")
    private long coolDownTime;

    @SerializedName("intensita_defaticamento")
    private String coolDownIntensity;

    @SerializedName("righe")
    private List<TableRow> tableRows;

    @SerializedName("steps")
    private List<Step> steps;

    @SerializedName("data")
    private Date trainingDate;

    /**
     * Must mirror writeToParcel value for value. createTypedArrayList returns null when a null
     * list was written, so null rows and steps survive the round trip as null, not as empty lists.
     */
    protected TrainingTable(Parcel in) {
        this.idMicrocycle = in.readString();
        this.totalTrainingTime = in.readLong();
        this.recoveryTime = in.readLong();
        this.trainingIntensity = in.readString();
        this.coolDownTime = in.readLong();
        this.coolDownIntensity = in.readString();
        this.tableRows = in.createTypedArrayList(TableRow.CREATOR);
        this.steps = in.createTypedArrayList(Step.CREATOR);
        // readSerializable returns an Object, which is cast back to Date. A null date written with
        // writeSerializable comes back as null.
        this.trainingDate = (Date) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(this.idMicrocycle);
        parcel.writeLong(this.totalTrainingTime);
        parcel.writeLong(this.recoveryTime);
        parcel.writeString(this.trainingIntensity);
        parcel.writeLong(this.coolDownTime);
        parcel.writeString(this.coolDownIntensity);
        parcel.writeTypedList(this.tableRows);
        parcel.writeTypedList(this.steps);
        parcel.writeSerializable(this.trainingDate);
    }

    /**
     * Returns null when the row list is null or empty. Otherwise only the first row counts: rows
     * [A, B] give the video URL of A's quality.
     */
    public String getVideoUrl() {
        if (tableRows != null && tableRows.size() > 0) {
            TableRow row = tableRows.get(0);
            // Throws NullPointerException if the first row has no quality, which can happen for
            // Gson-built rows whose "categoria" is absent or unknown. Rows rebuilt from a Parcel
            // always carry one.
            return row.getQuality().getVideoUrl();
        } else {
            return null;
        }
    }

    public static final Creator<TrainingTable> CREATOR = new Creator<TrainingTable>() {
        @Override
        public TrainingTable createFromParcel(Parcel in) {
            return new TrainingTable(in);
        }

        @Override
        public TrainingTable[] newArray(int size) {
            return new TrainingTable[size];
        }
    };

    @Override
    public int describeContents() {
        // Like TableRow, returns the String hash of the class name for every instance.
        return TrainingTable.class.getCanonicalName().hashCode();
    }

    public Date getTrainingDate() {
        return trainingDate;
    }

    public void setTrainingDate(Date trainingDate) {
        this.trainingDate = trainingDate;
    }

    public String getIdMicrocycle() {
        return idMicrocycle;
    }

    public void setIdMicrocycle(String idMicrocycle) {
        this.idMicrocycle = idMicrocycle;
    }

    public long getTotalTrainingTime() {
        return totalTrainingTime;
    }

    public void setTotalTrainingTime(long totalTrainingTime) {
        this.totalTrainingTime = totalTrainingTime;
    }

    public long getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(long recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public String getTrainingIntensity() {
        return trainingIntensity;
    }

    public void setTrainingIntensity(String trainingIntensity) {
        this.trainingIntensity = trainingIntensity;
    }

    public long getCoolDownTime() {
        return coolDownTime;
    }

    public void setCoolDownTime(long coolDownTime) {
        this.coolDownTime = coolDownTime;
    }

    public String getCoolDownIntensity() {
        return coolDownIntensity;
    }

    public void setCoolDownIntensity(String coolDownIntensity) {
        this.coolDownIntensity = coolDownIntensity;
    }

    public List<TableRow> getTableRows() {
        return tableRows;
    }

    public void setTableRows(List<TableRow> tableRows) {
        this.tableRows = tableRows;
    }

    public List<Step> getSteps() {
        return steps;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    /**
     * Mutates the Step objects held in this table, so any other holder of the same steps sees the
     * change. Calling it twice does no harm, because its output contains none of the accented
     * vowels it replaces.
     */
    public void cleanStepStrings() {
        if (this.steps != null) {
            for (Step step : this.steps) {

                // TextUtils.isEmpty skips null and empty names, so getName() is dereferenced only
                // when it has text.
                if (!TextUtils.isEmpty(step.getName())) {

                    // Each lowercase and uppercase grave-accented vowel becomes the plain letter
                    // followed by an apostrophe, so "città" becomes "citta'". Other accents, such
                    // as é or É, are left unchanged.
                    step.setName(step.getName()
                            .replace("à", "a'")
                            .replace("è", "e'")
                            .replace("ò", "o'")
                            .replace("ì", "i'")
                            .replace("ù", "u'")
                            .replace("À", "A'")
                            .replace("È", "E'")
                            .replace("Ì", "I'")
                            .replace("Ò", "O'")
                            .replace("Ù", "U'"));
                }
            }
        }
    }

}
