// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter), written from the app's callers.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter that lays its sections one after another. Each section's rows are its
 * header (if any), its content items and its footer (if any).
 *
 * Every added section gets its own three view types (header, item, footer), never reused for a
 * later section, so a recycled row is only ever handed back to the section that created it.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    private static final int VIEW_TYPES_PER_SECTION = 3;

    private final List<Section> sections = new ArrayList<>();
    private final Map<Section, Integer> viewTypeBases = new IdentityHashMap<>();
    private int nextViewTypeBase = 0;

    public void addSection(Section section) {
        sections.add(section);
        viewTypeBases.put(section, nextViewTypeBase);
        nextViewTypeBase += VIEW_TYPES_PER_SECTION;
    }

    public void removeAllSections() {
        sections.clear();
        viewTypeBases.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Every section is counted with no check of whether it is visible, unlike the library,
        // which skips sections set invisible.
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Section section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int base = viewTypeBases.get(section);
                if (section.hasHeader() && position == start) {
                    return base + VIEW_TYPE_HEADER;
                }
                if (section.hasFooter() && position == start + total - 1) {
                    return base + VIEW_TYPE_FOOTER;
                }
                return base + VIEW_TYPE_ITEM;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("No row at position " + position + ", item count " + getItemCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = getSectionForViewType(viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only header, item and footer rows are built here. The library also creates rows for a
        // section's loading, failed and empty states, which this stub never does.
        switch (viewType % VIEW_TYPES_PER_SECTION) {
            case VIEW_TYPE_HEADER:
                return section.getHeaderViewHolder(inflater.inflate(section.getHeaderResourceId(), parent, false));
            case VIEW_TYPE_FOOTER:
                return section.getFooterViewHolder(inflater.inflate(section.getFooterResourceId(), parent, false));
            default:
                View view = inflater.inflate(section.getItemResourceId(), parent, false);
                return section.getItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        Section section = getSectionForViewType(viewType);
        switch (viewType % VIEW_TYPES_PER_SECTION) {
            case VIEW_TYPE_HEADER:
                section.onBindHeaderViewHolder(holder);
                break;
            case VIEW_TYPE_FOOTER:
                section.onBindFooterViewHolder(holder);
                break;
            default:
                int positionInSection = position - getSectionStart(section) - (section.hasHeader() ? 1 : 0);
                section.onBindItemViewHolder(holder, positionInSection);
                break;
        }
    }

    private Section getSectionForViewType(int viewType) {
        int base = viewType - viewType % VIEW_TYPES_PER_SECTION;
        for (Section section : sections) {
            if (viewTypeBases.get(section) == base) {
                return section;
            }
        }
        throw new IllegalStateException("No section for view type " + viewType);
    }

    /**
     * The adapter position of the section's first row.
     */
    private int getSectionStart(Section section) {
        int start = 0;
        for (Section s : sections) {
            if (s == section) {
                return start;
            }
            start += s.getSectionItemsTotal();
        }
        throw new IllegalStateException("Section was not added to this adapter");
    }
}
