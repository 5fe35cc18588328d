/*
 * Passes the address row and an action code that tells edit from delete.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.RetailerAddressModel;

/**
 * Edit or delete of a retailer address.
 */
public interface OnRetAddressClickListener {
    void onClick(RetailerAddressModel addressModel, int action);
}
