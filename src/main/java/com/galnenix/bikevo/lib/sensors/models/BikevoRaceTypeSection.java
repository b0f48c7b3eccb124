/*
 * Group of race types read from "tipo", with a description from "descrizione". toString returns
 * the description, which is empty by default.
 */
package com.galnenix.bikevo.lib.sensors.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BikevoRaceTypeSection {
	@SerializedName("tipo")
	public List<BikevoRaceType> raceTypeList;
	@SerializedName("descrizione")
	public String description = "";

	@Override
	public String toString() {
		return this.description;
	}
}
