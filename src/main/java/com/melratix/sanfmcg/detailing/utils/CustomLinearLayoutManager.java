/*
 * Adds one flag that both scroll checks consult, so a RecyclerView using this manager can be
 * frozen and unfrozen at run time while keeping the orientation set in the constructor.
 */
package com.melratix.sanfmcg.detailing.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose scrolling by touch can be switched off (setScrollEnabled(false)), so
 * slides change only through the presentation's own swipe handling.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // When the flag is on, the parent still answers false for the axis that the orientation
        // does not use.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
