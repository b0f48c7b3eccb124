/*
 * Realm record for one paired sensor, keyed by id, holding its name, profile, protocol, device id
 * and key. For JSON, Gson maps name to deviceName, and id and key carry the project's FiledExclude
 * annotation. The constructor sets empty strings and -1 for profile and protocol, so the primary
 * key is empty until setId is called.
 */
package com.galnenix.bikevo.lib.sensors.model;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.json.annotations.FiledExclude;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Sensor extends RealmObject {

	@PrimaryKey
	@FiledExclude
	private String id;

	@SerializedName("deviceName")
	private String name;

	private int profile;

	@FiledExclude
	private String key;

	private int protocol;

	@SerializedName("deviceId")
	private String deviceId;

	public Sensor() {
		this.id="";
		this.name="";
		this.deviceId="";
		this.key="";
		this.profile=-1;
		this.protocol=-1;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getProfile() {
		return profile;
	}

	public void setProfile(int profile) {
		this.profile = profile;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getProtocol() {
		return protocol;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
