/*
 * Holds one ride segment's statistics (distance, elevation, grades, counts, a hazard flag, id,
 * name, and start and end points) as a data-binding Observable that can be sent through a Parcel.
 * Every setter stores its value and fires notifyChange on the private registry with the matching
 * BR id, and registered callbacks receive it. writeToParcel and the private parcel constructor
 * share one fixed field order that both must keep.
 */
package com.galnenix.bikevo.lib.places.models;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.galnenix.bikevo.lib.places.BR;

public class BikEvoSegment
		implements Observable, Parcelable
{
	/**
	 *   Creator is responsible for un-marshaling the current object from
	 *   the parcel received object data.
	 *
	 */
	///////////////////////////////////////////////////////////////////////
	public static final Parcelable.Creator<BikEvoSegment> CREATOR = new Parcelable.Creator<BikEvoSegment>()
		{
			@Override
			public BikEvoSegment createFromParcel (final Parcel in)
			{
				return new BikEvoSegment(in);
			} //end createFromParcel

			@Override
			public BikEvoSegment[] newArray (final int size)
			{
				return new BikEvoSegment[size];
			} //end newArray
		}; //end CREATOR
	///////////////////////////////////////////////////////////////////////
	private final PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

	private String     activityType;
	private int        athleteCount;
	private int        climbCategory;
	private float      distance;
	private int        effortCount;
	private float      elevationGainTotal;
	private float      elevationHigh;
	private float      elevationLow;
	private float      gradeAvg;
	private float      gradeMax;
	/**
	 * Parceled as an int, 1 for true and 0 for false.
	 */
	private boolean    hazardous;
	private long       id;
	private String     name;
	private LatLng     pointEnd;
	private LatLng     pointStart;
	private int        resourceState;

	//////////////////////////////////////////////////////////////////////
	public BikEvoSegment ()
	{
		// Numbers start at zero, strings at null and both points at (0, 0), so a fresh segment can
		// be parceled without null points.
		super();
		this.activityType      = null;
		this.athleteCount      = 0;
		this.climbCategory     = 0;
		this.distance          = 0.0F;
		this.effortCount       = 0;
		this.elevationGainTotal = 0.0F;
		this.elevationHigh     = 0.0F;
		this.elevationLow      = 0.0F;
		this.gradeAvg          = 0.0F;
		this.gradeMax          = 0.0F;
		this.hazardous         = false;
		this.id                = 0L;
		this.name              = null;
		this.pointEnd          = new LatLng(0.0D, 0.0D);
		this.pointStart        = new LatLng(0.0D, 0.0D);
		this.resourceState     = 0;
	} //end BikEvoSegment Constructor

	/**
	 *   Restores a segment from its parcel representation.
	 *   @param i_in parcel reference
	 */
	private BikEvoSegment(final Parcel i_in)
	{
		// Defaults are applied first, then each field is read in the exact order writeToParcel
		// writes it; a change to either side must be mirrored on the other.
		this();
		activityType       = i_in.readString();
		athleteCount       = i_in.readInt();
		climbCategory      = i_in.readInt();
		distance           = i_in.readFloat();
		effortCount        = i_in.readInt();
		elevationGainTotal = i_in.readFloat();
		elevationHigh      = i_in.readFloat();
		elevationLow       = i_in.readFloat();
		gradeAvg           = i_in.readFloat();
		gradeMax           = i_in.readFloat();
		// Only an int of 1 reads back as true; any other value gives false.
		hazardous          = 1 == i_in.readInt();
		id                 = i_in.readLong();
		name               = i_in.readString();
		// Arguments are evaluated left to right, so each LatLng reads latitude then longitude, and
		// the end point comes before the start point.
		pointEnd           = new LatLng(i_in.readDouble(), i_in.readDouble());
		pointStart         = new LatLng(i_in.readDouble(), i_in.readDouble());
		resourceState      = i_in.readInt();
	} //end BikEvoSegment Constructor

	@Override
	public void addOnPropertyChangedCallback (final Observable.OnPropertyChangedCallback callback)
	{
		propertyChangeRegistry.add(callback);
	} //end addOnPropertyChangedCallback

	/**
	 * No file descriptors are written, so the contents flags are 0.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The class extends only Object, so equality is identity: two segments with the same id and
	 * values are still unequal.
	 */
	@Override
	public boolean equals (final Object obj)
	{
		return super.equals(obj);
	}

	/**
	 * The getters return the stored fields directly and are marked Bindable so that generated BR
	 * ids exist for the setters' notifyChange calls.
	 */
	@Bindable
	public String getActivityType () { return activityType; }

	@Bindable
	public int getAthleteCount ()
	{
		return this.athleteCount;
	}

	@Bindable
	public int getClimbCategory ()
	{
		return this.climbCategory;
	}

	@Bindable
	public float getDistance ()
	{
		return this.distance;
	}

	@Bindable
	public int getEffortCount ()
	{
		return this.effortCount;
	}

	@Bindable
	public float getElevationGainTotal ()
	{
		return this.elevationGainTotal;
	}

	@Bindable
	public float getElevationHigh ()
	{
		return this.elevationHigh;
	}

	@Bindable
	public float getElevationLow ()
	{
		return this.elevationLow;
	}

	@Bindable
	public float getGradeAvg ()
	{
		return this.gradeAvg;
	}

	@Bindable
	public float getGradeMax ()
	{
		return this.gradeMax;
	}

	@Bindable
	public boolean getHazardous () { return hazardous; }

	@Bindable
	public long getId () { return id; }

	@Bindable
	public String getName ()
	{
		return this.name;
	}

	@Bindable
	public LatLng getPointEnd () { return pointEnd; }

	@Bindable
	public LatLng getPointStart () { return pointStart; }

	@Bindable
	public int getResourceState () {return resourceState; }

	/**
	 * Identity-based like equals, keeping the two consistent.
	 */
	@Override
	public int hashCode ()
	{
		return super.hashCode();
	}

	@Override
	public void removeOnPropertyChangedCallback (final Observable.OnPropertyChangedCallback callback)
	{
		propertyChangeRegistry.remove(callback);
	}

	/**
	 * Each setter assigns first and notifies afterwards, so a callback that reads the getter sees
	 * the new value; it fires even when the value is unchanged.
	 */
	public void setActivityType (final String activityType)
	{
		this.activityType = activityType;

		propertyChangeRegistry.notifyChange(this, BR.activityType);
	}

	public void setAthleteCount (final int athleteCount)
	{
		this.athleteCount = athleteCount;

		propertyChangeRegistry.notifyChange(this, BR.athleteCount);
	}

	public void setClimbCategory (final int climbCategory)
	{
		this.climbCategory = climbCategory;

		propertyChangeRegistry.notifyChange(this, BR.climbCategory);
	}

	public void setDistance (final float distance)
	{
		this.distance = distance;

		propertyChangeRegistry.notifyChange(this, BR.distance);
	}

	public void setEffortCount (final int effortCount)
	{
		this.effortCount = effortCount;

		propertyChangeRegistry.notifyChange(this, BR.effortCount);
	}

	public void setElevationGainTotal (final float elevationGainTotal)
	{
		this.elevationGainTotal = elevationGainTotal;

		propertyChangeRegistry.notifyChange(this, BR.elevationGainTotal);
	}

	public void setElevationHigh (final float elevationHigh)
	{
		this.elevationHigh = elevationHigh;

		propertyChangeRegistry.notifyChange(this, BR.elevationHigh);
	}

	public void setElevationLow (final float elevationLow)
	{
		this.elevationLow = elevationLow;

		propertyChangeRegistry.notifyChange(this, BR.elevationLow);
	}

	public void setGradeAvg (final float gradeAvg)
	{
		this.gradeAvg = gradeAvg;

		propertyChangeRegistry.notifyChange(this, BR.gradeAvg);
	}

	public void setGradeMax (final float gradeMax)
	{
		this.gradeMax = gradeMax;

		propertyChangeRegistry.notifyChange(this, BR.gradeMax);
	}

	public void setHazardous (final boolean hazardous)
	{
		this.hazardous = hazardous;

		propertyChangeRegistry.notifyChange(this, BR.hazardous);
	}

	/**
	 * The id is a long and is parceled with writeLong, so values beyond the int range survive a
	 * round trip.
	 */
	public void setId (final long id)
	{
		this.id = id;

		propertyChangeRegistry.notifyChange(this, BR.id);
	}

	public void setName (final String name)
	{
		this.name = name;

		propertyChangeRegistry.notifyChange(this, BR.name);
	}

	/**
	 * A null point is stored as given, but writeToParcel reads its latitude, so points must be
	 * non-null before parceling.
	 */
	public void setPointEnd (final LatLng pointEnd)
	{
		this.pointEnd = pointEnd;

		propertyChangeRegistry.notifyChange(this, BR.pointEnd);
	}

	/**
	 * Same non-null rule as the end point.
	 */
	public void setPointStart (final LatLng pointStart)
	{
		this.pointStart = pointStart;

		propertyChangeRegistry.notifyChange(this, BR.pointStart);
	}

	/**
	 * resourceState is stored and parceled as given, with no range check.
	 */
	public void setResourceState (final int resourceState)
	{
		this.resourceState = resourceState;

		propertyChangeRegistry.notifyChange(this, BR.resourceState);
	}

	/**
	 *   Flatten this object in to a Parcel.
	 *   @param dest   The Parcel in which the object should be written.
	 *   @param flags  Additional flags about how the object should be written.
	 *                 May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		// activityType and name may be null; writeString accepts null and the read side gets null
		// back.
		dest.writeString(activityType);
		dest.writeInt(athleteCount);
		dest.writeInt(climbCategory);
		dest.writeFloat(distance);
		dest.writeInt(effortCount);
		dest.writeFloat(elevationGainTotal);
		dest.writeFloat(elevationHigh);
		dest.writeFloat(elevationLow);
		dest.writeFloat(gradeAvg);
		dest.writeFloat(gradeMax);
		// The boolean becomes 1 or 0, the form the parcel constructor decodes.
		dest.writeInt(hazardous ? 1 : 0);
		dest.writeLong(id);
		dest.writeString(name);
		// End point before start point, latitude before longitude, as the parcel constructor
		// expects.
		dest.writeDouble(pointEnd.latitude);
		dest.writeDouble(pointEnd.longitude);
		dest.writeDouble(pointStart.latitude);
		dest.writeDouble(pointStart.longitude);
		dest.writeInt(resourceState);
	} //end writeToParcel
} //end BikEvoSegment
