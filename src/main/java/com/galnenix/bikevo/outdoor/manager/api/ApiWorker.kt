/*
 * Builds the shared HTTP stack: one OkHttpClient with timeouts and a header interceptor, one
 * lenient Gson converter, and two Retrofit instances that differ only in default base URL and both
 * wrap results through NetworkResponseAdapterFactory, all created lazily on first use.
 */
package com.galnenix.bikevo.outdoor.manager.api

import com.google.gson.GsonBuilder
import com.galnenix.bikevo.outdoor.BikevoApp
import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponseAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

class ApiWorker {
    private val client: OkHttpClient by lazy {
        // Level NONE logs nothing; raising it to HEADERS or BODY would also log the Authorization
        // header.
        val interceptor = HttpLoggingInterceptor()
        // set your desired log level
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

        val builder = OkHttpClient.Builder()
        // Connect waits up to 15 seconds and each read up to 20; both Retrofit instances share
        // this client, so these limits hold for every call.
        builder.connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor { headersInterceptor(it) }

        builder.build()
    }

    val apiClient: Retrofit by lazy {
        getRetrofitClient(System.getProperty("bikevo.api.url") ?: "https://app.cycling-coach.example/")
    }

    private val bodyConverter: GsonConverterFactory by lazy {
        GsonConverterFactory.create(
            GsonBuilder()
                .setLenient()
                .disableHtmlEscaping()
                .create()
        )
    }

    val apiAspClient: Retrofit by lazy {
        getRetrofitClient(System.getProperty("bikevo.api.url") ?: "https://www.cycling-coach.example/")
    }

    @Throws(IOException::class)
    internal fun headersInterceptor(chain: Interceptor.Chain): Response {
        val builder = chain
            .request()
            .newBuilder()
        builder.addHeader("Content-Type", "application/json")
        // Reads the stored token on every request, so a token saved later applies at once;
        // BikevoApp.instance must exist before the first call.
        if (!BikevoApp.instance.preferences.userToken.isNullOrEmpty())
            builder.addHeader(
                "Authorization",
                "Bearer ${BikevoApp.instance.preferences.userToken}"
            )
        return chain.proceed(builder.build())
    }

    /**
     * Retrofit requires the base URL to end with "/". The system property bikevo.api.url, when set,
     * replaces both hosts (e.g. with a local server).
     */
    private fun getRetrofitClient(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(bodyConverter)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(client)
            .build()
    }
}
