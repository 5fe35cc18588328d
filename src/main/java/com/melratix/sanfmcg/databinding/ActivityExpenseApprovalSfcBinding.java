/*
 * Maps the activity_expense_approval_sfc layout onto typed, final fields: an approval button, a
 * summary card, a recycler list, four text views and a nested toolbar binding. A caller either
 * inflates the layout through inflate, which always ends in bind, or hands an already inflated
 * root straight to bind. bind resolves each required child by id in a fixed order and stops at the
 * first one it cannot find, so an instance exists only when every lookup succeeded. getRoot and
 * main both return the outer RelativeLayout.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityExpenseApprovalSfcBinding implements ViewBinding {
  /**
   * Same object as main: bind passes the one root view, cast to RelativeLayout, for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApproval;

  @NonNull
  public final CardView cvExpenseSummary;

  /**
   * Holds a binding, not a view: it was built by LayoutToolbarBinding.bind on the ll_toolbar
   * child, and the toolbar's own views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding llToolbar;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView payableAmount;

  @NonNull
  public final RecyclerView rvExpenseData;

  @NonNull
  public final TextView sumExpAmount;

  @NonNull
  public final TextView totAdded;

  @NonNull
  public final TextView totDeducted;

  /**
   * Private, so instances come only from bind, after its null checks on every looked-up view.
   */
  private ActivityExpenseApprovalSfcBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApproval, @NonNull CardView cvExpenseSummary,
      @NonNull LayoutToolbarBinding llToolbar, @NonNull RelativeLayout main,
      @NonNull TextView payableAmount, @NonNull RecyclerView rvExpenseData,
      @NonNull TextView sumExpAmount, @NonNull TextView totAdded, @NonNull TextView totDeducted) {
    this.rootView = rootView;
    this.btnApproval = btnApproval;
    this.cvExpenseSummary = cvExpenseSummary;
    this.llToolbar = llToolbar;
    this.main = main;
    this.payableAmount = payableAmount;
    this.rvExpenseData = rvExpenseData;
    this.sumExpAmount = sumExpAmount;
    this.totAdded = totAdded;
    this.totDeducted = totDeducted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseApprovalSfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseApprovalSfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand rather than passed on, while the parent still lets the
    // inflater build fitting layout params for the root; with attachToParent true and a null
    // parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_expense_approval_sfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseApprovalSfcBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.btn_approval;
      // findChildViewById takes its return type from the target, so a view with this id that is
      // not a Button fails with ClassCastException on this assignment instead of taking the
      // missing-view path.
      Button btnApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnApproval == null) {
        break missingId;
      }

      id = R.id.cv_expense_summary;
      CardView cvExpenseSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvExpenseSummary == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_llToolbar = LayoutToolbarBinding.bind(llToolbar);

      // The unchecked cast comes after the first three lookups: a root that is not a
      // RelativeLayout but has btn_approval, cv_expense_summary and ll_toolbar present throws
      // ClassCastException here, not the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.payable_amount;
      TextView payableAmount = ViewBindings.findChildViewById(rootView, id);
      if (payableAmount == null) {
        break missingId;
      }

      id = R.id.rv_expense_data;
      RecyclerView rvExpenseData = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenseData == null) {
        break missingId;
      }

      id = R.id.sum_exp_amount;
      TextView sumExpAmount = ViewBindings.findChildViewById(rootView, id);
      if (sumExpAmount == null) {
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

      return new ActivityExpenseApprovalSfcBinding((RelativeLayout) rootView, btnApproval,
          cvExpenseSummary, binding_llToolbar, main, payableAmount, rvExpenseData, sumExpAmount,
          totAdded, totDeducted);
    }
    // Reached only by a break. Example: if rv_expense_data is the first absent view, the four
    // lookups before it succeed and the message ends with id/rv_expense_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
