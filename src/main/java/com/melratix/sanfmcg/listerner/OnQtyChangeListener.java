/*
 * The quantity arrives as an int that the caller has already parsed.
 */
package com.melratix.sanfmcg.listerner;

/**
 * A new quantity entered on a row.
 */
public interface OnQtyChangeListener {
    void onQtyChanged(int position, int newQty);
}
