/*
 * Holds one cycling segment from a feed as a data-binding model that can also be shown as an AR
 * object placed at the segment's start. Getters marked Bindable expose each field to layouts. Each
 * setter stores its value, then notifies the inherited change registry with the matching BR id so
 * bound views refresh. The item is Parcelable, so writeToParcel and the private Parcel constructor
 * must keep the same field order. Items sort by distance, while equality and hashing use every
 * field plus the inherited id.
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

/**
 * The Long type argument is the id type held by the base class; the id is read through the
 * inherited field and written back with setId.
 */
public final class BikEvoSegmentFeedItem extends AbstractArObject<Long> implements Comparable<BikEvoSegmentFeedItem> {
    public static final Parcelable.Creator<BikEvoSegmentFeedItem> CREATOR = new Parcelable.Creator<BikEvoSegmentFeedItem>() {
        @Override
        public BikEvoSegmentFeedItem createFromParcel(Parcel source) {
            return new BikEvoSegmentFeedItem(source);
        }

        @Override
        public BikEvoSegmentFeedItem[] newArray(int size) {
            return new BikEvoSegmentFeedItem[size];
        }
    };

    private float avgGrade;
    private int climbCategory;
    private String climbCategoryDesc;
    private float distance;
    private float elevDifference;
    private String name;
    private String points;
    /**
     * Both positions start at (0,0), so a fresh item still has coordinates for writeToParcel and
     * getPosition before any setter runs.
     */
    private LatLng posEnd = new LatLng(0, 0);
    private LatLng posStart = new LatLng(0,0);
    private int resourceState;
    private boolean starred;


    public BikEvoSegmentFeedItem() {
        super();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value. A null id, written as 0, is passed to setId as 0 rather than null.
     */
    private BikEvoSegmentFeedItem(Parcel source) {
        this();

        this.avgGrade = source.readFloat();
        this.climbCategory = source.readInt();
        this.climbCategoryDesc = source.readString();
        this.distance = source.readFloat();
        this.elevDifference = source.readFloat();
        this.setId(source.readLong());
        this.name = source.readString();
        this.points = source.readString();
        // Java evaluates arguments left to right, so the first double becomes the latitude and the
        // second the longitude, matching the write order.
        this.posEnd = new LatLng(source.readDouble(), source.readDouble());
        this.posStart = new LatLng(source.readDouble(), source.readDouble());
        this.resourceState = source.readInt();
        this.starred = source.readInt() == 1;
    }

    @Override
    public int compareTo(@NonNull BikEvoSegmentFeedItem another) {
        return Float.compare(distance, another.distance);
    }

    @Override
    public int describeContents() {
        return BikEvoSegmentFeedItem.class.getName().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        boolean result = (this == other);

        if (!result && other instanceof BikEvoSegmentFeedItem) {
            BikEvoSegmentFeedItem otherC = (BikEvoSegmentFeedItem) other;

            // Objects.equal boxes the primitives, so floats are compared with Float.equals: NaN
            // matches NaN, but 0.0 does not match -0.0. The positions are compared with LatLng's
            // own equals.
            result =
                    Objects.equal(this.id, otherC.id) &&
                            Objects.equal(this.avgGrade, otherC.avgGrade) &&
                            Objects.equal(this.climbCategory, otherC.climbCategory) &&
                            Objects.equal(this.climbCategoryDesc, otherC.climbCategoryDesc) &&
                            Objects.equal(this.distance, otherC.distance) &&
                            Objects.equal(this.elevDifference, otherC.elevDifference) &&
                            Objects.equal(this.name, otherC.name) &&
                            Objects.equal(this.points, otherC.points) &&
                            Objects.equal(this.posEnd, otherC.posEnd) &&
                            Objects.equal(this.posStart, otherC.posStart) &&
                            Objects.equal(this.resourceState, otherC.resourceState) &&
                            Objects.equal(this.starred, otherC.starred);
        }

        return (result);
    }

    @Bindable
    public float getAvgGrade() {
        return avgGrade;
    }

    @Bindable
    public int getClimbCategory() {
        return climbCategory;
    }

    @Bindable
    public String getClimbCategoryDesc() {
        return climbCategoryDesc;
    }

    @Bindable
    public float getDistance() {
        return distance;
    }

    @Bindable
    public float getElevDifference() {
        return elevDifference;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getPoints() {
        return points;
    }

    @Bindable
    public LatLng getPosEnd() {
        return posEnd;
    }

    @Bindable
    public LatLng getPosStart() {
        return posStart;
    }

    @Bindable
    public int getResourceState() {
        return resourceState;
    }

    @Bindable
    public boolean getStarred() {
        return starred;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public LatLng getPosition() {
        return posStart;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal items always share a hash.
        return Objects.hashCode(avgGrade, climbCategory, climbCategoryDesc, distance, elevDifference, id, name, points, posEnd, posStart, resourceState, starred);
    }

    public void setAvgGrade(float avgGrade) {
        this.avgGrade = avgGrade;
        // The notification comes after the assignment, so a listener that calls getAvgGrade sees
        // the new value; every setter below follows the same pattern.
        pcr.notifyChange(this, BR.avgGrade);
    }

    public void setClimbCategory(int climbCategory) {
        this.climbCategory = climbCategory;
        pcr.notifyChange(this, BR.climbCategory);
    }

    public void setClimbCategoryDesc(String climbCategoryDesc) {
        this.climbCategoryDesc = climbCategoryDesc;
        pcr.notifyChange(this, BR.climbCategoryDesc);
    }

    public void setDistance(float distance) {
        this.distance = distance;
        pcr.notifyChange(this, BR.distance);
    }

    public void setElevDifference(float elevDifference) {
        this.elevDifference = elevDifference;
        pcr.notifyChange(this, BR.elevDifference);
    }

    public void setName(String name) {
        this.name = name;
        pcr.notifyChange(this, BR.name);
    }

    public void setPoints(String points) {
        this.points = points;
        pcr.notifyChange(this, BR.points);
    }

    public void setPosEnd(LatLng posEnd) {
        this.posEnd = posEnd;
        pcr.notifyChange(this, BR.posEnd);
    }

    public void setPosStart(LatLng posStart) {
        this.posStart = posStart;
        pcr.notifyChange(this, BR.posStart);
    }

    public void setResourceState(int resourceState) {
        this.resourceState = resourceState;
        pcr.notifyChange(this, BR.resourceState);
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
        pcr.notifyChange(this, BR.starred);
    }


    @Override
    public String toString() {
        return (name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.avgGrade);
        dest.writeInt(this.climbCategory);
        dest.writeString(this.climbCategoryDesc);
        dest.writeFloat(this.distance);
        dest.writeFloat(this.elevDifference);
        // A null id is written as 0 because writeLong takes a primitive long.
        dest.writeLong(id != null ? id : 0);
        dest.writeString(name);
        dest.writeString(points);
        // For each point the latitude is written before the longitude, and the end point before
        // the start point, matching the reading constructor.
        dest.writeDouble(this.posEnd.latitude);
        dest.writeDouble(this.posEnd.longitude);
        dest.writeDouble(this.posStart.latitude);
        dest.writeDouble(this.posStart.longitude);
        dest.writeInt(resourceState);
        // Starred is stored as the int 1 or 0; the reader treats only 1 as true.
        dest.writeInt(starred ? 1 : 0);
    }
}
