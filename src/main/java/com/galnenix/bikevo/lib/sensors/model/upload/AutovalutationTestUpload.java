/*
 * Serializable bundle for one upload: an activity string, a sensor map, per-test TestUpload
 * entries, the user profile and timing fields; numeric fields start at -1 (type at 0) until
 * assigned.
 */
package com.galnenix.bikevo.lib.sensors.model.upload;

import com.galnenix.bikevo.lib.sensors.model.Sensor;
import com.galnenix.bikevo.lib.sensors.model.UserData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AutovalutationTestUpload implements Serializable {

    public String activity = "";
    public Map<String, Sensor> sensors;
    public List<TestUpload> tests;
    public int type = 0;
    public long timestamp = -1;
    public long timezoneOffset = -1;
    public String cycleId = "-1";
    public UserData userData = null;

}
