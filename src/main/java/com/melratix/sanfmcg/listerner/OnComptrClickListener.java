/*
 * Passes the competitor row, its position and the selection type id from the caller.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.CompetitorModel;

/**
 * A click on a competitor row.
 */
public interface OnComptrClickListener {
    void onClik(CompetitorModel model, int position, int selectionTypeId);
}
