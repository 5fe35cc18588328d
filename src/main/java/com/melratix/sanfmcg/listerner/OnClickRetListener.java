/*
 * All three callbacks take the same row and position arguments; which method is called is what
 * separates a tap, a template tap and a change.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.SelectionModel;

/**
 * Actions on a row of the retailer/distributor lists.
 */
public interface OnClickRetListener {
    void onClickItem(SelectionModel selectionModel, int position);

    void onClickTemplate(SelectionModel selectionModel, int position);

    void onChangeItem(SelectionModel selectionModel, int position);
}
