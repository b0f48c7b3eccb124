package com.galnenix.bikevo.lib.sensors.messages;

import java.io.Serializable;

/**
 * The outcome of an upload job: the TestState ordinal and its value (the remote id or the error).
 */
public class UploadDataMessage implements Serializable {
	private int status;
	private String value = "";

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
