/*
 * Passes the whole detailing row to reject, not its position.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.ProdDetReportModel;

/**
 * Reject of a product detailing entry.
 */
public interface OnProdDetListener {
    void onClickReject(ProdDetReportModel model);
}
