/*
 * Full training plan from the API: status and message, current cycle, period and microcycle, and
 * the dates bounding the period, the microcycle and the whole training. It also holds race ids,
 * microcycle date ranges, weekly distributions and qualities, each mapped from an Italian JSON
 * key.
 */
package com.galnenix.bikevo.lib.sensors.models;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.enums.TrainingPeriod;

import java.util.Date;
import java.util.List;

public class BikevoTrainingVolumes {
	@SerializedName("stato")
	public String status = "";
	@SerializedName("stato_descrizione")
	public String message = "";
	@SerializedName("ciclo")
	public String cycle = "";
	@SerializedName("id_microciclo")
	public String microcycleId = "";
	/**
	 * Stays GENERAL when the JSON has no "periodo" key.
	 */
	@SerializedName("periodo")
	public TrainingPeriod period = TrainingPeriod.GENERAL;
	@SerializedName("data_inizio_periodo")
	public Date startPeriod;
	@SerializedName("data_fine_periodo")
	public Date endPeriod;
	@SerializedName("data_inizio_microciclo")
	public Date startMicroCycle;
	@SerializedName("data_fine_microciclo")
	public Date endMicroCycle;
	@SerializedName("fine_allenamento")
	public Date endTraining;
	@SerializedName("inizio_allenamento")
	public Date startTraining;
	@SerializedName("elenco_gare")
	public List<Integer> racesList;
	/**
	 * The microcycle ranges come from the JSON key "date".
	 */
	@SerializedName("date")
	public List<BikevoTrainingMicrocycle> microcycles;
	@SerializedName("distribuzione_settimanale")
	public List<BikevoWeeklyDistribution> weeklyDistributionList;
	@SerializedName("qualita")
	public List<BikevoTrainingQuality> qualities;
}
