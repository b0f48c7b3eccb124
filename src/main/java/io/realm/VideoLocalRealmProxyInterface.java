/*
 * Declares the realmGet$/realmSet$ pairs a Realm proxy implements for each persisted field of a
 * VideoLocal model, reading and writing the stored row. VideoLocal is not among the five classes
 * SensorsRealmModuleMediator dispatches, so none of the routing there applies to it.
 */
package io.realm;

/**
 * Holds scalar and String fields only; size and sizeDownloaded are both long values set
 * independently through their own setters.
 */
public interface VideoLocalRealmProxyInterface {
    public long realmGet$idDownload();
    public void realmSet$idDownload(long value);
    public String realmGet$idSubscription();
    public void realmSet$idSubscription(String value);
    public String realmGet$idVideo();
    public void realmSet$idVideo(String value);
    public String realmGet$statusRaw();
    public void realmSet$statusRaw(String value);
    public String realmGet$notificationId();
    public void realmSet$notificationId(String value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public long realmGet$size();
    public void realmSet$size(long value);
    public long realmGet$sizeDownloaded();
    public void realmSet$sizeDownloaded(long value);
    public String realmGet$path();
    public void realmSet$path(String value);
    public String realmGet$remoteUrl();
    public void realmSet$remoteUrl(String value);
    public String realmGet$videoHq();
    public void realmSet$videoHq(String value);
    public String realmGet$videoMd();
    public void realmSet$videoMd(String value);
    public String realmGet$videoLw();
    public void realmSet$videoLw(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
