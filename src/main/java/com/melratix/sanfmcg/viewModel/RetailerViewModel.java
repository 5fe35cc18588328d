/*
 * Connects retailer code to a RetailerRepository. getData passes a Gson JsonObject, a URL and
 * rsfCode to the repository and returns a MutableLiveData list of RetailerModel. updateGeoTagg
 * passes a prebuilt RequestBody and URL and returns a MutableLiveData of String. init must be
 * called first to create the repository.
 */
package com.melratix.sanfmcg.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.model.RetailerModel;
import com.melratix.sanfmcg.repositories.RetailerRepository;

import java.util.List;

import okhttp3.RequestBody;

public class RetailerViewModel extends AndroidViewModel {

    private RetailerRepository retailerRepository;
    private LiveData<List<RetailerModel>> mutableLiveData;


    public RetailerViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(){
        retailerRepository = new RetailerRepository();
        mutableLiveData = retailerRepository.getResponseLiveData();
    }


    /**
     * Returns the repository's MutableLiveData type unchanged, so callers can also set values on
     * it.
     */
    public MutableLiveData<List<RetailerModel>> getData(JsonObject jsonObject, String url, String rsfCode){
        return retailerRepository.getData(jsonObject,url,rsfCode);
    }

    public MutableLiveData<String> updateGeoTagg(RequestBody requestBody, String url){
        return retailerRepository.updateGeoTagg(requestBody,url);
    }


    /**
     * A separate LiveData captured once in init; null before then.
     */
    public LiveData<List<RetailerModel>> getMutableLiveData() {
        return mutableLiveData;
    }
}
