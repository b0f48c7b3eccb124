/*
 * Describes a test read from JSON: its name, description, type, version, an ordered list of
 * activities and a list of sensors. getActivity and setActivities both hold the same lock, so
 * getActivity checks the bound and reads the element from the same list even while another thread
 * replaces it.
 */
package com.galnenix.bikevo.lib.sensors.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.commons.abstracts.VersionCodeInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BikEvoUnitTest implements VersionCodeInterface {

    /**
     * Guards the activities reference, but only inside getActivity and setActivities.
     */
    private final Object lock = new Object();
    private final Map<String, BikEvoUnitTestSensor> sensorsMap = new LinkedHashMap<>();
    @Expose
    private List<BikEvoUnitTestActivity> activities;
    @Expose
    @SerializedName("testDescription")
    private String description;
    @Expose
    private String name;
    @Expose
    private int type;
    @Expose
    private long version;
    @Expose
    private final List<BikEvoUnitTestSensor> sensors = new ArrayList<>();

    public List<BikEvoUnitTestActivity> getActivities() {
        return activities;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public Map<String, BikEvoUnitTestSensor> getSensorsMap() {
        return sensorsMap;
    }

    public List<BikEvoUnitTestSensor> getSensors() {
        return sensors;
    }

    public int getType() {
        return type;
    }

    @Override
    public long getVersion() {
        return version;
    }

    public int getActivitiesCount() {
        return activities != null ? activities.size() : 0;
    }

    public BikEvoUnitTestActivity getActivity(final int position) {
        final BikEvoUnitTestActivity result;
        synchronized (lock) {
            // Gives null for a missing list or an out-of-range position. With 3 activities,
            // positions 0 to 2 return entries, while 3 or -1 return null.
            result = position >= 0 && position < getActivitiesCount() ? activities.get(position) : null;
        }
        return result;
    }

    public void setActivities(List<BikEvoUnitTestActivity> activities) {
        synchronized (lock) {
            this.activities = activities;
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
