/*
 * Holds one blog news entry as nine string fields and lets it cross Android parcels and data
 * binding. CREATOR rebuilds an entry through the private Parcel constructor, which must read the
 * strings in exactly the order writeToParcel writes them. Callbacks added through the Observable
 * methods are kept in one PropertyChangeRegistry. equals and hashCode both cover all nine fields,
 * so two entries with the same text compare and hash alike.
 */
package com.galnenix.bikevo.lib.commons.models;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

public class BlogNews implements Observable, Parcelable {

    /**
     * Parcelable factory the framework uses to unmarshal entries; newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<BlogNews> CREATOR = new Creator<BlogNews>() {
        @Override
        public BlogNews createFromParcel(final Parcel in) {
            return new BlogNews(in);
        }

        @Override
        public BlogNews[] newArray(final int size) {
            return new BlogNews[size];
        }
    };
    /**
     * Stores the data binding callbacks added and removed through the Observable methods; it is
     * final, so one registry lasts for the whole object.
     */
    private final PropertyChangeRegistry pcr = new PropertyChangeRegistry();
    private String author;
    private String authorLink;
    private String category;
    private String categoryLink;
    private String cover;
    private String date;
    private String link;
    private String newsAbstract;
    private String title;

    public BlogNews() {
        super();
    }

    /**
     * Reads the nine strings in the same order writeToParcel writes them; since every field is a
     * String, swapping two lines here or there would not fail but would silently move values into
     * the wrong fields.
     */
    private BlogNews(final Parcel in) {
        this();
        author = in.readString();
        authorLink = in.readString();
        category = in.readString();
        categoryLink = in.readString();
        cover = in.readString();
        date = in.readString();
        link = in.readString();
        newsAbstract = in.readString();
        title = in.readString();
    }

    @Override
    public void addOnPropertyChangedCallback(final OnPropertyChangedCallback callback) {
        pcr.add(callback);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses Guava Objects.equal, which treats two nulls as equal, so entries with missing fields
     * can still match; a null or non-BlogNews argument yields false.
     */
    @Override
    public boolean equals(final Object object) {
        boolean result = false;
        if (object == this) {
            result = true;
        } else if (!result && object instanceof BlogNews) {
            final BlogNews rhs = (BlogNews) object;
            result = Objects.equal(author, rhs.author) && Objects.equal(authorLink, rhs.authorLink) && Objects.equal(category, rhs.category) && Objects.equal(categoryLink, rhs.categoryLink) && Objects.equal(cover, rhs.cover) && Objects.equal(date, rhs.date) && Objects.equal(link, rhs.link) && Objects.equal(newsAbstract, rhs.newsAbstract) && Objects.equal(title, rhs.title);
        }

        return result;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorLink() {
        return authorLink;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryLink() {
        return categoryLink;
    }

    public String getCover() {
        return cover;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }

    public String getNewsAbstract() {
        return newsAbstract;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares; the argument order differs from
        // equals, which changes the hash value but still makes equal entries hash alike.
        return Objects.hashCode(author, authorLink, category, categoryLink, cover, date, newsAbstract, link, title);
    }

    @Override
    public void removeOnPropertyChangedCallback(final OnPropertyChangedCallback callback) {
        pcr.remove(callback);
    }

    public void setAuthor(final String author) {
        this.author = author;
    }

    public void setAuthorLink(final String author_link) {
        authorLink = author_link;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public void setCategoryLink(final String category_link) {
        categoryLink = category_link;
    }

    public void setCover(final String cover) {
        this.cover = cover;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public void setLink(final String link) {
        this.link = link;
    }

    public void setNewsAbstract(final String newsAbstract) {
        this.newsAbstract = newsAbstract;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * flags is ignored; each field is written as a nullable string, so null fields come back as
     * null after the round trip.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(author);
        dest.writeString(authorLink);
        dest.writeString(category);
        dest.writeString(categoryLink);
        dest.writeString(cover);
        dest.writeString(date);
        dest.writeString(link);
        dest.writeString(newsAbstract);
        dest.writeString(title);
    }
}
