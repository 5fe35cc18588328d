/*
 * Holds one fixed text string in LiveData, set once in the constructor, which observers read
 * through getText; nothing here changes it afterwards.
 */
package com.melratix.sanfmcg.ui.mydayplan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MyDayPlanViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public MyDayPlanViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
