/*
 * Binds the item_empty_can_report layout, whose root must be a CardView, to typed fields. inflate
 * inflates the layout and passes its root to bind. bind takes the root as cvBg and looks up
 * rv_empty_report and tv_uom_name by id, throwing a NullPointerException that names the first one
 * missing.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemEmptyCanReportBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Always the same object as rootView, because bind assigns it the root instead of looking up a
     * child.
     */
    @NonNull
    public final CardView cvBg;

    @NonNull
    public final RecyclerView rvEmptyReport;

    @NonNull
    public final TextView tvUomName;

    private ItemEmptyCanReportBinding(@NonNull CardView rootView, @NonNull CardView cvBg,
                                      @NonNull RecyclerView rvEmptyReport, @NonNull TextView tvUomName) {
        this.rootView = rootView;
        this.cvBg = cvBg;
        this.rvEmptyReport = rvEmptyReport;
        this.tvUomName = tvUomName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyCanReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static ItemEmptyCanReportBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is the root that bind casts, not the parent.
        View root = inflater.inflate(R.layout.item_empty_can_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyCanReportBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        missingId: {
            // This step sets no id because it is a cast, not a lookup; a non-CardView root fails
            // here with a ClassCastException before either lookup runs.
            CardView cvBg = (CardView) rootView;

            // If rv_empty_report is missing, the break leaves id at R.id.rv_empty_report, and
            // tv_uom_name is never checked.
            id = R.id.rv_empty_report;
            RecyclerView rvEmptyReport = ViewBindings.findChildViewById(rootView, R.id.rv_empty_report);
            if (rvEmptyReport == null) {
                break missingId;
            }

            id = R.id.tv_uom_name;
            TextView tvUomName = ViewBindings.findChildViewById(rootView, R.id.tv_uom_name);
            if (tvUomName == null) {
                break missingId;
            }

            return new ItemEmptyCanReportBinding((CardView) rootView, cvBg, rvEmptyReport,
                    tvUomName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
