/*
 * Wraps two report requests behind one LiveData. getData and getDateRangeData send through the
 * same api and share one callback, which writes every outcome into responseLiveData; observers
 * read it through getResponseLiveData. Nothing tags a result with the request that produced it, so
 * when calls overlap, the last reply to arrive wins, not the last request sent.
 */
package com.melratix.sanfmcg.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.DayReportModel;
import com.melratix.sanfmcg.singleton.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the day report of one SF code, for a single date or a date range, into one LiveData slot:
 * a later request replaces the result of an earlier one, and a failure is reported as null.
 */
public class DayReportRepository {
    MutableLiveData<DayReportModel> responseLiveData;
    ApiInterface api;

    public DayReportRepository() {
        // One service instance per repository, reused for every call.
        api = ApiClient.getClient().create(ApiInterface.class);
        responseLiveData = new MutableLiveData<>();
    }

    /**
     * date is the report date (yyyy-MM-dd, as TimeUtils.formatdate gives it) and sf_code the SF
     * whose report is shown; rSF stays the signed-in user.
     */
    public void getData(String date, String sf_code) {
        api.getReportData(new JsonObject(), "get/DayReport", date, Constant.DIVISION_CODE, Constant.SF_CODE, sf_code, Constant.STATE_CODE).enqueue(callback);
    }

    /**
     * fromDate is the first day of the range, toDate the last one.
     */
    public void getDateRangeData(String fromDate, String sf_code, String toDate) {
        // sf_code sits between the two dates in this method's signature but after them in the
        // request, so callers must pass toDate as the third argument.
        api.getReportDataWithDateRange(new JsonObject(), "get/DayReportDateRange", fromDate, toDate, Constant.DIVISION_CODE, Constant.SF_CODE, sf_code, Constant.STATE_CODE).enqueue(callback);
    }

    private final Callback<DayReportModel> callback = new Callback<DayReportModel>() {
        @Override
        public void onResponse(Call<DayReportModel> call, Response<DayReportModel> response) {
            // Uses setValue rather than postValue, so this relies on the callback running on the
            // main thread. A non-2xx reply has a null body, so it also produces null.
            responseLiveData.setValue(response.body());
        }

        @Override
        public void onFailure(Call<DayReportModel> call, Throwable t) {
            // Failure produces null as well, so observers see null both for a failure and for a
            // reply without a body.
            call.cancel();
            responseLiveData.setValue(null);
            Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
        }
    };

    public LiveData<DayReportModel> getResponseLiveData() {
        return responseLiveData;
    }
}
