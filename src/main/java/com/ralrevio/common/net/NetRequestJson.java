/*
 * A NetRequest whose body is a JSON object built by chained calls and whose response is parsed in
 * memory as REQ_JSON_STR. The object is serialized only when sync asks for the request content, so
 * every edit made before sync reaches the body.
 */
package com.ralrevio.common.net;

import android.support.annotation.NonNull;

import com.ralrevio.common.io.JsonHelper;

import org.json.JSONObject;

public class NetRequestJson extends NetRequest {

    private @NonNull JSONObject mRequestJson;

    public NetRequestJson(@NonNull NetRequestMethod method, @NonNull String url) {
        super(method, url, NetRequestType.REQ_JSON_STR);
        mRequestJson = new JSONObject();
    }

    public @NonNull NetRequestJson add(@NonNull String obj,
                                       @NonNull String name,
                                       @NonNull Object val) {
        // Nests name under the object stored at key obj and creates that object when absent.
        // add("user", "id", 5) followed by add("user", "name", "a") yields
        // {"user":{"id":5,"name":"a"}}. optJSONObject also returns null when obj holds a
        // non-object, and that value is then replaced.
        JSONObject objObject = mRequestJson.optJSONObject(obj);
        if (objObject == null) {
            objObject = new JSONObject();
            JsonHelper.put(mRequestJson, obj, objObject);
        }

        JsonHelper.put(objObject, name, val);
        return this;
    }

    public @NonNull NetRequestJson add(@NonNull String name,
                                       @NonNull Object val) {
        JsonHelper.put(mRequestJson, name, val);
        return this;
    }

    public @NonNull NetRequestJson set(@NonNull JSONObject json) {
        // Replaces the whole body, discarding earlier add calls.
        mRequestJson = json;
        return this;
    }

    public @NonNull NetRequestJson set(@NonNull String name,
                                       @NonNull JSONObject val) {
        JsonHelper.put(mRequestJson, name, val);
        return this;
    }

    // Overrides ////////////////////////////////////////

    @Override
    protected @NonNull String getRequestContent() {
        return mRequestJson.toString();
    }
}
