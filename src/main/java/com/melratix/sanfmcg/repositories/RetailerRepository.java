/*
 * Holds two independent network operations. getData loads a headquarters' retailers into a
 * LiveData that lives as long as the repository. updateGeoTagg posts a multipart body and reports
 * the reply text through a LiveData made for that call alone. Both enqueue Retrofit calls and
 * return at once, and their results arrive on the main thread. A failure is shown as a toast
 * carrying the error message and is also passed on to observers.
 */
package com.melratix.sanfmcg.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.BuildConfig;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.RetailerModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retailer list of a headquarters (the retailer sync entry of masterSyncList) and the generic
 * save used by RetailerViewModel. A failure is reported to observers as null.
 */
public class RetailerRepository {
    private final ApiInterface api;
    /**
     * One slot for every getData call; whichever call finishes last decides what observers see.
     */
    private final MutableLiveData<List<RetailerModel>> retailerLiveData;

    public RetailerRepository() {
        api = ApiClient.getClient().create(ApiInterface.class);
        retailerLiveData = new MutableLiveData<>();
    }

    /**
     * Loads the retailers of the given HQ; rsfCode goes in sfCode as in the HQ syncs.
     */
    public MutableLiveData<List<RetailerModel>> getData(JsonObject jsonObject, String url, String rsfCode) {
        api.getRetailerDetails(jsonObject, url, Constant.DIVISION_CODE, Constant.SF_CODE, rsfCode,
                Constant.STATE_CODE, Constant.DESIG, BuildConfig.VERSION_NAME).enqueue(new Callback<List<RetailerModel>>() {
            @Override
            public void onResponse(Call<List<RetailerModel>> call, Response<List<RetailerModel>> response) {
                // Null for a non-2xx reply as well as in onFailure.
                retailerLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<List<RetailerModel>> call, Throwable t) {
                call.cancel();
                retailerLiveData.setValue(null);
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });
        return retailerLiveData;
    }

    /**
     * Posts the body as the multipart "data" part to the given axn; observers get the reply text,
     * or "" when the call fails.
     */
    public MutableLiveData<String> updateGeoTagg(RequestBody requestBody, String url) {
        // A fresh LiveData per call, so two uploads never overwrite each other's reply, unlike
        // retailerLiveData.
        MutableLiveData<String> result = new MutableLiveData<>();
        api.updateGeoTagg(requestBody, url, Constant.DIVISION_CODE, Constant.SF_CODE, Constant.STATE_CODE,
                Constant.DESIG).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Starts empty, so a null body or one that cannot be read gives "". That is the
                // same value a network failure gives, so observers cannot tell these cases apart.
                String str = "";
                try {
                    if (response.body() != null) {
                        // string() reads the whole body into memory and can be called only once
                        // per ResponseBody.
                        str = response.body().string();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result.setValue(str);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                result.setValue("");
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });
        return result;
    }

    public LiveData<List<RetailerModel>> getResponseLiveData() {
        return retailerLiveData;
    }
}
