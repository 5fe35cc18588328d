/*
 * Binds the views of the item_dist_order_det_report layout, whose root must be a LinearLayout, to
 * typed fields. inflate inflates the layout and passes its root to bind. bind finds
 * cv_notification, tv_back, tv_count and tv_name by id in that order and throws a
 * NullPointerException naming the first that is absent. llParentLayout takes the root itself
 * rather than a looked-up child, so it and getRoot return the same object.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemDistOrderDetReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvNotification;

    /**
     * Always the same object as rootView, because bind fills it with the root instead of a child
     * lookup.
     */
    @NonNull
    public final LinearLayout llParentLayout;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    private ItemDistOrderDetReportBinding(@NonNull LinearLayout rootView,
                                          @NonNull CardView cvNotification, @NonNull LinearLayout llParentLayout,
                                          @NonNull TextView tvBack, @NonNull TextView tvCount,
                                          @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cvNotification = cvNotification;
        this.llParentLayout = llParentLayout;
        this.tvBack = tvBack;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDistOrderDetReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws a
     * NullPointerException. A parent passed with false still lets the inflater build the root's
     * layout parameters.
     */
    @NonNull
    public static ItemDistOrderDetReportBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that the inflater returns the layout root, not the parent, which
        // bind then casts.
        View root = inflater.inflate(R.layout.item_dist_order_det_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDistOrderDetReportBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // Lookups run in this order. If only tv_count is missing, cv_notification and tv_back are
        // found, id is R.id.tv_count at the break, and the message names tv_count.
        missingId: {
            id = R.id.cv_notification;
            CardView cvNotification = ViewBindings.findChildViewById(rootView, R.id.cv_notification);
            if (cvNotification == null) {
                break missingId;
            }

            // No id is set for this step because nothing is looked up. A root that is not a
            // LinearLayout throws a ClassCastException here, after cv_notification has already
            // been found.
            LinearLayout llParentLayout = (LinearLayout) rootView;

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, R.id.tv_back);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            return new ItemDistOrderDetReportBinding((LinearLayout) rootView, cvNotification,
                    llParentLayout, tvBack, tvCount, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
