/*
 * Updates the offers slide label from the list's first visible position on every scroll callback;
 * the offers array is used only for its length.
 */
package com.melratix.sanfmcg.ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

/**
 * Keeps the slide counter in step with the offers list while it scrolls. Example: with the third
 * item first visible and 5 offers, the label shows "3/5".
 */
class OffersScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The listener reads ryclOffers and lblSlideNo straight from the fragment, so both must be set
     * before scrolling starts.
     */
    final HomeFragment fragment;
    final JSONArray fRes;

    OffersScrollListener(HomeFragment homeFragment, JSONArray fRes) {
        super();
        fragment = homeFragment;
        this.fRes = fRes;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast assumes ryclOffers uses a LinearLayoutManager.
        int findFirstVisibleItemPosition = ((LinearLayoutManager) fragment.ryclOffers.getLayoutManager()).findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is
        // shown, and the label then reads "0/n".
        fragment.lblSlideNo.setText((findFirstVisibleItemPosition + 1) + "/" + fRes.length());
    }
}
