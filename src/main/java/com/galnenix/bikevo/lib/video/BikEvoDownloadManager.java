/*
 * Keeps video records (VideoLocal in the default Realm) in step with the Android system
 * DownloadManager. startPolling starts one background thread that, every two seconds, looks up
 * each record's download id, maps the system status to a BikEvoDownloadStatus and writes it with
 * the byte counts in a transaction. Once no record is left outside COMPLETE and ERROR, the loop
 * calls stopPolling, which clears the singleton's runnable and executor so a later startPolling
 * can create new ones. The other static methods open and close their own Realm instance around a
 * single read or write.
 */
package com.galnenix.bikevo.lib.video;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.galnenix.bikevo.lib.video.downloader.DownloaderService;
import com.galnenix.bikevo.lib.video.downloader.VideoDownload;
import com.galnenix.bikevo.lib.video.models.VideoLocal;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BikEvoDownloadManager {

    private static BikEvoDownloadManager instance = new BikEvoDownloadManager();
    /**
     * Non-null only between startPolling and stopPolling; startPolling uses it as the guard
     * against starting a second loop.
     */
    private StatusCheckRunnable currentRunnable;
    private Executor executor;
    private static final long UPDATE_STEP = 2000L;

    /**
     * Polling loop for the executor thread; it opens its own Realm when run starts and closes it
     * only after the loop ends.
     */
    private static class StatusCheckRunnable implements Runnable {

        private DownloadManager downloadManager;
        /**
         * Volatile because stopPolling may write it from another thread while the loop reads it at
         * each iteration.
         */
        private volatile boolean canContinue = true;

        private StatusCheckRunnable(DownloadManager downloadManager) {
            this.downloadManager = downloadManager;
        }

        @Override
        public void run() {
            Realm realmInstance = Realm.getDefaultInstance();
            while (canContinue) {
                // Queried again on every pass, so records added by addToQueue or removed by
                // deleteVideo are seen on the next pass.
                RealmResults<VideoLocal> videoLocalList = realmInstance.where(VideoLocal.class).findAll();
                for (VideoLocal videoLocal : videoLocalList) {
                    if (videoLocal.isValid()) {
                        DownloadManager.Query query = new DownloadManager.Query().setFilterById(videoLocal.getIdDownload());
                        Cursor c = downloadManager.query(query);
                        // An empty cursor means the system has no download with that id, and the
                        // record is then left as it is.
                        if (c.moveToFirst()) {
                            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            long sizeDownloaded = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            long totalSize = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
                            // Status and both sizes change in one transaction; a status outside
                            // the five cases keeps the old status but still updates the sizes.
                            realmInstance.beginTransaction();
                            switch (status) {
                                case DownloadManager.STATUS_SUCCESSFUL:
                                    videoLocal.setStatus(BikEvoDownloadStatus.COMPLETE);
                                    break;
                                case DownloadManager.STATUS_FAILED:
                                    Log.d("ERROR", "REASON" + reason);
                                    videoLocal.setStatus(BikEvoDownloadStatus.ERROR);
                                    break;
                                case DownloadManager.STATUS_RUNNING:
                                    videoLocal.setStatus(BikEvoDownloadStatus.PROGRESS);
                                    break;
                                case DownloadManager.STATUS_PAUSED:
                                    videoLocal.setStatus(BikEvoDownloadStatus.PAUSED);
                                    break;
                                case DownloadManager.STATUS_PENDING:
                                    videoLocal.setStatus(BikEvoDownloadStatus.WAIT);

                                    break;

                            }
                            videoLocal.setSizeDownloaded(sizeDownloaded);
                            // DownloadManager reports -1 here while the total size is still
                            // unknown, and that value is stored as is.
                            videoLocal.setSize(totalSize);
                            realmInstance.commitTransaction();
                        }
                        c.close();
                    }
                }
                // Runs after this pass's writes, so the pass that marks the last download COMPLETE
                // or ERROR also ends polling.
                checkIfContinue(realmInstance);
                SystemClock.sleep(UPDATE_STEP);
            }
            realmInstance.close();
        }


        /**
         * Any record whose status is neither COMPLETE nor ERROR keeps polling alive, and the scan
         * stops at the first one. With no records at all the flag stays false, so polling stops,
         * for example after the last video is deleted.
         */
        public void checkIfContinue(Realm realmInstance) {
            boolean continuePolling = false;
            for (VideoLocal videoLocal : realmInstance.where(VideoLocal.class).findAll()) {
                if (videoLocal.getStatus() != BikEvoDownloadStatus.COMPLETE && videoLocal.getStatus() != BikEvoDownloadStatus.ERROR) {
                    continuePolling = true;
                    break;
                }
            }
            if (!continuePolling) {
                BikEvoDownloadManager.stopPolling();
            }
        }

        public void setCanContinue(boolean canContinue) {
            this.canContinue = canContinue;
        }
    }

    private BikEvoDownloadManager() {
    }

    /**
     * Sets PROGRESS and both sizes on the record whose idVideo matches; with no match nothing is
     * written, and the Realm is closed either way.
     */
    public static void updateDownloadProgressStatus(String idVideo, long size, long sizeDownloaded) {
        Realm realmInstance = Realm.getDefaultInstance();
        VideoLocal videoLocal = realmInstance.where(VideoLocal.class).equalTo("idVideo", idVideo).findFirst();
        if (videoLocal != null) {
            realmInstance.beginTransaction();
            videoLocal.setStatus(BikEvoDownloadStatus.PROGRESS);
            videoLocal.setSize(size);
            videoLocal.setSizeDownloaded(sizeDownloaded);
            realmInstance.copyToRealmOrUpdate(videoLocal);
            realmInstance.commitTransaction();
        }
        realmInstance.close();
    }

    public static void updateDownloadStatus(String idVideo, BikEvoDownloadStatus newStatus, String errorMessage) {
        Realm realmInstance = Realm.getDefaultInstance();
        VideoLocal videoLocal = realmInstance.where(VideoLocal.class).equalTo("idVideo", idVideo).findFirst();
        if (videoLocal != null && newStatus != null) {
            realmInstance.beginTransaction();
            videoLocal.setStatus(newStatus);
            videoLocal.setErrorMessage(errorMessage);
            realmInstance.copyToRealmOrUpdate(videoLocal);
            realmInstance.commitTransaction();
        }
        realmInstance.close();
    }

    /**
     * Inserts the record or replaces the stored one with the same primary key. Queuing alone does
     * not track the download; startPolling must run for its status to be updated.
     */
    public static void addToQueue(VideoLocal videoLocal) {
        Realm realmInstance = Realm.getDefaultInstance();
        realmInstance.beginTransaction();
        realmInstance.copyToRealmOrUpdate(videoLocal);
        realmInstance.commitTransaction();
        realmInstance.close();
    }

    /**
     * The results belong to a Realm opened here on the calling thread, so they can only be read
     * from that thread.
     */
    public static RealmResults<VideoLocal> getVideos() {
        return Realm.getDefaultInstance().where(VideoLocal.class).findAll();
    }

    /**
     * For a null input the returned VideoDownload is empty, not null; name is taken from
     * getVideoLw.
     */
    public static VideoDownload getDownloadVideoFromLocalVideo(VideoLocal videoLocal) {
        VideoDownload downloadVideo = new VideoDownload();
        if (videoLocal != null) {
            downloadVideo.idDownload = videoLocal.getIdDownload();
            downloadVideo.idVideo = videoLocal.getIdVideo();
            downloadVideo.remoteUrl = videoLocal.getRemoteUrl();
            downloadVideo.name = videoLocal.getVideoLw();
            downloadVideo.title = videoLocal.getTitle();
        }
        return downloadVideo;
    }

    /**
     * Has no effect while a loop is registered or when context is null.
     */
    public static void startPolling(Context context) {
        if (instance.currentRunnable == null) {
            if (context != null) {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                instance.currentRunnable = new StatusCheckRunnable(downloadManager);
                instance.executor = Executors.newSingleThreadExecutor();
                instance.executor.execute(instance.currentRunnable);
            }
        }
    }

    /**
     * Removes the system download, then the local file, then the record; getPath is read before
     * deleteFromRealm, after which the object can no longer be read.
     */
    public static void deleteVideo(Context context, final VideoLocal videoLocal) {
        if (context != null && videoLocal != null) {
            DownloaderService.deleteDownload(context, videoLocal.getIdDownload());
            File file = new File(Uri.parse(videoLocal.getPath()).getPath());
            if (file.exists()) {
                file.delete();
            }
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    videoLocal.deleteFromRealm();
                }
            });
            realm.close();
        }
    }

    /**
     * Clears the flag and shuts down the executor. The old thread finishes its pass and sleep, so a new startPolling can
     * run alongside it for up to one pass.
     */
    public static void stopPolling() {
        if (instance.currentRunnable != null) {
            instance.currentRunnable.setCanContinue(false);
            ((ExecutorService) instance.executor).shutdown();
            // Clearing both fields lets the next startPolling pass its null check and build a new
            // runnable and executor.
            instance.executor = null;
            instance.currentRunnable = null;
        }
    }
}
