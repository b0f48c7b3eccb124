/*
 * Describes one training video as a bean that can be parcelled between Android components and
 * observed by data binding, holding an id, title, description and the videoHq, videoLw and videoMd
 * links. Each setter stores its value and then notifies registered callbacks with the generated BR
 * id of that property, so bound views can refresh. The getters are marked @Bindable so those ids
 * exist. Equality and hashing cover all six data fields, and parcelling writes and reads them in
 * one fixed order.
 */
package com.galnenix.bikevo.lib.video.models;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.List;

public class VideoTraining implements Parcelable, Observable {

    public static final Parcelable.Creator<VideoTraining> CREATOR = new Parcelable.Creator<VideoTraining>() {
        @Override
        public VideoTraining createFromParcel(Parcel parcel) {
            return new VideoTraining(parcel);
        }

        @Override
        public VideoTraining[] newArray(int i) {
            return new VideoTraining[i];
        }
    };

    public static final List<VideoTraining> COUNTRIES = new ArrayList<>();

    public VideoTraining() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: description, id, title,
     * videoHq, videoLw, videoMd. Any change must be made on both sides.
     */
    private VideoTraining(Parcel parcel) {
        this();
        description = parcel.readString();
        id = parcel.readLong();
        title = parcel.readString();
        videoHq = parcel.readString();
        videoLw = parcel.readString();
        videoMd = parcel.readString();
    }

    private String description;
    private long id;
    private String title;
    private String videoHq;
    private String videoLw;
    private String videoMd;
    /**
     * Not written to the parcel, so an instance rebuilt from a parcel starts with a fresh, empty
     * registry and no callbacks carried over.
     */
    private PropertyChangeRegistry pcr = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        pcr.add(onPropertyChangedCallback);
    }

    @Override
    public int describeContents() {
        return VideoTraining.class.getCanonicalName().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = this == obj;
        if (!result && obj instanceof VideoTraining) {
            VideoTraining country = (VideoTraining) obj;
            // Objects.equal on the long id boxes both values and compares them with equals, so
            // equal ids match even though the boxed objects are distinct.
            result = Objects.equal(description, country.description) &&
                    Objects.equal(id, country.id) &&
                    Objects.equal(title, country.title) &&
                    Objects.equal(videoHq, country.videoHq) &&
                    Objects.equal(videoLw, country.videoLw) &&
                    Objects.equal(videoMd, country.videoMd);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal instances hash alike.
        return Objects.hashCode(description, id, title, videoHq, videoLw, videoMd);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    @Bindable
    public long getId() {
        return id;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getVideoHq() {
        return videoHq;
    }

    @Bindable
    public String getVideoLw() {
        return videoLw;
    }

    @Bindable
    public String getVideoMd() {
        return videoMd;
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        pcr.remove(onPropertyChangedCallback);
    }

    /**
     * The value is stored before notifyChange, so callbacks that call getDescription see the new
     * text; the other setters follow the same order.
     */
    public void setDescription(String description) {
        this.description = description;
        pcr.notifyChange(this, com.galnenix.bikevo.lib.video.BR.description);
    }

    public void setId(long id) {
        this.id = id;
        pcr.notifyChange(this, com.galnenix.bikevo.lib.video.BR.id);
    }

    public void setTitle(String title) {
        this.title = title;
        pcr.notifyChange(this, com.galnenix.bikevo.lib.video.BR.title);
    }

    public void setVideoHq(String videoHq) {
        this.videoHq = videoHq;
        pcr.notifyChange(this, com.galnenix.bikevo.lib.video.BR.videoHq);
    }

    public void setVideoLw(String videoLw) {
        this.videoLw = videoLw;
        pcr.notifyChange(this, com.galnenix.bikevo.lib.video.BR.videoLw);
    }

    public void setVideoMd(String videoMd) {
        this.videoMd = videoMd;
        pcr.notifyChange(this, com.galnenix.bikevo.lib.video.BR.videoMd);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(description);
        parcel.writeLong(id);
        parcel.writeString(title);
        parcel.writeString(videoHq);
        parcel.writeString(videoLw);
        parcel.writeString(videoMd);
    }
}
