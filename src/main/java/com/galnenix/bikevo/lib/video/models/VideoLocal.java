/*
 * Stores one downloaded video as a Realm object, holding its key, title, description, sizes, local
 * path, download status, the videoHq, videoMd and videoLw links, the owning subscription, download
 * and notification ids, remote URL and error text. Every public getter and setter goes through the
 * matching realmGet$/realmSet$ accessor instead of the field. When Realm supplies a managed proxy
 * subclass that overrides those accessors, reads and writes therefore reach the database rather
 * than these plain fields. The status is kept as its string name so Realm can store it, and the
 * class also implements data-binding Observable through a registry of property callbacks.
 */
package com.galnenix.bikevo.lib.video.models;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.galnenix.bikevo.lib.video.BikEvoDownloadStatus;

import io.realm.RealmObject;
import io.realm.VideoLocalRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class VideoLocal extends RealmObject implements Observable, VideoLocalRealmProxyInterface {

    /**
     * The proxy context is injected before setSize because, on a managed proxy, that setter writes
     * through an accessor that needs the context. setSize(0) therefore starts size at zero in
     * storage as well as in the field.
     */
    public VideoLocal() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSize(0);
        pcr = new PropertyChangeRegistry();
    }

    /**
     * Realm primary key, so no two stored VideoLocal rows can share the same idVideo.
     */
    @PrimaryKey
    private String idVideo;
    private String title;
    private String description;
    private long size;
    private String path;
    /**
     * Persisted form of the status, holding the name produced by setStatus; getStatus parses this
     * string, not the status field.
     */
    private String statusRaw;
    /**
     * Kept out of the Realm schema, since Realm stores the status as statusRaw instead.
     */
    @Ignore
    private BikEvoDownloadStatus status;
    /**
     * Callback registry for the Observable interface, excluded from persistence and created once
     * in the constructor.
     */
    @Ignore
    private final PropertyChangeRegistry pcr;
    private long sizeDownloaded;
    private String videoMd;
    private String videoHq;
    private String videoLw;
    private String idSubscription;
    private long idDownload;
    private String remoteUrl;
    private String notificationId;
    private String errorMessage;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        pcr.add(callback);
    }

    public long getIdDownload() {
        return realmGet$idDownload();
    }

    public String getIdSubscription() {
        return realmGet$idSubscription();
    }

    public String getIdVideo() {
        return realmGet$idVideo();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getPath() {
        return realmGet$path();
    }

    public long getSize() {
        return realmGet$size();
    }

    public long getSizeDownloaded() {
        return realmGet$sizeDownloaded();
    }

    /**
     * Parses statusRaw back into a status with valueOf, so it depends on setStatus having stored a
     * name earlier. A row whose statusRaw is null, or holds text that valueOf rejects, makes this
     * call fail instead of returning null.
     */
    public BikEvoDownloadStatus getStatus() {
        return BikEvoDownloadStatus.valueOf(realmGet$statusRaw());
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getVideoMd() {
        return realmGet$videoMd();
    }

    public String getVideoLw() {
        return realmGet$videoLw();
    }

    public String getVideoHq() {
        return realmGet$videoHq();
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        pcr.remove(callback);
    }

    public void setIdDownload(long idDownload) {
        realmSet$idDownload(idDownload);
    }

    public void setIdSubscription(String idSubscription) {
        realmSet$idSubscription(idSubscription);
    }

    public void setIdVideo(String idVideo) {
        realmSet$idVideo(idVideo);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setPath(String path) {
        realmSet$path(path);
    }

    public void setSize(long size) {
        realmSet$size(size);
    }

    public void setSizeDownloaded(long sizeDownloaded) {
        realmSet$sizeDownloaded(sizeDownloaded);
    }

    /**
     * Writes both the ignored cached field and the persisted name. Passing null fails at toString
     * after the cached field has already been set, which leaves statusRaw unchanged.
     */
    public void setStatus(BikEvoDownloadStatus status) {
        this.status = status;
        realmSet$statusRaw(status.toString());
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setVideoHq(String videoHq) {
        realmSet$videoHq(videoHq);
    }

    public void setVideoLw(String videoLw) {
        realmSet$videoLw(videoLw);
    }

    public void setVideoMd(String videoMd) {
        realmSet$videoMd(videoMd);
    }

    public String getRemoteUrl() {
        return realmGet$remoteUrl();
    }

    public void setRemoteUrl(String remoteUrl) {
        realmSet$remoteUrl(remoteUrl);
    }

    public String getNotificationId() {
        return realmGet$notificationId();
    }

    public void setNotificationId(String notificationId) {
        realmSet$notificationId(notificationId);
    }

    public String getErrorMessage() {
        return realmGet$errorMessage();
    }

    public void setErrorMessage(String errorMessage) {
        realmSet$errorMessage(errorMessage);
    }

    /**
     * These base accessors read and write the plain fields, and a Realm proxy subclass replaces
     * them. That is why the public getters and setters above call these accessors rather than the
     * fields.
     */
    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$errorMessage() {
        return this.errorMessage;
    }

    @Override
    public long realmGet$idDownload() {
        return this.idDownload;
    }

    @Override
    public String realmGet$idSubscription() {
        return this.idSubscription;
    }

    @Override
    public String realmGet$idVideo() {
        return this.idVideo;
    }

    @Override
    public String realmGet$notificationId() {
        return this.notificationId;
    }

    @Override
    public String realmGet$path() {
        return this.path;
    }

    @Override
    public String realmGet$remoteUrl() {
        return this.remoteUrl;
    }

    @Override
    public long realmGet$size() {
        return this.size;
    }

    @Override
    public long realmGet$sizeDownloaded() {
        return this.sizeDownloaded;
    }

    @Override
    public String realmGet$statusRaw() {
        return this.statusRaw;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$videoHq() {
        return this.videoHq;
    }

    @Override
    public String realmGet$videoLw() {
        return this.videoLw;
    }

    @Override
    public String realmGet$videoMd() {
        return this.videoMd;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$errorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void realmSet$idDownload(long idDownload) {
        this.idDownload = idDownload;
    }

    @Override
    public void realmSet$idSubscription(String idSubscription) {
        this.idSubscription = idSubscription;
    }

    @Override
    public void realmSet$idVideo(String idVideo) {
        this.idVideo = idVideo;
    }

    @Override
    public void realmSet$notificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$remoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    @Override
    public void realmSet$size(long size) {
        this.size = size;
    }

    @Override
    public void realmSet$sizeDownloaded(long sizeDownloaded) {
        this.sizeDownloaded = sizeDownloaded;
    }

    @Override
    public void realmSet$statusRaw(String statusRaw) {
        this.statusRaw = statusRaw;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$videoHq(String videoHq) {
        this.videoHq = videoHq;
    }

    @Override
    public void realmSet$videoLw(String videoLw) {
        this.videoLw = videoLw;
    }

    @Override
    public void realmSet$videoMd(String videoMd) {
        this.videoMd = videoMd;
    }
}
