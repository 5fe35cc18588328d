/*
 * Passes the material row with its own, sub-category and category positions and a type code.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.PopMaterialModel;

/**
 * A click on a POP material row.
 */
public interface OnPopClickListener {
    void onClickProduct(int position, PopMaterialModel popMaterialModel, int subCatPosition, int catPosition, int type);
}
