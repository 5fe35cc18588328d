/*
 * Binds the shimmer_add_new_retailer layout to eight public fields: the ConstraintLayout root
 * again as container, three CardViews, three AppCompatTextViews and one LinearLayout. inflate
 * builds the view tree and hands the new root to bind. bind casts the root first, then looks up
 * the seven children in order. If one is absent, it throws a NullPointerException naming the first
 * absent ID. Callers that already hold an inflated root can call bind on it directly.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ShimmerAddNewRetailerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, since bind derives both from one cast of the root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CardView cvNewRetailer;

    @NonNull
    public final CardView cvOwnerName;

    @NonNull
    public final CardView cvRetailerPhoto;

    /**
     * Typed as AppCompatTextView, so only TextView and AppCompatTextView methods are reachable
     * through this field.
     */
    @NonNull
    public final AppCompatTextView etNewRetailer;

    @NonNull
    public final LinearLayout llOwnerName;

    @NonNull
    public final AppCompatTextView tvOwnerName;

    @NonNull
    public final AppCompatTextView tvRetailerPhoto;

    /**
     * Private, so only bind creates instances, and only after every lookup has returned a non-null
     * view.
     */
    private ShimmerAddNewRetailerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull CardView cvNewRetailer, @NonNull CardView cvOwnerName, @NonNull CardView cvRetailerPhoto,
            @NonNull AppCompatTextView etNewRetailer, @NonNull LinearLayout llOwnerName,
            @NonNull AppCompatTextView tvOwnerName, @NonNull AppCompatTextView tvRetailerPhoto) {
        this.rootView = rootView;
        this.container = container;
        this.cvNewRetailer = cvNewRetailer;
        this.cvOwnerName = cvOwnerName;
        this.cvRetailerPhoto = cvRetailerPhoto;
        this.etNewRetailer = etNewRetailer;
        this.llOwnerName = llOwnerName;
        this.tvOwnerName = tvOwnerName;
        this.tvRetailerPhoto = tvRetailerPhoto;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerAddNewRetailerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerAddNewRetailerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the inflater is told not to attach, and
        // attaching happens below if requested.
        View root = inflater.inflate(R.layout.shimmer_add_new_retailer, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerAddNewRetailerBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its ID so the error can name it.
        int id;
        missingId:
        {
            // The root is cast before any child lookup, so a root that is not a ConstraintLayout
            // fails with ClassCastException ahead of any missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The seven lookups run in this order. When several children are absent, the message
            // names the earliest one, for example cv_new_retailer before tv_retailer_photo.
            id = R.id.cv_new_retailer;
            CardView cvNewRetailer = ViewBindings.findChildViewById(rootView, id);
            if (cvNewRetailer == null) {
                break missingId;
            }

            id = R.id.cv_owner_name;
            CardView cvOwnerName = ViewBindings.findChildViewById(rootView, id);
            if (cvOwnerName == null) {
                break missingId;
            }

            id = R.id.cv_retailer_photo;
            CardView cvRetailerPhoto = ViewBindings.findChildViewById(rootView, id);
            if (cvRetailerPhoto == null) {
                break missingId;
            }

            id = R.id.et_new_retailer;
            AppCompatTextView etNewRetailer = ViewBindings.findChildViewById(rootView, id);
            if (etNewRetailer == null) {
                break missingId;
            }

            // The LinearLayout is looked up like the other children; only the root comes from a
            // cast instead of a lookup.
            id = R.id.ll_owner_name;
            LinearLayout llOwnerName = ViewBindings.findChildViewById(rootView, id);
            if (llOwnerName == null) {
                break missingId;
            }

            id = R.id.tv_owner_name;
            AppCompatTextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnerName == null) {
                break missingId;
            }

            id = R.id.tv_retailer_photo;
            AppCompatTextView tvRetailerPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailerPhoto == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument; it is the object already held in
            // container, so both fields end up identical.
            return new ShimmerAddNewRetailerBinding((ConstraintLayout) rootView, container,
                    cvNewRetailer, cvOwnerName, cvRetailerPhoto, etNewRetailer, llOwnerName,
                    tvOwnerName, tvRetailerPhoto);
        }
        // Turns the last assigned id into its resource name so the exception shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
