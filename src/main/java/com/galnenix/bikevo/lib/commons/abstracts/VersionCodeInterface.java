package com.galnenix.bikevo.lib.commons.abstracts;

/**
 * An interface to define a version code to an object
 */
public interface VersionCodeInterface {

    /**
     * Provide the object model version
     *
     * @return The object model version
     */
    long getVersion();
}
