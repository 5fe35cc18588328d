/*
 * Passes the field force code, date and name as strings, together with the transaction number.
 */
package com.melratix.sanfmcg.listerner;

/**
 * A tap on a sample approval request; transSlNo names the transaction.
 */
public interface OnSampleApprovalListener {
    void onSampleapproval(String sfCode, String date, String fieldforceName, String transSlNo);
}
