/*
 * Passes the claim row, its position and an action code chosen by the caller.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.ClaimModel;

/**
 * An action on a claim row.
 */
public interface OnClaimClickListener {
    void onClik(ClaimModel model, int currentPosition, int action);
}
