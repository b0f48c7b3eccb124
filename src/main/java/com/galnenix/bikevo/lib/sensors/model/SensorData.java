/*
 * Realm record for one sensor sample, linked to its test and sensor by the indexed testId and
 * sensorId strings rather than by object links. It stores the sample value with the sensor
 * timestamp and a time offset, which Gson maps to sensorTimestamp and timeOffset.
 */
package com.galnenix.bikevo.lib.sensors.model;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.json.annotations.FiledExclude;

import io.realm.RealmObject;
import io.realm.annotations.Index;

public class SensorData extends RealmObject {

	@FiledExclude
	private String key;

	@FiledExclude
	@Index
	private String testId;

	@FiledExclude
	@Index
	private String sensorId;

	@SerializedName("sensorTimestamp")
	private long timestamp;

	@SerializedName("timeOffset")
	private long timeOffset;

	private double value;


	/**
	 * key gets no default and stays null until setKey; value starts at -1 and both times at 0.
	 */
	public SensorData() {
		this.testId="";
		this.sensorId="";
		this.timestamp=0;
		this.timeOffset=0;
		this.value=-1;
	}

	public String getTestId() {
		return testId;
	}

	public void setTestId(String testId) {
		this.testId = testId;
	}

	public String getSensorId() {
		return sensorId;
	}

	public void setSensorId(String sensorId) {
		this.sensorId = sensorId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public long getTimeOffset() {
		return timeOffset;
	}

	public void setTimeOffset(long timeOffset) {
		this.timeOffset = timeOffset;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
