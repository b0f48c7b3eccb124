/*
 * Opens an HttpURLConnection for a URL after first warming its host's DNS entry through
 * HostResolver, so the call blocks and belongs on a worker thread.
 */
package com.ralrevio.common.net;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class HttpURLConnectionFactory {

    public static @NonNull HttpURLConnection create(@NonNull URL url) throws IOException {
        return create(url, null);
    }

    public static @NonNull HttpURLConnection create(@NonNull URL url,
                                                    @Nullable String method) throws IOException {

        HostResolver.resolveHost(url.getHost());

        URLConnection urlConnection = url.openConnection();

        // A URL whose scheme does not yield an HTTP connection, such as file:, is rejected with
        // IOException rather than cast.
        if (!(urlConnection instanceof HttpURLConnection)) {
            throw new IOException("Unexpected class " + urlConnection);
        }

        HttpURLConnection connection = (HttpURLConnection) urlConnection;

        // A null method leaves the connection's default request method in place.
        if (method != null) {
            connection.setRequestMethod(method);
        }

        return connection;
    }
}
