/*
 * Shows current, hourly and daily weather for the device's last known location. initializeView
 * expects onCreateAdapters to have run, attaches both lists, and then either loads weather right
 * away or asks for fine location permission, in which case loading happens in
 * onRequestPermissionsResult. The activity-scoped WeatherViewModel publishes the daily and hourly
 * lists, today's summary and a place name as LiveData, and each inner observer pushes one of these
 * into an adapter or into the binding. The register and unregister hooks add and remove the
 * observers and the home-menu listener in pairs.
 */
package com.galnenix.bikevo.lib.weather.ui.fragments;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.commons.helpers.PermissionHelper;
import com.galnenix.bikevo.lib.location.LocationHelper;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.weather.R;
import com.galnenix.bikevo.lib.weather.databinding.FragmentWeatherBinding;
import com.galnenix.bikevo.lib.weather.models.WeatherFeed;
import com.galnenix.bikevo.lib.weather.models.WeatherSummary;
import com.galnenix.bikevo.lib.weather.ui.adapters.WeatherSummaryDailyRecyclerViewAdapter;
import com.galnenix.bikevo.lib.weather.ui.adapters.WeatherSummaryHourlyRecyclerViewAdapter;
import com.galnenix.bikevo.lib.weather.ui.viewmodels.WeatherViewModel;

import java.util.List;

public class WeatherFragment extends AbstractBaseFragment<FragmentWeatherBinding, WeatherViewModel>
{

	/**
	 * Created in onCreateAdapters and set on the two RecyclerViews in initializeView, and the
	 * observers below replace their data.
	 */
	private WeatherSummaryDailyRecyclerViewAdapter adapterDaily;
	private WeatherSummaryHourlyRecyclerViewAdapter adapterHourly;

    private WeatherFeed feedWeather;

    /**
     * Built once in onCreateViewModelObservers and handed to the matching LiveData in
     * registerObservers.
     */
    private FeedWeatherDailyObserver observerFeedWeatherDaily;
    private FeedWeatherHourlyObserver observerFeedWeatherHourly;
    private FeedWeatherTodayObserver observerFeedWeatherToday;
    private FeedWeatherLocationObserver observerLocation;

	/**
	 * Links the answer in onRequestPermissionsResult back to the request made in initializeView,
	 * and any other request code is passed to the superclass.
	 */
	private static final int REQUEST_CODE_PERMISSION_LOCATION = 142;

