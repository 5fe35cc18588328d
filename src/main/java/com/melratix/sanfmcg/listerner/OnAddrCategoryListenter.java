/*
 * Hands over the category's boxed id, its name and the row position.
 */
package com.melratix.sanfmcg.listerner;

/**
 * A pick of an address category.
 */
public interface OnAddrCategoryListenter {
    void onClickCategory(Integer id, String name, int position);
}
