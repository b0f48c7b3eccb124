/*
 * Observable holder of one place's details for data binding. Callbacks registered through the
 * Observable methods are kept in a PropertyChangeRegistry and are told the BR id of each field a
 * setter changes. The has* getters are computed on each call rather than stored, so each setter
 * whose field feeds one also sends a second notification for that flag.
 */
package com.galnenix.bikevo.lib.places.models;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.galnenix.bikevo.lib.places.BR;

/**
 * Point of interest detail, as the place-details converter fills it. Every setter notifies its BR
 * field, and the has* flags follow the field they test, so bound views refresh both.
 */
public class BikEvoPoi implements Observable {
    /**
     * Holds the callbacks. Every setter notifies through it after writing the field, so a callback
     * that reads the getter sees the new value.
     */
    private final PropertyChangeRegistry pcr = new PropertyChangeRegistry();

    private String address;
    private PoiSearchCriteria category;
    private String id;
    private String openingHours;
    private String phone;
    private String[] photos;
    private LatLng position;
    private String title;
    private String url;

    /**
     * Starts with the unknown category, no photos and the position (0,0), so a screen bound to a
     * new object shows nothing until the detail arrives.
     */
    public BikEvoPoi() {
        category = PoiSearchCriteria.CRITERIA_UNKNOWN;
        photos = new String[0];
        position = new LatLng(0.0D, 0.0D);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        pcr.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        pcr.remove(callback);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    @Bindable
    public PoiSearchCriteria getCategory() {
        return category;
    }

    @Bindable
    public String getId() {
        return id;
    }

    @Bindable
    public String getOpeningHours() {
        return openingHours;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    @Bindable
    public String[] getPhotos() {
        return photos;
    }

    @Bindable
    public LatLng getPosition() {
        return position;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    @Bindable
    public boolean getHasOpeningHours() {
        // Both null and an empty string count as absent and give false.
        return !TextUtils.isEmpty(openingHours);
    }

    @Bindable
    public boolean getHasPhone() {
        return !TextUtils.isEmpty(phone);
    }

    @Bindable
    public boolean getHasPhotos() {
        // A null array, which setPhotos accepts, and an empty one both give false.
        return photos != null && photos.length > 0;
    }

    @Bindable
    public boolean getHasUrl() {
        return !TextUtils.isEmpty(url);
    }

    public void setAddress(String address) {
        this.address = address;
        pcr.notifyChange(this, BR.address);
    }

    public void setCategory(PoiSearchCriteria category) {
        this.category = category;
        pcr.notifyChange(this, BR.category);
    }

    public void setId(String id) {
        this.id = id;
        pcr.notifyChange(this, BR.id);
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
        pcr.notifyChange(this, BR.openingHours);
        // The flag is notified after the value, so a listener on hasOpeningHours reads the updated
        // field.
        pcr.notifyChange(this, BR.hasOpeningHours);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        pcr.notifyChange(this, BR.phone);
        pcr.notifyChange(this, BR.hasPhone);
    }

    public void setPhotos(String[] photos) {
        // The array is stored as given, not copied, so later changes the caller makes to it show
        // through without a notification.
        this.photos = photos;
        pcr.notifyChange(this, BR.photos);
        pcr.notifyChange(this, BR.hasPhotos);
    }

    public void setPosition(LatLng position) {
        // Position has no derived flag, so one notification is enough; the same holds for address,
        // category, id and title.
        this.position = position;
        pcr.notifyChange(this, BR.position);
    }

    public void setTitle(String title) {
        this.title = title;
        pcr.notifyChange(this, BR.title);
    }

    public void setUrl(String url) {
        this.url = url;
        pcr.notifyChange(this, BR.url);
        pcr.notifyChange(this, BR.hasUrl);
    }
}
