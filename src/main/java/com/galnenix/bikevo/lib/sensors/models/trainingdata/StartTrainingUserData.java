/*
 * Plain holder for training start values: plan dates, years and km of cycling, rpm, race dates and
 * type, per-day values, and main and secondary period choices. All fields are public and there is
 * no logic.
 */
package com.galnenix.bikevo.lib.sensors.models.trainingdata;

import com.galnenix.bikevo.lib.sensors.models.BikevoRaceType;

import java.util.Date;
import java.util.List;

/**
 * Note oggetto usato particolarmente nella prima vista di start training
 *
 */
public class StartTrainingUserData {

    public Date startTraining;

    public Date endTraining;

    public int yearsByke;

    public int kmPreviousYear;

    public float rpm;

    public List<Date> raceDateList;

    public List<Float> daysValues;

    public BikevoRaceType raceType;

    public PeriodDisposal mainPeriod;

    public PeriodDisposal secondaryPeriod;
}
