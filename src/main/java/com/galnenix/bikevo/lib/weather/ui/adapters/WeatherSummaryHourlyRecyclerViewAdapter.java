/*
 * Supplies row views for the hourly weather list by inflating the data-bound item_weather_hour
 * layout and wrapping it in a WeatherSummaryViewHolder, while storing and binding the data is left
 * to the shared abstract adapter.
 */
package com.galnenix.bikevo.lib.weather.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.weather.R;
import com.galnenix.bikevo.lib.weather.abstracts.AbstractWeatherSummaryRecyclerViewAdapter;
import com.galnenix.bikevo.lib.weather.ui.viewholders.WeatherSummaryViewHolder;

public class WeatherSummaryHourlyRecyclerViewAdapter extends AbstractWeatherSummaryRecyclerViewAdapter
{

	public WeatherSummaryHourlyRecyclerViewAdapter(@NonNull Context ctx)
	{
		super(ctx);
	}

	@Override
	public WeatherSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		final Context ctx = this.context.get();
		// If the context from the base adapter yields null, no row is inflated and null is
		// returned instead of a holder.
		if (ctx != null)
		{
			// Passing false leaves it to the RecyclerView to attach the row to the parent.
			final ViewDataBinding bindingView = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.item_weather_hour, parent, false);
			return new WeatherSummaryViewHolder<>(bindingView);
		}
		else
		{
			return null;
		}
	}

}
