/*
 * Wraps a DayReportRepository for day reports: init creates the repository and keeps its LiveData
 * of DayReportModel. getData and getDateRangeData pass a date or a date range plus sf_code to the
 * repository and return nothing, so the only LiveData on offer is the one captured in init. init
 * has to come first, since both request methods use the repository field.
 */
package com.melratix.sanfmcg.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.melratix.sanfmcg.model.DayReportModel;
import com.melratix.sanfmcg.repositories.DayReportRepository;

public class DayReportViewModel extends AndroidViewModel {

    private DayReportRepository dayReportRepository;
    private LiveData<DayReportModel> mutableLiveData;

    public DayReportViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(){
        dayReportRepository = new DayReportRepository();
        mutableLiveData = dayReportRepository.getResponseLiveData();
    }

    public void getData(String date, String sf_code ){
        dayReportRepository.getData(date,sf_code);
    }

    /**
     * Parameter order is fromDate, sf_code, toDate, so sf_code sits between the two dates.
     */
    public void getDateRangeData(String fromDate, String sf_code ,String toDate){
        dayReportRepository.getDateRangeData(fromDate,sf_code,toDate);
    }

    public LiveData<DayReportModel> getMutableLiveData() {
        return mutableLiveData;
    }
}
