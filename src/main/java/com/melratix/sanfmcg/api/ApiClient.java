/*
 * Keeps the current server root and the folder addresses derived from it in static fields, along
 * with two Retrofit instances that differ only in their timeouts. updateURLs rewrites the
 * addresses and drops both instances; getClient and getClientEod build them again on first use. A
 * Retrofit or service obtained before updateURLs keeps the old base. Building and resetting are
 * synchronized on the class, so at most one instance of each kind exists per base.
 */
package com.melratix.sanfmcg.api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients for ApiInterface and holds the server addresses. Every address is
 * derived from one base URL: the one stored at sign-in (pref kCurrentBaseUrl, passed to
 * updateURLs) or, before that, BASE_URL_DEFAULT, which is read from the system property
 * "sanfmcg.base.url". The absolute company-config URL of ApiInterface.getBaseConfig is sent to the
 * same server (see ConfigHostInterceptor).
 */
public class ApiClient {

    /**
     * Host of the absolute URL in ApiInterface.getBaseConfig; requests to it go to the current base
     * server instead, with their path kept. Can be changed with the system property
     * "sanfmcg.config.host".
     */
    public static String CONFIG_HOST = System.getProperty("sanfmcg.config.host", "app-config.example");

    /**
     * Retrofit rejects a base URL that does not end in "/", so the default is normalised here.
     */
    public static String BASE_URL_DEFAULT = withSlash(System.getProperty("sanfmcg.base.url", "http://localhost:8080/"));

    public static String CURRENT_BASE = BASE_URL_DEFAULT;
    public static String BASE_IMG;
    public static String BASE_LOGO;
    public static String LOGO_END = ".png";
    public static String BASE_PRODUCT_IMG;
    public static String BASE_PRODUCT_IMG_QUIZ;
    public static String BASE_CIRCULAR_FILE;
    /**
     * Unlike the other folders, this one is relative and is not rebuilt from CURRENT_BASE.
     */
    public static String SLIDE_PATH = "MasterFiles/Slides/";

    private static final long TIMEOUT_SECONDS = 60;
    // End-of-day report queries summarise a whole day and take longer than the others.
    private static final long EOD_TIMEOUT_SECONDS = 180;

    /**
     * Null means the client is built on the next getClient or getClientEod call.
     */
    private static Retrofit retrofit;
    private static Retrofit retrofitEod;

    static {
        // Runs once when the class loads, so the derived folder fields are set before any caller
        // reads them.
        updateURLs(BASE_URL_DEFAULT);
    }

    /**
     * Points every address at a new base server; the clients are rebuilt on their next use.
     * A null or empty URL falls back to BASE_URL_DEFAULT.
     */
    public static synchronized void updateURLs(String baseUrl) {
        // Whitespace-only input counts as empty; for example "  " selects BASE_URL_DEFAULT.
        if (baseUrl == null || baseUrl.trim().equals("")) {
            baseUrl = BASE_URL_DEFAULT;
        }
        CURRENT_BASE = withSlash(baseUrl.trim());
        BASE_IMG = CURRENT_BASE + "photos/";
        BASE_LOGO = CURRENT_BASE + "MasterFiles/Logo/";
        BASE_PRODUCT_IMG = CURRENT_BASE + "MasterFiles/Product/";
        BASE_PRODUCT_IMG_QUIZ = CURRENT_BASE + "MasterFiles/Quiz/";
        BASE_CIRCULAR_FILE = CURRENT_BASE + "MasterFiles/Circular/";
        // Dropping both instances forces the next call to build them on the new base; instances
        // callers already hold keep the old one.
        retrofit = null;
        retrofitEod = null;
    }

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            // Built under the class lock, so concurrent first calls share one instance with
            // 60-second timeouts.
            retrofit = build(TIMEOUT_SECONDS);
        }
        return retrofit;
    }

    public static synchronized Retrofit getClientEod() {
        if (retrofitEod == null) {
            retrofitEod = build(EOD_TIMEOUT_SECONDS);
        }
        return retrofitEod;
    }

    private static Retrofit build(long timeoutSeconds) {
        // One timeout value covers connect, read and write; both clients get the config-host
        // interceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(new ConfigHostInterceptor())
                .build();
        // enqueue callbacks touch views, so they are delivered on the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(CURRENT_BASE)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }

    private static String withSlash(String url) {
        // Adds at most one slash; a URL already ending in "/" is returned as is.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Sends requests for CONFIG_HOST to the scheme, host and port of the current base URL, keeping
     * the path and query. Requests to any other host pass unchanged.
     */
    static class ConfigHostInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            if (url.host().equalsIgnoreCase(CONFIG_HOST)) {
                // Parsed on every request so that a later updateURLs takes effect at once; an
                // unparsable base yields null and the request passes unchanged.
                HttpUrl base = HttpUrl.parse(CURRENT_BASE);
                if (base != null) {
                    HttpUrl rewritten = url.newBuilder()
                            .scheme(base.scheme())
                            .host(base.host())
                            .port(base.port())
                            .build();
                    request = request.newBuilder().url(rewritten).build();
                }
            }
            return chain.proceed(request);
        }
    }
}
