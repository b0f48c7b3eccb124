/*
 * Holds one point-of-interest entry (id, title, address, category and position) as an observable,
 * parcelable AR object. Setters notify data-binding listeners through the inherited pcr registry
 * with the matching BR id. writeToParcel and the private parcel constructor must read and write
 * the same fields in the same order.
 */
package com.galnenix.bikevo.lib.places.models;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Objects;
import com.galnenix.bikevo.lib.places.BR;
import com.galnenix.bikevo.lib.places.ar_browser.abstracts.AbstractArObject;

public final class BikEvoPoiFeedItem
		extends AbstractArObject implements Comparable<BikEvoPoiFeedItem>
{
	/**
	 * Rebuilds items from a parcel through the private constructor.
	 */
	public static final Parcelable.Creator<BikEvoPoiFeedItem> CREATOR = new Parcelable.Creator<BikEvoPoiFeedItem>()
	{
		@Override
		public BikEvoPoiFeedItem createFromParcel (final Parcel in)
		{
			return new BikEvoPoiFeedItem(in);
		}

		@Override
		public BikEvoPoiFeedItem[] newArray (final int size)
		{
			return new BikEvoPoiFeedItem[size];
		}
	};

	private String            address;
	private PoiSearchCriteria category;
	private String            id;
	private LatLng            position;
	private String            title;

	/**
	 *   Default object constructor.
	 */
	public BikEvoPoiFeedItem()
	{
		super();
		address  = null;
		// Unknown category and a (0, 0) position are the defaults, so writeToParcel can run on a
		// freshly built item.
		category = PoiSearchCriteria.CRITERIA_UNKNOWN;
		id       = null;
		position = new LatLng(0.0D, 0.0D);
		title    = null;
	} //end BikEvoPoiFeedItem Constructor

	/**
	 *   Restores an item from its parcel representation.
	 *   @param i_in parcel to read from.
	 */
	private BikEvoPoiFeedItem (final Parcel i_in)
	{
		// Defaults are applied first, then every field is overwritten from the parcel.
		this();
		address  = i_in.readString();
		// The category travels as its id string and is resolved back through lookupById.
		category = PoiSearchCriteria.lookupById(i_in.readString());
		id       = i_in.readString();
		// Java evaluates arguments left to right, so latitude is read before longitude, matching
		// the write order.
		position = new LatLng(i_in.readDouble(), i_in.readDouble());
		title    = i_in.readString();
	} //end BikEvoPoiFeedItem Constructor

	@Override
	public int compareTo (@NonNull final BikEvoPoiFeedItem o)
	{
		// Orders items by id ignoring case; both ids must be non-null.
		return id.compareToIgnoreCase(o.id);
	} //end compareTo

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public boolean equals (final Object i_obj)
	{
		boolean lb_return = this == i_obj;

		// Items are equal when id, address, category, position and title all match.
		if (!lb_return && i_obj instanceof BikEvoPoiFeedItem)
		{
			final BikEvoPoiFeedItem that = (BikEvoPoiFeedItem) i_obj;

			lb_return = Objects.equal(this.id, that.id)
						&& Objects.equal(this.address, that.address)
						&& Objects.equal(this.category, that.category)
						&& Objects.equal(this.position, that.position)
						&& Objects.equal(this.getTitle(), that.getTitle());
		} //end IF

		return lb_return;
	}

	/*** BINDED PROPERTIES *******************************************************/

	@Bindable
	public String getAddress () { return address; }

	@Bindable
	public PoiSearchCriteria getCategory () { return category; }

	@Override
	@Bindable
	public String getId () { return id; }

	@Override
	@Bindable
	public LatLng getPosition () { return position; }

	@Override
	@Bindable
	public String getSnippet ()
	{
		// Feed items carry no snippet, so this is always null.
		return null;
	} //end getSnippet

	@Override
	@Bindable
	public String getTitle () { return title; }

	@Override
	public int hashCode ()
	{
		return Objects.hashCode(
				super.hashCode (),
				this.address,
				this.category,
				this.id,
				this.position,
				this.getTitle());
	} //end hashCode

	public void setAddress (final String address)
	{
		this.address = address;

		// Each setter stores the value and then notifies bound views, even if the value did not
		// change.
		pcr.notifyChange(this, BR.address);
	}

	public void setCategory (final PoiSearchCriteria category)
	{
		this.category = category;

		pcr.notifyChange(this, BR.category);
	}

	public void setId (final String id)
	{
		this.id = id;

		pcr.notifyChange(this, BR.id);
	}

	public void setPosition (final LatLng position)
	{
		this.position = position;

		pcr.notifyChange(this, BR.position);
	}

	public void setTitle (final String title)
	{
		this.title = title;

		pcr.notifyChange(this, BR.title);
	}

	@Override
	public String toString ()
	{
		return super.toString();
	} //end toString

	@Override
	public void writeToParcel (final Parcel dest, final int flags)
	{
		dest.writeString(address);
		// category must be non-null here, since its id is written; the same holds for position
		// below.
		dest.writeString(category.getId());
		dest.writeString(id);
		dest.writeDouble(position.latitude);
		dest.writeDouble(position.longitude);
		dest.writeString(title);
	}
} //end BikEvoPoiFeedItem
