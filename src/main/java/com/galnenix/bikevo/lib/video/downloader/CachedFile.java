/*
 * Holds a cached file's name and an optional byte size, which it exposes raw or formatted for
 * display.
 */
package com.galnenix.bikevo.lib.video.downloader;

public class CachedFile {
    private String name;
    private Long size;

    public CachedFile(String name, Long size) {
        this.name = name;
        this.size = size;
    }

    /**
     * Size stays null here.
     */
    public CachedFile(String key) {
        this.name = key;
    }

    public String getName() {
        return this.name;
    }

    public long getSize() {
        // A null size is reported as 0.
        return this.size == null ? 0 : this.size.longValue();
    }

    public String getHumanSize() {
        // Passes size unchanged, so it is null when the object was built from a key alone.
        return FileUtils.bytesToHuman(this.size);
    }
}
