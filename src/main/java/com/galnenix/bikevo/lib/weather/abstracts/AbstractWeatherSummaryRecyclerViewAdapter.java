/*
 * Provides a RecyclerView adapter base for lists of WeatherSummary items: it holds the list,
 * reports its size as the item count and hands the item at each position to the view holder's
 * onBind. Subclasses build on it, and setData swaps the list under the lock inherited from the
 * base adapter.
 */
package com.galnenix.bikevo.lib.weather.abstracts;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.ui.abstracts.AbstractRecyclerViewAdapter;
import com.galnenix.bikevo.lib.weather.models.WeatherSummary;
import com.galnenix.bikevo.lib.weather.ui.viewholders.WeatherSummaryViewHolder;

import java.util.List;

/**
 * Common RecyclerView Adapter implementation for all Weather Summary lists.
 */
public abstract class AbstractWeatherSummaryRecyclerViewAdapter extends AbstractRecyclerViewAdapter<WeatherSummary, WeatherSummaryViewHolder> {
    
    protected List<WeatherSummary> data;



    /**
     * Instantiates a new weather summary recycler view adapter.
     *
     * @param context the context
     */
    protected AbstractWeatherSummaryRecyclerViewAdapter(@NonNull Context context) {
        super(context);
    }


    @Override
    public WeatherSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(WeatherSummaryViewHolder holder, int position) {
        holder.onBind(data.get(position));
    }



    @Override
    protected int itemCount() {
        // A null list, as before the first setData call, counts as zero items instead of failing.
        return data != null ? data.size() : 0;
    }

	/**
	 * Replaces only the list reference, inside the shared lock; nothing in this method tells the
	 * adapter that the contents changed.
	 */
	public void setData(List<WeatherSummary> data) {
        synchronized (lock) {
            this.data = data;
        }
	}

}
