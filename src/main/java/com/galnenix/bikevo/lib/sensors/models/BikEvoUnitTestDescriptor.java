package com.galnenix.bikevo.lib.sensors.models;

/**
 * A test the flow offers: its name and the preference key its protocol JSON is kept under.
 */
public class BikEvoUnitTestDescriptor {

    private String name;
    private String configurationKey;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConfigurationKey() {
        return configurationKey;
    }

    public void setConfigurationKey(String configurationKey) {
        this.configurationKey = configurationKey;
    }
}
