/*
 * value arrives as the raw typed text, so the implementer must parse it; the calling adapter is
 * passed so the implementer can refresh it.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.adapter.ClosingStockAdapter;
import com.melratix.sanfmcg.model.CategoryModel;

/**
 * A value entered or a click on a product row of ClosingStockAdapter.
 */
public interface OnClosingStockListener {
    void onClickProduct(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, String value, int type, ClosingStockAdapter closingStockAdapter);
}
