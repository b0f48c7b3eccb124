/*
 * Stores a sensor preference as a string identifier plus a flag that says whether it is ANT.
 */
package com.galnenix.bikevo.lib.sensors.models;

public class BikevoSensorPreference {
	boolean isAnt;
	String identifier;

	public BikevoSensorPreference(String identifier, boolean isAnt) {
		this.identifier = identifier;
		this.isAnt = isAnt;
	}

	/**
	 * Stores an ANT number as its decimal string; for example, 12345 becomes "12345".
	 */
	public BikevoSensorPreference(int antId, boolean isAnt) {
		this.identifier = String.valueOf(antId);
		this.isAnt = isAnt;
	}

	public String getIdentifier() {
		return this.identifier;
	}

	public boolean isAnt() {
		return isAnt;
	}
}
