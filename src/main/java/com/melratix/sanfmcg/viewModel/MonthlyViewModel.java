/*
 * Follows the same pattern for monthly reports: init builds a MonthlyReportRepository and stores
 * its LiveData list of MonthlyModel, and getData forwards a date and sf_code without returning
 * anything. Calling getData before init dereferences a null repository.
 */
package com.melratix.sanfmcg.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.melratix.sanfmcg.model.MonthlyModel;
import com.melratix.sanfmcg.repositories.MonthlyReportRepository;

import java.util.List;

public class MonthlyViewModel extends AndroidViewModel {

    private MonthlyReportRepository monthlyReportRepository;
    private LiveData<List<MonthlyModel>> mutableLiveData;

    public MonthlyViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(){
        monthlyReportRepository = new MonthlyReportRepository();
        mutableLiveData = monthlyReportRepository.getResponseLiveData();
    }

    public void getData(String date, String sf_code ){
        monthlyReportRepository.getData(date, sf_code);
    }

    /**
     * Returns null until init has run.
     */
    public LiveData<List<MonthlyModel>> getMutableLiveData() {
        return mutableLiveData;
    }
}
