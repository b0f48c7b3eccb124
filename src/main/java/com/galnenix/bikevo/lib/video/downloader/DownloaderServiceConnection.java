/*
 * Keeps the latest DownloaderServiceBinder delivered to one shared ServiceConnection, so callers
 * reach the service through getServiceBind() until it disconnects.
 */
package com.galnenix.bikevo.lib.video.downloader;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class DownloaderServiceConnection implements ServiceConnection {
    private static final DownloaderServiceConnection instance = new DownloaderServiceConnection();
    private DownloaderService.DownloaderServiceBinder serviceBind;

    public static DownloaderServiceConnection getInstance() {
        return instance;
    }

    public DownloaderService.DownloaderServiceBinder getServiceBind() {
        return serviceBind;
    }
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Any other binder type is ignored, leaving the previous value in place.
        if (service != null && service instanceof DownloaderService.DownloaderServiceBinder) {
            serviceBind = (DownloaderService.DownloaderServiceBinder) service;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared on disconnect, so getServiceBind returns null while no service is connected.
        serviceBind = null;
    }

}
