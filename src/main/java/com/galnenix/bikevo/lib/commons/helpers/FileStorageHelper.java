/*
 * Static helpers for the device's shared external storage: state checks, space figures from
 * StatFs, folders for app data and downloads, readable size formatting, and reading raw text
 * resources. The folder getters return null instead of throwing when storage is not mounted or a
 * directory cannot be created, so callers must check the result. Each space method reads the
 * external storage root and multiplies a block count by the block size.
 */
package com.galnenix.bikevo.lib.commons.helpers;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.NonNull;
import android.util.Log;

import com.galnenix.bikevo.lib.commons.enums.StorageUnit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;

public final class FileStorageHelper {

    // *********************************************************************************************
    // CONSTANTS
    // *********************************************************************************************

    public static final String BIKEVO_DIR_DOWNLOAD = "download";
    private static final int SIZE_GIGA = 0;
    private static final int SIZE_KILO = 0;
    private static final int SIZE_MEGA = 0;
    private static final String BIKEVO_DIR_ROOT = "bikEvo";

    // *********************************************************************************************
    // INSTANTIATION
    // *********************************************************************************************

    private FileStorageHelper() {
    }

    // *********************************************************************************************
    // STATIC METHODS
    // *********************************************************************************************

    public static boolean canWriteOnStorage(long freeSpaceRequired) {

        // Compares against the available blocks counted by getStorageAvailable, not free blocks.
        return isStorageAvailableForWrite() && getStorageAvailable() >= freeSpaceRequired;

    }

    public static String formatStorageSize(@NonNull Context context, long size) {

        StorageUnit storageUnit = StorageUnit.BYTE;
        float sizeFormatted = size;

        // Units are tried from BYTE upward, and the loop keeps the first one that gives a value
        // under 800. For example, 2,000,000 bytes gives 1953.1 in kilobytes and then 1.91 in
        // megabytes, which is kept. A size still at 800 or more in terabytes stays in terabytes.
        for(StorageUnit unit : StorageUnit.values()) {

            sizeFormatted = size/unit.getUnitSize();
            storageUnit = unit;

            if(sizeFormatted < 800f) {
                break;
            }

        }

        // Values under 10 get two decimals and larger ones get none, so 1.907 MB shows as 1.91 and
        // 500 bytes as 500. String.format uses the default locale, which decides the decimal
        // separator.
        String format = sizeFormatted < 10f ? "%1$.2f %2$s" : "%1$.0f %2$s";

        return String.format(format, sizeFormatted, context.getString(storageUnit.getLabel()));

    }

    public static File getDataFolder(@NonNull String dataPathInternal) {
        File result = null;
        // Read-only media counts as mounted here. In that state mkdirs cannot create anything, so
        // the folder is returned only if it already exists.
        if (isStorageMounted()) {
            File storage = Environment.getExternalStorageDirectory();
            File bikEvoFolder = new File(storage, BIKEVO_DIR_ROOT);
            // The resulting path is the external storage root, then the bikEvo folder, then
            // dataPathInternal.
            File dataFolder = new File(bikEvoFolder, dataPathInternal);
            if (!dataFolder.exists()) {
                // The mkdirs result is not used; the existence check below decides whether
                // creation worked.
                dataFolder.mkdirs();
            }
            if (dataFolder.exists() && bikEvoFolder.isDirectory()) {
                result = dataFolder;
            }
        }
        return result;
    }

    public static File getVideoFolder(Context context) {
        File result = null;
        String dataFolder;
        if (context != null) {
            if (isStorageMounted()) {
                // Uses the app-specific external files directory, not the shared storage root that
                // getDataFolder uses.
                File externalDir = context.getExternalFilesDir(null);
                if ((externalDir != null) && externalDir.exists()) {
                    dataFolder = externalDir.getPath() + File.separator + BIKEVO_DIR_DOWNLOAD;
                    File folder = new File(dataFolder);
                    if (folder.exists() && folder.isDirectory()) {
                        result = new File(dataFolder);
                    } else {
                        // createFolder reports false for a folder that already exists, which is
                        // why existence is checked first. Here false means mkdirs failed, and the
                        // result stays null.
                        if (createFolder(dataFolder)) {
                            result = new File(dataFolder);
                        }
                    }
                }
            }
        }
        return result;
    }

    public static boolean createFolder(String pathname) {
        File folder = new File(pathname);
        // Returns true only when this call created the directory; a directory that already exists
        // returns false.
        if (folder.exists() && folder.isDirectory()) {
            return false;
        }
        return folder.mkdirs();
    }

    public static long getStorageAvailable() {
        final StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        // Available blocks are those usable by apps, while free blocks below also count reserved
        // blocks. Both factors are longs, so large volumes do not overflow an int.
        return stats.getAvailableBlocksLong() * stats.getBlockSizeLong();
    }

    public static long getStorageFreeSpace() {
        StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        return stats.getFreeBlocksLong() * stats.getBlockSizeLong();
    }

    public static long getStorageTotalSpace() {
        StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        return stats.getBlockCountLong() * stats.getBlockSizeLong();
    }

    public static boolean isStorageAvailableForRead() {
        final String state = Environment.getExternalStorageState();
        // Identical to isStorageMounted; both accept read-only media.
        return (state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY));
    }

    public static boolean isStorageAvailableForWrite() {
        // Only MEDIA_MOUNTED allows writes, so read-only media fails this check.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean isStorageMounted() {
        final String state = Environment.getExternalStorageState();
        return (state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY));
    }

    public static String loadRawTextFile(Context context, int rawId) {
        // Returns null for a null context, null resources, or rawId 0, which is not a valid
        // resource id.
        if ((context != null) && (context.getResources() != null) && (rawId != 0)) {
            InputStream inputStream = context.getResources().openRawResource(rawId);
            Writer writer = new StringWriter();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line = reader.readLine();
                // readLine strips line terminators, so the lines are joined with no separator
                // between them.
                while (line != null) {
                    writer.write(line);
                    line = reader.readLine();
                }
            } catch (Exception e) {
                // On a read error, the text read so far is still returned.
                Log.e("JSONError", "Unhandled exception while using JSONResourceReader", e);
            } finally {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    Log.e("JSONError", "Unhandled exception while using JSONResourceReader", e);
                }
            }
            return writer.toString();
        }
        return null;
    }

}
