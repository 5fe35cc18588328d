/*
 * Hands over the tapped selection row together with its position in the list.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.SelectionModel;

/**
 * A tap on a row of a selection list.
 */
public interface OnClickListener {
    void onClickItem(SelectionModel model, int position);
}
