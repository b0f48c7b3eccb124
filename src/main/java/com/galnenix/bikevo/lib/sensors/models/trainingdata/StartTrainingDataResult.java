/*
 * Holds the starting data of a training plan returned by the API and builds the recap rows shown
 * to the user. Dates, cycling history, race info, form periods and weekly distributions come from
 * JSON, and a subset of them also travels through a Parcel. generateItems walks these fields in a
 * fixed order to produce plain rows and section header rows. It takes the text from
 * getRaceDateList, FormPeriod.getStringValue and the string methods of WeekDistributionStart and
 * RaceTypeStartSection.
 */
package com.galnenix.bikevo.lib.sensors.models.trainingdata;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.helper.DateUtils;
import com.galnenix.bikevo.lib.sensors.models.BikevoBaseApiResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StartTrainingDataResult extends BikevoBaseApiResponse implements Parcelable {

    @SerializedName("id_allenamento")
    private String trainingId;

    @SerializedName("inizio_allenamento")
    private Date startTrainingDate;

    @SerializedName("fine_allenamento")
    private Date endTrainingDate;

    /**
     * Years, km and rpm are kept as the strings received and are passed unchanged as recap row
     * values.
     */
    @SerializedName("km_anno_precedente")
    private String kmPreviousYear;

    @SerializedName("anni_in_bici")
    private String bikeYears;

    @SerializedName("rpm_medie")
    private String rpm;

    /**
     * Not written to the parcel, so it is null after unparcelling, and generateItems then omits
     * the race type row.
     */
    @SerializedName("tipologia_gare")
    private RaceTypeStartSection raceType;

    /**
     * Not written to the parcel either, so after unparcelling getRaceDateList reports no_races.
     */
    @SerializedName("lista_gare")
    private List<Date> racesList;

    @SerializedName("periodo_di_forma")
    private List<FormPeriod> formPeriods;

    @SerializedName("distribuzioni_settimanali")
    private List<WeekDistributionStart> weekDistributions;

    @SerializedName("range_minimo_modifica_distribuzione_settimanale")
    private String minRangeNewDistribution;

    /**
     * Reads fields in exactly the order writeToParcel writes them: four strings, the two typed
     * lists, the min-range string, then the two dates. Each list is rebuilt through its element's
     * CREATOR, so FormPeriod and WeekDistributionStart must also keep their own read and write
     * orders in step.
     */
    protected StartTrainingDataResult(Parcel in) {
        this.trainingId = in.readString();
        this.kmPreviousYear = in.readString();
        this.bikeYears = in.readString();
        this.rpm = in.readString();
        this.formPeriods = in.createTypedArrayList(FormPeriod.CREATOR);
        this.weekDistributions = in.createTypedArrayList(WeekDistributionStart.CREATOR);
        this.minRangeNewDistribution = in.readString();
        this.startTrainingDate = (Date)in.readSerializable();
        this.endTrainingDate = (Date)in.readSerializable();
    }

    public static final Creator<StartTrainingDataResult> CREATOR = new Creator<StartTrainingDataResult>() {
        @Override
        public StartTrainingDataResult createFromParcel(Parcel in) {
            return new StartTrainingDataResult(in);
        }

        @Override
        public StartTrainingDataResult[] newArray(int size) {
            return new StartTrainingDataResult[size];
        }
    };

    @Override
    public int describeContents() {
        return StartTrainingDataResult.class.getCanonicalName().hashCode();
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.trainingId);
        dest.writeString(this.kmPreviousYear);
        dest.writeString(this.bikeYears);
        dest.writeString(this.rpm);
        dest.writeTypedList(this.formPeriods);
        dest.writeTypedList(this.weekDistributions);
        dest.writeString(this.minRangeNewDistribution);
        dest.writeSerializable(this.startTrainingDate);
        dest.writeSerializable(this.endTrainingDate);
    }

    public String getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(String trainingId) {
        this.trainingId = trainingId;
    }

    public Date getStartTrainingDate() {
        return startTrainingDate;
    }

    public void setStartTrainingDate(Date startTrainingDate) {
        this.startTrainingDate = startTrainingDate;
    }

    public Date getEndTrainingDate() {
        return endTrainingDate;
    }

    public void setEndTrainingDate(Date endTrainingDate) {
        this.endTrainingDate = endTrainingDate;
    }

    public String getKmPreviousYear() {
        return kmPreviousYear;
    }

    public void setKmPreviousYear(String kmPreviousYear) {
        this.kmPreviousYear = kmPreviousYear;
    }

    public String getBikeYears() {
        return bikeYears;
    }

    public void setBikeYears(String bikeYears) {
        this.bikeYears = bikeYears;
    }

    public String getRpm() {
        return rpm;
    }

    public void setRpm(String rpm) {
        this.rpm = rpm;
    }

    public RaceTypeStartSection getRaceType() {
        return raceType;
    }

    public void setRaceType(RaceTypeStartSection raceType) {
        this.raceType = raceType;
    }

    public List<Date> getRacesList() {
        return racesList;
    }

    public void setRacesList(List<Date> racesList) {
        this.racesList = racesList;
    }

    public List<FormPeriod> getFormPeriods() {
        return formPeriods;
    }

    public void setFormPeriods(List<FormPeriod> formPeriods) {
        this.formPeriods = formPeriods;
    }

    public List<WeekDistributionStart> getWeekDistributions() {
        return weekDistributions;
    }

    public void setWeekDistributions(List<WeekDistributionStart> weekDistributions) {
        this.weekDistributions = weekDistributions;
    }

    public String getMinRangeNewDistribution() {
        return minRangeNewDistribution;
    }

    public void setMinRangeNewDistribution(String minRangeNewDistribution) {
        this.minRangeNewDistribution = minRangeNewDistribution;
    }

    /**
     * Genera le stringhe delle gare
     */
    public String getRaceDateList(Context context) {
        // The Context is used only when there are no races, so it may be null otherwise. Example:
        // three dates give their formatted forms joined as "a, b, c", with the separator added
        // after every entry but the last.
        String stringValue = "";
        if (this.racesList == null || this.racesList.isEmpty()) {
            stringValue = context.getString(R.string.no_races);
        } else {
            for (int i=0; i< racesList.size(); i++) {
                stringValue += DateUtils.formatLocale(racesList.get(i));
                if (i < racesList.size()-1) {
                    stringValue += ", ";
                }
            }
        }
        return stringValue;
    }

    /**
     * Returns an empty list when context is null. Otherwise the rows follow a fixed order: five
     * general rows, then the weekly distribution section (id 0) if weekDistributions is non-null,
     * then the races section (id 1) in every case, then the top periods section (id 2) only if
     * formPeriods has at least one entry.
     */
    public List<RecapItemData> generateItems(Context context) {
        List<RecapItemData> dataList = new ArrayList<>();
        if (context != null) {

            //cluster 0
            dataList.add(new RecapItemData(context.getString(R.string.start_training_date),
                    DateUtils.formatLocale(this.startTrainingDate)));

            dataList.add(new RecapItemData(context.getString(R.string.end_training_date),
                    DateUtils.formatLocale(this.endTrainingDate)));

            dataList.add(new RecapItemData(context.getString(R.string.many_years_bike), this.bikeYears));

            dataList.add(new RecapItemData(context.getString(R.string.km_previous_year), this.kmPreviousYear));

            dataList.add(new RecapItemData(context.getString(R.string.Avg_rpm), this.rpm));

            //header cluster 1
            if (weekDistributions != null) {
                // A header row with an empty value, marked as a section with id 0, matching ids 1
                // and 2 on the race and period headers below.
                RecapItemData weekHeader = new RecapItemData(context.getString(R.string.weekly_distribution), "");
                weekHeader.setSection(true);
                weekHeader.setSectionId(0);
                dataList.add(weekHeader);

                for (WeekDistributionStart weekItem: weekDistributions) {
                    // A default distribution gets the main_distribution label. The others are
                    // labelled with their own date range through getPeriodString.
                    if (weekItem.isDefault()) {
                        dataList.add(new RecapItemData(context.getString(R.string.main_distribution), weekItem.getWeekString(context)));
                    } else {
                        dataList.add(new RecapItemData(weekItem.getPeriodString(context), weekItem.getWeekString(context)));
                    }
                }
            }

            //header cluster 2
            RecapItemData raceSection = new RecapItemData(context.getString(R.string.your_races), "");
            raceSection.setSection(true);
            raceSection.setSectionId(1);
            dataList.add(raceSection);

            // Always added, even with no races; in that case getRaceDateList supplies the no_races
            // text.
            dataList.add(new RecapItemData(context.getString(R.string.inserted_races), this.getRaceDateList(context)));

            if (this.raceType != null) {
                dataList.add(new RecapItemData(context.getString(R.string.race_types), this.raceType.toString()));
            }

            //header cluster 3
            if (formPeriods != null && !formPeriods.isEmpty()) {
                // Only this header calls setShowButton(false). The other two headers keep whatever
                // RecapItemData holds by default.
                RecapItemData titlePeriod = new RecapItemData(context.getString(R.string.top_periods), "");
                titlePeriod.setSection(true);
                titlePeriod.setShowButton(false);
                titlePeriod.setSectionId(2);
                dataList.add(titlePeriod);

                // Only the first two periods are shown, index 0 as main and index 1 as secondary;
                // any third or later entry is ignored. Each period gets the Context first so that
                // getStringValue uses the localized template.
                if (formPeriods.size() > 1) {
                    //2 periodi
                    FormPeriod fPeriod = formPeriods.get(0);
                    fPeriod.setContext(context);
                    dataList.add(new RecapItemData(context.getString(R.string.main_period), fPeriod.getStringValue()));

                    FormPeriod fPeriod2 = formPeriods.get(1);
                    fPeriod2.setContext(context);
                    dataList.add(new RecapItemData(context.getString(R.string.secondary_period), fPeriod2.getStringValue()));

                } else {
                    //solo 1 periodo
                    FormPeriod fPeriod = formPeriods.get(0);
                    // A single period is labelled peak_period rather than main_period.
                    fPeriod.setContext(context);
                    dataList.add(new RecapItemData(context.getString(R.string.peak_period),
                            fPeriod.getStringValue()));
                }

            }
        }
        return dataList;
    }

    public class RaceTypeStartSection {

        @SerializedName("descrizione")
        private String description;

        @SerializedName("tipo")
        private RaceType raceTypes;

        /**
         * Joins the two parts with " - " only when both are present. Examples: description "A"
         * with type "B" gives "A - B". No description gives "B", and no type gives "A". A type
         * whose description is empty, after "A", gives "A - ".
         */
        @Override
        public String toString() {
            String stringValue = "";
            if (!TextUtils.isEmpty(this.description)) {
                stringValue += description;
            }
            if (raceTypes != null) {
                String raceDescription = "";
                if (!TextUtils.isEmpty(raceTypes.getDescription())) {
                    raceDescription = raceTypes.getDescription();
                }
                if (TextUtils.isEmpty(stringValue)) {
                    stringValue = raceDescription;
                } else {
                    stringValue += " - " + raceDescription;
                }
            }
            return stringValue;
        }
    }
}
