package com.galnenix.bikevo.lib.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the OkHttp requests of the libraries. When the system property bikevo.api.url is set,
 * every URL goes to that server (its scheme, host and port) with the path and query the caller
 * gives; otherwise to the scheme and host the caller names.
 */
public final class NetworkRequestBuilder {

    private NetworkRequestBuilder() {
    }

    public static HttpUrl url(@NonNull String scheme, @NonNull String host, @NonNull String path) {
        return url(scheme, host, path, null);
    }

    /**
     * Query values are added raw; HttpUrl percent-encodes them. A null value is left out.
     */
    public static HttpUrl url(@NonNull String scheme, @NonNull String host, @NonNull String path, @Nullable Map<String, String> parameters) {
        HttpUrl.Builder builder;
        String server = System.getProperty("bikevo.api.url");
        if (server != null) {
            HttpUrl base = HttpUrl.get(server);
            builder = new HttpUrl.Builder().scheme(base.scheme()).host(base.host()).port(base.port());
        } else {
            builder = new HttpUrl.Builder().scheme(scheme).host(host);
        }
        builder.addPathSegments(path);
        if (parameters != null) {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                if (parameter.getValue() != null) {
                    builder.addQueryParameter(parameter.getKey(), parameter.getValue());
                }
            }
        }
        return builder.build();
    }

    public static Request build(@NonNull String method, @NonNull HttpUrl url) {
        return build(method, url, null, null, null);
    }

    public static Request build(@NonNull String method, @NonNull HttpUrl url, @Nullable String tag) {
        return build(method, url, tag, null, null);
    }

    /**
     * The tag names the call for cancelling and logging. Methods that require a body get an empty
     * one when none is given.
     */
    public static Request build(@NonNull String method, @NonNull HttpUrl url, @Nullable String tag, @Nullable Map<String, String> headers, @Nullable RequestBody body) {
        Request.Builder builder = new Request.Builder().url(url);
        if (tag != null) {
            builder.tag(tag);
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (body == null && ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method))) {
            body = new FormBody.Builder().build();
        }
        return builder.method(method, body).build();
    }

    /**
     * A null value is sent as an empty field.
     */
    public static RequestBody formUrlEncoded(@NonNull Map<String, String> fields) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            builder.add(field.getKey(), field.getValue() != null ? field.getValue() : "");
        }
        return builder.build();
    }
}
