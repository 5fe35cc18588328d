/*
 * Gives typed access to the nineteen child views of the item_retain_stock row, plus its
 * LinearLayout root. The views are a mix of labels, six editable fields and three container
 * layouts. inflate builds the view tree and then calls bind. bind resolves every child by id in a
 * fixed order and stops at the first one that is absent. Only when all nineteen are found does it
 * call the private constructor, which stores them in final fields. getRoot returns the root view.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemRetainStockBinding implements ViewBinding {
    /**
     * The TextView and EditText types declared here must match the classes used in the layout. A
     * lookup result that cannot be cast to the declared type fails in bind.
     */
    @NonNull
    public final TextView carryOrStock;
    @NonNull
    public final TextView crntLoading;
    @NonNull
    public final TextView damageQty;
    /**
     * The six EditText fields (etBatchNo, etCase, etDqCase, etDqPiece, etMgf, etPiece) are the
     * only editable views this binding exposes.
     */
    @NonNull
    public final EditText etBatchNo;
    @NonNull
    public final EditText etCase;
    @NonNull
    public final EditText etDqCase;
    @NonNull
    public final EditText etDqPiece;
    @NonNull
    public final EditText etMgf;
    @NonNull
    public final EditText etPiece;
    /**
     * The three LinearLayout fields are containers inside the row, separate from the root
     * LinearLayout held in rootView.
     */
    @NonNull
    public final LinearLayout llCarryFwd;
    @NonNull
    public final LinearLayout llDamageItem;
    @NonNull
    public final LinearLayout llLoadUnload;
    @NonNull
    public final TextView totalDamaged;
    @NonNull
    public final TextView tvCarryCaseQty;
    @NonNull
    public final TextView tvCarryPieceQty;
    @NonNull
    public final TextView tvProduct;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalCaseQty;
    @NonNull
    public final TextView tvTotalPieceQty;
    /**
     * The inflated root; bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Takes twenty views: the root first, then the children in the same alphabetical order as
     * bind's lookups. Two arguments of the same type swapped at the call site would still compile
     * but would cross the fields.
     */
    private ItemRetainStockBinding(@NonNull LinearLayout rootView, @NonNull TextView carryOrStock,
                                   @NonNull TextView crntLoading, @NonNull TextView damageQty, @NonNull EditText etBatchNo, @NonNull EditText etCase,
                                   @NonNull EditText etDqCase, @NonNull EditText etDqPiece, @NonNull EditText etMgf, @NonNull EditText etPiece,
                                   @NonNull LinearLayout llCarryFwd, @NonNull LinearLayout llDamageItem, @NonNull LinearLayout llLoadUnload,
                                   @NonNull TextView totalDamaged, @NonNull TextView tvCarryCaseQty, @NonNull TextView tvCarryPieceQty,
                                   @NonNull TextView tvProduct, @NonNull TextView tvTotal, @NonNull TextView tvTotalCaseQty,
                                   @NonNull TextView tvTotalPieceQty) {
        this.rootView = rootView;
        this.carryOrStock = carryOrStock;
        this.crntLoading = crntLoading;
        this.damageQty = damageQty;
        this.etBatchNo = etBatchNo;
        this.etCase = etCase;
        this.etDqCase = etDqCase;
        this.etDqPiece = etDqPiece;
        this.etMgf = etMgf;
        this.etPiece = etPiece;
        this.llCarryFwd = llCarryFwd;
        this.llDamageItem = llDamageItem;
        this.llLoadUnload = llLoadUnload;
        this.totalDamaged = totalDamaged;
        this.tvCarryCaseQty = tvCarryCaseQty;
        this.tvCarryPieceQty = tvCarryPieceQty;
        this.tvProduct = tvProduct;
        this.tvTotal = tvTotal;
        this.tvTotalCaseQty = tvTotalCaseQty;
        this.tvTotalPieceQty = tvTotalPieceQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRetainStockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRetainStockBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied through addView rather than through inflate, so the method
        // still returns the row itself. A true flag with a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.item_retain_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRetainStockBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each missing view jumps to the code after this block with id set to that view's resource
        // id. Falling through to the end of the block cannot happen, because the block ends in a
        // return.
        missingId: {
            id = R.id.carry_or_stock;
            // findChildViewById is generic, and its result is cast to the declared TextView. The
            // lookup returns null when the id is absent from the tree under rootView.
            TextView carryOrStock = ViewBindings.findChildViewById(rootView, id);
            if (carryOrStock == null) {
                break missingId;
            }

            id = R.id.crnt_loading;
            TextView crntLoading = ViewBindings.findChildViewById(rootView, id);
            if (crntLoading == null) {
                break missingId;
            }

            id = R.id.damage_qty;
            TextView damageQty = ViewBindings.findChildViewById(rootView, id);
            if (damageQty == null) {
                break missingId;
            }

            id = R.id.et_batch_no;
            // The assignment casts the found view to EditText. If the layout has a plain TextView
            // under this id, ClassCastException is thrown here instead of the missing-view error.
            EditText etBatchNo = ViewBindings.findChildViewById(rootView, id);
            if (etBatchNo == null) {
                break missingId;
            }

            id = R.id.et_case;
            EditText etCase = ViewBindings.findChildViewById(rootView, id);
            if (etCase == null) {
                break missingId;
            }

            id = R.id.et_dq_case;
            EditText etDqCase = ViewBindings.findChildViewById(rootView, id);
            if (etDqCase == null) {
                break missingId;
            }

            id = R.id.et_dq_piece;
            EditText etDqPiece = ViewBindings.findChildViewById(rootView, id);
            if (etDqPiece == null) {
                break missingId;
            }

            id = R.id.et_mgf;
            EditText etMgf = ViewBindings.findChildViewById(rootView, id);
            if (etMgf == null) {
                break missingId;
            }

            id = R.id.et_piece;
            EditText etPiece = ViewBindings.findChildViewById(rootView, id);
            if (etPiece == null) {
                break missingId;
            }

            id = R.id.ll_carry_fwd;
            // Containers are checked the same way as leaf views; an absent container ends the
            // binding just as an absent text field does.
            LinearLayout llCarryFwd = ViewBindings.findChildViewById(rootView, id);
            if (llCarryFwd == null) {
                break missingId;
            }

            id = R.id.ll_damage_item;
            LinearLayout llDamageItem = ViewBindings.findChildViewById(rootView, id);
            if (llDamageItem == null) {
                break missingId;
            }

            id = R.id.ll_load_unload;
            LinearLayout llLoadUnload = ViewBindings.findChildViewById(rootView, id);
            if (llLoadUnload == null) {
                break missingId;
            }

            id = R.id.total_damaged;
            TextView totalDamaged = ViewBindings.findChildViewById(rootView, id);
            if (totalDamaged == null) {
                break missingId;
            }

            id = R.id.tv_carry_case_qty;
            TextView tvCarryCaseQty = ViewBindings.findChildViewById(rootView, id);
            if (tvCarryCaseQty == null) {
                break missingId;
            }

            id = R.id.tv_carry_piece_qty;
            TextView tvCarryPieceQty = ViewBindings.findChildViewById(rootView, id);
            if (tvCarryPieceQty == null) {
                break missingId;
            }

            id = R.id.tv_product;
            TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvProduct == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_total_case_qty;
            TextView tvTotalCaseQty = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCaseQty == null) {
                break missingId;
            }

            id = R.id.tv_total_piece_qty;
            TextView tvTotalPieceQty = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPieceQty == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded. The cast of rootView throws
            // ClassCastException if the root is not a LinearLayout.
            return new ItemRetainStockBinding((LinearLayout) rootView, carryOrStock, crntLoading,
                    damageQty, etBatchNo, etCase, etDqCase, etDqPiece, etMgf, etPiece, llCarryFwd,
                    llDamageItem, llLoadUnload, totalDamaged, tvCarryCaseQty, tvCarryPieceQty,
                    tvProduct, tvTotal, tvTotalCaseQty, tvTotalPieceQty);
        }
        // Only the first missing id in lookup order is reported. For example, if et_case and
        // tv_total are both absent, the message names et_case, because it is checked fifth and
        // tv_total seventeenth.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
