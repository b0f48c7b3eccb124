package com.galnenix.bikevo.lib.network;

import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry to Glide for the libraries: image requests tied to the lifecycle of the view's screen.
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static RequestManager with(@NonNull View view) {
        return Glide.with(view);
    }
}
