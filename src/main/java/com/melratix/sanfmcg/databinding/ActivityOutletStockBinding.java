/*
 * Holds typed references to the four required views of the outlet stock screen: a save button, a
 * product search field, a header row and a sub-category list. inflate builds the tree from
 * R.layout.activity_outlet_stock and passes the new root to bind, the only caller of the private
 * constructor. bind looks the views up in a fixed order and either returns a binding with every
 * field set or throws naming the first missing id. The root must be a RelativeLayout.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityOutletStockBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSave;

    /**
     * Typed as EditText, so a plain TextView under et_search_product fails in bind with
     * ClassCastException rather than being accepted.
     */
    @NonNull
    public final EditText etSearchProduct;

    @NonNull
    public final LinearLayout llHead;

    /**
     * Shows nothing until a caller sets its layout manager and adapter; this class only holds the
     * reference.
     */
    @NonNull
    public final RecyclerView rvSubCategory;

    private ActivityOutletStockBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
            @NonNull EditText etSearchProduct, @NonNull LinearLayout llHead, @NonNull RecyclerView rvSubCategory) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etSearchProduct = etSearchProduct;
        this.llHead = llHead;
        this.rvSubCategory = rvSubCategory;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOutletStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOutletStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the call returns the new root rather than the parent;
        // attaching happens by hand below, and parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_outlet_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOutletStockBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // A failed lookup breaks out of this block to the throw below with id still holding the
        // constant that was not found.
        missingId: {
            id = R.id.btn_save;
            // The result is cast to the declared type on assignment, so a view with this id but an
            // unrelated type throws ClassCastException instead of the missing-view error.
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_search_product;
            EditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
            if (etSearchProduct == null) {
                break missingId;
            }

            id = R.id.ll_head;
            LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.rv_sub_category;
            RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvSubCategory == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast fails with ClassCastException
            // if bind is given a root that is not a RelativeLayout.
            return new ActivityOutletStockBinding((RelativeLayout) rootView, btnSave, etSearchProduct, llHead,
                    rvSubCategory);
        }
        // Example: if btn_save and et_search_product are found but ll_head is not, id is
        // R.id.ll_head and the message names it; rv_sub_category is never checked in that case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
