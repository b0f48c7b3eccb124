// Stand-in for the Dark Sky client (com.johnhiott.darkskyandroidlib), because that client isn't
// served by the package registries this build reaches and Dark Sky itself is gone. It hands on to
// Retrofit 1 (served): each request goes to the weather endpoint of the backend replacement at the
// bikevo.api.url setting as it is when the request is sent, else to Dark Sky's host.
package com.johnhiott.darkskyandroidlib;

import retrofit.Endpoint;
import retrofit.RestAdapter;

public final class ForecastApi {
    private static ForecastApi instance;

    final String apiKey;
    final ForecastService service;

    private ForecastApi(String apiKey) {
        this.apiKey = apiKey;
        this.service = new RestAdapter.Builder().setEndpoint(new Endpoint() {
            @Override
            public String getUrl() {
                return System.getProperty("bikevo.api.url", "https://api.darksky.net/");
            }

            @Override
            public String getName() {
                return "forecast";
            }
        }).build().create(ForecastService.class);
    }

    public static synchronized void create(String apiKey) {
        instance = new ForecastApi(apiKey);
    }

    static synchronized ForecastApi getInstance() {
        if (instance == null) throw new IllegalStateException("ForecastApi.create(apiKey) must run first");
        return instance;
    }
}
