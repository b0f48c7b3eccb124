/*
 * Asks the server, with a form-encoded POST, whether the user may open a section, and reports the
 * outcome through CheckAccessCallback. The constructor fixes the form fields; performRequest
 * stores the callback, builds the request with NetworkRequestBuilder and hands it to
 * NetworkManager.INSTANCE, whose OkHttp callback parses a successful body with Gson into
 * CheckPermissionResponse. When a callback is set, one of its methods fires per reply: onResponse
 * with the parsed object, onResponseFail with a non-2xx response, or onFailure for transport
 * errors, parse errors or an unexecuted call.
 */
package com.galnenix.bikevo.lib.network.requests;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.response.CheckPermissionResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class CheckAccessRequest {

    /**
     * LinkedHashMap keeps insertion order, so the form body lists token_app, lingua and sezione in
     * that order.
     */
    private Map<String, String> params = new LinkedHashMap<>();
    /**
     * Read when the reply arrives, not when the request is sent, so calling performRequest again
     * before an earlier reply sends both replies to the newer callback; null drops every outcome.
     */
    private CheckAccessCallback mCallback;

    public CheckAccessRequest(String section, String token) {
        params.put("token_app", token);
        // Lowercase language code of the device default locale, read once here, so a later locale
        // change does not affect this request.
        params.put("lingua", Locale.getDefault().getLanguage());
        params.put("sezione", section);
    }

    public void performRequest(CheckAccessCallback callback) {
        mCallback = callback;
        Request request = NetworkRequestBuilder.build("POST", NetworkRequestBuilder.url("https", "www.bikevo.com", "asp/api/v1.2/API-USER-permesso_sezione-CHECK.asp"), "CHECK_PERMISSION", new HashMap<>(), NetworkRequestBuilder.formUrlEncoded(params));
        NetworkManager.INSTANCE.performRequest(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(mCallback != null) {
                    mCallback.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(mCallback != null) {
                    //connection successful
                    if(call.isExecuted()) {
                        if(response.isSuccessful()) {
                            try {
                                // setPrettyPrinting only changes Gson output, so it has no effect
                                // on this parse.
                                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                //noinspection ConstantConditions
                                CheckPermissionResponse responseObject = gson.fromJson(response.body().charStream(), CheckPermissionResponse.class);
                                mCallback.onResponse(responseObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Malformed JSON or a body read error goes to onFailure, the same
                                // path as a network failure.
                                mCallback.onFailure(call, e);
                            } finally {
                                // Releases the response after parsing whether or not the parse
                                // succeeded.
                                response.close();
                            }
                        } else {
                            // Non-2xx replies are passed raw so the caller can inspect status and
                            // body.
                            mCallback.onResponseFail(response);
                        }
                    } else {
                        // Reuses this Callback's own onFailure with a null exception, so
                        // CheckAccessCallback.onFailure must accept e == null.
                        onFailure(call, null);
                    }
                }
            }
        });
    }

    /**
     * Receives one result per reply: the parsed object, an unsuccessful HTTP response, or a
     * failure whose exception may be null.
     */
    public interface CheckAccessCallback {
        void onResponse(CheckPermissionResponse response);
        void onFailure(Call call, Exception e);
        void onResponseFail(Response response);
    }
}
