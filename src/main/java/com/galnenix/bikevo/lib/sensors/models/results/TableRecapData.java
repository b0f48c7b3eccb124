/*
 * Holds one recap row as three plain strings, with no checks on them. Gson fills or writes them by
 * field name, since no field carries a SerializedName.
 */
package com.galnenix.bikevo.lib.sensors.models.results;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One row of the test's recap table: a localizable label key and its value, already formatted.
 */
public class TableRecapData {

    private String key;
    private String label;
    private String value;

    /**
     * Gson type tokens that let one JSON array of rows be parsed either into an array or into a
     * List of rows.
     */
    public final static Type TYPE_ARRAY = new TypeToken<TableRecapData[]>() {}.getType();
    public final static Type TYPE_LIST = new TypeToken<List<TableRecapData>>() {}.getType();

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
