/*
 * Base for AR objects that also serve as map cluster items and parcelables, and act as
 * data-binding observables. A generic id is kept here, and every callback added through the
 * registry is told whenever setId replaces that id.
 */
package com.galnenix.bikevo.lib.places.ar_browser.abstracts;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcelable;

import com.google.maps.android.clustering.ClusterItem;
import com.galnenix.bikevo.lib.places.BR;

@SuppressWarnings("NullableProblems")
public abstract class AbstractArObject<I> implements ClusterItem, Observable, Parcelable {
    protected final PropertyChangeRegistry pcr = new PropertyChangeRegistry();
    protected I id;

    protected AbstractArObject() {
    }

    @Override
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        pcr.add(onPropertyChangedCallback);
    }

    @Bindable
    public I getId() {
        return id;
    }

    public String getIdString() {
        // The "%1$s" format gives the id's toString, or the text "null" when no id has been set.
        return String.format("%1$s", id);
    }

    @Override
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        pcr.remove(onPropertyChangedCallback);
    }

    public void setId(I id) {
        this.id = id;

        // Fires a change for BR.id only, so bound views showing getId refresh without a full
        // rebind.
        pcr.notifyChange(this, BR.id);
    }
}
