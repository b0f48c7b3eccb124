package com.galnenix.bikevo.lib.places.ar_browser.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Looks up Display.getRotation and Camera.Parameters.getSupportedPreviewSizes by reflection, once,
 * when the class is initialised.
 */
public class CameraCompatibility {

    static { initCompatibility(); }
    /**
     * These fields must stay without initializers. The static block above runs first, and an
     * explicit "= null" here would overwrite what it assigned.
     */
    private static Method mDefaultDisplay_getRotation;
    private static Method getSupportedPreviewSizes;

    /**
     * Returns the rotation of the screen from its "natural" orientation.
     * The returned value may be {@link Surface#ROTATION_0 Surface.ROTATION_0}
     * (no rotation),
     * {@link Surface#ROTATION_90 Surface.ROTATION_90},
     * {@link Surface#ROTATION_180 Surface.ROTATION_180}, or
     * {@link Surface#ROTATION_270 Surface.ROTATION_270}.
     * <p>For
     * example, if a device has a naturally tall screen, and the user has
     * turned it on its side to go into a landscape orientation, the value
     * returned here may be either {@link Surface#ROTATION_90 Surface.ROTATION_90}
     * or {@link Surface#ROTATION_270 Surface.ROTATION_270} depending on
     * the direction it was turned.  The angle is the rotation of the drawn
     * graphics on the screen, which is the opposite direction of the physical
     * rotation of the device.  For example, if the device is rotated 90
     * degrees counter-clockwise, to compensate rendering will be rotated by
     * 90 degrees clockwise and thus the returned value here will be
     * {@link Surface#ROTATION_90 Surface.ROTATION_90}.</p>
     * <p>If the display is not rotated the returned value is
     * {@link Surface#ROTATION_0 Surface.ROTATION_0}.
     */
    public static int getRotation(Activity activity) {
        // This falls back to ROTATION_90 on any exception, including the NullPointerException from
        // a Method that was never found.
        int ret = Surface.ROTATION_90;
        try {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display mDisplay = windowManager.getDefaultDisplay();

            Object obj = mDefaultDisplay_getRotation.invoke(mDisplay);
            ret = (obj != null) ? ((Integer) obj).intValue() : ret;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    @SuppressWarnings("unchecked")
    public static List<Camera.Size> getSupportedPreviewSizes(Camera.Parameters self) {
        // If the lookup failed, invoke on the null Method throws a NullPointerException, which
        // neither catch below handles.
        List<Camera.Size> ret = null;
        try {
            Object obj = getSupportedPreviewSizes.invoke(self);
            ret = (obj != null) ? (List<Camera.Size>) obj : null;
        } catch (InvocationTargetException ite) {
			/*
			 * Rethrow the original exception from the invoked method, so
			 * callers see the same exception the method itself would throw.
			 */
            Throwable cause = ite.getCause();

            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            } else {
                /* A checked exception was thrown? */
                throw new RuntimeException(ite);
            }
        } catch (IllegalAccessException ie) {
            // An IllegalAccessException is only logged, and null is returned.
            ie.printStackTrace();
        }

        return ret;
    }

    /**
     * getSupportedPreviewSizes is looked up first. If it is missing, getRotation is never looked
     * up, and both fields stay null.
     */
    private static void initCompatibility() {
        try {
            getSupportedPreviewSizes = Camera.Parameters.class.getMethod("getSupportedPreviewSizes");
            mDefaultDisplay_getRotation = Display.class.getMethod("getRotation");
            /* success, this is a newer device */
        } catch (NoSuchMethodException nsme) {
            /* failure, must be older device */
        }
    }
}
