// Stand-in for Section of SectionedRecyclerViewAdapter (io.github.luizgrp), written from the app's callers.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One block of rows in a SectionedRecyclerViewAdapter: an optional header, the content items and
 * an optional footer. A header or footer row is shown only when its layout id was given in the
 * SectionParameters; a section that gives one must override the matching holder and bind methods.
 */
public abstract class Section {
    private final int itemResourceId;
    private final int headerResourceId;
    private final int footerResourceId;

    public Section(SectionParameters sectionParameters) {
        this.itemResourceId = sectionParameters.itemResourceId;
        this.headerResourceId = sectionParameters.headerResourceId;
        this.footerResourceId = sectionParameters.footerResourceId;
    }

    int getItemResourceId() {
        return itemResourceId;
    }

    int getHeaderResourceId() {
        return headerResourceId;
    }

    int getFooterResourceId() {
        return footerResourceId;
    }

    boolean hasHeader() {
        return headerResourceId != 0;
    }

    boolean hasFooter() {
        return footerResourceId != 0;
    }

    /**
     * Rows this section takes in the list: the header, the content items and the footer.
     */
    int getSectionItemsTotal() {
        // This always counts the content items, unlike the library, where a section in its
        // loading, failed or empty state takes one row in their place.
        return (hasHeader() ? 1 : 0) + getContentItemsTotal() + (hasFooter() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /**
     * position is the item's index inside this section, counted from 0 after the header.
     */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * This throws here, unlike the library, where the default header and footer holder is an empty
     * view holder and the default bind does nothing.
     */
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has a header layout but no getHeaderViewHolder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has a header layout but no onBindHeaderViewHolder");
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has a footer layout but no getFooterViewHolder");
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has a footer layout but no onBindFooterViewHolder");
    }
}
