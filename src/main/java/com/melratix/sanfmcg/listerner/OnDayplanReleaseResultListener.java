/*
 * Passes the request's field force code, date and name as strings.
 */
package com.melratix.sanfmcg.listerner;

/**
 * A tap on a day plan release request.
 */
public interface OnDayplanReleaseResultListener {
    void onDayplanReleaseResult(String sfCode, String date, String fieldforceName);
}
