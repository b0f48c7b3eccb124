/*
 * Runs video downloads inside an Android service. start() or a system restart delivers a
 * VideoDownload, or, when none is given, every stored VideoLocal that is not COMPLETE is queued
 * again. addQueue submits one RunnableDownload per download id to a pool of at most three threads
 * and records its FutureTask in a map. Each task posts a notification, deletes any old file for
 * the video, fetches the URL through Retrofit and passes the body to FileUtils.saveFile. It turns
 * progress, completion and failure into BikEvoDownloadManager status updates and notification
 * changes. Cancel requests arrive as in-package broadcasts handled by the registered receiver.
 * onCreate must run before addQueue, because it builds the pool and the map.
 */
package com.galnenix.bikevo.lib.video.downloader;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.galnenix.bikevo.lib.commons.helpers.FileStorageHelper;
import com.galnenix.bikevo.lib.video.BikEvoDownloadManager;
import com.galnenix.bikevo.lib.video.BikEvoDownloadStatus;
import com.galnenix.bikevo.lib.video.R;
import com.galnenix.bikevo.lib.video.models.VideoLocal;
import com.galnenix.bikevo.outdoor.ui.scenes.videoplayer.activities.VideoPlayerActivity;

import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DownloaderService extends Service {
    public static final String TAG = "DownloaderService";
    /**
     * Keep-alive only affects threads above the core size. Core and maximum sizes are equal in
     * every pool built here, so idle threads are not timed out unless core timeout is enabled.
     */
    private static final int KEEP_ALIVE_TIME = 1;
    // Values of Context.RECEIVER_NOT_EXPORTED and Build.VERSION_CODES.TIRAMISU
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;
    private static final int SDK_RECEIVER_EXPORT_FLAGS = 33;
    /**
     * Keyed by VideoDownload.idDownload. addQueue skips any id here whose download is not done
     * yet, and only cancelAll removes entries.
     */
    private LinkedHashMap<Long, FutureTask> mFuturesTask;
    /**
     * This is the unbounded queue behind the pool, where downloads beyond the thread count wait.
     * It is replaced together with the pool when addQueue rebuilds a shut-down executor. cancelAll
     * and cancelDownload read it to remove waiting work.
     */
    private BlockingQueue<Runnable> mDownloadWorkQueue;
    private ThreadPoolExecutor threadPoolExecutor = null;
    private HandlerThread mHandlerThread;
    /**
     * The flag is volatile because stopDownload() and onFailure write it on other threads while
     * isStopped reads it on pool threads. It is one field shared by every RunnableDownload of this
     * service.
     */
    private volatile boolean stopDownload = false;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    /**
     * Sets the pool size through Math.min(3, NUMBER_OF_CORES). For example, 8 cores give 3 threads
     * and 2 cores give 2.
     */
    private static int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    /**
     * This is the lock held by cancelAll and cancelDownload while they walk the map and the queue.
     */
    private Object sInstance = new Object();
    /**
     * The receiver registered in onCreate filters on this action. deleteDownload sends it with the
     * package set to this app.
     */
    public static final String EVENT_FOR_DOWNLOAD_SERVICE = "com.galnenix.bikevo.lib.video.downloader.event.downloadService";

    public static final String EXTRA_FILE_TITLE = "extraBikevoFileTile";
    public static final String EXTRA_FILE_URL = "extraBikevoFileUrl";
    public static final String EXTRA_FILE_ID = "extraBikevoFileId";
    public static final String EXTRA_VIDEO = "extraBikevoVideoDownload";
    public static final String BUNDLE_EXTRA_VIDEO = "extraBikevoBundleVideoDownload";
    public static final String EXTRA_VIDEO_URL = "extraBikevoVideoUrl";
    public static final String EXTRA_NOTIFICATION_ID = "extraBikevoNotificationId";
    /**
     * This extra key carries one of the 70x event codes. A missing value is read as -1 and falls
     * to the receiver's default branch.
     */
    public static final String DOWNLOAD_SERVICE_EVENT_TYPE = "download_service_event_type";
    public static final String DOWNLOAD_ID = "download_id";
    public static final int START_DOWNLOAD_FILE_EVENT = 700;
    public static final int CANCEL_DOWNLOAD_FILE_EVENT = 701;
    public static final int KILL_SERVICE_EVENT = 702;
    public static final int FORCE_UPDATE_EVENT = 703;
    public static final int CANCEL_ALL_DOWNLOAD = 704;

    public static final String ACTION_DOWNLOAD_FILE = "com.galnenix.bikevo.lib.video.downloader.action.downloadFile";

    /**
     * Matches the class name against every service ActivityManager reports as running. It returns
     * false when no entry matches.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a cancel broadcast only when the service is already running; otherwise it does
     * nothing. setPackage keeps delivery inside this app, which suits the not-exported
     * registration on newer platforms.
     */
    public static void deleteDownload(Context context, long downloadId) {
        boolean isServiceRunning = DownloaderService.isServiceRunning(context, DownloaderService.class);
        if (isServiceRunning) {
            Intent intent = new Intent(EVENT_FOR_DOWNLOAD_SERVICE);
            intent.setPackage(context.getPackageName());
            intent.putExtra(DOWNLOAD_SERVICE_EVENT_TYPE, CANCEL_DOWNLOAD_FILE_EVENT);
            intent.putExtra(DOWNLOAD_ID, downloadId);
            context.sendBroadcast(intent);
        }
    }

    /**
     * With a non-null video the service is always started. With null it starts only if at least
     * one stored VideoLocal is not COMPLETE. For example, three videos with one in ERROR start it,
     * and onStartCommand then queues that one.
     */
    public static void start(Context context, VideoDownload video) {
        boolean startService = video != null;
        if (video == null) {
            RealmResults<VideoLocal> videoLocalList = BikEvoDownloadManager.getVideos();
            if (videoLocalList != null && !videoLocalList.isEmpty()) {
                for (Iterator<VideoLocal> iterator = videoLocalList.iterator(); iterator.hasNext();) {
                    VideoLocal videoLocal = iterator.next();
                    if (videoLocal != null) {
                        if (videoLocal.getStatus() != BikEvoDownloadStatus.COMPLETE) {
                            startService = true;
                            break;
                        }
                    }
                }
            }
        }
        if (startService) {
            Intent downloaderIntent = new Intent(context, DownloaderService.class);
            // The extra may be null here. onStartCommand treats a missing VideoDownload as a
            // request to resume all unfinished videos.
            downloaderIntent.putExtra(EXTRA_VIDEO, video);
            // From Android O a service started this way must call startForeground soon after;
            // onCreate does this with notification id 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(downloaderIntent);
            } else {
                context.startService(downloaderIntent);
            }
        }
    }

    @Override
    public void onCreate() {
        Log.e(TAG, "@@@@@ onCreate");
        super.onCreate();
        // This channel and its empty low-importance notification only keep the service in the
        // foreground. Download notifications use the channel id BIKEVO_CH_ID and their own ids.
        String channelId = "bikevo_channel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Bikevo", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            startForeground(1, new NotificationCompat.Builder(this, channelId)
                    .setContentTitle("")
                    .setContentText("")
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build());
        }
        // The thread is started here and quit in onDestroy.
        HandlerThread thread = new HandlerThread("DownloaderService", 5);
        thread.start();
        mHandlerThread = thread;
        int max = Math.min(3, NUMBER_OF_CORES);
        mDownloadWorkQueue = new LinkedBlockingQueue<Runnable>();
        mFuturesTask = new LinkedHashMap<Long, FutureTask>();
        // With equal core and maximum sizes and an unbounded queue, at most min(3, cores)
        // downloads run at once and the rest wait in mDownloadWorkQueue.
        threadPoolExecutor = new ThreadPoolExecutor(max, max, KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT, mDownloadWorkQueue);
        // The receiver stays registered for the service's lifetime and is removed in onDestroy.
        registerDownloadManagerReceiver();
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Null downloads and ids whose tracked download is not done yet are ignored, so repeated start
     * commands do not queue duplicates. After cancelAll has shut the pool down, a new pool is
     * created here.
     */
    public void addQueue(VideoDownload downl) {
        if (threadPoolExecutor != null && downl != null) {
            // cancelAll ends with shutdownNow, and a shut-down executor rejects new work. A fresh
            // queue and pool are built here so downloads can be queued again.
            if (threadPoolExecutor.isShutdown()) {
                int max = Math.min(3, NUMBER_OF_CORES);
                mDownloadWorkQueue = new LinkedBlockingQueue<Runnable>();
                threadPoolExecutor = new ThreadPoolExecutor(max, max, KEEP_ALIVE_TIME,
                        KEEP_ALIVE_TIME_UNIT, mDownloadWorkQueue);
            }
            // The empty branch skips ids whose tracked task is still pending or running. A
            // finished, failed or cancelled future is replaced. For example, after
            // cancelDownload(7) future 7 is done, so a new request for 7 queues again.
            if(mFuturesTask.containsKey(downl.idDownload) && !mFuturesTask.get(downl.idDownload).isDone()) {} else {
                RunnableDownload task = new RunnableDownload(this, downl);
                // ThreadPoolExecutor.submit wraps the runnable in a FutureTask by default, which
                // is why the cast holds.
                FutureTask<?> futureTask = (FutureTask<?>) threadPoolExecutor
                        .submit(task);
                if (futureTask != null) {
                    mFuturesTask.put(downl.idDownload, futureTask);
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "@@@@@ onStartCommand");
        Log.e(TAG, "@@@@@ flags ==> " + flags);
        // A restart under START_STICKY delivers a null intent, which also lands in the else branch
        // below and resumes every unfinished stored video.
        if (intent != null && intent.getSerializableExtra(EXTRA_VIDEO) != null
                && intent.getSerializableExtra(EXTRA_VIDEO) instanceof VideoDownload) {
            addQueue((VideoDownload)intent.getSerializableExtra(EXTRA_VIDEO));
        } else {
            RealmResults<VideoLocal> videoLocalList = BikEvoDownloadManager.getVideos();
            if (videoLocalList != null && !videoLocalList.isEmpty()) {
                for (Iterator<VideoLocal> iterator = videoLocalList.iterator(); iterator.hasNext();) {
                    VideoLocal videoLocal = iterator.next();
                    if (videoLocal != null) {
                        if (videoLocal.getStatus() != BikEvoDownloadStatus.COMPLETE) {
                            // Rebuilds a VideoDownload from the stored record. addQueue drops it
                            // if that id is already pending or running.
                            VideoDownload downl = BikEvoDownloadManager.getDownloadVideoFromLocalVideo(videoLocal);
                            addQueue(downl);
                        }
                    }
                }
            }
        }
        // START_STICKY makes the system recreate a killed service and call onStartCommand with a
        // null intent, which leads to the resume-all path.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "DESTROY");
        // Teardown order: the receiver is removed first, then tracked tasks are cancelled and the
        // pool is shut down, then the handler thread is quit.
        unregisterDownloadManagerReceiver();
        super.onDestroy();
        cancelAll();
        if (mHandlerThread != null) {
            mHandlerThread.quit();
        }
    }

    private void registerDownloadManagerReceiver() {
        IntentFilter filter = new IntentFilter(EVENT_FOR_DOWNLOAD_SERVICE);
        // From API level 33 the receiver is registered with the not-exported flag, so only
        // broadcasts from this app reach it. Earlier levels use the two-argument form.
        if (Build.VERSION.SDK_INT >= SDK_RECEIVER_EXPORT_FLAGS) {
            registerReceiver(mReceiverActionEvents, filter, RECEIVER_NOT_EXPORTED_FLAG);
        } else {
            registerReceiver(mReceiverActionEvents, filter);
        }
    }

    private void unregisterDownloadManagerReceiver() {
        if (mReceiverActionEvents != null) {
            unregisterReceiver(mReceiverActionEvents);
        }
    }

    private void openVideoIntent(final Context context, String videoPath) {
    }

    private final BroadcastReceiver mReceiverActionEvents = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent != null) {
                // KILL_SERVICE_EVENT and START_DOWNLOAD_FILE_EVENT take no action. Only the two
                // cancel events change state.
                int type = intent.getIntExtra(DownloaderService.DOWNLOAD_SERVICE_EVENT_TYPE, -1);
                switch (type) {
                    case KILL_SERVICE_EVENT:
                        break;
                    case START_DOWNLOAD_FILE_EVENT:
                        long downloadIdExtra = intent.getLongExtra(DOWNLOAD_ID, -1);
                        break;
                    case CANCEL_DOWNLOAD_FILE_EVENT:
                        long downloadId = intent
                                .getLongExtra(DOWNLOAD_ID, -1);
                        // A negative id is ignored, including the -1 read when the extra is
                        // missing.
                        if (downloadId >= 0) {
                            cancelDownload(downloadId);
                        }
                        break;
                    case CANCEL_ALL_DOWNLOAD:
                        cancelAll();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Interrupts every unfinished tracked download and empties the map, then shuts the executor
     * down; addQueue creates a new one for any later download.
     */
    public void cancelAll() {
        /**
         * Cancelled active download
         */
        synchronized (sInstance) {
            // Futures already done are skipped. cancel(true) interrupts the pool thread running
            // each unfinished download.
            if (mFuturesTask != null && !mFuturesTask.isEmpty()) {
                Collection<FutureTask> collection = mFuturesTask.values();
                if (collection != null && !collection.isEmpty()) {
                    for (Iterator<FutureTask> iterator = collection.iterator(); iterator
                            .hasNext();) {
                        FutureTask futureTask = iterator.next();
                        if (futureTask != null && !futureTask.isDone()) {
                            futureTask.cancel(true);
                        }
                    }
                }
                // Clearing the map lets addQueue queue any id again afterwards.
                mFuturesTask.clear();
            }
            /**
             * Cancelled elements in workQue
             */
            if (mDownloadWorkQueue != null && !mDownloadWorkQueue.isEmpty()) {
                // Copying into an array first lets executor removals run without iterating the
                // live queue.
                Runnable[] runnables = new Runnable[mDownloadWorkQueue.size()];
                mDownloadWorkQueue.toArray(runnables);
                for (Runnable runnable : runnables) {
                    if (runnable != null && runnable instanceof RunnableDownload) {
                        RunnableDownload runnableDownload = (RunnableDownload) runnable;
                        threadPoolExecutor.remove(runnableDownload);
                    }
                }
            }
            if (threadPoolExecutor != null) {
                // shutdownNow interrupts workers and drains queued tasks. threadPoolExecutor stays
                // non-null but shut down until addQueue builds a replacement.
                threadPoolExecutor.shutdownNow();
            }
        }
    }

    /**
     * A missing extra yields -1, which is passed on as the id to cancel. Any exception is
     * swallowed.
     */
    public static void closeNotification(Intent intent, Context context) {
        try {
            int notificationId = intent.getIntExtra(
                    EXTRA_NOTIFICATION_ID, -1);
            Log.d(TAG, "@@@@@ closeNotification ==> " + notificationId);
            closeNotificationById(notificationId, context);
        } catch (Exception e) {}
    }

    /**
     * Cancels the notification with this id through NotificationManager. Any exception, such as a
     * missing service, is ignored.
     */
    public static void closeNotificationById(int notificationId, Context context) {
        try {
            Log.d(TAG, "@@@@@ closeNotificationById ==> " + notificationId);
            NotificationManager nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(notificationId);
        } catch (Exception e) {}
    }

    /**
     * Sets the shared flag, so the isStopped check of any running download returns true. onFailure
     * resets it to false.
     */
    public void stopDownload() {
        stopDownload = true;
    }

    /**
     * A tracked id has its future cancelled with interruption. Its map entry is kept until addQueue
     * queues that id again. An untracked id is searched for in the waiting queue instead.
     */
    private void cancelDownload(long downloadId) {
        /**
         * Cancelled active download
         */
        synchronized (sInstance) {
            // A tracked id is cancelled with interruption even if its task is still waiting in the
            // queue, and its entry stays in the map.
            if (mFuturesTask != null && mFuturesTask.containsKey(downloadId)) {
                FutureTask futureTask = mFuturesTask.get(downloadId);
                if (futureTask != null) {
                    futureTask.cancel(true);
                }
            /**
             * Cancelled elements in workQue
             */
            }
            else {
                Runnable[] runnables = new Runnable[mDownloadWorkQueue.size()];
                mDownloadWorkQueue.toArray(runnables);
                for (Runnable runnable : runnables) {
                    if (runnable != null && runnable instanceof RunnableDownload) {
                        RunnableDownload runnableDownload = (RunnableDownload) runnable;
                        // Matches on idDownload and removes only the first waiting task with that
                        // id.
                        if (runnableDownload.getDownloadId() == downloadId) {
                            threadPoolExecutor.remove(runnableDownload);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * getService returns the enclosing service instance. DownloaderServiceConnection accepts only
     * binders of this type.
     */
    public class DownloaderServiceBinder extends Binder {
        public DownloaderService getService() {
            return DownloaderService.this;
        }
    }

    // Class used for the client Binder.
    public class LocalBinder extends Binder {
        DownloaderService getService() {
            return DownloaderService.this;
        }
    }

    /**
     * Performs one download on a pool thread. The notification id is idDownload cast to int, so
     * each download updates its own notification; for example, id 5 uses notification 5.
     */
    class RunnableDownload implements Runnable {
        private final Context context;
        private final int notificationId;
        private final VideoDownload videoDownload;
        /**
         * The builder is created at the start of run. The helpers and listeners check it for null
         * before touching it.
         */
        private NotificationCompat.Builder builder;

        public RunnableDownload(final Context context, final VideoDownload video) {
            this.context = context;
            this.videoDownload = video;
            this.notificationId = (int) videoDownload.idDownload;
        }

        public long getDownloadId() {
            return videoDownload.idDownload;
        }

        /**
         * An empty or null message shows the download_error string instead. Progress and the
         * ongoing flag are cleared so the finished notification can be dismissed.
         */
        private void sendMessage(NotificationManager nm, String message) {
            if (builder != null) {
                if (TextUtils.isEmpty(message)) {
                    builder.setContentTitle(getString(R.string.download_error));
                } else {
                    builder.setContentTitle(message);
                }
                builder.setProgress(0, 0, false);
                builder.setOngoing(false);
                nm.notify(notificationId, builder.build());
            }
        }

        /**
         * mActions is NotificationCompat.Builder's public list of action buttons; it is emptied
         * before the final state is posted.
         */
        private void clearActions() {
            if (builder != null && builder.mActions != null) {
                builder.mActions.clear();
            }
        }

        /**
         * Sets the tap action to open VideoPlayerActivity with the saved path and notification id.
         * Request code 0 with FLAG_UPDATE_CURRENT means an existing matching pending intent has
         * its extras replaced by these.
         */
        private void openVideoIntent(final Context context, int notificationId, String videoPath) {
            if (builder != null) {
                Log.d(TAG, "openVideoIntent videoPath ==> " + videoPath);
                Log.d(TAG, "openVideoIntent notificationId ==> " + notificationId);
                PendingIntent pendingIntentYes = PendingIntent
                        .getActivity(
                                context,
                                0,
                                VideoPlayerActivity.getIntent(context, videoPath, notificationId),
                                PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pendingIntentYes);
            }
        }

        /**
         * Clears the actions and removes this download's notification. Any exception from the
         * notification service is ignored.
         */
        private void cancel() {
            clearActions();
            try {
                NotificationManager nm = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(notificationId);
            } catch (Exception e) {}
        }

        @Override
        public void run() {
            final String videoUrl = videoDownload.remoteUrl;
            final String idVideo = videoDownload.idVideo;
            final String videoTitle = videoDownload.title;
            final NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            String NOTIFICATION_CHANNEL_ID = "BIKEVO_CH_ID";
            builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            // When the URL is empty, run returns before any notification is posted and without
            // changing the stored status.
            if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(String.format("%s.%s", idVideo, "mp4"))) {
                return;
            }
            builder.setPriority(Notification.PRIORITY_MAX);
            builder.setOngoing(true);
            builder.setContentTitle(getString(R.string.prog_video_download_start));
            builder.setContentText(videoTitle);
            builder.setSmallIcon(R.drawable.ic_logo_base);
            // The first post shows the start title with the video title as text, and it is ongoing
            // so it cannot be swiped away.
            nm.notify(notificationId, builder.build());
            Log.d(TAG, "notificationId ==> " + notificationId);
            Log.d(TAG, "videoUrl ==> " + videoUrl);
            final File videoFolder = FileStorageHelper.getVideoFolder(context);
            File file = null;
            String pathVideoFile = null;
            if (videoFolder != null) {
                // The target is <idVideo>.mp4 in the video folder. An existing file there is
                // deleted, so every run downloads from scratch.
                file = new File(videoFolder, String.format("%1$s.mp4", idVideo));
                if (file != null) {
                    pathVideoFile = file.getPath();
                    boolean exists = file.exists();
                    boolean isFile = file.isFile();
                    if (exists && isFile) {
                        try {
                            file.delete();
                        } catch (Exception e) {}
                    }
                }
            }
            // With no video folder, pathVideoFile stays null and run ends with the start
            // notification still posted.
            if (pathVideoFile != null) {
                Log.d(TAG, "pathVideoFile ==> " + pathVideoFile);
                long bytesDownloaded = 0;
                try {
                    File videoFile = new File(pathVideoFile);
                    if (videoFile != null && videoFile.exists()) {
                        // Because an existing file was deleted above, this length is 0 unless the
                        // file still exists. The value is passed to
                        // ServiceGenerator.createService.
                        bytesDownloaded = videoFile.length();
                    }
                    Log.d(TAG, "bytesDownloaded ==> " + bytesDownloaded);
                } catch (Exception e) {}

                DownloadService downloadService = ServiceGenerator.createService(DownloadService.class, bytesDownloaded, null);
                Call<ResponseBody> call = downloadService.downloadFileSync(videoUrl);
                try {
                    OkHttpClient.Builder builderOkHttp = new OkHttpClient.Builder();
                    // The status is set to PROGRESS before the request is made, so the stored
                    // record shows an active download while connecting.
                    BikEvoDownloadManager.updateDownloadStatus(idVideo, BikEvoDownloadStatus.PROGRESS, "");

                    builder.setProgress(100, 0, false);
                    nm.notify(notificationId, builder.build());

                    // execute() blocks this pool thread until the response arrives. Network errors
                    // surface as IOException, which is handled below.
                    Response<ResponseBody> responseBody = call.execute();
                    if (responseBody.isSuccessful()) {
                        builder.setProgress(100, 0, false);
                        nm.notify(notificationId, builder.build());
                        // saveFile writes the response body to pathVideoFile, reports through the
                        // DownloadListener, and gets stop checks from the DownloaderListener.
                        FileUtils.saveFile(getApplicationContext(),
                                pathVideoFile,
                                responseBody.body(), new FileUtils.DownloadListener() {
                                    @Override
                                    public void onProgress(int progress, long bytesDownloaded, long bytesTotal) {
                                        Log.d(TAG, "onProgress ==> " + progress);
                                        if (builder != null) {
                                            // Stores raw byte counts while the bar uses the 0 to
                                            // 100 percentage. For example, 5,000,000 of 20,000,000
                                            // bytes is progress 25.
                                            BikEvoDownloadManager.updateDownloadProgressStatus(idVideo, bytesDownloaded, bytesTotal);
                                            builder.setProgress(100, progress, false);
                                            builder.setContentTitle(context.getString(R.string.lbl_download_video, videoTitle));
                                            nm.notify(notificationId, builder.build());
                                        }
                                    }

                                    @Override
                                    public void onComplete(String path) {
                                        if (builder != null) {
                                            // On completion the record is marked COMPLETE. The
                                            // notification becomes non-ongoing and tapping it
                                            // opens the player on the saved path.
                                            BikEvoDownloadManager.updateDownloadStatus(idVideo, BikEvoDownloadStatus.COMPLETE, "");
                                            Log.d(TAG, "onComplete ==> " + path);
                                            Log.d(TAG, "notificationId ==> " + notificationId);
                                            clearActions();
                                            openVideoIntent(getApplicationContext(), notificationId, path);
                                            sendMessage(nm, getString(R.string.download_complete));
                                        }
                                    }

                                    @Override
                                    public void onFailure(String errorMsg) {
                                        Log.d(TAG, "onFailure ==> " + errorMsg);
                                        // Marks the record ERROR with the message, posts the error
                                        // notification and then removes it via cancel(). The
                                        // shared stop flag is reset so later downloads are not
                                        // reported as stopped.
                                        BikEvoDownloadManager.updateDownloadStatus(idVideo, BikEvoDownloadStatus.ERROR, errorMsg);
                                        clearActions();
                                        sendMessage(nm, errorMsg);
                                        cancel();
                                        stopDownload = false;
                                    }
                                }, new DownloaderListener() {
                                    @Override
                                    public boolean isStopped() {
                                        // When the shared flag is set, the record is marked ERROR
                                        // with "cancel from user", a stopped notification that
                                        // auto-cancels is posted, and true is returned.
                                        if (stopDownload) {
                                            if (builder != null) {
                                                BikEvoDownloadManager.updateDownloadStatus(idVideo, BikEvoDownloadStatus.ERROR, "cancel from user");
                                                builder.setContentTitle(getString(R.string.download_stopped));
                                                builder.setProgress(0, 0, false);
                                                builder.setOngoing(false);
                                                builder.setAutoCancel(true);
                                                builder.mActions.clear();
                                                nm.notify(notificationId, builder.build());
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                }
                        );
                    } else {
                        // For a non-2xx response the HTTP message is stored as the error and
                        // shown. An empty message falls back to the download_error text.
                        clearActions();
                        BikEvoDownloadManager.updateDownloadStatus(idVideo, BikEvoDownloadStatus.ERROR, responseBody.message());
                        sendMessage(nm, responseBody.message());
                    }
                } catch (IOException e) {
                    // A null exception message is stored as an empty string. sendMessage shows
                    // download_error for it, since TextUtils.isEmpty covers null.
                    BikEvoDownloadManager.updateDownloadStatus(idVideo, BikEvoDownloadStatus.ERROR, e.getMessage() != null ? e.getMessage() : "");
                    clearActions();
                    sendMessage(nm, e.getMessage());
                }
            }
        }
    }

    /**
     * saveFile receives this interface so it can ask whether the download should stop.
     */
    public interface DownloaderListener {
        boolean isStopped();
    }

}
