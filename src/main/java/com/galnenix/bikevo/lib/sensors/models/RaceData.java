/*
 * Pairs a race id with an integer value for the request's race list.
 */
package com.galnenix.bikevo.lib.sensors.models;

public class RaceData {
	public int id;
	public int value;

	public RaceData(int id, int value) {
		this.id = id;
		this.value = value;
	}
}
