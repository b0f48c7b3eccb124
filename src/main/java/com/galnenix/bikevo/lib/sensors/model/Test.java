/*
 * Realm record for one step of an evaluation session, with a name, type, duration, start time and
 * a numeric remote id; AutovalutationTest holds these in its tests list.
 */
package com.galnenix.bikevo.lib.sensors.model;

import com.galnenix.bikevo.lib.sensors.helper.DaoHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Test extends RealmObject {
	@PrimaryKey
	private String id;
	private long remoteId;
	private String name;
	private int type;
	private long duration;
	private Date dateStart;

	public Test()  {

		// The empty id is replaced below by DaoHelper.getPrimaryKeyId; remoteId stays -1 and
		// dateStart is the creation time until set.
		this.id = "";
		this.remoteId =-1;
		this.name = "";
		this.type = 0;
		this.duration = 0L;
		this.dateStart=new Date();
		this.id= DaoHelper.getPrimaryKeyId();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getRemoteId() {
		return remoteId;
	}

	public void setRemoteId(long remoteId) {
		this.remoteId = remoteId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public Date getDateStart() {
		return dateStart;
	}

	public void setDateStart(Date dateStart) {
		this.dateStart = dateStart;
	}
}
