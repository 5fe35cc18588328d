/*
 * Passes the submitted call row, a type code chosen by the caller and the position.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.SubmittedCallModel;

/**
 * An action on a submitted call/order.
 */
public interface OnOrderClickListener {
    void onClickItem(SubmittedCallModel submittedCallModel, int type, int position);
}
