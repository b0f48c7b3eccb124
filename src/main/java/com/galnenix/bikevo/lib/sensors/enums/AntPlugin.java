package com.galnenix.bikevo.lib.sensors.enums;

/**
 * The ANT+ services the sensors need installed, in the order they are checked.
 */
public enum AntPlugin {

    ANT_RADIO_SERVICE("ANT Radio Service", "com.dsi.ant.service.socket"),
    ANT_PLUS_PLUGINS("ANT+ Plugins Service", "com.dsi.ant.plugins.antplus");

    private final String name;
    private final String packageName;

    AntPlugin(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
