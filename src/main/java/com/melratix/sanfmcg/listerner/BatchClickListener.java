/*
 * One callback carries the row position, a type code, the whole batch list and a boxed count that
 * callers may pass as null.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.CategoryModel;

import java.util.List;

/**
 * A change of a batch quantity.
 */
public interface BatchClickListener {
    void onClickBatch(int position, int type, List<CategoryModel.BatchDetailModel> batchDetailModelList, Integer count);
}
