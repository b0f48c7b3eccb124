/*
 * Holds the home screen's blog posts in LiveData and fetches them from the blog API when none are
 * loaded. reloadBlogPosts sends a GET asking for five posts with the device language, and the
 * inner callback parses the JSON body. The callback posts either the returned posts or an empty
 * list. Posting an empty list on a failed or unsuccessful response lets observers stop waiting,
 * and it also means a later reloadBlogPosts call sends the request again.
 */
package com.galnenix.bikevo.outdoor.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.blog.models.BlogNewsResponse;
import com.galnenix.bikevo.lib.commons.models.BlogNews;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HomeFragmentViewModel extends AndroidViewModel {

    private MutableLiveData<List<BlogNews>> blogPosts           = new MutableLiveData<>();
    private BlogNewsCallback callbackBlogNews                   = new BlogNewsCallback();

    public HomeFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<BlogNews>> getBlogPosts() { return blogPosts; }
    /**
     * postValue may be called from any thread, but the value reaches observers only after it is
     * dispatched on the main thread, so getValue can still return the old list right after this
     * call.
     */
    public void setBlogPosts(List<BlogNews> blogNews)   { this.blogPosts.postValue(blogNews); }



    public void reloadBlogPosts(){

        List<BlogNews> list = blogPosts.getValue();
        // Fetches only when nothing usable is held: a null value (never loaded) or an empty list
        // (an earlier failure or no posts) triggers a request, while a non-empty list is kept as
        // is.
        if(list == null || list.isEmpty()){
            Map<String, String> parameters = new LinkedHashMap<String, String>();
            parameters.put("numero_notizie", "5");
            parameters.put("password", Locale.getDefault().getLanguage());
            Request request  = NetworkRequestBuilder.build("GET", NetworkRequestBuilder.url("https", "www.ridecoach.example",    "asp/api/v1.2/API-notizie_blog_home.asp", parameters), "BLOG");
            NetworkManager.INSTANCE.performRequest(request, callbackBlogNews);
        }
    }

    private class BlogNewsCallback extends AbstractNetworkCallback {

        /**
         * A failed HTTP response posts an empty list rather than leaving the value unset, so
         * observers can tell the load finished.
         */
        @Override protected void onResponseFail(Response response) { blogPosts.postValue(Collections.<BlogNews>emptyList()); }
        @Override protected void onResponseSuccess(Response response) {
            BlogNewsResponse blogNewsResponse = GsonHelper.getGson().fromJson(response.body().charStream(), BlogNewsResponse.class);
            // A parsed body whose success flag is false is handled like a failure and also yields
            // an empty list.
            blogPosts.postValue(blogNewsResponse.getIsSuccess() ? blogNewsResponse.getContent() : Collections.<BlogNews>emptyList());
        }
    }
}
