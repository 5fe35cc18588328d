/*
 * Wraps the inflated item_closing_stock layout for one product row. It holds four editable inputs
 * for batch number, case, mgf and piece, plus product and total labels. Callers use an inflate
 * overload, which hands the new view to bind. bind resolves the six children by ID and builds the
 * binding once all are present. A missing child makes it throw with the failing resource name.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemClosingStockBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText etBatchNo;
    public final EditText etCase;
    public final EditText etMgf;
    public final EditText etPiece;
    public final TextView tvProduct;
    public final TextView tvTotal;

    private ItemClosingStockBinding(LinearLayout rootView, EditText etBatchNo, EditText etCase,
            EditText etMgf, EditText etPiece, TextView tvProduct, TextView tvTotal) {
        this.rootView = rootView;
        this.etBatchNo = etBatchNo;
        this.etCase = etCase;
        this.etMgf = etMgf;
        this.etPiece = etPiece;
        this.tvProduct = tvProduct;
        this.tvTotal = tvTotal;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemClosingStockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemClosingStockBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attachToParent false gives the root the parent's layout
        // params without attaching it; addView below does the attaching.
        View root = inflater.inflate(R.layout.item_closing_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The four EditTexts are looked up before the two TextViews, so when several are absent the
     * report names the earliest one in this sequence.
     */
    public static ItemClosingStockBinding bind(View rootView) {
        int id;
        // A null result breaks out of this block, leaving id at the failed ID; the views found
        // before it are discarded.
        missing: {
        id = R.id.et_batch_no;
        EditText etBatchNo = ViewBindings.findChildViewById(rootView, id);
        if (etBatchNo == null) {
            break missing;
        }
        id = R.id.et_case;
        EditText etCase = ViewBindings.findChildViewById(rootView, id);
        if (etCase == null) {
            break missing;
        }
        id = R.id.et_mgf;
        EditText etMgf = ViewBindings.findChildViewById(rootView, id);
        if (etMgf == null) {
            break missing;
        }
        id = R.id.et_piece;
        EditText etPiece = ViewBindings.findChildViewById(rootView, id);
        if (etPiece == null) {
            break missing;
        }
        id = R.id.tv_product;
        TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
        if (tvProduct == null) {
            break missing;
        }
        id = R.id.tv_total;
        TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
        if (tvTotal == null) {
            break missing;
        }
        // The root is cast to LinearLayout only after all six children resolve, so a different
        // root type fails with ClassCastException at this point.
        return new ItemClosingStockBinding((LinearLayout) rootView, etBatchNo, etCase, etMgf, etPiece, tvProduct, tvTotal);
        }
        // getResourceName maps the ID that failed to its readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