	@Override
	protected void initializeView()
	{
		binding.rvWeatherNextDays.setAdapter(adapterDaily);
		binding.rvWeatherNextHours.setAdapter(adapterHourly);

		binding.componentToolbar.setTitle(getString(R.string.mnu_weather));

		// When the permission is already held, weather loads at once from the last known location.
		// Otherwise the request below puts off loading until the user answers.
		if(PermissionHelper.checkAllPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION))
		{
			try
			{
				viewModel.loadWeatherInfos(LocationHelper.getLastKnownLocation(getContext()));
			}
			catch(Exception e) {}
		}
		else
		{
			requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_PERMISSION_LOCATION);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		switch (requestCode)
		{
			case REQUEST_CODE_PERMISSION_LOCATION:
				// Each answer to the location request is logged as a geo event, whether or not it
				// was granted.
				AnalyticsHelper.instance().logGeoEvent();
				if(PermissionHelper.hasAllPermissionsGranted(grantResults))
				{
					viewModel.loadWeatherInfos(LocationHelper.getLastKnownLocation(getContext()));
				}
				else
				{
					viewModel.loadWeatherInfos(LocationHelper.getLastKnownLocation(getContext()));
				}
				break;

			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	@Override
	protected void onCreateAdapters()
	{
		adapterDaily = new WeatherSummaryDailyRecyclerViewAdapter(getContext());
		adapterHourly = new WeatherSummaryHourlyRecyclerViewAdapter(getContext());
	}

    @Override
    protected FragmentWeatherBinding onCreateBinding(@Nullable ViewGroup viewGroup)
    {
        // Inflated with no parent and without attaching, so the root of the returned binding is
        // not yet in any view hierarchy.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_weather, null, false);
    }

    @Override
    protected WeatherViewModel onCreateViewModel()
    {
        // Scoped to the hosting activity, so the same WeatherViewModel and its LiveData are shared
        // with other fragments of that activity and stay alive while this fragment is recreated.
        return ViewModelProviders.of(getActivity()).get(WeatherViewModel.class);
    }

	@Override
	protected void onCreateViewModelObservers()
	{
        observerFeedWeatherDaily = new FeedWeatherDailyObserver();
        observerFeedWeatherHourly = new FeedWeatherHourlyObserver();
        observerFeedWeatherToday = new FeedWeatherTodayObserver();
        observerLocation = new FeedWeatherLocationObserver();
	}

	@Override
	protected void onCreateListeners()
	{

	}

	@Override
	protected void registerListeners()
	{
		// The home button gets a listener only when the host activity implements IMenuActivity.
		if(getActivity() instanceof IMenuActivity)
		{
			binding.componentToolbar.menuHome.setOnClickListener(((IMenuActivity) getActivity()).getListenerHomeMenu());
		}
	}

	@Override
	protected void registerObservers()
	{
        // With the fragment as lifecycle owner, updates arrive only while it is at least started,
        // and the latest value is delivered again when it becomes active.
        viewModel.getFeedWeatherDaily().observe(this, observerFeedWeatherDaily);
        viewModel.getFeedWeatherHourly().observe(this, observerFeedWeatherHourly);
        viewModel.getFeedWeatherToday().observe(this, observerFeedWeatherToday);
        viewModel.getLocation().observe(this, observerLocation);
	}

	@Override
	protected void unregisterListeners()
	{
		// Cleared whether or not registerListeners set a listener.
		binding.componentToolbar.menuHome.setOnClickListener(null);
	}

	@Override
	protected void unregisterObservers()
	{
        // removeObservers(this) drops every observer on each LiveData that was registered with
        // this fragment as owner.
        viewModel.getFeedWeatherDaily().removeObservers(this);
        viewModel.getFeedWeatherHourly().removeObservers(this);
        viewModel.getFeedWeatherToday().removeObservers(this);
        viewModel.getLocation().removeObservers(this);
	}

    private class FeedWeatherLocationObserver implements Observer<String>
    {

        @Override
        public void onChanged(@Nullable String locationInfos)
        {
            // The place name goes straight into the binding, and null is passed on unchanged.
            binding.setCityName(locationInfos);
        }

    }

	private class FeedWeatherDailyObserver implements Observer<List<WeatherSummary>>
	{

		@Override
		public void onChanged(@Nullable List<WeatherSummary> weatherSummaries)
		{
			// Replaces the whole list and redraws every row, then publishes the adapter's item
			// count so the layout can react to it, so an empty list sets the count to 0.
			adapterDaily.setData(weatherSummaries);
			adapterDaily.notifyDataSetChanged();
			binding.setCountNextDays(adapterDaily.getItemCount());
		}

	}

    private class FeedWeatherHourlyObserver implements Observer<List<WeatherSummary>>
    {

        @Override
        public void onChanged(@Nullable List<WeatherSummary> weatherSummaries)
        {
            // Same flow as the daily list: swap the data, redraw, and publish the new hourly
            // count.
            adapterHourly.setData(weatherSummaries);
            adapterHourly.notifyDataSetChanged();
            binding.setCountNextHours(adapterHourly.getItemCount());
        }

    }

    private class FeedWeatherTodayObserver implements Observer<WeatherSummary>
    {

        @Override
        public void onChanged(@Nullable WeatherSummary weatherSummaryToday)
        {
            // A null summary means there is no current weather: the unknown group shows, the
            // temperature group and icon hide, and the three labels show placeholder dashes.
            if (weatherSummaryToday != null)
            {
                // INVISIBLE rather than GONE keeps the space of the hidden views, so the layout
                // does not shift between the two states.
                binding.groupTempUnknown.setVisibility(View.INVISIBLE);
                binding.groupTemp.setVisibility(View.VISIBLE);
                binding.icnWeather.setVisibility(View.VISIBLE);

                binding.setWeatherCurrentIcon(weatherSummaryToday.getIconRes());
                binding.setWeatherCurrentTemp(weatherSummaryToday.getTemperature());
                binding.setWeatherCurrentTempMax(weatherSummaryToday.getTemperatureMax());
                binding.setWeatherCurrentTempMin(weatherSummaryToday.getTemperatureMin());
            }
            else
            {
                binding.groupTempUnknown.setVisibility(View.VISIBLE);
                binding.groupTemp.setVisibility(View.INVISIBLE);
                binding.icnWeather.setVisibility(View.INVISIBLE);

                binding.lblTempCurrent.setText("---");
                binding.lblTempMax.setText("---");
                binding.lblTempMin.setText("---");
            }
        }

    }

}
