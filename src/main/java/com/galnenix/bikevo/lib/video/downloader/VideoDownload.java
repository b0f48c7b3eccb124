/*
 * Serializable record of one video download: remote URL, local path, identifiers, text, total size
 * and bytes already downloaded.
 */
package com.galnenix.bikevo.lib.video.downloader;

import java.io.Serializable;

public class VideoDownload implements Serializable {
    public long sizeDownloaded;
    public long idDownload;
    public String remoteUrl;
    public String path;
    public String idVideo;
    public String name;
    public String title;
    public String description;
    public long size = 0;
}
