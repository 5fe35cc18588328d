/*
 * Holds typed references to the views of the item_collect_payment layout, whose root is a
 * LinearLayout. It exposes four LinearLayouts and ten TextViews. Both inflate methods end in bind,
 * which looks up every child by id and passes the results to the private constructor. Every field
 * is final, so a binding always points at the one view tree it was built from. getRoot returns
 * that tree's top view.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemCollectPaymentBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. It stays private and is reached through getRoot, which
   * narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdvReportLabel;

  @NonNull
  public final LinearLayout llAdvReportVal;

  @NonNull
  public final LinearLayout llCltPaymtreportLabel;

  @NonNull
  public final LinearLayout llCltPaymtreportVal;

  @NonNull
  public final TextView tvAdvAmt;

  @NonNull
  public final TextView tvAmountLable;

  @NonNull
  public final TextView tvCusName;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvEntryFrom;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayMode;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvView;

  private ItemCollectPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdvReportLabel, @NonNull LinearLayout llAdvReportVal,
      @NonNull LinearLayout llCltPaymtreportLabel, @NonNull LinearLayout llCltPaymtreportVal,
      @NonNull TextView tvAdvAmt, @NonNull TextView tvAmountLable, @NonNull TextView tvCusName,
      @NonNull TextView tvDateLabel, @NonNull TextView tvEntryFrom, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayMode, @NonNull TextView tvPayType, @NonNull TextView tvPaymentDate,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.llAdvReportLabel = llAdvReportLabel;
    this.llAdvReportVal = llAdvReportVal;
    this.llCltPaymtreportLabel = llCltPaymtreportLabel;
    this.llCltPaymtreportVal = llCltPaymtreportVal;
    this.tvAdvAmt = tvAdvAmt;
    this.tvAmountLable = tvAmountLable;
    this.tvCusName = tvCusName;
    this.tvDateLabel = tvDateLabel;
    this.tvEntryFrom = tvEntryFrom;
    this.tvPayAmount = tvPayAmount;
    this.tvPayMode = tvPayMode;
    this.tvPayType = tvPayType;
    this.tvPaymentDate = tvPaymentDate;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root has no container from which to get LayoutParams. Use
   * the three-argument form when the view will be placed in a known ViewGroup.
   */
  @NonNull
  public static ItemCollectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build LayoutParams that suit
    // that parent without adding the view. With true it would return the parent instead, and bind
    // would then search the wrong tree. Attaching is therefore done by hand below.
    View root = inflater.inflate(R.layout.item_collect_payment, parent, false);
    if (attachToParent) {
      // Appends the view as the parent's last child. When attachToParent is false, the caller is
      // responsible for adding it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all fourteen children in a fixed order and stops at the first one not found. rootView
   * itself must be a LinearLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ItemCollectPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    // A labeled block used as a jump target. Control reaches its end only through a break; when
    // every lookup succeeds, the method returns from inside the block.
    missingId: {
      // Each step stores its id before the lookup. For example, if tv_cus_name is absent, id still
      // equals R.id.tv_cus_name when the block is left, and the error names that view.
      id = R.id.ll_adv_report_label;
      LinearLayout llAdvReportLabel = ViewBindings.findChildViewById(rootView, id);
      if (llAdvReportLabel == null) {
        break missingId;
      }

      id = R.id.ll_adv_report_val;
      LinearLayout llAdvReportVal = ViewBindings.findChildViewById(rootView, id);
      if (llAdvReportVal == null) {
        break missingId;
      }

      id = R.id.ll_clt_paymtreport_label;
      LinearLayout llCltPaymtreportLabel = ViewBindings.findChildViewById(rootView, id);
      if (llCltPaymtreportLabel == null) {
        break missingId;
      }

      id = R.id.ll_clt_paymtreport_val;
      LinearLayout llCltPaymtreportVal = ViewBindings.findChildViewById(rootView, id);
      if (llCltPaymtreportVal == null) {
        break missingId;
      }

      id = R.id.tv_adv_amt;
      TextView tvAdvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvAmt == null) {
        break missingId;
      }

      id = R.id.tv_amount_lable;
      TextView tvAmountLable = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLable == null) {
        break missingId;
      }

      id = R.id.tv_cus_name;
      TextView tvCusName = ViewBindings.findChildViewById(rootView, id);
      if (tvCusName == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_entry_from;
      TextView tvEntryFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryFrom == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_mode;
      TextView tvPayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMode == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_payment_date;
      TextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new ItemCollectPaymentBinding((LinearLayout) rootView, llAdvReportLabel, llAdvReportVal,
          llCltPaymtreportLabel, llCltPaymtreportVal, tvAdvAmt, tvAmountLable, tvCusName,
          tvDateLabel, tvEntryFrom, tvPayAmount, tvPayMode, tvPayType, tvPaymentDate, tvView);
    }
    // Reached only through a break. It turns the numeric id into its full resource name, in the
    // form package:id/entry, so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
