/*
 * Manages downloaded videos, which are stored as mp4 files in a "video" folder inside the app's
 * internal files directory. getFileName turns a remote URL into a local file name. saveFile
 * streams an HTTP response body into a destination file, reports progress to a DownloadListener
 * and polls the DownloaderService listener for a stop request. getList and getCleanedFileName list
 * the stored files and sort them by a display form of their names. getDir creates the folder on
 * demand, while getVideoFile, getUriFile and deleteFile only build paths inside it.
 */
package com.galnenix.bikevo.lib.video.downloader;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.galnenix.bikevo.lib.video.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public final class FileUtils {

    /**
     * Path segment that FILE_NAME_PATTERN expects after the site prefix and before the two
     * captured segments.
     */
    public static final String VIDEO_PATH = "download-video";
    /**
     * Appended to names by getFileName, and used by getList as a lowercase suffix filter.
     */
    public static final String VIDEO_EXT = "mp4";
    /**
     * Subfolder of the app's internal files directory that holds the downloaded videos.
     */
    public static final String VIDEO_DIR = "video";

    private static final Pattern FILE_NAME_PATTERN;
    private static final Pattern CATEGORY_PATTERN;

    static {
        // Matches a whole download URL made of a fixed prefix, VIDEO_PATH and two more segments;
        // getFileName uses group 1 as the URL-encoded name part and group 2, which holds only word
        // characters, as a suffix.
        FILE_NAME_PATTERN = Pattern.compile(String.format("^%s%s/([\\w*-?%%?]*)/(\\w*)$", "http://www.videoportal.example/", VIDEO_PATH));
        // The match is greedy, so it runs from the start up to the last underscore: "a_b_c.mp4"
        // matches "a_b_".
        CATEGORY_PATTERN = Pattern.compile("^.+_");
    }

    private FileUtils() {
        // NOTHING
    }

    /**
     * Only builds the path; unlike getDir it does not create the folder, so the file may not
     * exist.
     */
    public static File getVideoFile(Context context, String fileName) {
        File directory = new File(context.getFilesDir(), VIDEO_DIR);
        File file = new File(directory, fileName);
        return file;
    }

    /**
     * The authority string must match a FileProvider declared by the app whose paths cover the
     * video folder; otherwise getUriForFile throws.
     */
    public static Uri getUriFile(Context context, String fileName) {
        return FileProvider.getUriForFile(context, "com.galnenix.bikevo", getVideoFile(context, fileName));
    }

    /**
     * With listSize true each file's length is read from disk; with false the CachedFile gets only
     * the name.
     */
    public static List<CachedFile> getList(Context context, boolean listSize) {
        List<CachedFile> cachedFiles = new ArrayList<>();
        File videoDirectory = getDir(context);
        String[] files = videoDirectory.list();
        for (String file : files) {
            String extension = file.toLowerCase();
            // The suffix test needs no dot, so any name ending in "mp4" in any letter case is
            // listed.
            if (extension.endsWith(VIDEO_EXT)) {
                if (listSize) {
                    File videoFile = new File(videoDirectory, file);
                    cachedFiles.add(new CachedFile(file, videoFile.length()));
                } else {
                    cachedFiles.add(new CachedFile(file));
                }
            }
        }

        Collections.sort(cachedFiles, new Comparator<CachedFile>() {
            @Override
            public int compare(CachedFile o1, CachedFile o2) {
                // The key is the cleaned display name with whitespace removed, so
                // "x_easy-ride#12.mp4" and "y_easyride.mp4" both become "EASYRIDE" and compare as
                // equal.
                int c = getCleanedFileName(o1.getName()).replaceAll("\\s", "").replaceAll("\\n", "").compareTo(getCleanedFileName(o2.getName()).replaceAll("\\s", "").replaceAll("\\n", ""));
                if (c > 0)
                    c = 1;
                else if (c < 0)
                    c = -1;
                // Equal keys fall back to ascending getSize, which orders files that share a
                // display name.
                if (c == 0)
                    c = o1.getSize() < o2.getSize() ? -1 : (o1.getSize() > o2.getSize() ? 1 : 0);
                return c;
            }
        });
        return cachedFiles;
    }

    /**
     * Strips every occurrence of the prefix text up to the last underscore, turns dashes and
     * underscores into spaces, drops a trailing ".mp4" and then a trailing "#tag", and upper-cases
     * the result, so "cat_easy-ride#12.mp4" becomes "EASY RIDE".
     */
    public static String getCleanedFileName(String name) {
        Matcher matcher = CATEGORY_PATTERN.matcher(name);
        if (matcher.find() && !TextUtils.isEmpty(matcher.group(0))) {
            name = name.replace(matcher.group(0), "");
            matcher.group(0).replace("_", "\n");
        }
        return String.format("%s", name.replaceAll("^_", "")).replaceAll("-", " ").replaceAll("_", " ").replaceAll("\\.mp4$", "").replaceAll("#\\w*$", "").toUpperCase();
    }

    /**
     * A matching URL becomes the decoded group 1, "#" and group 2, so segments "easy%20ride" and
     * "12" give "easy ride#12.mp4"; any other URL is used whole. Slashes become underscores so the
     * result stays a single file name, and an empty string returns null.
     */
    public static String getFileName(String remoteUrl) {
        Matcher matcher = FILE_NAME_PATTERN.matcher(remoteUrl);
        if (matcher.find() && matcher.groupCount() == 2) {
            try {
                remoteUrl = URLDecoder.decode(matcher.group(1), "UTF-8") + "#" + matcher.group(2);
            } catch (UnsupportedEncodingException ignored) {
                // This fallback keeps group 1 still percent-encoded.
                remoteUrl = matcher.group(1) + "#" + matcher.group(2);
            }
        }
        if (TextUtils.isEmpty(remoteUrl))
            return null;
        return String.format("%s.%s", remoteUrl.replace("/", "_"), VIDEO_EXT);
    }

    /**
     * Blocks the calling thread while it copies the stream in 4096-byte chunks, checking
     * downloaderListener.isStopped after each read.
     */
    public static void saveFile(Context context, String destination, ResponseBody responseBody, DownloadListener listener, DownloaderService.DownloaderListener downloaderListener) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            byte[] fileReader = new byte[4096];

            long fileSize = responseBody.contentLength();
            // Fails before the destination is created when the advertised length would not fit in
            // the free space of the video folder.
            if (fileSize >= getDir(context).getFreeSpace()) {
                listener.onFailure(context.getString(R.string.warn_free_space));
                return;
            }

            inputStream = responseBody.byteStream();
            outputStream = new FileOutputStream(new File(destination));

            long fileSizeDownloaded = 0;
            float logarithmicPercentage = 0;
            boolean isDownloadStopped = false;

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                // A stop request deletes the partial file and leaves the loop, and neither
                // onComplete nor onFailure follows.
                if (downloaderListener.isStopped()) {

                    isDownloadStopped = true;

                    new File(destination).delete();

                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

                if (fileSizeDownloaded > 0) {

                    // With fileSize 1,000,000, 12,288 bytes give 1.23%, which rounds to 1 and is
                    // not reported. 20,480 bytes give 2.05%, which rounds to 2, beats the last
                    // value 0 by more than 1 and is reported.
                    float percentage = (fileSizeDownloaded / (float) fileSize) * 100;
                    // report progress only when it grew by more than one point since the last report
                    if (Math.round(percentage) - logarithmicPercentage > 1) {
                        listener.onProgress((int) percentage, fileSize, fileSizeDownloaded);
                        logarithmicPercentage = percentage;
                    }
                }
            }

            outputStream.flush();

            if (!isDownloadStopped) {
                // Success ends with a 100% report even if the last threshold step was skipped,
                // then calls onComplete with the path.
                listener.onProgress(100, fileSize, fileSize);

                listener.onComplete(destination);
            }

        } catch (IOException e) {
            // An I/O error while reading or writing reports its message and removes the partial
            // file.
            listener.onFailure(e.getMessage());

            new File(destination).delete();
        } finally {
            // The nested finally closes the output even when closing the input throws; a close
            // failure also reaches onFailure and deletes the destination.
            try {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } catch (IOException e) {
                listener.onFailure(e.getMessage());

                new File(destination).delete();
            }
        }
    }

    public static void deleteFile(Context context, String pathFile) {
        // pathFile is resolved through getVideoFile, so it is a name inside the video folder, not
        // a full path.
        File file = getVideoFile(context, pathFile);
        file.delete();
    }

    public static String[] getSpaces(Context context) {
        File folder = getDir(context);
        // Returns free space first, then total space, both formatted by bytesToHuman.
        return new String[]{bytesToHuman(folder.getFreeSpace()), bytesToHuman(folder.getTotalSpace())};
    }

    public void copy(File src, File dst) throws IOException {
        InputStream inputStream = new FileInputStream(src);
        OutputStream outputStream = new FileOutputStream(dst);

        byte[] buf = new byte[1024];
        int len;
        // Copies in 1024-byte chunks until read reports no more bytes.
        while ((len = inputStream.read(buf)) > 0) {
            outputStream.write(buf, 0, len);
        }
        inputStream.close();
        outputStream.close();
    }

    /**
     * Uses binary units: it divides by the largest power of 1024 that is not above the value and
     * keeps up to two decimals. 1536 gives "1.5 KB", 5,000,000 gives "4.77 MB", and values under
     * 1024, negatives included, print as bytes.
     */
    public static String bytesToHuman(long sizeByte) {

        if (sizeByte < (1L << 10))
            return floatForm(sizeByte) + " byte";

        if (sizeByte >= (1L << 10) && sizeByte < (1L << 20))
            return floatForm((double) sizeByte / (1L << 10)) + " KB";

        if (sizeByte >= (1L << 20) && sizeByte < (1L << 30))
            return floatForm((double) sizeByte / (1L << 20)) + " MB";

        if (sizeByte >= (1L << 30) && sizeByte < (1L << 40))
            return floatForm((double) sizeByte / (1L << 30)) + " GB";

        if (sizeByte >= (1L << 40) && sizeByte < (1L << 50))
            return floatForm((double) sizeByte / (1L << 40)) + " TB";

        if (sizeByte >= (1L << 50) && sizeByte < (1L << 60))
            return floatForm((double) sizeByte / (1L << 50)) + " PB";

        if (sizeByte >= (1L << 60))
            return floatForm((double) sizeByte / (1L << 60)) + " EB";
        return "";
    }

    private static File getDir(Context context) {
        File directory = new File(context.getFilesDir(), VIDEO_DIR);
        // Creates the folder on every call if it is missing, so listing, saving checks and space
        // queries run on an existing directory.
        directory.mkdirs();
        return directory;
    }

    private static String floatForm(double d) {
        // "#.##" drops trailing zeros, so 2.0 prints as "2"; the decimal separator follows the
        // default locale.
        return new DecimalFormat("#.##").format(d);
    }

    /**
     * Callbacks from saveFile. On success it makes zero or more onProgress calls, then
     * onProgress(100, size, size), then onComplete. onFailure carries an exception message or the
     * free-space warning.
     */
    public interface DownloadListener {
        void onProgress(int percent, final long size, final long downloaded);

        void onComplete(String path);

        void onFailure(String error);
    }
}
