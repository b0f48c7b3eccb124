package com.galnenix.bikevo.lib.commons.models;

import com.google.gson.annotations.Expose;
import com.galnenix.bikevo.lib.commons.abstracts.VersionCodeInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Versioned table of localized strings: for each lowercase language code (or "default"), the
 * strings by key.
 */
public class LocalizableMap implements VersionCodeInterface {
    @Expose
    private long version;
    @Expose
    private Map<String, Map<String, String>> languages = new HashMap<>();

    @Override
    public long getVersion() {
        return version;
    }

    public Map<String, Map<String, String>> getLanguages() {
        return languages;
    }
}
