/*
 * Passes the whole expense row to reject, not its position.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.ExpenseReportModel;

/**
 * Reject of an expense entry.
 */
public interface OnExpenseApproveListener {
    void onClickReject(ExpenseReportModel expenseReportModel);
}
