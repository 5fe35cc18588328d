/*
 * Wraps one Retrofit call to the monthly summary endpoint and publishes its result through a
 * LiveData created once per repository. getData enqueues the call and returns at once. Retrofit's
 * callbacks run on the main thread and write into the same slot that getResponseLiveData exposes,
 * so an observer sees the latest list whether it was registered before or after the call.
 */
package com.melratix.sanfmcg.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.MonthlyModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the monthly summary (one row per day) of one SF code into one LiveData slot; a later
 * request replaces the result of an earlier one, and a failure is reported as null.
 */
public class MonthlyReportRepository {
    /**
     * Shared by every getData call, so replies overwrite each other in the order they arrive, not
     * the order they were requested.
     */
    MutableLiveData<List<MonthlyModel>> responseLiveData;
    ApiInterface api;

    public MonthlyReportRepository() {
        api = ApiClient.getClient().create(ApiInterface.class);
        responseLiveData = new MutableLiveData<>();
    }

    /**
     * date is a date of the month to report (yyyy-MM-dd, as TimeUtils.formatdate gives it) and
     * sf_code the SF whose report is shown; rSF stays the signed-in user.
     */
    public void getData(String date, String sf_code) {
        // The empty JsonObject is the request body. The remaining values go in the order
        // ApiInterface.getMonthlyData declares them, with sf_code appearing both first and again
        // after Constant.SF_CODE.
        api.getMonthlyData(new JsonObject(), "get/MonthlySummary", sf_code, date, Constant.DIVISION_CODE, Constant.SF_CODE, sf_code, Constant.STATE_CODE).enqueue(new Callback<List<MonthlyModel>>() {
            @Override
            public void onResponse(Call<List<MonthlyModel>> call, Response<List<MonthlyModel>> response) {
                // A non-2xx reply has a null body, so observers see null here just as they do
                // after onFailure.
                responseLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<List<MonthlyModel>> call, Throwable t) {
                call.cancel();
                responseLiveData.setValue(null);
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });
    }

    public LiveData<List<MonthlyModel>> getResponseLiveData() {
        return responseLiveData;
    }
}
