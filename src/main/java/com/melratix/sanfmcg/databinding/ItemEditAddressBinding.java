/*
 * Binds the item_edit_address layout, whose root must be a LinearLayout, to typed fields: three
 * ImageViews, a nested LinearLayout and two TextViews. inflate inflates the layout and passes its
 * root to bind. bind looks up all six children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. Each field is final and non-null once an
 * instance exists, because only bind constructs one and only after every lookup succeeds.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemEditAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCatImg;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivEdit;

    /**
     * Obtained through an id lookup of ll_parent, unlike rootView, which is the view handed to
     * bind.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCategory;

    /**
     * The parameters appear in the same order as the fields. Three ImageViews and two TextViews
     * share types, so swapping two of them still compiles but binds the wrong views.
     */
    private ItemEditAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCatImg,
                                   @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
                                   @NonNull LinearLayout llParent, @NonNull TextView tvAddress,
                                   @NonNull TextView tvCategory) {
        this.rootView = rootView;
        this.ivCatImg = ivCatImg;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.llParent = llParent;
        this.tvAddress = tvAddress;
        this.tvCategory = tvCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or parent.addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ItemEditAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the inflater returns the layout root, which bind needs as a
        // LinearLayout, not the parent.
        View root = inflater.inflate(R.layout.item_edit_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditAddressBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // Lookups go in this order and stop at the first failure. If iv_edit and tv_category are
        // both missing, iv_cat_img and iv_delete are found, the break happens with id set to
        // R.id.iv_edit, and only iv_edit is named.
        missingId: {
            id = R.id.iv_cat_img;
            ImageView ivCatImg = ViewBindings.findChildViewById(rootView, R.id.iv_cat_img);
            if (ivCatImg == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, R.id.iv_edit);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.ll_parent;
            LinearLayout llParent = ViewBindings.findChildViewById(rootView, R.id.ll_parent);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tv_address);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, R.id.tv_category);
            if (tvCategory == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if the layout root is not a LinearLayout.
            return new ItemEditAddressBinding((LinearLayout) rootView, ivCatImg, ivDelete, ivEdit,
                    llParent, tvAddress, tvCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
