package com.galnenix.bikevo.outdoor;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.OldFragmentHost;
import com.galnenix.bikevo.lib.weather.models.WeatherSummary;
import com.galnenix.bikevo.lib.weather.ui.fragments.WeatherFragment;
import com.galnenix.bikevo.lib.weather.ui.viewmodels.WeatherViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old weather page and its model: the forecast of the place nearest to the device's last known
 * location, split into today, the coming days and the next 24 hours.
 */
@RunWith(RobolectricTestRunner.class)
public class OldWeatherForecastTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        // The Application made the forecast client before this setting: each request reads it.
        System.setProperty("bikevo.api.url", server.url());
        long now = System.currentTimeMillis() / 1000L;
        long day = 24 * 3600L;
        server.old.addStation(45.46, 9.19, now, "clear-day", 18.4)
                .hour(now, "clear-day", 18.4).hour(now + 3600, "partly-cloudy-day", 17.2).hour(now + 2 * day, "rain", 9.0)
                .day(now, "clear-day", 8.6, 21.3).day(now + day, "cloudy", 7.1, 16.8).day(now + 2 * day, "rain", 5.0, 11.9);
        server.old.addStation(41.90, 12.50, now, "rain", 12.0).day(now, "rain", 10.0, 14.0);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.48);
        here.setLongitude(9.21);
        here.setAccuracy(5f);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void forecastForTheCurrentLocation() throws Exception {
        WeatherViewModel model = new WeatherViewModel(RuntimeEnvironment.getApplication());
        OldTestSetup.await("today's forecast", () -> model.getFeedWeatherToday().getValue() != null);

        WeatherSummary today = model.getFeedWeatherToday().getValue();
        assertEquals("clear-day", today.getIcon());
        assertEquals(18, today.getTemperature());
        assertEquals(21, today.getTemperatureMax());
        assertEquals(8, today.getTemperatureMin());
        List<WeatherSummary> days = model.getFeedWeatherDaily().getValue();
        assertEquals(2, days.size());
        assertEquals("cloudy", days.get(0).getIcon());
        assertEquals(11, days.get(1).getTemperatureMax());
        assertEquals(2, model.getFeedWeatherHourly().getValue().size());
    }

    @Test
    public void weatherPageListsTheComingHoursAndDays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OldFragmentHost.class)
                .putExtra(OldFragmentHost.EXTRA_FRAGMENT, WeatherFragment.class.getName());
        OldFragmentHost host = Robolectric.buildActivity(OldFragmentHost.class, intent).setup().get();
        // the page's two lists: the coming hours, then the coming days
        ViewGroup page = (ViewGroup) host.getSupportFragmentManager().findFragmentById(R.id.layout_container).getView();
        RecyclerView hours = (RecyclerView) page.getChildAt(5);
        RecyclerView days = (RecyclerView) page.getChildAt(6);
        OldTestSetup.await("the coming days", () -> days.getAdapter().getItemCount() == 2);
        View root = host.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);

        assertTrue(hours.getChildCount() > 0);
        assertTrue(days.getChildCount() > 0);
    }
}
