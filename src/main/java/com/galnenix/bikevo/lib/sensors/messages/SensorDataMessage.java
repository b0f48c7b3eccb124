/*
 * Serializable reading for one sensor inside a DataMessage: the sensor type as a SensorType
 * ordinal, current, maximum and average values with their unit, a satisfied flag and an optional
 * list of text messages. The numeric values start at -1 until set, and the unit starts empty.
 */
package com.galnenix.bikevo.lib.sensors.messages;

import com.galnenix.bikevo.lib.sensors.enums.SensorType;

import java.io.Serializable;
import java.util.List;

public class SensorDataMessage implements Serializable {

	/**
	 * Stored as an ordinal, so the order of the SensorType constants must not change.
	 */
	private int sensorType= SensorType.UNKNOWN.ordinal();
	private double currentValue=-1;
	private double maxValue=-1;
	private double avgValue=-1;
	private String unit="";
	private boolean satisfied=true;

	/**
	 * Left null until setMessageList; toString handles both a null list and null entries.
	 */
	private List<String> messageList;

	public int getSensorType() {
		return sensorType;
	}

	public double getCurrentValue() {
		return currentValue;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public double getAvgValue() {
		return avgValue;
	}

	public String getUnit() {
		return unit;
	}

	public boolean isSatisfied() {
		return satisfied;
	}

	public void setSensorType(int sensorType) {
		this.sensorType = sensorType;
	}

	public void setCurrentValue(double currentValue) {
		this.currentValue = currentValue;
	}

	public void setAvgValue(double avgValue) {
		this.avgValue = avgValue;
	}

	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setSatisfied(boolean satisfied) {
		this.satisfied = satisfied;
	}

	public List<String> getMessageList() {
		return messageList;
	}

	public void setMessageList(List<String> messageList) {
		this.messageList = messageList;
	}

	@Override
	public String toString() {
		StringBuilder sb=new StringBuilder();

		// The unit is not printed; values appear in brackets in the order type, current, max, avg,
		// satisfied, e.g. [2] [80.0] [120.0] [95.5] [true].
		sb.append("["+sensorType+"] " +
				"["+currentValue+"] " +
				"["+maxValue+"] " +
				"["+avgValue+"] " +
				"["+satisfied+"]");
		sb.append("\n");
		sb.append("MESSAGE LIST: ");
		sb.append("\n");
		if (messageList!=null && !messageList.isEmpty()) {
			// Messages are appended back to back with no separator between them.
			for (String m : messageList) {
				if (m!=null) {
					sb.append(m);
				}
			}
		}
		sb.append("\n");
		return sb.toString();
	}
}
