/*
 * Request body whose field names are the JSON keys themselves. The constructor leaves anni_in_bici
 * and km_anno_precedente null, so Gson omits them by default unless they are assigned.
 */
package com.galnenix.bikevo.lib.sensors.models;

import java.util.List;

public class BikevoTrainingDataSendRequest {
	public String inizio_allenamento;
	public String fine_allenamento;
	public String anni_in_bici;
	public String km_anno_precedente;
	public List<Float> distribuzione_settimanale;
	public List<RaceData> gare;


	public BikevoTrainingDataSendRequest(String startDate, String endDate, List<Float> weeklyValues, List<RaceData> racesList){
		this.inizio_allenamento = startDate;
		this.fine_allenamento = endDate;
		this.distribuzione_settimanale = weeklyValues;
		this.gare = racesList;
	}

}
