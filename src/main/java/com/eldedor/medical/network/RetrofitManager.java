/*
 * Singleton that builds the app's Retrofit instance. It picks the base server from the build-time
 * API_URL_TYPE value and passes that address to RetrofitProvider.
 */
package com.eldedor.medical.network;

import com.branovex.network.RetrofitProvider;
import com.eldedor.medical.BuildConfig;

import retrofit2.Retrofit;

public class RetrofitManager {

    private static RetrofitManager mInstance;

    private RetrofitManager() {
    }

    /**
     * The method is synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RetrofitManager getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitManager();
        }
        return mInstance;
    }

    // API_URL_TYPE 3 selects the production server, every other value the test server
    private static String getAppUrl() {
        String url;
        int url_type = BuildConfig.API_URL_TYPE;
        switch (url_type) {
            case 3:
                url = "https://api.example/";
                break;
            default:
                url = "http://test-api.example/";
                break;
        }
        return url;
    }

    /**
     * Each call builds a new Retrofit, but ApiManager calls this only while its cached service is
     * still null.
     */
    public Retrofit buildAppRetrofit() {
        return RetrofitProvider.getInstance().buildRetrofit(getAppUrl());
    }

}
