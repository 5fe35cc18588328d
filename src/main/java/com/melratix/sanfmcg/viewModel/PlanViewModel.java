/*
 * Forwards plan requests to a MyPlanRepository. Unlike the report ViewModels, getData directly
 * returns the repository's LiveData of the raw ResponseBody, built from a Gson JsonObject, a URL
 * and an sf code. getMutableLiveData separately exposes the LiveData captured in init, which must
 * run first.
 */
package com.melratix.sanfmcg.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.repositories.MyPlanRepository;

import okhttp3.ResponseBody;

public class PlanViewModel extends AndroidViewModel {
    private MyPlanRepository myPlanRepository;
    private LiveData<ResponseBody> mutableLiveData;


    public PlanViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(){
        myPlanRepository = new MyPlanRepository();
        mutableLiveData = myPlanRepository.getResponseLiveData();
    }


    public LiveData<ResponseBody> getData(JsonObject jsonObject, String url, String sfCode){
        return myPlanRepository.getData(jsonObject,url,sfCode);
    }


    /**
     * Null until init has run.
     */
    public LiveData<ResponseBody> getMutableLiveData() {
        return mutableLiveData;
    }
}
