/*
 * One callback serves both actions, so the implementer must branch on status.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.SecOrderValModel;

/**
 * Approve or reject of a secondary order value entry; status tells which.
 */
public interface OnSecApprClickListener {
    void onClickReject(SecOrderValModel secOrderValModel, int status);
}
