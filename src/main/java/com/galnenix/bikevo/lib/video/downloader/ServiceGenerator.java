/*
 * Creates Retrofit service proxies for downloads. createService builds a new OkHttp client on each
 * call and reads the current API_BASE_URL, which changeApiBaseUrl replaces for later calls. When a
 * byte offset is given, it adds an interceptor that turns every request into a ranged resume
 * request.
 */
package com.galnenix.bikevo.lib.video.downloader;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * Public and mutable; it is read each time a service is created, so a change only affects
     * services created afterwards.
     */
    public static String API_BASE_URL = "https://s3.amazonaws.com/tests.videostore.example/";

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create());

    public static void changeApiBaseUrl(String newApiBaseUrl) {
        API_BASE_URL = newApiBaseUrl;

        builder =
                new Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(API_BASE_URL);
    }

    public static <S> S createService(Class<S> serviceClass, final long downloaded, final String lastModified) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        if (downloaded > 0) {
            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // With downloaded 2048 this asks for "bytes=2048-". If-Range makes the server
                    // send only the rest when lastModified still matches, and the full body
                    // otherwise.
                    Request newRequest = request.newBuilder().addHeader("If-Range", lastModified).addHeader("Range", "bytes=" + downloaded + "-").build();
                    return chain.proceed(newRequest);
                }
            });

        }

        OkHttpClient client = okHttpClientBuilder.build();

        // No converter factory is added here, so service methods can use only Retrofit's built-in
        // types, such as ResponseBody.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .client(client)
                .build();

        return retrofit.create(serviceClass);
    }
}
