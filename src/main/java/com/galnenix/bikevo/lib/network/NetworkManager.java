/*
 * Sends each request through the app's shared client after attaching a Cookie header built from
 * the stored cookies, and stores the Set-Cookie values of every response before the caller's
 * callback sees it. The stored cookies live in one static list that stays null until
 * configureCookieJar runs; until then nothing is attached or stored. The list is read and written
 * only inside static synchronized methods, because responses arrive on OkHttp's threads while
 * requests start on others.
 */
package com.galnenix.bikevo.lib.network;

import android.content.Context;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The libraries' entry to the app's one HTTP client: requests run on
 * {@link com.galnenix.bikevo.outdoor.network.NetworkManager}'s shared client. Once the cookie jar
 * is configured, cookies the servers set are kept in memory and sent back with later requests.
 */
public final class NetworkManager {

    public static final NetworkManager INSTANCE = new NetworkManager();

    /**
     * Null means cookie handling is off; both cookiesFor and saveCookies check for it and then do
     * nothing.
     */
    private static List<Cookie> cookies = null;

    private NetworkManager() {
    }

    public static synchronized void configureCookieJar(Context context) {
        // Creating the list only when it is missing keeps the stored cookies across repeated
        // calls.
        if (cookies == null) {
            cookies = new ArrayList<>();
        }
    }

    /**
     * Runs on OkHttp's dispatcher threads, so the callback is not invoked on the main thread.
     */
    public void performRequest(@NonNull Request request, @NonNull final Callback callback) {
        final HttpUrl url = request.url();
        String cookieHeader = cookiesFor(url);
        if (cookieHeader != null) {
            // header() replaces any Cookie header the caller already set rather than adding a
            // second one.
            request = request.newBuilder().header("Cookie", cookieHeader).build();
        }
        com.galnenix.bikevo.outdoor.network.NetworkManager.INSTANCE.performRequestAsync(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Cookies are stored before the caller's callback runs, so a follow-up request
                // made from inside that callback already sends them.
                saveCookies(url, Cookie.parseAll(url, response.headers()));
                callback.onResponse(call, response);
            }
        });
    }

    private static synchronized String cookiesFor(HttpUrl url) {
        if (cookies == null) {
            return null;
        }
        StringBuilder header = new StringBuilder();
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // Expired cookies are dropped during the scan. A server deleting a cookie sends it
            // already expired: saveCookies stores it, and the next scan removes it.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                it.remove();
            } else if (cookie.matches(url)) {
                if (header.length() > 0) {
                    header.append("; ");
                }
                header.append(cookie.name()).append('=').append(cookie.value());
            }
        }
        // Null instead of an empty string, so no empty Cookie header is added.
        return header.length() > 0 ? header.toString() : null;
    }

    private static synchronized void saveCookies(HttpUrl url, List<Cookie> received) {
        if (cookies == null) {
            return;
        }
        for (Cookie cookie : received) {
            // A received cookie replaces any kept one with the same name, domain and path; for
            // example, a new "session" for the same host and path "/" drops the old one.
            for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                Cookie kept = it.next();
                if (kept.name().equals(cookie.name()) && kept.domain().equals(cookie.domain()) && kept.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            cookies.add(cookie);
        }
    }
}
