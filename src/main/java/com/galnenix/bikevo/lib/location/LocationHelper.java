package com.galnenix.bikevo.lib.location;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.galnenix.bikevo.lib.commons.helpers.PermissionHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * Utility object to handle locations request
 * and updates of geografic position.
 */
@SuppressWarnings({"MissingPermission"})
public final class LocationHelper
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    // STATIC FACTORIES, CONSTANTS AND STATICS

    /**
     * Intents filter for {@link BroadcastReceiver};
     */
    private static final IntentFilter INTENT_FILTER_LOCATION_HELPER = new IntentFilter(LocationConstants.ACTION_LOCATION_HELPER);
    // static instance
    private static LocationHelper instance;
    // current last know location if there is one
    private static Location currentLocation;

    /**
     * @return {@link LocationHelper} instance;
     */
    public static LocationHelper getInstance() {
        // Null before start and after stop.
        return instance;
    }

    // PUBLIC STATIC METHODS

    /**
     * @return fixed default location coordinate;
     */
    public static Location getDefaultLocation() {
        // A new object on every call, tagged with provider name "LocationHelper" so it can be told
        // apart from a real fix.
        Location defaultLocation = new Location("LocationHelper");
        defaultLocation.setLatitude(45.2751);
        defaultLocation.setLongitude(9.1122);
        return defaultLocation;
    }

    /**
     * @param context Context how to use
     * @return Last known location comparing value of {@link LocationManager}, if no value
     * return the default location of {@link #getDefaultLocation()};
     */
    public static Location getLastKnownLocation(Context context) {
        // The default is returned when context or the location service is missing, both providers
        // are off, or neither provider has a cached fix.
        Location locationDefault = LocationHelper.getDefaultLocation();
        if (context != null) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                boolean providerEnabledGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean providerEnabledNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                Location locationGps = null;
                if (providerEnabledGps) {
                    try {
                        // Exceptions such as a missing permission are swallowed, so the other
                        // provider or the default is still used.
                        locationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    } catch (Exception ignored) {

                    }
                }
                Location locationNet = null;
                if (providerEnabledNetwork) {
                    try {
                        locationNet = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception ignored) {

                    }
                }
                if (locationNet != null && locationGps != null) {
                    // getAccuracy is a radius in metres, so the smaller value wins. For example,
                    // network 40 m against GPS 10 m picks GPS, and on a tie the network fix is
                    // kept.
                    locationDefault = (locationNet.getAccuracy() > locationGps.getAccuracy()) ? locationGps : locationNet;
                } else if (locationNet != null) {
                    locationDefault = locationNet;
                } else if (locationGps != null) {
                    locationDefault = locationGps;
                }
            }
        }
        return locationDefault;
    }

    // INSTANCES, VARS AND FIELDS

    /**
     * Context values;
     */
    private Context context;
    // whether the location is currently available
    private boolean locationAvailable;
    // client instance
    private final GoogleApiClient googleApiClient;
    // location request callback;
    private final LocationCallback locationCallback;
    // receiver for location helper broadcasts;
    private final BroadcastReceiver broacastReceiver;
    // location task provider;
    private final FusedLocationProviderClient locationProviderClient;
    // location request object;
    private final LocationRequest locationRequest;
    // client location updates listeners
    private final Set<LocationListener> registeredListeners;
    // boolean to indicate is location updates are starting or not
    private boolean startedLocationRequestUpdates;
    // looper for location update callbacks
    private final Looper looper;
    // updated last known location;
    private Location updateLocation;

    // CONSTRUCTORS AND FACTORIES

    /**
     * Initialize {@link this#context}, {@link this#googleApiClient},
     * {@link this#locationRequest}, {@link this#locationProviderClient},
     * {@link this#locationCallback}, {@link this#looper} and {@link this#registeredListeners}.
     *
     * @param context instance of running app;
     */
    private LocationHelper(@NonNull Context context) {
        this.broacastReceiver = new BikEvoLocationPermissionReceiver();
        this.context = context;
        this.googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        this.locationCallback = new BikEvoLocationCallback();
        this.locationProviderClient = LocationServices.getFusedLocationProviderClient(this.context);
        // Updates at most every 15 s, normally every 30 s, and only after at least 25 m of
        // movement. Priority stays low power until setHighPrecision changes it.
        this.locationRequest = new LocationRequest()
                .setFastestInterval(15000)
                .setInterval(30000)
                .setPriority(LocationRequest.PRIORITY_LOW_POWER)
                .setSmallestDisplacement(25);
        // Callbacks run on the main thread, so listeners must return quickly.
        this.looper = Looper.getMainLooper();
        this.registeredListeners = new HashSet<>();
        this.startedLocationRequestUpdates = false;
    }

    // PUBLIC INSTANCE METHODS

    /**
     * Add requested listener in {@link this#registeredListeners}
     * and if it wasn't still added before.
     *
     * @param onLocationChangeListener listener to add;
     */
    public void addLocationUpdateListener(@NonNull LocationListener onLocationChangeListener) {
        // Updates start only when the set grows to exactly one listener. Re-adding an existing
        // listener or adding a second one does not restart them. If permission is missing at that
        // moment, nothing starts until the helper broadcast arrives.
        if (!this.registeredListeners.contains(onLocationChangeListener)) {
            this.registeredListeners.add(onLocationChangeListener);
        }
        if (this.registeredListeners.size() == 1) {
            this.startRequestLocationUpdates();
        }
    }

    /**
     * Remove and clean up all listeners registered for
     * {@link LocationHelper}. Disables
     * location updates subscription.
     */
    private void clearRegisteredListeners() {
        this.stopRequestLocationUpdates();
        this.registeredListeners.clear();
    }

    /**
     * @return {@link this#locationAvailable}
     */
    public boolean getLocationAvailable() {
        return this.locationAvailable;
    }

    /**
     * @return {@link this#locationRequest}
     */
    public LocationRequest getLocationRequest() {
        return this.locationRequest;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Seeds updateLocation with the cached fix as soon as the client connects, before any
        // update arrives. Nothing is fetched without fine location permission.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (PermissionHelper.checkAllPermissions(context, permissions)) {
            BikEvoLastLocationCallback callback = new BikEvoLastLocationCallback();
            this.locationProviderClient.getLastLocation()
                    .addOnCompleteListener(callback)
                    .addOnFailureListener(callback)
                    .addOnSuccessListener(callback);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects at once, after which onConnected fetches the last location again.
        this.googleApiClient.connect();
    }

    /**
     * Remove requested listener in {@link this#registeredListeners}
     * and if there wasn't any listener left, unsubscribe from
     * location updates.
     *
     * @param onLocationChangeListener listener to remove;
     */
    public void removeLocationUpdateListener(@NonNull LocationListener onLocationChangeListener) {
        if (this.registeredListeners.contains(onLocationChangeListener)) {
            this.registeredListeners.remove(onLocationChangeListener);
        }
        // Stopping runs whenever the set ends up empty, even if the listener was never registered.
        if (this.registeredListeners.size() == 0) {
            this.stopRequestLocationUpdates();
        }
    }

    /**
     * @param high set high precision location requests if true otherwise low precision location requests;
     */
    public void setHighPrecision(boolean high) {
        // The new priority is sent with the next requestLocationUpdates call, made when updates
        // start or the broadcast receiver fires.
        this.locationRequest.setPriority(
                high
                    ? LocationRequest.PRIORITY_HIGH_ACCURACY
                    : LocationRequest.PRIORITY_LOW_POWER
        );
    }

    /**
     * Initialize current instance of {@link LocationHelper}
     * and link instance to app life-cycle.
     */
    public static void start(@NonNull Context context) {
        // The instance is assigned before listening starts, because the update callbacks reach the
        // helper through the static instance.
        if (LocationHelper.instance != null) {
            LocationHelper.stop();
        }
        LocationHelper.instance = new LocationHelper(context);
        LocationHelper.instance.startBroadcastListening();
    }

    /**
     * Initialize broadcast listening;
     */
    private void startBroadcastListening() {
        LocalBroadcastManager.getInstance(this.context)
                .registerReceiver(this.broacastReceiver, LocationHelper.INTENT_FILTER_LOCATION_HELPER);
        this.googleApiClient.connect();
    }

    /**
     * Start location update requests if needed permissions
     * status is granted and save status in {@link this#startedLocationRequestUpdates}.
     */
    private void startRequestLocationUpdates() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (PermissionHelper.checkAllPermissions(context, permissions)) {
            // The same callback is used every time. A repeat call, such as one from the broadcast
            // receiver, replaces the earlier request rather than adding a second one.
            this.locationProviderClient.requestLocationUpdates(this.locationRequest, this.locationCallback, this.looper);
            this.startedLocationRequestUpdates = true;
        }
    }

    /**
     * Stop all active location update requests, stop all broadcast
     * listener, clean up all data instances and set {@link this#context}
     * field to null for memory release.
     */
    public static void stop() {
        // Must follow start, or instance is null and this throws. The receiver and updates are
        // torn down before context is cleared, because both steps use context.
        LocationHelper.instance.stopBroadcastListening();
        LocationHelper.instance.clearRegisteredListeners();
        LocationHelper.instance.context = null;
        LocationHelper.instance = null;
    }

    /**
     * Unregister {@link LocationHelper#broacastReceiver} for braodcast
     * {@link LocationHelper#INTENT_FILTER_LOCATION_HELPER}.
     */
    private void stopBroadcastListening() {
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.broacastReceiver);
        this.googleApiClient.disconnect();
    }

    /**
     * Stop location update requested updates if needed permission
     * are granted.
     */
    private void stopRequestLocationUpdates() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (PermissionHelper.checkAllPermissions(this.context, permissions)) {
            // Without the permission nothing is removed, and startedLocationRequestUpdates keeps
            // its previous value.
            this.locationProviderClient.removeLocationUpdates(this.locationCallback);
            this.startedLocationRequestUpdates = false;
        }
    }

    // INNER OBJECT

    /**
     * Call back update location request
     */
    private class BikEvoLocationCallback extends com.google.android.gms.location.LocationCallback {

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
            // Backs getLocationAvailable, which stays false until the first availability event.
            LocationHelper.instance.locationAvailable = locationAvailability.isLocationAvailable();
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            LocationHelper.this.updateLocation = locationResult.getLastLocation();
            // The live HashSet is iterated directly, so a listener must not add or remove
            // listeners from inside onLocationChanged.
            for (LocationListener listeners : LocationHelper.getInstance().registeredListeners) {
                listeners.onLocationChanged(LocationHelper.this.updateLocation);
            }
        }
    }

    /**
     * Call back for last know location event.
     */
    private class BikEvoLastLocationCallback
            implements OnCompleteListener<Location>, OnFailureListener, OnSuccessListener<Location> {

        @Override
        public void onComplete(@NonNull Task<Location> task) {

        }

        @Override
        public void onFailure(@NonNull Exception e) {
            Log.e("LOCATION_HELPER", e.getMessage(), e);
        }

        @Override
        public void onSuccess(Location result) {
            // result is null when the provider has no cached location, and that clears
            // updateLocation.
            LocationHelper.this.updateLocation = result;
        }
    }

    /**
     * {@link BroadcastReceiver} to manage device location state.
     */
    private class BikEvoLocationPermissionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any ACTION_LOCATION_HELPER local broadcast restarts updates while listeners exist. A
            // listener added before permission was granted then starts receiving fixes.
            if (LocationHelper.this.registeredListeners.size() > 0) {
                LocationHelper.this.startRequestLocationUpdates();
            }
        }
    }
}
