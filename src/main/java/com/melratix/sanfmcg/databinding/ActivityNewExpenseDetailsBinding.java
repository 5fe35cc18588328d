/*
 * Binds the expense details layout, rooted at a LinearLayout, to nine typed fields. These are an
 * approve Button, two RecyclerViews, five amount TextViews and a nested LinearLayout. inflate
 * builds activity_new_expense_details and passes the tree to bind. bind looks up each id under the
 * root in declaration order and builds the instance only when all nine are found. Any absent view
 * stops binding with an error that names that view's id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityNewExpenseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApprove;

  /**
   * A LinearLayout found by its own id under the root. It is separate from rootView, so the two
   * may be different views.
   */
  @NonNull
  public final LinearLayout expenseSummaryPeriodic;

  @NonNull
  public final TextView payableAmount;

  @NonNull
  public final RecyclerView rvAdditionalExp;

  @NonNull
  public final RecyclerView rvDetailExpense;

  @NonNull
  public final TextView sumExpAmount;

  /**
   * Bound from the id sum_exp_amountt, which is separate from sum_exp_amount. Each is looked up on
   * its own, so renaming one in the layout breaks only its own lookup.
   */
  @NonNull
  public final TextView sumExpAmountt;

  @NonNull
  public final TextView totAdded;

  @NonNull
  public final TextView totDeducted;

  /**
   * Private, so only bind builds instances, after every view has been found.
   */
  private ActivityNewExpenseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApprove, @NonNull LinearLayout expenseSummaryPeriodic,
      @NonNull TextView payableAmount, @NonNull RecyclerView rvAdditionalExp,
      @NonNull RecyclerView rvDetailExpense, @NonNull TextView sumExpAmount,
      @NonNull TextView sumExpAmountt, @NonNull TextView totAdded, @NonNull TextView totDeducted) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.expenseSummaryPeriodic = expenseSummaryPeriodic;
    this.payableAmount = payableAmount;
    this.rvAdditionalExp = rvAdditionalExp;
    this.rvDetailExpense = rvDetailExpense;
    this.sumExpAmount = sumExpAmount;
    this.sumExpAmountt = sumExpAmountt;
    this.totAdded = totAdded;
    this.totDeducted = totDeducted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent from being attached here, so bind receives the layout root that it
    // expects.
    View root = inflater.inflate(R.layout.activity_new_expense_details, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewExpenseDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // The order of checks decides which id is reported. For example, if both rv_detail_expense and
    // tot_added are missing, rv_detail_expense is named, because it is looked up earlier.
    missingId: {
      id = R.id.btn_approve;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      // This id mixes an underscore with camel case. The string must match the layout exactly, or
      // this lookup fails.
      id = R.id.expense_summaryPeriodic;
      LinearLayout expenseSummaryPeriodic = ViewBindings.findChildViewById(rootView, id);
      if (expenseSummaryPeriodic == null) {
        break missingId;
      }

      id = R.id.payable_amount;
      TextView payableAmount = ViewBindings.findChildViewById(rootView, id);
      if (payableAmount == null) {
        break missingId;
      }

      id = R.id.rv_additional_exp;
      RecyclerView rvAdditionalExp = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalExp == null) {
        break missingId;
      }

      id = R.id.rv_detail_expense;
      RecyclerView rvDetailExpense = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailExpense == null) {
        break missingId;
      }

      id = R.id.sum_exp_amount;
      TextView sumExpAmount = ViewBindings.findChildViewById(rootView, id);
      if (sumExpAmount == null) {
        break missingId;
      }

      id = R.id.sum_exp_amountt;
      TextView sumExpAmountt = ViewBindings.findChildViewById(rootView, id);
      if (sumExpAmountt == null) {
        break missingId;
      }

      id = R.id.tot_added;
      TextView totAdded = ViewBindings.findChildViewById(rootView, id);
      if (totAdded == null) {
        break missingId;
      }

      id = R.id.tot_deducted;
      TextView totDeducted = ViewBindings.findChildViewById(rootView, id);
      if (totDeducted == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and throws otherwise.
      return new ActivityNewExpenseDetailsBinding((LinearLayout) rootView, btnApprove,
          expenseSummaryPeriodic, payableAmount, rvAdditionalExp, rvDetailExpense, sumExpAmount,
          sumExpAmountt, totAdded, totDeducted);
    }
    // Converts the first missing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
