/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.galnenix.bikevo.lib.sensors.models;

public class BikEvoUnitTestResults {

}
