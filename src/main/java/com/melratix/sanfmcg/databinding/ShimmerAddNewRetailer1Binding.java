/*
 * Binds the shimmer_add_new_retailer1 layout: its ConstraintLayout root, exposed through getRoot
 * and again as the public container field, plus two looked-up children, llKeyOutlet and the toggle
 * swKeyOutlet. Either inflate overload inflates the layout and delegates to bind. bind fails with
 * a NullPointerException naming the first child ID it cannot find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ShimmerAddNewRetailer1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same ConstraintLayout object as rootView; bind fills both from a cast of the one root
     * view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout llKeyOutlet;

    /**
     * An AppCompatToggleButton, so its on or off state is read through isChecked.
     */
    @NonNull
    public final AppCompatToggleButton swKeyOutlet;

    private ShimmerAddNewRetailer1Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull LinearLayout llKeyOutlet, @NonNull AppCompatToggleButton swKeyOutlet) {
        this.rootView = rootView;
        this.container = container;
        this.llKeyOutlet = llKeyOutlet;
        this.swKeyOutlet = swKeyOutlet;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerAddNewRetailer1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerAddNewRetailer1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView below and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.shimmer_add_new_retailer1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerAddNewRetailer1Binding bind(@NonNull View rootView) {
        // Each missing child breaks out with its ID so the error can name it.
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any child is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.ll_key_outlet;
            LinearLayout llKeyOutlet = ViewBindings.findChildViewById(rootView, id);
            if (llKeyOutlet == null) {
                break missingId;
            }

            // If ll_key_outlet was found but sw_key_outlet is missing, id is left as
            // R.id.sw_key_outlet and the error names that ID.
            id = R.id.sw_key_outlet;
            AppCompatToggleButton swKeyOutlet = ViewBindings.findChildViewById(rootView, id);
            if (swKeyOutlet == null) {
                break missingId;
            }

            return new ShimmerAddNewRetailer1Binding((ConstraintLayout) rootView, container,
                    llKeyOutlet, swKeyOutlet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
