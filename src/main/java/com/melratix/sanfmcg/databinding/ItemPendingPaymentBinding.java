/*
 * Binds the pending payment row, rooted at a LinearLayout, to one editable amount field and nine
 * text views for bill and amount values and their labels. inflate builds the tree and defers to
 * bind. bind resolves all ten children in declaration order. It either constructs the binding with
 * every reference or throws a NullPointerException naming the first id it could not find. No field
 * is reassigned after construction.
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

public final class ItemPendingPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable field in this row; every other child is a TextView.
   */
  @NonNull
  public final EditText etAmt;

  @NonNull
  public final TextView tvAmtLabel;

  @NonNull
  public final TextView tvBillDate;

  @NonNull
  public final TextView tvBillNo;

  @NonNull
  public final TextView tvBillNoLable;

  @NonNull
  public final TextView tvBilledAmt;

  @NonNull
  public final TextView tvPaidAmt;

  @NonNull
  public final TextView tvPaidAmtLabel;

  @NonNull
  public final TextView tvPendingAmt;

  @NonNull
  public final TextView tvPendingAmtLable;

  /**
   * Private; bind calls it only once all ten children are found, so every field is non-null.
   */
  private ItemPendingPaymentBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmt,
      @NonNull TextView tvAmtLabel, @NonNull TextView tvBillDate, @NonNull TextView tvBillNo,
      @NonNull TextView tvBillNoLable, @NonNull TextView tvBilledAmt, @NonNull TextView tvPaidAmt,
      @NonNull TextView tvPaidAmtLabel, @NonNull TextView tvPendingAmt,
      @NonNull TextView tvPendingAmtLable) {
    this.rootView = rootView;
    this.etAmt = etAmt;
    this.tvAmtLabel = tvAmtLabel;
    this.tvBillDate = tvBillDate;
    this.tvBillNo = tvBillNo;
    this.tvBillNoLable = tvBillNoLable;
    this.tvBilledAmt = tvBilledAmt;
    this.tvPaidAmt = tvPaidAmt;
    this.tvPaidAmtLabel = tvPaidAmtLabel;
    this.tvPendingAmt = tvPendingAmt;
    this.tvPendingAmtLable = tvPendingAmtLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without the inflater attaching the view.
    View root = inflater.inflate(R.layout.item_pending_payment, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingPaymentBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so on a break it holds the one that was missing.
    int id;
    missingId: {
      // Order decides the error: if et_amt and tv_bill_date are both missing, only et_amt is
      // named.
      id = R.id.et_amt;
      EditText etAmt = ViewBindings.findChildViewById(rootView, id);
      if (etAmt == null) {
        break missingId;
      }

      id = R.id.tv_amt_label;
      TextView tvAmtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmtLabel == null) {
        break missingId;
      }

      id = R.id.tv_bill_date;
      TextView tvBillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDate == null) {
        break missingId;
      }

      id = R.id.tv_bill_no;
      TextView tvBillNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBillNo == null) {
        break missingId;
      }

      id = R.id.tv_bill_no_lable;
      TextView tvBillNoLable = ViewBindings.findChildViewById(rootView, id);
      if (tvBillNoLable == null) {
        break missingId;
      }

      id = R.id.tv_billed_Amt;
      TextView tvBilledAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvBilledAmt == null) {
        break missingId;
      }

      id = R.id.tv_paid_Amt;
      TextView tvPaidAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmt == null) {
        break missingId;
      }

      id = R.id.tv_paid_amt_label;
      TextView tvPaidAmtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmtLabel == null) {
        break missingId;
      }

      id = R.id.tv_pending_Amt;
      TextView tvPendingAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingAmt == null) {
        break missingId;
      }

      id = R.id.tv_pending_Amt_lable;
      TextView tvPendingAmtLable = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingAmtLable == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; otherwise it throws ClassCastException.
      return new ItemPendingPaymentBinding((LinearLayout) rootView, etAmt, tvAmtLabel, tvBillDate,
          tvBillNo, tvBillNoLable, tvBilledAmt, tvPaidAmt, tvPaidAmtLabel, tvPendingAmt,
          tvPendingAmtLable);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
