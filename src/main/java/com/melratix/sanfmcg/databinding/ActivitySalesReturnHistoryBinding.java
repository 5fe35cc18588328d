/*
 * Binds the views of the sales-return-history layout into typed fields, so callers can use them
 * without looking each one up by id. Callers get an instance from one of the inflate overloads or
 * from bind. Both inflate paths build the view tree and then hand its root to bind. bind looks up
 * each required child in a fixed order and builds the object only if every lookup succeeds. If any
 * child is missing, it throws instead, so a constructed binding never holds a null view.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivitySalesReturnHistoryBinding implements ViewBinding {
  /**
   * The layout's root view, cast to ConstraintLayout in bind. getRoot hands back this same object
   * on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found under the matching R.id. Their order follows the
   * constructor parameters and the lookup sequence in bind.
   */
  @NonNull
  public final CardView cvCalender1;

  @NonNull
  public final CardView cvCalender2;

  @NonNull
  public final CardView cvDistributor;

  @NonNull
  public final CardView cvTotParent;

  @NonNull
  public final LinearLayout db1Root;

  @NonNull
  public final TextView headtext;

  @NonNull
  public final RecyclerView invoicerecyclerview;

  @NonNull
  public final ImageView ivFromDate;

  @NonNull
  public final ImageView ivToDate;

  @NonNull
  public final LinearLayout llCustomDate;

  @NonNull
  public final TextView returnDate;

  @NonNull
  public final TextView returnId;

  @NonNull
  public final TextView returnValue;

  @NonNull
  public final LinearLayout rowReport;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView txtTotAmt;

  /**
   * Private, so the only way to build an instance is through bind, after all twenty lookups have
   * returned non-null views.
   */
  private ActivitySalesReturnHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCalender1, @NonNull CardView cvCalender2, @NonNull CardView cvDistributor,
      @NonNull CardView cvTotParent, @NonNull LinearLayout db1Root, @NonNull TextView headtext,
      @NonNull RecyclerView invoicerecyclerview, @NonNull ImageView ivFromDate,
      @NonNull ImageView ivToDate, @NonNull LinearLayout llCustomDate,
      @NonNull TextView returnDate, @NonNull TextView returnId, @NonNull TextView returnValue,
      @NonNull LinearLayout rowReport, @NonNull RelativeLayout totalLayout,
      @NonNull TextView tvDistributor, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate, @NonNull TextView txtTotAmt) {
    this.rootView = rootView;
    this.cvCalender1 = cvCalender1;
    this.cvCalender2 = cvCalender2;
    this.cvDistributor = cvDistributor;
    this.cvTotParent = cvTotParent;
    this.db1Root = db1Root;
    this.headtext = headtext;
    this.invoicerecyclerview = invoicerecyclerview;
    this.ivFromDate = ivFromDate;
    this.ivToDate = ivToDate;
    this.llCustomDate = llCustomDate;
    this.returnDate = returnDate;
    this.returnId = returnId;
    this.returnValue = returnValue;
    this.rowReport = rowReport;
    this.totalLayout = totalLayout;
    this.tvDistributor = tvDistributor;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.txtTotAmt = txtTotAmt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesReturnHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the layout is inflated as a standalone tree that
    // the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesReturnHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, even when attaching is requested. With true,
    // LayoutInflater would return the parent rather than the layout root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_sales_return_history, parent, false);
    // If attachToParent is true, parent must not be null, or the addView call fails. The root is
    // added before bind runs, so it is still in the parent's hierarchy if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesReturnHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup break out to the throw below. On success, the
    // return inside the block means the code after it never runs.
    missingId: {
      // id is overwritten before every lookup, so after a break it still holds the id that failed.
      // For example, if cv_calender1 is found but cv_calender2 is not, the break leaves id equal
      // to R.id.cv_calender2. That view is then reported even if later views are also missing.
      id = R.id.cv_calender1;
      CardView cvCalender1 = ViewBindings.findChildViewById(rootView, id);
      if (cvCalender1 == null) {
        break missingId;
      }

      id = R.id.cv_calender2;
      CardView cvCalender2 = ViewBindings.findChildViewById(rootView, id);
      if (cvCalender2 == null) {
        break missingId;
      }

      id = R.id.cv_distributor;
      CardView cvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (cvDistributor == null) {
        break missingId;
      }

      id = R.id.cvTotParent;
      CardView cvTotParent = ViewBindings.findChildViewById(rootView, id);
      if (cvTotParent == null) {
        break missingId;
      }

      id = R.id.db1_root;
      LinearLayout db1Root = ViewBindings.findChildViewById(rootView, id);
      if (db1Root == null) {
        break missingId;
      }

      id = R.id.headtext;
      TextView headtext = ViewBindings.findChildViewById(rootView, id);
      if (headtext == null) {
        break missingId;
      }

      id = R.id.invoicerecyclerview;
      RecyclerView invoicerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (invoicerecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_from_date;
      ImageView ivFromDate = ViewBindings.findChildViewById(rootView, id);
      if (ivFromDate == null) {
        break missingId;
      }

      id = R.id.iv_to_date;
      ImageView ivToDate = ViewBindings.findChildViewById(rootView, id);
      if (ivToDate == null) {
        break missingId;
      }

      id = R.id.llCustomDate;
      LinearLayout llCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (llCustomDate == null) {
        break missingId;
      }

      id = R.id.return_date;
      TextView returnDate = ViewBindings.findChildViewById(rootView, id);
      if (returnDate == null) {
        break missingId;
      }

      id = R.id.return_id;
      TextView returnId = ViewBindings.findChildViewById(rootView, id);
      if (returnId == null) {
        break missingId;
      }

      id = R.id.return_value;
      TextView returnValue = ViewBindings.findChildViewById(rootView, id);
      if (returnValue == null) {
        break missingId;
      }

      id = R.id.row_report;
      LinearLayout rowReport = ViewBindings.findChildViewById(rootView, id);
      if (rowReport == null) {
        break missingId;
      }

      id = R.id.total_layout;
      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.tv_distributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.txtTotAmt;
      TextView txtTotAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtTotAmt == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes the inflated root is a
      // ConstraintLayout. Any other root type would raise a ClassCastException here, not the
      // missing-view error.
      return new ActivitySalesReturnHistoryBinding((ConstraintLayout) rootView, cvCalender1,
          cvCalender2, cvDistributor, cvTotParent, db1Root, headtext, invoicerecyclerview,
          ivFromDate, ivToDate, llCustomDate, returnDate, returnId, returnValue, rowReport,
          totalLayout, tvDistributor, tvEndDate, tvStartDate, txtTotAmt);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so the message
    // names the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the resource name, so the failure
    // points at the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
