/*
 * Declares a raw LiveData subtype that adds no members of its own.
 */
package com.galnenix.bikevo.lib.weather.models;

import android.arch.lifecycle.LiveData;

public class NetworkWeatherFeed extends LiveData {

}
