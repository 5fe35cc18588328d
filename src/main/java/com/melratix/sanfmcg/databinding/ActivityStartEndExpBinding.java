/*
 * Binds the activity_start_end_exp layout, whose only required child is the fl_container frame.
 * inflate parses the layout and passes the root to bind, which checks that one ID and throws if it
 * is absent.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityStartEndExpBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * Always set when a binding exists, since bind throws before constructing one without it.
     */
    public final FrameLayout flContainer;

    private ActivityStartEndExpBinding(RelativeLayout rootView,
                                        FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartEndExpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only informs the root's layout params; addView attaches the root only when
     * attachToParent is true.
     */
    @NonNull
    public static ActivityStartEndExpBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_start_end_exp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartEndExpBinding bind(@NonNull View rootView) {
        // missingId and id are filled only on the failure path.
        String missingId;
        int id;

        FrameLayout flContainer = ViewBindings.findChildViewById(rootView, R.id.fl_container);
        if (flContainer == null) {
            id = R.id.fl_container;
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a RelativeLayout throws ClassCastException here, after fl_container
        // has been found.
        return new ActivityStartEndExpBinding((RelativeLayout) rootView, flContainer);
    }
}
