/*
 * Binds the views of the activity_collect_paymt_detail layout to typed fields so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes the new
 * root to bind. A caller that already has the inflated view calls bind directly. bind looks up
 * every required child by id in a fixed order and passes them all to the private constructor. If
 * any id is absent, bind throws before an instance exists, so a half-filled binding is never
 * returned.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityCollectPaymtDetailBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot; bind casts it to LinearLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;



  @NonNull
  public final RecyclerView clPayDetRecyclerview;

  @NonNull
  public final CardView cvVanLedger;

  @NonNull
  public final LinearLayout lltAdvRefLable;

  @NonNull
  public final LinearLayout lltAdvRefValue;

  @NonNull
  public final LinearLayout lltPaymodTypeLable;

  @NonNull
  public final LinearLayout lltPaymodTypeValue;

  @NonNull
  public final LinearLayout lltReferenceLable;

  @NonNull
  public final LinearLayout lltReferenceValue;

  @NonNull
  public final TextView tvAdvanceAmt;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvPayDate;

  @NonNull
  public final TextView tvPayMode;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPaymentNo;

  @NonNull
  public final TextView tvReferenceNo;

  @NonNull
  public final TextView tvRefundAmt;

  /**
   * Only assigns; all lookups and null checks happen in bind before this runs.
   */
  private ActivityCollectPaymtDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView clPayDetRecyclerview, @NonNull CardView cvVanLedger,
      @NonNull LinearLayout lltAdvRefLable, @NonNull LinearLayout lltAdvRefValue,
      @NonNull LinearLayout lltPaymodTypeLable, @NonNull LinearLayout lltPaymodTypeValue,
      @NonNull LinearLayout lltReferenceLable, @NonNull LinearLayout lltReferenceValue,
      @NonNull TextView tvAdvanceAmt, @NonNull TextView tvBankName,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerName,
      @NonNull TextView tvPayDate, @NonNull TextView tvPayMode, @NonNull TextView tvPayType,
      @NonNull TextView tvPaymentNo, @NonNull TextView tvReferenceNo,
      @NonNull TextView tvRefundAmt) {
    this.rootView = rootView;

    this.clPayDetRecyclerview = clPayDetRecyclerview;
    this.cvVanLedger = cvVanLedger;
    this.lltAdvRefLable = lltAdvRefLable;
    this.lltAdvRefValue = lltAdvRefValue;
    this.lltPaymodTypeLable = lltPaymodTypeLable;
    this.lltPaymodTypeValue = lltPaymodTypeValue;
    this.lltReferenceLable = lltReferenceLable;
    this.lltReferenceValue = lltReferenceValue;
    this.tvAdvanceAmt = tvAdvanceAmt;
    this.tvBankName = tvBankName;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvPayDate = tvPayDate;
    this.tvPayMode = tvPayMode;
    this.tvPayType = tvPayType;
    this.tvPaymentNo = tvPaymentNo;
    this.tvReferenceNo = tvReferenceNo;
    this.tvRefundAmt = tvRefundAmt;
  }

  /**
   * Returns the same root on each call; this is the view a caller places on screen or into a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityCollectPaymtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityCollectPaymtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than parent; parent still supplies layout parameters, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_collect_paymt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the lookups top to bottom and stops at the first null, so when several views are missing
   * only the first in this order is reported; e.g. if both tv_pay_date and tv_refund_amt are
   * absent, id still holds tv_pay_date when the block is left.
   */
  @NonNull
  public static ActivityCollectPaymtDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Any break lands just after this block with id set to the view that was not found; the return
    // inside it is the only way out when every lookup succeeds.
    missingId: {
      id = R.id.cl_pay_det_recyclerview;
      RecyclerView clPayDetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (clPayDetRecyclerview == null) {
        break missingId;
      }

      id = R.id.cv_Van_Ledger;
      CardView cvVanLedger = ViewBindings.findChildViewById(rootView, id);
      if (cvVanLedger == null) {
        break missingId;
      }

      id = R.id.llt_adv_ref_lable;
      LinearLayout lltAdvRefLable = ViewBindings.findChildViewById(rootView, id);
      if (lltAdvRefLable == null) {
        break missingId;
      }

      id = R.id.llt_adv_ref_value;
      LinearLayout lltAdvRefValue = ViewBindings.findChildViewById(rootView, id);
      if (lltAdvRefValue == null) {
        break missingId;
      }

      id = R.id.llt_paymod_type_lable;
      LinearLayout lltPaymodTypeLable = ViewBindings.findChildViewById(rootView, id);
      if (lltPaymodTypeLable == null) {
        break missingId;
      }

      id = R.id.llt_paymod_type_value;
      LinearLayout lltPaymodTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (lltPaymodTypeValue == null) {
        break missingId;
      }

      id = R.id.llt_reference_lable;
      LinearLayout lltReferenceLable = ViewBindings.findChildViewById(rootView, id);
      if (lltReferenceLable == null) {
        break missingId;
      }

      id = R.id.llt_reference_value;
      LinearLayout lltReferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (lltReferenceValue == null) {
        break missingId;
      }

      id = R.id.tv_advance_amt;
      TextView tvAdvanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceAmt == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_pay_date;
      TextView tvPayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDate == null) {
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

      id = R.id.tv_payment_no;
      TextView tvPaymentNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentNo == null) {
        break missingId;
      }

      id = R.id.tv_reference_no;
      TextView tvReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNo == null) {
        break missingId;
      }

      id = R.id.tv_refund_amt;
      TextView tvRefundAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmt == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each argument meets the
      // constructor's @NonNull contract; a root that is not a LinearLayout fails the cast with
      // ClassCastException.
      return new ActivityCollectPaymtDetailBinding((LinearLayout) rootView, clPayDetRecyclerview,
          cvVanLedger, lltAdvRefLable, lltAdvRefValue, lltPaymodTypeLable, lltPaymodTypeValue,
          lltReferenceLable, lltReferenceValue, tvAdvanceAmt, tvBankName, tvCustomerAddress,
          tvCustomerName, tvPayDate, tvPayMode, tvPayType, tvPaymentNo, tvReferenceNo, tvRefundAmt);
    }
    // Turns the numeric id into its full resource name, so the message names the view readably
    // rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
