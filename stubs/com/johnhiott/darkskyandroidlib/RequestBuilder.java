// Part of the Dark Sky client stand-in (see ForecastApi): sends one forecast request; Retrofit 1
// calls back on the main thread.
package com.johnhiott.darkskyandroidlib;

import com.johnhiott.darkskyandroidlib.models.Request;
import com.johnhiott.darkskyandroidlib.models.WeatherResponse;

import retrofit.Callback;

public class RequestBuilder {
    public void getWeather(Request request, Callback<WeatherResponse> callback) {
        ForecastApi api = ForecastApi.getInstance();
        api.service.getWeather(api.apiKey, request.getLat(), request.getLng(), request.getUnits(),
                request.getLanguage(), request.getExclude(), callback);
    }
}
