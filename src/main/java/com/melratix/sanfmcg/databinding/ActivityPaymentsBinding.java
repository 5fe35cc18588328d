/*
 * Binds the payments screen, whose single required child is a FrameLayout container under a
 * RelativeLayout root. inflate builds the tree from R.layout.activity_payments and passes its root
 * to bind, which either returns a binding holding the container or throws naming its id.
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

public final class ActivityPaymentsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only required child; bind fails if no view with R.id.fl_container exists beneath the
     * root.
     */
    @NonNull
    public final FrameLayout flContainer;

    private ActivityPaymentsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so bind gets the new root, not the parent; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentsBinding bind(@NonNull View rootView) {
        // With one view to find there is no labelled block; the lookup and the throw sit together,
        // and id is still assigned first so the message can name it.
        int id = R.id.fl_container;
        FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
        if (flContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if bind was given a root that is not a
        // RelativeLayout.
        return new ActivityPaymentsBinding((RelativeLayout) rootView, flContainer);
    }
}
