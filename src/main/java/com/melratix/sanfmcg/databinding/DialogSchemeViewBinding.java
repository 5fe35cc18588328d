/*
 * Gives typed, final references to the twenty child views of the dialog_scheme_view layout, so
 * callers use fields instead of searching the tree. Both inflate overloads inflate the layout and
 * pass its top view to bind. bind looks up each id in field order and calls the private
 * constructor only after every lookup has succeeded. The first id that isn't found stops the
 * lookups and is reported in a NullPointerException, so no instance ever holds a null field.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Implementing ViewBinding lets generic code reach the layout's top view through getRoot without
 * knowing the concrete field set.
 */
public final class DialogSchemeViewBinding implements ViewBinding {
    /**
     * The inflated layout's top view, cast to LinearLayout in bind, and reachable only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbReuseAmount;

    @NonNull
    public final EditText etRecAmt;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final LinearLayout llAdvancePay;

    @NonNull
    public final LinearLayout llEditAmount;

    /**
     * Typed as RelativeLayout to match the view bind finds under ll_pending_amount, so code that
     * casts it to LinearLayout would fail at runtime.
     */
    @NonNull
    public final RelativeLayout llPendingAmount;

    @NonNull
    public final LinearLayout llRecAmnt;

    @NonNull
    public final LinearLayout llRefund;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbCash;

    @NonNull
    public final RadioButton rbCredit;

    @NonNull
    public final RecyclerView rvSchemeView;

    @NonNull
    public final NestedScrollView svPayments;

    @NonNull
    public final Switch swRefund;

    @NonNull
    public final TextView tvAdvancePay;

    @NonNull
    public final TextView tvPayTypeLabel;

    /**
     * Filled from the id tv_payment_Des, whose capital D is part of the id, so a layout that
     * spells it otherwise can't satisfy bind.
     */
    @NonNull
    public final TextView tvPaymentDes;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvRefundAmt;

