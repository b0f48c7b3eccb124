/*
 * Per-quality weekly distribution: a QualityType label with a list of integer values read from
 * "giorni".
 */
package com.galnenix.bikevo.lib.sensors.models;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;

import java.util.List;

public class BikevoWeeklyDistribution {
	@SerializedName("id")
	public String id = "";
	@SerializedName("label")
	public QualityType quality;
	@SerializedName("giorni")
	public List<Integer> weeklyValues;
}
