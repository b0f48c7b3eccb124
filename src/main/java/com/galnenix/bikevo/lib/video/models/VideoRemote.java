/*
 * Parcelable value pairing a video id with its link, with equality and hashing over both fields,
 * so two instances holding the same strings compare equal.
 */
package com.galnenix.bikevo.lib.video.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

public class VideoRemote implements Parcelable {

    public static Parcelable.Creator<VideoRemote> CREATOR = new Parcelable.Creator<VideoRemote>() {
        @Override
        public VideoRemote createFromParcel(Parcel parcel) {
            return new VideoRemote(parcel);
        }

        @Override
        public VideoRemote[] newArray(int i) {
            return new VideoRemote[i];
        }
    };


    public VideoRemote() {
    }

    /**
     * Reads id then link, the same order writeToParcel writes them; changing one order without the
     * other swaps the two values.
     */
    private VideoRemote(Parcel parcel) {
        this();
        id = parcel.readString();
        link = parcel.readString();
    }

    private String id;

    private String link;

    @Override
    public int describeContents() {
        return VideoRemote.class.getCanonicalName().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits to true; otherwise Objects.equal compares each field
        // null-safely, so two instances whose id and link are both null are equal.
        boolean result = this == obj;
        if (!result && obj instanceof VideoRemote) {
            VideoRemote subscription = (VideoRemote) obj;
            result = Objects.equal(id, subscription.id) &&
                    Objects.equal(link, subscription.link);
        }
        return result;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    /**
     * Built from the same two fields as equals, which keeps equal instances on equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id, link);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(link);
    }
}
