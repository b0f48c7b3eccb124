/*
 * Turns a broadcast carrying a download extra into a start request for DownloaderService.
 */
package com.galnenix.bikevo.lib.video.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class DownloaderBroadcastReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        Log.i(DownloaderBroadcastReceiver.class.getSimpleName(), "DownloaderBroadcastReceiver onRecevie");
        Intent serviceIntent = new Intent(context, DownloaderService.class);
        // Nothing starts when the intent is null or lacks the extra; otherwise the extra is copied
        // onto an explicit intent for DownloaderService.
        if (!(intent == null || intent.getSerializableExtra("extraBikevoVideoDownload") == null)) {
            serviceIntent.putExtra("extraBikevoVideoDownload", intent.getSerializableExtra("extraBikevoVideoDownload"));
            // From API 26, background apps must use startForegroundService, and the started
            // service must then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
        }
    }
}
