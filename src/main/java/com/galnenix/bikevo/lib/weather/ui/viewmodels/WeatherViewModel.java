/*
 * Holds the weather forecast and the place name for the device's position as LiveData that screens
 * observe. loadWeatherInfos decides from the cached feeds and the distance moved whether to send a
 * forecast request, which WeatherCallback answers, and whether to queue a reverse-geocode task on
 * a single background thread. Both paths publish with postValue, so each can write from any
 * thread. The constructor starts a first load from the last known location, and onCleared stops
 * the geocode executor.
 */
package com.galnenix.bikevo.lib.weather.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.support.annotation.NonNull;
import android.util.Log;

import com.johnhiott.darkskyandroidlib.RequestBuilder;
import com.johnhiott.darkskyandroidlib.models.DataPoint;
import com.johnhiott.darkskyandroidlib.models.Request;
import com.johnhiott.darkskyandroidlib.models.WeatherResponse;
import com.galnenix.bikevo.lib.location.LocationHelper;
import com.galnenix.bikevo.lib.weather.models.WeatherSummary;

import java.io.IOException;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WeatherViewModel extends AndroidViewModel {
    private static final long DELTA_1_HOUR_MILLIS = 1000L * 60L * 60L;

    private Geocoder geocoder;
    private WeatherCallback weatherCallback;
    private ExecutorService executorPool;

    /**
     * The anchor position for refreshes. It is replaced only when a new fix is more than 50 km
     * away, so a slow drift is always measured from the same anchor and not from the latest fix.
     */
    private Location lastLocation = null;
    private long lastUpdateLocation = 0L;
    private long lastUpdateWeather = 0L;

    private MutableLiveData<List<WeatherSummary>> feedWeatherDaily = new MutableLiveData<>();
    private MutableLiveData<List<WeatherSummary>> feedWeatherHourly = new MutableLiveData<>();
    private MutableLiveData<WeatherSummary> feedWeatherToday = new MutableLiveData<>();
    /**
     * The locality from the geocoder, or null when the lookup failed or found no locality.
     */
    private MutableLiveData<String> location;

    public WeatherViewModel(@NonNull Application application) {
        super(application);

        // With one worker thread, geocode tasks run one at a time in submit order, so a later
        // lookup posts after an earlier one.
        executorPool = Executors.newSingleThreadExecutor();
        geocoder = new Geocoder(application.getApplicationContext(), Locale.getDefault());
        location = new MutableLiveData<>();
        weatherCallback = new WeatherCallback();

        // A null location makes loadWeatherInfos do nothing, so the feeds stay empty until a later
        // call passes a fix.
        loadWeatherInfos(LocationHelper.getLastKnownLocation(application.getApplicationContext()));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the executor from accepting new geocode tasks. Tasks already queued still run.
        executorPool.shutdown();
    }

    private Request buildWeatherRequest(double lat, double lng) {
        Request request = new Request();
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale is. For
        // example, 45.4642 becomes "45.464200".
        request.setLat(String.format(Locale.ENGLISH, "%1$.6f", lat));
        request.setLng(String.format(Locale.ENGLISH, "%1$.6f", lng));
        // Units are chosen by the service for the position, while the language is fixed. The
        // excluded blocks are never read by WeatherCallback, which reads only currently, daily and
        // hourly.
        request.setUnits(Request.Units.AUTO);
        request.setLanguage(Request.Language.ITALIAN);
        request.addExcludeBlock(Request.Block.ALERTS);
        request.addExcludeBlock(Request.Block.FLAGS);
        request.addExcludeBlock(Request.Block.MINUTELY);
        return request;
    }

    public LiveData<List<WeatherSummary>> getFeedWeatherDaily() {
        return feedWeatherDaily;
    }

    public LiveData<List<WeatherSummary>> getFeedWeatherHourly() {
        return feedWeatherHourly;
    }

    public LiveData<WeatherSummary> getFeedWeatherToday() {
        return feedWeatherToday;
    }

    public LiveData<String> getLocation() {
        return location;
    }

    public void loadWeatherInfos(Location newLocation) {
        // This is true for the first non-null fix, or for one more than 50,000 m from
        // lastLocation. For example, a fix 30 km from the anchor gives false and leaves the anchor
        // unchanged.
        boolean distanceChanged =
                newLocation != null &&
                    (lastLocation == null ||
                    lastLocation.distanceTo(newLocation) > 50000.f);
        if (distanceChanged) {
            lastLocation = newLocation;
        }

        // A refetch happens when any feed is still null or the position moved. Because failure()
        // posts null to all three feeds, the next call after a failed request tries again.
        if (newLocation != null &&
                (feedWeatherDaily.getValue() == null ||
                feedWeatherHourly.getValue() == null ||
                feedWeatherToday.getValue() == null ||
                distanceChanged)) {

            RequestBuilder weather = new RequestBuilder();
            weather.getWeather(
                    buildWeatherRequest(newLocation.getLatitude(), newLocation.getLongitude()),
                    weatherCallback);
        }

        if (newLocation != null &&
                (location.getValue() == null || distanceChanged)) {

            // The task copies the coordinates, so it geocodes the fix given at submit time even if
            // later calls follow.
            GeocodeLocationRequest task = new GeocodeLocationRequest(newLocation.getLatitude(), newLocation.getLongitude());
            executorPool.submit(task);
        }
    }

    private class GeocodeLocationRequest implements Runnable {
        private final double lat;
        private final double lng;

        private GeocodeLocationRequest(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public void run() {
            String location = null;
            try {
                // At most one address is asked for. getLocality can itself be null, which leaves
                // location null.
                List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
                if (addresses != null && addresses.size() > 0) {
                    location = addresses.get(0).getLocality();
                }
            }
            catch (IOException e) {
                // Thrown when the geocoding backend can't be reached. The posted value is then
                // null.
                Log.e("GEOCODING", e.getMessage(), e);
            }
            catch (IllegalArgumentException e) {
                // Geocoder throws this for a latitude outside -90..90 or a longitude outside
                // -180..180.
                Log.e("GEOCODING", e.getMessage(), e);
            }
            // Null is posted too, so the location LiveData still holds null afterwards and the
            // next loadWeatherInfos call queues another lookup.
            WeatherViewModel.this.location.postValue(location);
        }
    }

    private class WeatherCallback implements Callback<WeatherResponse> {

        @Override
        public void failure(RetrofitError error) {
            // Clearing all three feeds makes loadWeatherInfos treat the data as missing and
            // request it again.
            feedWeatherDaily.postValue(null);
            feedWeatherHourly.postValue(null);
            feedWeatherToday.postValue(null);
        }

        /**
         * Returns the start of today in the default time zone.
         */
        private Calendar getMidnightCalendar() {
            Calendar midnightCalendar = Calendar.getInstance();
            midnightCalendar.set(Calendar.HOUR_OF_DAY, 0);
            midnightCalendar.set(Calendar.MINUTE, 0);
            midnightCalendar.set(Calendar.SECOND, 0);
            midnightCalendar.set(Calendar.MILLISECOND, 0);
            return midnightCalendar;
        }

        @Override
        public void success(WeatherResponse weatherResponse, Response response) {
            Calendar c = Calendar.getInstance();
            // The cutoff for the hourly list is now plus one day.
            c.add(Calendar.DATE, 1);

            Calendar midnight = getMidnightCalendar();
            // This is the start of tomorrow. Daily points stamped before it belong to today.
            midnight.add(Calendar.DATE, 1);

            WeatherSummary today = new WeatherSummary();
            DataPoint currently = weatherResponse.getCurrently();
            today.setIcon(currently.getIcon());
            // The int casts truncate toward zero, so 21.8 becomes 21 and -3.7 becomes -3.
            today.setTemperature((int) currently.getTemperature());
            // These max and min values are replaced below by today's daily point if the response
            // has one.
            today.setTemperatureMax((int) currently.getTemperatureMax());
            today.setTemperatureMin((int) currently.getTemperatureMin());
            // The service gives seconds, which are turned into milliseconds. For example, 3600
            // becomes 3,600,000.
            today.setTimestamp((long) currently.getTime() * 1000L);

            List<WeatherSummary> dailyList = new LinkedList<>();
            for (DataPoint dailyDP : weatherResponse.getDaily().getData()) {
                Calendar temp = Calendar.getInstance();
                temp.setTimeInMillis((long) dailyDP.getTime() * 1000L);
                // Daily points before tomorrow's midnight only set today's max and min, and the
                // last such point wins. Every later point goes into dailyList.
                if (temp.compareTo(midnight) < 0) {
                    today.setTemperatureMax((int) dailyDP.getTemperatureMax());
                    today.setTemperatureMin((int) dailyDP.getTemperatureMin());
                }
                else {
                    dailyList.add(new WeatherSummary(dailyDP));
                }
            }

            List<WeatherSummary> hourlyList = new LinkedList<>();
            for (DataPoint hourlyDP : weatherResponse.getHourly().getData()) {
                Calendar temp = Calendar.getInstance();
                temp.setTimeInMillis((long) hourlyDP.getTime() * 1000L);
                // The loop stops at the first point after now plus one day, and a point equal to
                // the cutoff is kept. For example, at 10:20 with points every full hour from
                // 10:00, the list keeps 10:00 through 10:00 the next day, 25 entries.
                if (temp.compareTo(c) > 0) {
                    break;
                }
                hourlyList.add(new WeatherSummary(hourlyDP));
            }

            // Each success replaces all three feeds, with today posted last.
            feedWeatherDaily.postValue(dailyList);
            feedWeatherHourly.postValue(hourlyList);
            feedWeatherToday.postValue(today);
        }
    }
}
