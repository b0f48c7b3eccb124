/*
 * Training status, status text, cycle and microcycle ids, and the microcycle list, mapped from
 * Italian JSON keys. The ids and the list stay null when the JSON omits them.
 */
package com.galnenix.bikevo.lib.sensors.models;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.enums.TrainingStatus;

import java.util.List;

public class BikevoStatusVolumes {
	@SerializedName("allenamento")
	public TrainingStatus trainingStatus;
	@SerializedName("stato")
	public String status = "";
	@SerializedName("id_ciclo")
	public String cycleId = null;
	@SerializedName("id_microciclo")
	public String microCycleId = null;
	@SerializedName("microciclo")
	public List<BikevoMicroCycle> microcycles = null;
}
