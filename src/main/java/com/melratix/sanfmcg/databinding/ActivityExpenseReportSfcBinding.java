/*
 * Binds the activity_expense_report_sfc layout to final typed fields: an expense summary card with
 * its text views, month-year and periodic card and LinearLayout pairs, a recycler list, further
 * text views and a nested toolbar binding. inflate produces the view tree and always passes it to
 * bind; bind can also be called on a root inflated elsewhere. Fourteen lookups and one nested bind
 * run in a fixed order, and the first absent id aborts with an exception, so a returned instance
 * has every field set. main and getRoot give the same RelativeLayout.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityExpenseReportSfcBinding implements ViewBinding {
  /**
   * getRoot's value; main holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvExpenseSummary;

  @NonNull
  public final CardView cvMonthYear;

  @NonNull
  public final CardView cvPeriodic;

  /**
   * Nested binding over the ll_toolbar child; the toolbar's views are reached through it rather
   * than listed here.
   */
  @NonNull
  public final LayoutToolbarBinding llToolbar;

  @NonNull
  public final LinearLayout lltMonthYear;

  @NonNull
  public final LinearLayout lltPeriodic;

  /**
   * Not looked up by id: bind assigns the root itself here, so no layout id can make this field
   * fail the missing-view check.
   */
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

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPeriodicType;

  /**
   * Sixteen positional parameters, many sharing a type; swapping two TextView or CardView
   * arguments would compile and bind the wrong views, so this order must follow bind's call.
   */
  private ActivityExpenseReportSfcBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvExpenseSummary, @NonNull CardView cvMonthYear,
      @NonNull CardView cvPeriodic, @NonNull LayoutToolbarBinding llToolbar,
      @NonNull LinearLayout lltMonthYear, @NonNull LinearLayout lltPeriodic,
      @NonNull RelativeLayout main, @NonNull TextView payableAmount,
      @NonNull RecyclerView rvExpenseData, @NonNull TextView sumExpAmount,
      @NonNull TextView totAdded, @NonNull TextView totDeducted, @NonNull TextView tvMonthYear,
      @NonNull TextView tvNoData, @NonNull TextView tvPeriodicType) {
    this.rootView = rootView;
    this.cvExpenseSummary = cvExpenseSummary;
    this.cvMonthYear = cvMonthYear;
    this.cvPeriodic = cvPeriodic;
    this.llToolbar = llToolbar;
    this.lltMonthYear = lltMonthYear;
    this.lltPeriodic = lltPeriodic;
    this.main = main;
    this.payableAmount = payableAmount;
    this.rvExpenseData = rvExpenseData;
    this.sumExpAmount = sumExpAmount;
    this.totAdded = totAdded;
    this.totDeducted = totDeducted;
    this.tvMonthYear = tvMonthYear;
    this.tvNoData = tvNoData;
    this.tvPeriodicType = tvPeriodicType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseReportSfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseReportSfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true; the addView below does
    // the attaching, and a null parent with true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_expense_report_sfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseReportSfcBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.cv_expense_summary;
      CardView cvExpenseSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvExpenseSummary == null) {
        break missingId;
      }

      id = R.id.cv_month_year;
      CardView cvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (cvMonthYear == null) {
        break missingId;
      }

      id = R.id.cv_periodic;
      CardView cvPeriodic = ViewBindings.findChildViewById(rootView, id);
      if (cvPeriodic == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      // Read as a plain View because it is only passed to LayoutToolbarBinding.bind, not stored.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_llToolbar = LayoutToolbarBinding.bind(llToolbar);

      id = R.id.llt_month_year;
      LinearLayout lltMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (lltMonthYear == null) {
        break missingId;
      }

      id = R.id.llt_periodic;
      LinearLayout lltPeriodic = ViewBindings.findChildViewById(rootView, id);
      if (lltPeriodic == null) {
        break missingId;
      }

      // The cast sits after six lookups: with cv_expense_summary through llt_periodic all found, a
      // root that is not a RelativeLayout throws ClassCastException here, before the later views
      // are checked.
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

      id = R.id.tv_month_year;
      TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Last lookup; if tv_periodic_type alone is absent, thirteen views and the toolbar binding
      // are built and then dropped by the throw.
      id = R.id.tv_periodic_type;
      TextView tvPeriodicType = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodicType == null) {
        break missingId;
      }

      return new ActivityExpenseReportSfcBinding((RelativeLayout) rootView, cvExpenseSummary,
          cvMonthYear, cvPeriodic, binding_llToolbar, lltMonthYear, lltPeriodic, main,
          payableAmount, rvExpenseData, sumExpAmount, totAdded, totDeducted, tvMonthYear, tvNoData,
          tvPeriodicType);
    }
    // Reached only through a break. Example: a layout lacking cv_month_year passes the first
    // lookup, fails the second, and the message ends with id/cv_month_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
