/*
 * Only the row position is passed, so the implementer reads the row from its own list.
 */
package com.melratix.sanfmcg.listerner;

/**
 * A tap on a row of the van ledger.
 */
public interface OnVanLedgeClickListener {
    void onVanLedgeClick(int position);
}
