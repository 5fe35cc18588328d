/*
 * Gives typed access to the views of the activity_expense_report layout: approve and reject
 * buttons with their LinearLayout container, three cards, a monthly recycler list and five text
 * views. inflate creates the tree and hands it to bind, or a caller calls bind on a root it
 * already has. bind checks twelve children by id in declaration order and returns a binding only
 * once all are found; otherwise it throws, naming the first absent id. Unlike the other expense
 * bindings here, this layout has a ConstraintLayout root, no toolbar binding and no main field.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityExpenseReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; the only reference to the root, since this binding has no main alias.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApprovel;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final CardView cvTotalAmount;

  @NonNull
  public final LinearLayout llApproveReject;

  @NonNull
  public final RecyclerView rvMonthlyList;

  @NonNull
  public final TextView tvAppliedAmt;

  @NonNull
  public final TextView tvApprovedAmt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvNoData;

  /**
   * Arguments are positional and several share a type, so a misordered TextView or CardView
   * argument still compiles but binds the wrong view; a new view must go in the same place here
   * and in bind's call.
   */
  private ActivityExpenseReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApprovel, @NonNull Button btnReject, @NonNull CardView cvDate,
      @NonNull CardView cvHeadQuarters, @NonNull CardView cvTotalAmount,
      @NonNull LinearLayout llApproveReject, @NonNull RecyclerView rvMonthlyList,
      @NonNull TextView tvAppliedAmt, @NonNull TextView tvApprovedAmt, @NonNull TextView tvDate,
      @NonNull TextView tvHeadquarters, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnApprovel = btnApprovel;
    this.btnReject = btnReject;
    this.cvDate = cvDate;
    this.cvHeadQuarters = cvHeadQuarters;
    this.cvTotalAmount = cvTotalAmount;
    this.llApproveReject = llApproveReject;
    this.rvMonthlyList = rvMonthlyList;
    this.tvAppliedAmt = tvAppliedAmt;
    this.tvApprovedAmt = tvApprovedAmt;
    this.tvDate = tvDate;
    this.tvHeadquarters = tvHeadquarters;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, so the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expense_report, parent, false);
    // The root is added before bind runs, so if a required view is missing the exception is thrown
    // with the tree already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseReportBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named below.
    int id;
    // Each null lookup breaks out of this labeled block and skips the return, so when several
    // views are missing only the first in this order is reported.
    missingId: {
      id = R.id.btn_approvel;
      Button btnApprovel = ViewBindings.findChildViewById(rootView, id);
      if (btnApprovel == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.cv_date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.cv_total_amount;
      CardView cvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalAmount == null) {
        break missingId;
      }

      id = R.id.ll_approve_reject;
      LinearLayout llApproveReject = ViewBindings.findChildViewById(rootView, id);
      if (llApproveReject == null) {
        break missingId;
      }

      id = R.id.rv_monthly_list;
      RecyclerView rvMonthlyList = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthlyList == null) {
        break missingId;
      }

      id = R.id.tv_applied_amt;
      TextView tvAppliedAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedAmt == null) {
        break missingId;
      }

      id = R.id.tv_approved_amt;
      TextView tvApprovedAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedAmt == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
        break missingId;
      }

      // Last of twelve lookups: if only tv_no_data is missing, eleven views are found and
      // discarded before the throw.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException only when every child was found.
      return new ActivityExpenseReportBinding((ConstraintLayout) rootView, btnApprovel, btnReject,
          cvDate, cvHeadQuarters, cvTotalAmount, llApproveReject, rvMonthlyList, tvAppliedAmt,
          tvApprovedAmt, tvDate, tvHeadquarters, tvNoData);
    }
    // getResourceName gives the id in package:type/entry form; the exception type is
    // NullPointerException, so callers handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
