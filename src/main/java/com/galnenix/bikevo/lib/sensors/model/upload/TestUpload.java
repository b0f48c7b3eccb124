/*
 * Serializable record of one test: type, duration, start timestamp and string-keyed sensor
 * readings; numbers start at -1 and sensors at null.
 */
package com.galnenix.bikevo.lib.sensors.model.upload;

import com.galnenix.bikevo.lib.sensors.model.SensorData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TestUpload implements Serializable {

    public long type = -1;
    public long duration = -1;
    public long startTimestamp = -1;
    public Map<String, List<SensorData>> sensors = null;

}
