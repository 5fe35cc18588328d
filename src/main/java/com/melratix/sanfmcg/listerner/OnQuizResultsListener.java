/*
 * Passes the field force code, date and name together with the attempt id.
 */
package com.melratix.sanfmcg.listerner;

/**
 * A tap on a quiz result; attemptId names the attempt.
 */
public interface OnQuizResultsListener {
    void onQuizResult(String sfCode, String date, String fieldforceName, String attemptId);
}
