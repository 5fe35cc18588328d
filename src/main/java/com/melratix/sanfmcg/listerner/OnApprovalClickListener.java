/*
 * Passes the whole approval row, so the implementer needs no position lookup.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.StockApprovalModel;

/**
 * A tap on a stock approval entry.
 */
public interface OnApprovalClickListener {
    void onClickCategory(StockApprovalModel stockApprovalModel);
}
