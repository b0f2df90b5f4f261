/*
 * One synchronized entry point builds typed API services. It keeps a single Retrofit instance
 * together with the URL that instance was built for, and a changed URL triggers a rebuild on the
 * next call.
 */
package com.pelvelin.media.net;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.pelvelin.media.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the API services on one cached Retrofit: plain OkHttp client, fastjson converters
 * ({@link DriverConverterFactory}), callbacks delivered on the main looper. The base URL is the
 * string resource {@code api_base_url} unless {@link #baseUrl} is set.
 */
public final class RetrofitFactory {

    /** Base URL override (e.g. a test's local server); null means the {@code api_base_url} resource. */
    public static volatile String baseUrl;

    /**
     * Shared across rebuilds, so changing the base URL keeps the same connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    private RetrofitFactory() {
    }

    public static synchronized <T> T createApi(Class<T> service) {
        String url = baseUrl != null ? baseUrl : Utils.getApp().getString(R.string.api_base_url);
        // Example: with baseUrl null the resource URL is used, and setting baseUrl makes the next
        // call rebuild. Clearing baseUrl rebuilds again with the resource URL. Services created
        // earlier keep their old base URL.
        if (retrofit == null || !url.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(CLIENT)
                    .addConverterFactory(DriverConverterFactory.create())
                    // the main looper is looked up per callback, so it follows a restarted main thread
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            retrofitBaseUrl = url;
        }
        return retrofit.create(service);
    }
}
