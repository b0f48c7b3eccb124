/*
 * Race type read from JSON with an id and a description; toString returns only the description.
 */
package com.galnenix.bikevo.lib.sensors.models;

import com.google.gson.annotations.SerializedName;

public class BikevoRaceType {
	@SerializedName("id")
	public int id;
	@SerializedName("descrizione")
	public String description = "";

	@Override
	public String toString() {
		return this.description;
	}
}
