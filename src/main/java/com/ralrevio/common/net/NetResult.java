/*
 * The immutable outcome of a NetRequest: a result type, optional content, and the HTTP code and
 * message when a response was read. Content may be a JSON wrapper, a raw org.json value or a File.
 * The getters convert between the JSON forms and return null for anything else. Shared constants
 * cover outcomes that need no per-request data.
 */
package com.ralrevio.common.net;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.io.JsonArray;
import com.ralrevio.common.io.JsonObject;
import com.ralrevio.common.io.JsonObjectOrArray;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetResult {

    /**
     * Both hooks are no-ops, to be overridden as needed. NetRequest.async calls onPreComplete on
     * the worker thread and onComplete on the main thread, passing the same result to each.
     */
    public static class NetResultCallback {
        public void onPreComplete(@NonNull NetResult netResult) {

        }

        public void onComplete(@NonNull NetResult netResult) {

        }
    }

    //////////////////////////////////////////////////////////////

    public enum NetResultType {
        SUCCESS,
        NOT_LOGGED_IN,
        MALFORMED_URL,
        PROTOCOL_ERROR,
        IO_ERROR,
        INVALID_RSP_CODE,
        INVALID_JSON,
        NETWORK_UNAVAILABLE,
        CANCELLED;

        /**
         * Checks the type alone; NetResult.success also requires content to be present.
         */
        public boolean success() {
            return this == SUCCESS;
        }
    }

    //////////////////////////////////////////////////////////////

    public static final @NonNull NetResult SUCCESS = new NetResult(NetResultType.SUCCESS, new JsonObjectOrArray(new JsonObject(new JSONObject())), null, null);

    /**
     * Shared instances with no content and no HTTP data, so success() is false for each.
     */
    public static final @NonNull NetResult NOT_LOGGED_IN = new NetResult(NetResultType.NOT_LOGGED_IN, null, null, null);

    public static final @NonNull NetResult INVALID_JSON = new NetResult(NetResultType.INVALID_JSON, null, null, null);

    public static final @NonNull NetResult NETWORK_UNAVAILABLE = new NetResult(NetResultType.NETWORK_UNAVAILABLE, null, null, null);

    //////////////////////////////////////////////////////////////

    private final @NonNull NetResultType mResultType;

    /**
     * Holds a JsonObjectOrArray for a parsed JSON response or a File for a file response. It is
     * null on failure or when no body was read.
     */
    private final @Nullable Object mContent;

    private final @Nullable Integer mHttpRspCode;

    private final @Nullable String mHttpRspMsg;

    public NetResult(@NonNull NetResultType resultType,
                     @Nullable Object content,
                     @Nullable Integer httpRspCode,
                     @Nullable String httpRspMsg) {
        mResultType = resultType;
        mContent = content;
        mHttpRspCode = httpRspCode;
        mHttpRspMsg = httpRspMsg;
    }

    public @Nullable Integer getHttpRspCode() {
        return mHttpRspCode;
    }

    /**
     * Falls back to the given value when no response code was read; getHttpRspCode(-1) on an
     * IO_ERROR result gives -1.
     */
    public int getHttpRspCode(int defaultValue) {
        Integer httpRspCode = getHttpRspCode();
        return httpRspCode != null ? httpRspCode : defaultValue;
    }

    public @Nullable String getHttpRspMsg() {
        return mHttpRspMsg;
    }

    /**
     * Unwraps whichever JSON form is held, and non-JSON content such as a File yields null.
     */
    public @Nullable JSONArray getJSONArray() {
        if (mContent instanceof JsonObjectOrArray) {
            return ((JsonObjectOrArray) mContent).getJSONArray();
        } else if (mContent instanceof JsonArray) {
            return ((JsonArray) mContent).getRaw();
        } else if (mContent instanceof JSONArray) {
            return (JSONArray) mContent;
        }
        return null;
    }

    public @Nullable JSONObject getJSONObject() {
        if (mContent instanceof JsonObjectOrArray) {
            return ((JsonObjectOrArray) mContent).getJSONObject();
        } else if (mContent instanceof JsonObject) {
            return ((JsonObject) mContent).getRaw();
        } else if (mContent instanceof JSONObject) {
            return (JSONObject) mContent;
        }
        return null;
    }

    /**
     * A raw JSONArray is wrapped in a new JsonArray on each call, so separate calls return
     * distinct wrappers.
     */
    public @Nullable JsonArray getJsonArray() {
        if (mContent instanceof JsonObjectOrArray) {
            return ((JsonObjectOrArray) mContent).getJsonArray();
        } else if (mContent instanceof JsonArray) {
            return (JsonArray) mContent;
        } else if (mContent instanceof JSONArray) {
            return new JsonArray((JSONArray) mContent);
        }
        return null;
    }

    public @Nullable JsonObject getJsonObject() {
        if (mContent instanceof JsonObjectOrArray) {
            return ((JsonObjectOrArray) mContent).getJsonObject();
        } else if (mContent instanceof JsonObject) {
            return (JsonObject) mContent;
        } else if (mContent instanceof JSONObject) {
            return new JsonObject((JSONObject) mContent);
        }
        return null;
    }

    public @NonNull NetResultType getResultType() {
        return mResultType;
    }

    public boolean isUnauthorized401() {
        // Only a non-200 response can count as unauthorized, and the null check avoids unboxing a
        // missing code.
        return mResultType == NetResultType.INVALID_RSP_CODE && mHttpRspCode != null && mHttpRspCode == 401;
    }

    public boolean success() {
        // Requires content as well as a SUCCESS type, so a bodiless success such as a DELETE,
        // whose input is disabled, reports false.
        return mResultType.success() && mContent != null;
    }

    @Override
    public String toString() {
        return "NetResult [" + mResultType + " " + mHttpRspCode + " " + mHttpRspMsg + "]";
    }
}
