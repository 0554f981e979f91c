package com.quabezo.depc.academy.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. The backend's base URL is the system property academy.api.url,
 * by default the academy's server; replies are handed back on the main thread.
 */
public class Client {
    private static final String DEFAULT_URL = "http://192.168.0.30:8080/api/";
    private static Retrofit retrofit;

    public static synchronized Retrofit getClientInstance() {
        if (retrofit == null) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("academy.api.url", DEFAULT_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit;
    }
}
