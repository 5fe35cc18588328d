/*
 * Exposes a CommonApiRepository to UI code: each request method passes its JSON parameters (a map
 * or a ready-made okhttp RequestBody), a parameter map and an sf string straight through, and
 * returns whatever LiveData of raw ResponseBody the repository hands back. The repository is
 * created only in init, so init must run before any other method or the call dereferences a null
 * field. init also captures two repository LiveData objects that the two getters expose.
 */
package com.melratix.sanfmcg.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.melratix.sanfmcg.repositories.CommonApiRepository;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class CommonViewModel extends AndroidViewModel {

    /**
     * Null until init runs; every request method dereferences it.
     */
    private CommonApiRepository commonApiRepository;
    /**
     * The first two are set in init; the last two are set lazily by the request methods below and
     * stay null until then.
     */
    private LiveData<ResponseBody> mutableLiveData,mutableLiveData1,mutableLiveData2,mutableLiveData3;

    public CommonViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(){
        commonApiRepository = new CommonApiRepository();
        mutableLiveData = commonApiRepository.getResponseLiveData();
        mutableLiveData1 = commonApiRepository.getResponseLiveData1();
    }


    public LiveData<ResponseBody> getData(Map<String, Object> jsonParams, Map<String, Object> pramMap, String sf){
       return commonApiRepository.getData(jsonParams,pramMap,sf);
    }

    public LiveData<ResponseBody> getData13_1(Map<String, Object> jsonParams, Map<String, Object> pramMap, String sf){
        return commonApiRepository.getData13_1(jsonParams,pramMap,sf);
    }

    /**
     * Same as the map overload above, but the caller supplies the body already built.
     */
    public LiveData<ResponseBody> getData(RequestBody jsonParams, Map<String, Object> pramMap, String sf){
        return commonApiRepository.getData(jsonParams,pramMap,sf);
    }

    public LiveData<ResponseBody> getData13_1(RequestBody jsonParams, Map<String, Object> pramMap, String sf){
        return commonApiRepository.getData13_1(jsonParams,pramMap,sf);
    }

    public LiveData<ResponseBody> getData4(RequestBody jsonParams, Map<String, Object> pramMap, String sf){
        return commonApiRepository.getData4(jsonParams,pramMap,sf);
    }

    /**
     * Returns nothing, so this call gives the caller no LiveData to observe.
     */
    public void getDataNew(RequestBody jsonParams, Map<String, Object> pramMap, String sf){
        commonApiRepository.getDataNew(jsonParams,pramMap,sf);
    }

    public LiveData<ResponseBody> getData2(RequestBody jsonParams, Map<String, Object> pramMap, String sf){
        // The null check makes the capture happen once per ViewModel, so later calls keep the
        // first LiveData instance.
        if(mutableLiveData2 == null){
            mutableLiveData2 = commonApiRepository.getResponseLiveData2();
        }
        return commonApiRepository.getData2(jsonParams,pramMap,sf);
    }

    public LiveData<ResponseBody> getData23_1(RequestBody jsonParams, Map<String, Object> pramMap, String sf){
        if(mutableLiveData2 == null){
            mutableLiveData2 = commonApiRepository.getResponseLiveData2();
        }
        return commonApiRepository.getData23_1(jsonParams,pramMap,sf);
    }

    public LiveData<ResponseBody> getData3(RequestBody jsonParams, Map<String, Object> pramMap, String sf){
        if(mutableLiveData3 == null){
            mutableLiveData3 = commonApiRepository.getResponseLiveData3();
        }
        return commonApiRepository.getData3(jsonParams,pramMap,sf);
    }

    /**
     * Null before init has run.
     */
    public LiveData<ResponseBody> getMutableLiveData() {
        return mutableLiveData;
    }

    public LiveData<ResponseBody> getMutableLiveData1() {
        return mutableLiveData1;
    }
}
