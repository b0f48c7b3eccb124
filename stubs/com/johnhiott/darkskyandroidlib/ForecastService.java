// Part of the Dark Sky client stand-in (see ForecastApi): the Retrofit 1 description of the
// forecast call.
package com.johnhiott.darkskyandroidlib;

import com.johnhiott.darkskyandroidlib.models.WeatherResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

interface ForecastService {
    @GET("/forecast")
    void getWeather(@Query("key") String key, @Query("lat") String lat, @Query("lng") String lng,
            @Query("units") String units, @Query("lang") String lang, @Query("exclude") String exclude,
            Callback<WeatherResponse> callback);
}
