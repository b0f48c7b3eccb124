/*
 * API response that adds the race type sections read from the "gare" key.
 */
package com.galnenix.bikevo.lib.sensors.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BikevoRaceResult extends BikevoBaseApiResponse {
	@SerializedName("gare")
	public List<BikevoRaceTypeSection> raceTypeSections;
}
