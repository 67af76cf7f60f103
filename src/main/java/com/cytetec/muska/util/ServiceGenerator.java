/*
 * Builds each APIService lazily into a static field behind a synchronized getter, so racing first
 * calls still build only one. getApi and getApiOflline remember the base they were built with and
 * rebuild when BASE_URL has changed. The other four getters build once and keep their instance.
 * The two base-aware clients share a single on-disk cache, which is how the offline client finds
 * what the online one stored.
 */
package com.cytetec.muska.util;

import com.cytetec.muska.R;

import androidx.core.content.ContextCompat;

import java.io.File;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit clients of the back-end. Every base comes from the string resource server_url:
 * getApi and getApiOflline use BASE_URL (server_url + "api/" until a caller sets it from the
 * stored user), getApiNode server_url + "node/", getApiChat + "chat/", getApiPayment +
 * "payment/", getApiSearchUser + "search/". getApi keeps its replies in a cache that
 * getApiOflline answers from without the network.
 */
public class ServiceGenerator {

    /**
     * Computed when the class loads, so App.getInstance() must already be usable then; callers may
     * reassign it later.
     */
    public static String BASE_URL = serverUrl() + "api/";
    public static String LINK_WEB = serverUrl();

    private static ServiceGenerator instance;
    private static APIService api, apiOffline, apiNode, apiChat, apiSearchUser, apiPayment;
    /**
     * The base each cached service was built for, compared on every call to spot a changed
     * BASE_URL.
     */
    private static String apiBase, apiOfflineBase;
    private static Cache cache;

    public static synchronized ServiceGenerator getInstance() {
        if (instance == null) {
            instance = new ServiceGenerator();
        }
        return instance;
    }

    private static String serverUrl() {
        return App.getInstance().getString(R.string.server_url);
    }

    private static String currentBase() {
        return BASE_URL == null || BASE_URL.isEmpty() ? serverUrl() + "api/" : BASE_URL;
    }

    /**
     * One Cache object is shared, so both base-aware clients read and write the same store.
     */
    private static synchronized Cache cache() {
        if (cache == null) {
            // 10 * 1024 * 1024 is 10,485,760 bytes, kept in an http folder under the app's cache
            // directory.
            cache = new Cache(new File(App.getInstance().getCacheDir(), "http"), 10 * 1024 * 1024);
        }
        return cache;
    }

    private static APIService create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // replies are handled on the main thread, where the callbacks touch the views
                .callbackExecutor(ContextCompat.getMainExecutor(App.getInstance()))
                .build()
                .create(APIService.class);
    }

    public static synchronized APIService getApi() {
        String base = currentBase();
        // When a caller switches BASE_URL, the next call builds a new client; services already
        // handed out keep the old base.
        if (api == null || !base.equals(apiBase)) {
            // As a network interceptor it rewrites the server's headers before the cache decides
            // to store the reply. max-age=0 makes each stored copy stale at once, so online calls
            // still go to the server.
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(cache())
                    // keep every reply for getApiOflline
                    .addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public, max-age=0")
                            .build())
                    .build();
            api = create(base, client);
            apiBase = base;
        }
        return api;
    }

    public static synchronized APIService getApiOflline() {
        String base = currentBase();
        if (apiOffline == null || !base.equals(apiOfflineBase)) {
            // FORCE_CACHE keeps these calls off the network; when nothing is stored, OkHttp
            // answers with a 504 instead.
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(cache())
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build()))
                    .build();
            apiOffline = create(base, client);
            apiOfflineBase = base;
        }
        return apiOffline;
    }

    public static synchronized APIService getApiNode() {
        if (apiNode == null) {
            // These plain clients have no cache and no interceptors; they share only the
            // main-thread callbacks set in create.
            apiNode = create(serverUrl() + "node/", new OkHttpClient());
        }
        return apiNode;
    }

    public static synchronized APIService getApiChat() {
        if (apiChat == null) {
            apiChat = create(serverUrl() + "chat/", new OkHttpClient());
        }
        return apiChat;
    }

    public static synchronized APIService getApiSearchUser() {
        if (apiSearchUser == null) {
            apiSearchUser = create(serverUrl() + "search/", new OkHttpClient());
        }
        return apiSearchUser;
    }

    public static synchronized APIService getApiPayment() {
        if (apiPayment == null) {
            apiPayment = create(serverUrl() + "payment/", new OkHttpClient());
        }
        return apiPayment;
    }
}
