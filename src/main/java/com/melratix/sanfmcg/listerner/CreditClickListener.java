/*
 * One callback carries the row position, the whole payment list and a boxed isUsed flag, which may
 * be null.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.PaymentModel;

import java.util.List;

/**
 * Use or release of a credit/advance amount.
 */
public interface CreditClickListener {
    void onClick(int position, List<PaymentModel> paymentModel, Boolean isUsed);
}