    /**
     * Private, so instances come only from bind once all lookups have passed. It only stores the
     * references and checks nothing itself.
     */
    private DialogSchemeViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull CheckBox cbReuseAmount, @NonNull EditText etRecAmt, @NonNull ImageButton ibClose,
            @NonNull LinearLayout llAdvancePay, @NonNull LinearLayout llEditAmount,
            @NonNull RelativeLayout llPendingAmount, @NonNull LinearLayout llRecAmnt,
            @NonNull LinearLayout llRefund, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbCash,
            @NonNull RadioButton rbCredit, @NonNull RecyclerView rvSchemeView,
            @NonNull NestedScrollView svPayments, @NonNull Switch swRefund, @NonNull TextView tvAdvancePay,
            @NonNull TextView tvPayTypeLabel, @NonNull TextView tvPaymentDes, @NonNull TextView tvProductName,
            @NonNull TextView tvRefundAmt) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbReuseAmount = cbReuseAmount;
        this.etRecAmt = etRecAmt;
        this.ibClose = ibClose;
        this.llAdvancePay = llAdvancePay;
        this.llEditAmount = llEditAmount;
        this.llPendingAmount = llPendingAmount;
        this.llRecAmnt = llRecAmnt;
        this.llRefund = llRefund;
        this.radioGroup = radioGroup;
        this.rbCash = rbCash;
        this.rbCredit = rbCredit;
        this.rvSchemeView = rvSchemeView;
        this.svPayments = svPayments;
        this.swRefund = swRefund;
        this.tvAdvancePay = tvAdvancePay;
        this.tvPayTypeLabel = tvPayTypeLabel;
        this.tvPaymentDes = tvPaymentDes;
        this.tvProductName = tvProductName;
        this.tvRefundAmt = tvRefundAmt;
    }

    /**
     * Returns the same stored view on every call, the one bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached until
     * the caller adds it.
     */
    @NonNull
    public static DialogSchemeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSchemeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated view itself rather than the parent,
        // which bind must cast to LinearLayout. A non-null parent still supplies the layout
        // params.
        View root = inflater.inflate(R.layout.dialog_scheme_view, parent, false);
        // Attaching by hand after inflation keeps the returned binding's root equal to the new
        // layout, whether or not it is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose top view is a LinearLayout and whose descendants carry all
     * twenty ids. The checks run in field order.
     */
    @NonNull
    public static DialogSchemeViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The labeled block lets every failed check leave with one break, so the only way to reach
        // the constructor is to pass all twenty checks in sequence.
        missingId: {
            id = R.id.btn_submit;
            // findChildViewById searches below the root and returns null instead of throwing when
            // the id is absent. The generic result is cast on assignment, so a view of another
            // class under this id throws ClassCastException here.
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            // For example, if btn_submit and etRecAmt are both absent, this first check breaks
            // while id still holds R.id.btn_submit. Only that name is reported.
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cb_reuse_amount;
            CheckBox cbReuseAmount = ViewBindings.findChildViewById(rootView, id);
            if (cbReuseAmount == null) {
                break missingId;
            }

            id = R.id.etRecAmt;
            EditText etRecAmt = ViewBindings.findChildViewById(rootView, id);
            if (etRecAmt == null) {
                break missingId;
            }

            id = R.id.ib_close;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.ll_advance_pay;
            LinearLayout llAdvancePay = ViewBindings.findChildViewById(rootView, id);
            if (llAdvancePay == null) {
                break missingId;
            }

            id = R.id.ll_edit_amount;
            LinearLayout llEditAmount = ViewBindings.findChildViewById(rootView, id);
            if (llEditAmount == null) {
                break missingId;
            }

            id = R.id.ll_pending_amount;
            // A RelativeLayout is required here, unlike the neighbouring LinearLayout lookups. A
            // LinearLayout under ll_pending_amount would fail the cast on this line.
            RelativeLayout llPendingAmount = ViewBindings.findChildViewById(rootView, id);
            if (llPendingAmount == null) {
                break missingId;
            }

            id = R.id.ll_recAmnt;
            LinearLayout llRecAmnt = ViewBindings.findChildViewById(rootView, id);
            if (llRecAmnt == null) {
                break missingId;
            }

            id = R.id.ll_refund;
            LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
            if (llRefund == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb_cash;
            RadioButton rbCash = ViewBindings.findChildViewById(rootView, id);
            if (rbCash == null) {
                break missingId;
            }

            id = R.id.rb_credit;
            RadioButton rbCredit = ViewBindings.findChildViewById(rootView, id);
            if (rbCredit == null) {
                break missingId;
            }

            id = R.id.rv_scheme_view;
            RecyclerView rvSchemeView = ViewBindings.findChildViewById(rootView, id);
            if (rvSchemeView == null) {
                break missingId;
            }

            id = R.id.sv_payments;
            NestedScrollView svPayments = ViewBindings.findChildViewById(rootView, id);
            if (svPayments == null) {
                break missingId;
            }

            id = R.id.swRefund;
            Switch swRefund = ViewBindings.findChildViewById(rootView, id);
            if (swRefund == null) {
                break missingId;
            }

            id = R.id.tv_advance_pay;
            TextView tvAdvancePay = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvancePay == null) {
                break missingId;
            }

            id = R.id.tv_pay_type_label;
            TextView tvPayTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTypeLabel == null) {
                break missingId;
            }

            id = R.id.tv_payment_Des;
            // The id keeps its capital D, matching the field comment above.
            TextView tvPaymentDes = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentDes == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_refund_amt;
            TextView tvRefundAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundAmt == null) {
                break missingId;
            }

            // Reached only after every lookup has returned non-null. The cast requires the
            // layout's top view to be a LinearLayout, or it throws ClassCastException.
            return new DialogSchemeViewBinding((LinearLayout) rootView, btnSubmit, cbReuseAmount, etRecAmt,
                    ibClose, llAdvancePay, llEditAmount, llPendingAmount, llRecAmnt, llRefund, radioGroup,
                    rbCash, rbCredit, rvSchemeView, svPayments, swRefund, tvAdvancePay, tvPayTypeLabel,
                    tvPaymentDes, tvProductName, tvRefundAmt);
        }
        // id still holds the id of the lookup that broke out, and getResourceName turns it into
        // its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound object.
        // For example, a missing rb_credit yields a message ending in that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
