/*
 * Microcycle date range with an active flag, read from the "data_inizio", "data_fine" and "attivo"
 * JSON keys.
 */
package com.galnenix.bikevo.lib.sensors.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BikevoTrainingMicrocycle {
	@SerializedName("data_inizio")
	public Date startDate;
	@SerializedName("data_fine")
	public Date endDate;
	@SerializedName("attivo")
	public boolean enabled;
}
