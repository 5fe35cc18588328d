/*
 * Gives the category's product list, its name and its position, so the implementer can show the
 * products without another lookup.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.CategoryModel;

import java.util.List;

/**
 * A tap on a product category; hands over the category's products.
 */
public interface OnCategoryClickListener {
    void onClickCategory(List<CategoryModel.ProductModel> productList, String categoryName, int position);
}
