package com.galnenix.bikevo.lib.network.abstracts;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Splits an OkHttp answer into success (2xx) and failure. Both hooks run on OkHttp's threads and
 * the response is closed once the hook returns.
 */
public abstract class AbstractNetworkCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("NETWORK", "Request " + call.request().tag() + " failed", e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.isSuccessful()) {
                onResponseSuccess(response);
            } else {
                onResponseFail(response);
            }
        } finally {
            response.close();
        }
    }

    protected abstract void onResponseSuccess(Response response);

    protected abstract void onResponseFail(Response response);
}
