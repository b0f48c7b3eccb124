/*
 * Answers storage questions about downloaded training videos by calling FileStorageHelper. It
 * checks whether there is room to start a download and whether a video already has a non-empty mp4
 * file named after its id.
 */
package com.galnenix.bikevo.lib.video.helpers;

import android.content.Context;
import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.commons.enums.StorageUnit;
import com.galnenix.bikevo.lib.commons.helpers.FileStorageHelper;
import com.galnenix.bikevo.lib.video.models.VideoTraining;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * This class contains static functions related to downloaded video training files.
 */

public final class VideoFsHelper {

    private VideoFsHelper() {
        /** NOTHING **/
    }

    /**
     * true requires half a gigabyte of writable storage and false a full gigabyte, both as
     * multiples of StorageUnit.GIGABYTE's unit size.
     */
    public static boolean canDownloadVideo(boolean checkHalfGigabyte) {
        if (checkHalfGigabyte)
            return FileStorageHelper.canWriteOnStorage((long) (0.5 * StorageUnit.GIGABYTE.getUnitSize()));
        else
            return FileStorageHelper.canWriteOnStorage((long) StorageUnit.GIGABYTE.getUnitSize());
    }

    /**
     * A null folder, a directory at that path or a zero-length file all count as not downloaded.
     * For example, id 42 is looked up as "42.mp4".
     */
    public static boolean isDownloadedVideo(Context _context, @NonNull VideoTraining _video) {
        File videosBaseFolder = FileStorageHelper.getVideoFolder(_context);
        if (videosBaseFolder != null) {
            File videoFile = new File(videosBaseFolder, String.format("%1$s.mp4", _video.getId()));
            return (videoFile.exists() && videoFile.isFile() && videoFile.length() > 0);
        }
        return false;
    }

    public static List<VideoTraining> listDownloadedVideo() {
        List<VideoTraining> tmpVideoList = new LinkedList<>();
        FileStorageHelper.getDataFolder("download");
        return tmpVideoList;
    }
}
