/*
 * Pairs one PoiSearchCriteria with a checked flag, so a bound view can show whether that category
 * is selected. Setters store the value and notify the registry with the matching BR id. The
 * selection can pass through a Parcel, with its criteria nested inside.
 */
package com.galnenix.bikevo.lib.places.models;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.places.BR;

public class PoiSearchCriteriaSelection implements Observable, Parcelable {

    public static final Parcelable.Creator<PoiSearchCriteriaSelection> CREATOR = new Parcelable.Creator<PoiSearchCriteriaSelection>() {
        @Override
        public PoiSearchCriteriaSelection createFromParcel(Parcel source) {
            return new PoiSearchCriteriaSelection(source);
        }

        @Override
        public PoiSearchCriteriaSelection[] newArray(int size) {
            return new PoiSearchCriteriaSelection[size];
        }
    };
    private boolean checked;
    private PoiSearchCriteria criteria;
    /**
     * Created fresh in each constructor and never parceled, so registered callbacks do not carry
     * over to an unparceled copy.
     */
    private PropertyChangeRegistry pcr;

    public PoiSearchCriteriaSelection(@NonNull PoiSearchCriteria criteria, boolean checked) {
        this.checked = checked;
        this.criteria = criteria;
        this.pcr = new PropertyChangeRegistry();
    }

    protected PoiSearchCriteriaSelection(Parcel in) {
        this.checked = in.readByte() != 0;
        // Restores the nested criteria as a new instance, which still equals the static criterion
        // with the same id.
        this.criteria = in.readParcelable(PoiSearchCriteria.class.getClassLoader());
        this.pcr = new PropertyChangeRegistry();
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        pcr.add(callback);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Bindable
    public boolean getChecked() {
        return checked;
    }

    @Bindable
    public PoiSearchCriteria getCriteria() {
        return criteria;
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        pcr.remove(callback);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Notifying with BR.checked lets bound views refresh their checked state.
        pcr.notifyChange(this, BR.checked);
    }

    public void setCriteria(PoiSearchCriteria criteria) {
        this.criteria = criteria;
        pcr.notifyChange(this, BR.criteria);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.checked ? 1 : 0);
        // The criteria is written as a nested Parcelable through its own writeToParcel.
        dest.writeParcelable(this.criteria, flags);
    }
}
