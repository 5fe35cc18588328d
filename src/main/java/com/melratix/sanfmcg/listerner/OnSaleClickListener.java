/*
 * Passes the sale row, its position and an action code.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.SaleModel;

/**
 * An action on a sale row.
 */
public interface OnSaleClickListener {
    void onClik(SaleModel model, int currentPosition, int action);
}
