/*
 * Sends HTTP requests through one OkHttpClient owned by a single eagerly created instance, reached
 * through INSTANCE because the constructor is private. Callers build an okhttp3 Request and choose
 * between two paths. performRequest blocks until the Response arrives. performRequestAsync hands
 * the Response to an okhttp3 Callback later. Both paths use the same client, so they share its
 * connection pool and dispatcher.
 */
package com.galnenix.bikevo.outdoor.network;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class NetworkManager
{
    
    private static class UnsecureHostnameVerifier implements HostnameVerifier
    {
        
        @Override
        @SuppressLint("BadHostnameVerifier")
        public boolean verify(String hostname, SSLSession session)
        {
            return true;
        }
        
    }
    
    private static class UnsecureX509TrustManager implements X509TrustManager
    {
        
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
        {
        }
        
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
        {
        }
        
        @Override
        public X509Certificate[] getAcceptedIssuers()
        {
            return new X509Certificate[0];
        }
        
    }
    
    private static final HostnameVerifier UNSECURE_HOSTNAME_VERIFIER = new UnsecureHostnameVerifier();
    
    private static final X509TrustManager UNSECURE_X509_TRUST_MANAGER = new UnsecureX509TrustManager();
    
    /**
     * Created when the class is first loaded, so every caller in the process reaches the same
     * client.
     */
    public static final NetworkManager INSTANCE = new NetworkManager();
    
    private static void initUnsecure(OkHttpClient.Builder builder)
    {
        final SSLContext context;
        try
        {
            context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{UNSECURE_X509_TRUST_MANAGER}, new SecureRandom());
            builder.hostnameVerifier(UNSECURE_HOSTNAME_VERIFIER);
            builder.sslSocketFactory(context.getSocketFactory(), UNSECURE_X509_TRUST_MANAGER);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Built once with OkHttpClient's default settings and never replaced afterwards.
     */
    private final OkHttpClient client;
    
    private NetworkManager()
    {
        client = new OkHttpClient.Builder().build();
    }
    
    /**
     * Runs the call on the calling thread and blocks until the response headers arrive.
     * IOException covers transport failures, not HTTP error codes, so a 404 still comes back as a
     * Response. The caller has to close that Response to free its connection.
     */
    public Response performRequest(@NonNull Request request) throws IOException
    {
        return client.newCall(request).execute();
    }
    
    /**
     * Queues the call on the client's dispatcher and returns at once. The callback then runs on an
     * OkHttp worker thread, not the Android main thread, so any UI work inside it must be posted
     * back.
     */
    public void performRequestAsync(@NonNull Request request, @NonNull Callback callback)
    {
        client.newCall(request).enqueue(callback);
    }
    
}
