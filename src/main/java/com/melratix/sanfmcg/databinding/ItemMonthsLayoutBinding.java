/*
 * Wraps the item_months_layout view, whose LinearLayout root holds a single TextView found by the
 * id year_month. Both inflate overloads end in bind. bind either returns the holder or throws a
 * NullPointerException naming year_month when that id is absent.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemMonthsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child the holder exposes, read through this field so callers need no further id
     * search.
     */
    @NonNull
    public final TextView yearMonth;

    private ItemMonthsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView yearMonth) {
        this.rootView = rootView;
        this.yearMonth = yearMonth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMonthsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_width and layout_height are not applied at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMonthsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_months_layout, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMonthsLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.year_month;
            // Searches only the root's descendants, so an id on the root itself does not match.
            TextView yearMonth = ViewBindings.findChildViewById(rootView, id);
            if (yearMonth == null) {
                break missingId;
            }

            // The layout's top view must be a LinearLayout; otherwise this throws a
            // ClassCastException even though year_month was found.
            return new ItemMonthsLayoutBinding((LinearLayout) rootView, yearMonth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
