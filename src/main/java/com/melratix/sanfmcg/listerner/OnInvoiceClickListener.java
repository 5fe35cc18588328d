/*
 * Passes the invoice row, its current position and an action code chosen by the caller.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.InvoiceModel;

/**
 * An action on an invoice row.
 */
public interface OnInvoiceClickListener {
    void onClik(InvoiceModel model, int currentPosition, int action);
}
