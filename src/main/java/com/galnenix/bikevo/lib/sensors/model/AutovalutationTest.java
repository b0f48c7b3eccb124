/*
 * Realm-persisted record of one evaluation session: its key, name and creation time, the user
 * profile, the list of Test steps, the sensors used, and upload, state and error fields. Gson maps
 * name and createdAt to the JSON names name and datetime. The constructor starts each object in
 * TestState.INIT, not uploaded, with empty error and remote id, cycle id "-1", the current time
 * and an empty test list; sensors and userData stay null until set.
 */
package com.galnenix.bikevo.lib.sensors.model;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.enums.TestState;
import com.galnenix.bikevo.lib.sensors.helper.DaoHelper;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class AutovalutationTest extends RealmObject {

	@PrimaryKey
	private String id;

	@SerializedName("name") private String name;

	private String cycleId;

	private RealmList<Test> tests;

	@SerializedName("datetime") private Date createdAt;

	private UserData userData;

	/**
	 * Holds a TestState ordinal.
	 */
	private int state;

	private boolean uploaded;

	private int type;

	private RealmList<Sensor> sensors;

	private String descriptionError;

	private String remoteId;

	/**
	 * Realm requires a public no-argument constructor; each call assigns the id returned by
	 * DaoHelper.getPrimaryKeyId.
	 */
	public AutovalutationTest() {
		this.state = TestState.INIT.ordinal();
		this.uploaded = false;
		this.descriptionError = "";
		this.remoteId="";
		// cycleId is a String, so its default is the text "-1", not a number.
		this.cycleId="-1";
		this.createdAt=new Date();
		this.id= DaoHelper.getPrimaryKeyId();

		this.tests=new RealmList<>();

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

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public UserData getUserData() {
		return userData;
	}

	public void setUserData(UserData userData) {
		this.userData = userData;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public RealmList<Test> getTests() {
		return tests;
	}

	public void setTests(RealmList<Test> tests) {
		this.tests = tests;
	}

	/**
	 * Recreates the list when setTests left it null, so adding never hits a null list.
	 */
	public void addTest(Test test) {
		if (tests==null) this.tests=new RealmList<>();
		this.tests.add(test);
	}

	public RealmList<Sensor> getSensors() {
		return sensors;
	}

	public void setSensors(RealmList<Sensor> sensors) {
		this.sensors = sensors;
	}

	public boolean isUploaded() {
		return uploaded;
	}

	public void setUploaded(boolean uploaded) {
		this.uploaded = uploaded;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getDescriptionError() {
		return descriptionError;
	}

	public void setDescriptionError(String descriptionError) {
		this.descriptionError = descriptionError;
	}

	public String getRemoteId() {
		return remoteId;
	}

	public void setRemoteId(String remoteId) {
		this.remoteId = remoteId;
	}

	public String getCycleId() {
		return cycleId;
	}

	public void setCycleId(String cycleId) {
		this.cycleId = cycleId;
	}
}
