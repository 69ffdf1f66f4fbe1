/*
 * Builds the IMeApi Retrofit service on first use from the app's base Retrofit instance, then
 * returns the cached service on later calls.
 */
package com.eldedor.medical.network;

import com.branovex.network.RetrofitProvider;

import retrofit2.Retrofit;

public class ApiManager {

    private static IMeApi mIMeApi;

    public static IMeApi getMeApi(){
        if (mIMeApi == null){
            Retrofit retrofit = RetrofitManager.getInstance().buildAppRetrofit();
            mIMeApi = RetrofitProvider.getInstance().build(retrofit, IMeApi.class);
        }
        return mIMeApi;
    }

}
