/*
 * Passes the sample product with its list, category and item positions and a type code.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.SampleProductModel;

/**
 * A click on a sample product row.
 */
public interface OnSampleProductListner {
    void onClicksampleProduct(int position, SampleProductModel product, int categoryPosition, int itemPosition, int type);
}
