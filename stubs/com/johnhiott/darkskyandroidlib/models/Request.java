// Part of the Dark Sky client stand-in (see ForecastApi): what one forecast request asks for.
package com.johnhiott.darkskyandroidlib.models;

import java.util.ArrayList;
import java.util.List;

public class Request {

    public enum Units {
        AUTO("auto"), SI("si"), US("us"), UK("uk2"), CA("ca");

        private final String value;

        Units(String value) {
            this.value = value;
        }
    }

    public enum Language {
        ENGLISH("en"), ITALIAN("it");

        private final String value;

        Language(String value) {
            this.value = value;
        }
    }

    public enum Block {
        CURRENTLY, MINUTELY, HOURLY, DAILY, ALERTS, FLAGS
    }

    private String lat;
    private String lng;
    private Units units = Units.US;
    private Language language = Language.ENGLISH;
    private final List<Block> excludeBlocks = new ArrayList<>();

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setUnits(Units units) {
        this.units = units;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public void addExcludeBlock(Block block) {
        excludeBlocks.add(block);
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getUnits() {
        return units.value;
    }

    public String getLanguage() {
        return language.value;
    }

    /** Comma-separated lower-case block names, as Dark Sky takes them; null when none. */
    public String getExclude() {
        if (excludeBlocks.isEmpty()) return null;
        StringBuilder exclude = new StringBuilder();
        for (Block block : excludeBlocks) {
            if (exclude.length() > 0) exclude.append(',');
            exclude.append(block.name().toLowerCase(java.util.Locale.ROOT));
        }
        return exclude.toString();
    }
}
