/*
 * Lets layouts bind an integer drawable resource id to an ImageView through the srcCompat
 * attribute, which is applied with setImageResource.
 */
package com.galnenix.bikevo.lib.weather.ui;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

public final class DataBindingAdapters
{

	private DataBindingAdapters() { /* NO OP */ }

	@BindingAdapter(value = {"srcCompat"})
	public static void setSrcCompatFromInt(ImageView iv, int iconRes)
	{
		iv.setImageResource(iconRes);
	}

}
