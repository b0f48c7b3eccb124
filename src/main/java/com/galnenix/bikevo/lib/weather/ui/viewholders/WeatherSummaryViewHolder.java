/*
 * Row holder shared by the daily and hourly adapters: bindUi passes the row's position and its
 * WeatherSummary item into the layout's position and item binding variables, so any data-bound row
 * layout that declares them can use it.
 */
package com.galnenix.bikevo.lib.weather.ui.viewholders;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.ui.abstracts.AbstractViewHolder;
import com.galnenix.bikevo.lib.weather.BR;
import com.galnenix.bikevo.lib.weather.models.WeatherSummary;

public class WeatherSummaryViewHolder<B extends ViewDataBinding> extends AbstractViewHolder<B, WeatherSummary>
{

	public WeatherSummaryViewHolder(@NonNull B binding)
	{
		super(binding);
	}

	@Override
	protected void bindUi()
	{
		// getAdapterPosition returns NO_POSITION (-1) when the row has no current place in the
		// adapter.
		binding.setVariable(BR.position, getAdapterPosition());
		binding.setVariable(BR.item, this.item);
	}

}
