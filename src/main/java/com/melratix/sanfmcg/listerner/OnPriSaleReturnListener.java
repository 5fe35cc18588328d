/*
 * Has the same shape as OnClosingStockListener: value is the typed text, still unparsed, and the
 * calling adapter is passed so the implementer can refresh it.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.adapter.PriSalesRetEntAdapter;
import com.melratix.sanfmcg.model.CategoryModel;

/**
 * A value entered or a click on a product row of PriSalesRetEntAdapter (primary sales return).
 */
public interface OnPriSaleReturnListener {
    void onClickProduct(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, String value, int type, PriSalesRetEntAdapter priSalesRetEntAdapter);
}
