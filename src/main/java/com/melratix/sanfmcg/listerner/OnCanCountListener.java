/*
 * Passes the unit row, the new quantity, a type code and the calling adapter, so the implementer
 * can refresh that adapter directly.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.adapter.UomListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;

/**
 * A quantity change on a unit (UOM) row of UomListAdapter.
 */
public interface OnCanCountListener {
    void onClickProduct(int position, CategoryModel.UomModel uomModel, int quantity, int type, String uomType, UomListAdapter uomListAdapter);
}
