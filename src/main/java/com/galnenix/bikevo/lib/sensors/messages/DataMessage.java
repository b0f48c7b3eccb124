/*
 * Serializable carrier for one update about a test: its kind as a TypeDataMessage ordinal, a
 * countdown, a text and an optional voice message, and a list of per-sensor readings. Defaults
 * mark an unset countdown with -1 and a new message as LOAD_NEW_STEP. toString renders every field
 * as a multi-line block framed by dashed lines and skips null sensor entries.
 */
package com.galnenix.bikevo.lib.sensors.messages;

import com.galnenix.bikevo.lib.sensors.models.BikEvoVoiceMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataMessage implements Serializable {
	private long countDown=-1;
	private String message="";
	private BikEvoVoiceMessage voiceMessage=null;
	/**
	 * Stored as an int ordinal, so reordering the TypeDataMessage constants changes what stored or
	 * sent values mean; compare against TypeDataMessage.X.ordinal().
	 */
	private int typeMessage= TypeDataMessage.LOAD_NEW_STEP.ordinal();
	private List<SensorDataMessage> sensorsData=new ArrayList<>();

	public long getCountDown() {
		return countDown;
	}

	public int getTypeMessage() {
		return typeMessage;
	}

	public String getMessage() {
		return message;
	}

	public List<SensorDataMessage> getSensorsData() {
		return sensorsData;
	}

	public void setCountDown(long countDown) {
		this.countDown = countDown;
	}


	public void setMessage(String message) {
		this.message = message;
	}

	public void setTypeMessage(int typeMessage) {
		this.typeMessage = typeMessage;
	}

	/**
	 * The list is kept by reference, not copied, and may be null; toString checks for that, but
	 * callers of getSensorsData must too.
	 */
	public void setSensorsData(List<SensorDataMessage> sensorsData) {
		this.sensorsData = sensorsData;
	}

	public BikEvoVoiceMessage getVoiceMessage() {
		return voiceMessage;
	}

	public void setVoiceMessage(BikEvoVoiceMessage voiceMessage) {
		this.voiceMessage = voiceMessage;
	}

	@Override
	public String toString() {
		StringBuilder sb=new StringBuilder();

		sb.append("------------------------------");
		sb.append("\n");
		sb.append("countDown: "+countDown);
		sb.append("\n");
		sb.append("message: "+message);
		sb.append("\n");
		sb.append("typeMessage: "+typeMessage);
		sb.append("\n");
		sb.append("SENSORS: ");
		sb.append("\n");
		// A null or empty list prints only the SENSORS header; each entry's own toString ends in a
		// newline, so entries stay on separate lines.
		if (sensorsData!=null && !sensorsData.isEmpty()) {
			for (SensorDataMessage sensorDataMessage : sensorsData) {
				if (sensorDataMessage!=null) {
					sb.append(sensorDataMessage.toString());
				}
			}
		}
		sb.append("\n");
		if (voiceMessage!=null) {
			sb.append("voiceMessage: "+voiceMessage.toString());
		}
		sb.append("\n");
		sb.append("------------------------------");
		sb.append("\n");

		return sb.toString();
	}
}
