/*
 * Scheduled item with a type, a value and start and end times; the type defaults to UNKNOW and the
 * times to 0.
 */
package com.galnenix.bikevo.lib.sensors.models;

public class ItemSchedule {
	public ItemScheduleType type = ItemScheduleType.UNKNOW;
	public String value = "";
	public long startTime = 0;
	public long endTime = 0;

	public enum ItemScheduleType {
		UNKNOW, MESSAGE, SOUND
	}
}
