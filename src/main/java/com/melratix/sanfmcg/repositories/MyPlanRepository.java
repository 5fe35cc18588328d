/*
 * Requests one master-sync list, sending the signed-in user's division, code, state and
 * designation and the app version, and hands the unparsed ResponseBody to observers. getData
 * enqueues the call and returns the repository's single LiveData, the same object
 * getResponseLiveData returns, so a caller may observe either one.
 */
package com.melratix.sanfmcg.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.BuildConfig;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.singleton.Constant;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one master-sync list (a SyncModel's input value and axn) for a given SF code, the way
 * the master sync does, and hands the raw body to observers. One LiveData slot: a later call
 * replaces the result of an earlier one; a failure is reported as null.
 */
public class MyPlanRepository {
    /**
     * This class never reads the ResponseBody it stores. The first observer that reads it consumes
     * its stream, which can be read only once.
     */
    MutableLiveData<ResponseBody> responseLiveData;
    ApiInterface api;

    public MyPlanRepository() {
        api = ApiClient.getClient().create(ApiInterface.class);
        responseLiveData = new MutableLiveData<>();
    }

    /**
     * The third argument is the SF code whose list is fetched (callers pass their currentRsfCode);
     * rSF stays the signed-in user, as in the master sync.
     */
    public LiveData<ResponseBody> getData(JsonObject jsonObject, String url, String sfCode) {
        api.getSyncDetails(jsonObject, url, Constant.DIVISION_CODE, Constant.SF_CODE, sfCode, Constant.STATE_CODE, Constant.DESIG, BuildConfig.VERSION_NAME).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An unsuccessful HTTP status leaves body() null, so observers cannot tell it
                // apart from a network failure.
                responseLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                responseLiveData.setValue(null);
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });
        // Returned before the call completes; the value arrives later, on the main thread.
        return responseLiveData;
    }

    public LiveData<ResponseBody> getResponseLiveData() {
        return responseLiveData;
    }
}
