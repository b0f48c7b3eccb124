/*
 * Retrofit interface that sends a GET to a full URL given at call time and streams the body
 * unbuffered.
 */
package com.galnenix.bikevo.lib.video.downloader;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    @Streaming
    @GET
    Call<ResponseBody> downloadFileSync(@Url String str);
}
