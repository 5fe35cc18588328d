/*
 * Binds the fragment_payments layout to typed fields so callers can reach its views without
 * looking them up themselves. Either inflate overload builds the view tree and passes its root to
 * bind, or a caller passes an already inflated root straight to bind. bind looks up 34 child views
 * by id in a fixed order and builds an instance only once every one of them is found. If any id is
 * missing, construction stops with a NullPointerException naming that id, so no instance ever
 * holds a null view. All fields are final and are set once, in the private constructor.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentPaymentsBinding implements ViewBinding {
  /**
   * Top of the inflated layout, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on is a descendant of rootView, found by its id in bind. The
   * constructor is reached only after every lookup succeeds, so none of these fields is null.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvBankName;

  @NonNull
  public final CardView cvCollectedBy;

  @NonNull
  public final CardView cvDistributorName;

  @NonNull
  public final CardView cvPaymentDate;

  @NonNull
  public final CardView cvPaymentMode;

  @NonNull
  public final CardView cvReceivedAmt;

  @NonNull
  public final CardView cvRefNo;

  @NonNull
  public final CardView cvSelectedRetailer;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etCollectedBy;

  @NonNull
  public final EditText etReceivedAmt;

  @NonNull
  public final EditText etRefNo;

  @NonNull
  public final LinearLayout llAdvancePay;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final LinearLayout llCollectBy;

  @NonNull
  public final LinearLayout llDistributor;

  @NonNull
  public final LinearLayout llPayDate;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llRefNo;

  @NonNull
  public final LinearLayout llRefund;

  /**
   * Nothing in this class sets an adapter or layout manager on the two RecyclerViews, so whoever
   * uses the binding has to configure them.
   */
  @NonNull
  public final RecyclerView rvAdvanceOrCredit;

  @NonNull
  public final RecyclerView rvPendingPayment;

  @NonNull
  public final NestedScrollView svPayments;

  @NonNull
  public final Switch swRefund;

  @NonNull
  public final TextView tvAdvancePay;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvCollectedby;

  @NonNull
  public final TextView tvDistName;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvRefundAmt;

  @NonNull
  public final TextView tvSelectedRetailer;

  /**
   * Private, so bind is the only way to build an instance. Its arguments come in the same order as
   * the fields, and each one is stored unchanged.
   */
  private FragmentPaymentsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CardView cvBankName, @NonNull CardView cvCollectedBy,
      @NonNull CardView cvDistributorName, @NonNull CardView cvPaymentDate,
      @NonNull CardView cvPaymentMode, @NonNull CardView cvReceivedAmt, @NonNull CardView cvRefNo,
      @NonNull CardView cvSelectedRetailer, @NonNull EditText etBankName,
      @NonNull EditText etCollectedBy, @NonNull EditText etReceivedAmt, @NonNull EditText etRefNo,
      @NonNull LinearLayout llAdvancePay, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llBankName, @NonNull LinearLayout llCollectBy,
      @NonNull LinearLayout llDistributor, @NonNull LinearLayout llPayDate,
      @NonNull LinearLayout llPaymentMode, @NonNull LinearLayout llRefNo,
      @NonNull LinearLayout llRefund, @NonNull RecyclerView rvAdvanceOrCredit,
      @NonNull RecyclerView rvPendingPayment, @NonNull NestedScrollView svPayments,
      @NonNull Switch swRefund, @NonNull TextView tvAdvancePay, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvCollectedby, @NonNull TextView tvDistName,
      @NonNull TextView tvPaymentDate, @NonNull TextView tvPaymentMode,
      @NonNull TextView tvRefundAmt, @NonNull TextView tvSelectedRetailer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvBankName = cvBankName;
    this.cvCollectedBy = cvCollectedBy;
    this.cvDistributorName = cvDistributorName;
    this.cvPaymentDate = cvPaymentDate;
    this.cvPaymentMode = cvPaymentMode;
    this.cvReceivedAmt = cvReceivedAmt;
    this.cvRefNo = cvRefNo;
    this.cvSelectedRetailer = cvSelectedRetailer;
    this.etBankName = etBankName;
    this.etCollectedBy = etCollectedBy;
    this.etReceivedAmt = etReceivedAmt;
    this.etRefNo = etRefNo;
    this.llAdvancePay = llAdvancePay;
    this.llAmount = llAmount;
    this.llBankName = llBankName;
    this.llCollectBy = llCollectBy;
    this.llDistributor = llDistributor;
    this.llPayDate = llPayDate;
    this.llPaymentMode = llPaymentMode;
    this.llRefNo = llRefNo;
    this.llRefund = llRefund;
    this.rvAdvanceOrCredit = rvAdvanceOrCredit;
    this.rvPendingPayment = rvPendingPayment;
    this.svPayments = svPayments;
    this.swRefund = swRefund;
    this.tvAdvancePay = tvAdvancePay;
    this.tvAmountLabel = tvAmountLabel;
    this.tvCollectedby = tvCollectedby;
    this.tvDistName = tvDistName;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentMode = tvPaymentMode;
    this.tvRefundAmt = tvRefundAmt;
    this.tvSelectedRetailer = tvSelectedRetailer;
  }

  /**
   * Gives the root the binding was built from. A caller such as a fragment can return it as its
   * content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams derived from a parent and is
   * attached nowhere. The caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by calling addView after inflation, not by the inflater. When it is
   * true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams suited to that parent. Passing false for
    // attach keeps the return value the layout's own root; with true the inflater would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The whole view tree exists at this point, so all lookups in bind can succeed in a single
    // pass.
    return bind(root);
  }

  /**
   * Checks each required child id in turn and returns a binding only if all 34 are present.
   * Otherwise it reports the first id that could not be found.
   */
  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives a break. After any break it holds
    // the id whose lookup just failed.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception code
    // below it. This gives all 34 checks one shared failure path.
    missingId: {
      // The id is always assigned before its lookup, and lookups run in declaration order. For
      // example, if btn_submit and every CardView are found but et_bank_name is not, id still
      // holds R.id.et_bank_name when the break happens.
      id = R.id.btn_submit;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. That null is what the check below detects.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_bank_name;
      CardView cvBankName = ViewBindings.findChildViewById(rootView, id);
      if (cvBankName == null) {
        break missingId;
      }

      id = R.id.cv_collected_by;
      CardView cvCollectedBy = ViewBindings.findChildViewById(rootView, id);
      if (cvCollectedBy == null) {
        break missingId;
      }

      id = R.id.cv_distributor_name;
      CardView cvDistributorName = ViewBindings.findChildViewById(rootView, id);
      if (cvDistributorName == null) {
        break missingId;
      }

      id = R.id.cv_payment_date;
      CardView cvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentDate == null) {
        break missingId;
      }

      id = R.id.cv_payment_mode;
      CardView cvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentMode == null) {
        break missingId;
      }

      id = R.id.cv_received_amt;
      CardView cvReceivedAmt = ViewBindings.findChildViewById(rootView, id);
      if (cvReceivedAmt == null) {
        break missingId;
      }

      id = R.id.cv_ref_no;
      CardView cvRefNo = ViewBindings.findChildViewById(rootView, id);
      if (cvRefNo == null) {
        break missingId;
      }

      id = R.id.cv_selected_retailer;
      CardView cvSelectedRetailer = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectedRetailer == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_collected_by;
      EditText etCollectedBy = ViewBindings.findChildViewById(rootView, id);
      if (etCollectedBy == null) {
        break missingId;
      }

      id = R.id.et_received_amt;
      EditText etReceivedAmt = ViewBindings.findChildViewById(rootView, id);
      if (etReceivedAmt == null) {
        break missingId;
      }

      id = R.id.et_ref_no;
      EditText etRefNo = ViewBindings.findChildViewById(rootView, id);
      if (etRefNo == null) {
        break missingId;
      }

      id = R.id.ll_advance_pay;
      LinearLayout llAdvancePay = ViewBindings.findChildViewById(rootView, id);
      if (llAdvancePay == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_bank_name;
      LinearLayout llBankName = ViewBindings.findChildViewById(rootView, id);
      if (llBankName == null) {
        break missingId;
      }

      id = R.id.ll_collect_by;
      LinearLayout llCollectBy = ViewBindings.findChildViewById(rootView, id);
      if (llCollectBy == null) {
        break missingId;
      }

      id = R.id.ll_distributor;
      LinearLayout llDistributor = ViewBindings.findChildViewById(rootView, id);
      if (llDistributor == null) {
        break missingId;
      }

      id = R.id.ll_pay_date;
      LinearLayout llPayDate = ViewBindings.findChildViewById(rootView, id);
      if (llPayDate == null) {
        break missingId;
      }

      id = R.id.ll_payment_mode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.ll_ref_no;
      LinearLayout llRefNo = ViewBindings.findChildViewById(rootView, id);
      if (llRefNo == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.rv_advance_or_credit;
      RecyclerView rvAdvanceOrCredit = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvanceOrCredit == null) {
        break missingId;
      }

      id = R.id.rv_pending_payment;
      RecyclerView rvPendingPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingPayment == null) {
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

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_collectedby;
      TextView tvCollectedby = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectedby == null) {
        break missingId;
      }

      id = R.id.tv_dist_name;
      TextView tvDistName = ViewBindings.findChildViewById(rootView, id);
      if (tvDistName == null) {
        break missingId;
      }

      id = R.id.tv_payment_date;
      TextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_mode;
      TextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_refund_amt;
      TextView tvRefundAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmt == null) {
        break missingId;
      }

      id = R.id.tv_selected_retailer;
      TextView tvSelectedRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRetailer == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view. The cast requires the root
      // itself to be a RelativeLayout.
      return new FragmentPaymentsBinding((RelativeLayout) rootView, btnSubmit, cvBankName,
          cvCollectedBy, cvDistributorName, cvPaymentDate, cvPaymentMode, cvReceivedAmt, cvRefNo,
          cvSelectedRetailer, etBankName, etCollectedBy, etReceivedAmt, etRefNo, llAdvancePay,
          llAmount, llBankName, llCollectBy, llDistributor, llPayDate, llPaymentMode, llRefNo,
          llRefund, rvAdvanceOrCredit, rvPendingPayment, svPayments, swRefund, tvAdvancePay,
          tvAmountLabel, tvCollectedby, tvDistName, tvPaymentDate, tvPaymentMode, tvRefundAmt,
          tvSelectedRetailer);
    }
    // Turns the numeric id into a readable resource name of the form package:id/entry, such as
    // package:id/et_bank_name from the earlier example. The error then names the view instead of
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException rather than a null return, so the caller
    // never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
