/*
 * Callback that passes a chosen start date and end date as strings.
 */
package com.melratix.sanfmcg.activity;

public interface DatePickerResult {
    void onPick(String startDate,String endDate);
}
