/*
 * All four callbacks identify the row by position, product, category position and item position;
 * onClickProduct adds a type code, and each of the other three stands for one action.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.CategoryModel;

/**
 * Clicks on a product row of the order/stock product lists.
 */
public interface OnProductClickListener {
    void onClickProduct(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, int type);

    void onClickCompetitorDet(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition);

    void onClickProductPriceEdit(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition);

    void onClickProductFreeEdit(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition);
}
