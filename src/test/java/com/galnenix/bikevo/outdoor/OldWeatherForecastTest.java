/*
 * Seeds the local backend with two weather stations and simulates a GPS fix next to the first. It
 * then opens WeatherFragment alone inside OldFragmentHost and reads the page through its data
 * binding. The checks show which station was chosen and how its hours and days are split and
 * displayed. The far station's rain and 12 degrees never appear, so a mix-up would fail the
 * current-weather checks.
 */
package com.galnenix.bikevo.outdoor;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnenix.bikevo.lib.OldFragmentHost;
import com.galnenix.bikevo.lib.weather.databinding.FragmentWeatherBinding;
import com.galnenix.bikevo.lib.weather.databinding.ItemWeatherHourBinding;
import com.galnenix.bikevo.lib.weather.ui.fragments.WeatherFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old weather page: the forecast of the place nearest to the device's last known location,
 * split into today, the coming days and the next 24 hours.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OldWeatherForecastTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        // The Application made the forecast client before this setting: each request reads it.
        System.setProperty("bikevo.api.url", server.url());
        // Station times are in seconds since the epoch, and one day is 86,400 of them.
        long now = System.currentTimeMillis() / 1000L;
        long day = 24 * 3600L;
        // Hours at now, one hour on, and two days on; days for today, tomorrow and the day after.
        // Only the first two hours fall within 24 hours, and today feeds the header, which leaves
        // two rows in each list.
        server.old.addStation(45.46, 9.19, now, "clear-day", 18.4)
                .hour(now, "clear-day", 18.4).hour(now + 3600, "partly-cloudy-day", 17.2).hour(now + 2 * day, "rain", 9.0)
                .day(now, "clear-day", 8.6, 21.3).day(now + day, "cloudy", 7.1, 16.8).day(now + 2 * day, "rain", 5.0, 11.9);
        // This station is far from the fix, so its readings must not appear.
        server.old.addStation(41.90, 12.50, now, "rain", 12.0).day(now, "rain", 10.0, 14.0);

        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted before the fix is simulated, so the page may read it.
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
    public void weatherPageListsTheComingHoursAndDays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OldFragmentHost.class)
                .putExtra(OldFragmentHost.EXTRA_FRAGMENT, WeatherFragment.class.getName());
        OldFragmentHost host = Robolectric.buildActivity(OldFragmentHost.class, intent).setup().get();
        // getBinding on the fragment's root view returns the binding the fragment inflated, giving
        // typed access to its views.
        FragmentWeatherBinding page = DataBindingUtil.getBinding(host.getSupportFragmentManager().findFragmentById(R.id.layout_container).getView());
        RecyclerView hours = page.rvWeatherNextHours;
        RecyclerView days = page.rvWeatherNextDays;
        OldTestSetup.await("the coming days", () -> days.getAdapter().getItemCount() == 2);
        // the window lays the page out and binds its rows frame by frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // now and today's range; then each coming day its own range
        assertEquals(R.drawable.ic_weather_clear_day, shadowOf(page.icnWeather.getDrawable()).getCreatedFromResId());
        // Readings show as whole degrees cut down, not rounded: 18.4 gives 18, and 8.6 gives 8, as
        // 16.8 gives 16 and 11.9 gives 11 below.
        assertEquals(temperature(18), page.lblTempCurrent.getText().toString());
        assertEquals(temperature(21), page.lblTempMax.getText().toString());
        assertEquals(temperature(8), page.lblTempMin.getText().toString());
        assertEquals(2, days.getChildCount());
        assertDay((ViewGroup) days.getChildAt(0), R.drawable.ic_weather_cloudy, 7, 16);
        assertDay((ViewGroup) days.getChildAt(1), R.drawable.ic_weather_rain, 5, 11);
        // the next 24 hours only, the hour, its icon and temperature side by side
        assertEquals(2, hours.getAdapter().getItemCount());
        ItemWeatherHourBinding next = DataBindingUtil.getBinding(hours.getChildAt(1));
        // Row 1 is the hour one hour on, whose 17.2 shows as 17.
        assertEquals(temperature(17), next.lblWeatherHourTemp.getText().toString());
        // The hour, its icon and its temperature sit left to right without overlapping.
        assertTrue(next.lblWeatherHour.getRight() <= next.icnWeatherHour.getLeft());
        assertTrue(next.icnWeatherHour.getRight() <= next.lblWeatherHourTemp.getLeft());
    }

    private static void assertDay(ViewGroup day, int icon, int min, int max) {
        // A day row holds the icon at child 0, the minimum at child 2 and the maximum at child 3;
        // child 1 is not checked.
        assertEquals(icon, shadowOf(((ImageView) day.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(temperature(min), ((TextView) day.getChildAt(2)).getText().toString());
        assertEquals(temperature(max), ((TextView) day.getChildAt(3)).getText().toString());
    }

    private static String temperature(int degrees) {
        // Formats through the app's own label_temperature string, so the expected text matches the
        // page whatever the unit sign.
        return RuntimeEnvironment.getApplication().getString(R.string.label_temperature, degrees);
    }
}
