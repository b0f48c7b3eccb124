/*
 * Opens the camera when the surface is created and starts the preview in surfaceChanged. Each size
 * change restarts the preview with new parameters. The surface is registered as its own holder
 * callback. The camera is released when the surface is destroyed or opening fails, and the null
 * field makes the later callbacks do nothing.
 */
package com.galnenix.bikevo.lib.places.ar_browser.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galnenix.bikevo.lib.places.ar_browser.data.ARData;

import java.io.IOException;
import java.util.List;

/**
 * The camera preview under the AR markers. The camera is opened while the surface exists; the
 * preview takes the supported size nearest to the surface's and turns with the display, and the
 * camera's field of view is handed to ARData for the projection.
 */
public class CameraSurface extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraSurface";

    /**
     * Null whenever no camera is open; surfaceChanged and releaseCamera both depend on this.
     */
    private Camera camera;

    public CameraSurface(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera and returns null when the device
            // has none.
            camera = Camera.open();
            if (camera != null) {
                camera.setPreviewDisplay(holder);
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Camera not available", e);
            // Releasing here leaves the field null, so surfaceChanged skips all camera work.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null) {
            return;
        }
        // The preview is stopped before its size and orientation are changed, then restarted at
        // the end.
        camera.stopPreview();
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = CameraCompatibility.getSupportedPreviewSizes(parameters);
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // The size whose pixel area is closest to the surface's wins, regardless of aspect
                // ratio: for a 1080x1920 surface (2,073,600 pixels), 1920x1080 (difference 0)
                // beats 1280x720.
                if (best == null || Math.abs(size.width * size.height - width * height) < Math.abs(best.width * best.height - width * height)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
        }
        // A camera that reports no angle (zero or less) leaves ARData's current view angle in
        // place.
        if (parameters.getHorizontalViewAngle() > 0) {
            ARData.INSTANCE.setViewAngle(parameters.getHorizontalViewAngle());
        }
        if (getContext() instanceof Activity) {
            int rotation = CameraCompatibility.getRotation((Activity) getContext());
            int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180 : rotation == Surface.ROTATION_270 ? 270 : 0;
            // Display rotation 0 gives 90 degrees, 90 gives 0 and 270 gives 180; the added 360
            // keeps the result from going negative.
            camera.setDisplayOrientation((90 - degrees + 360) % 360);
        }
        camera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        // The null check makes a second call harmless, as when surfaceDestroyed follows a failed
        // open.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
