/*
 * Holds typed references to the views of the activity_vanstock_transfer_report layout, whose root
 * is a LinearLayout. A caller either inflates the layout with one of the inflate methods, which
 * pass the new root on to bind, or hands an already inflated root straight to bind. bind resolves
 * sixteen child views in a fixed order and calls the private constructor only after every lookup
 * has succeeded. Otherwise it throws, naming the first id it could not find. Once built, the
 * object only stores the views and never looks anything up again.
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

/**
 * Only bind can create an instance, since the constructor is private, so each public view field is
 * non-null on any object a caller receives.
 */
public final class ActivityVanstockTransferReportBinding implements ViewBinding {
  /**
   * The root passed to bind; every other field was found among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final CardView cvTransferFrom;

  @NonNull
  public final CardView cvTransferTo;

  @NonNull
  public final TextView headLabel;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout llTransferFrom;

  @NonNull
  public final LinearLayout llTransferTo;

  @NonNull
  public final LinearLayout recycleHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTransferFrom;

  @NonNull
  public final TextView tvTransferLabel;

  @NonNull
  public final TextView tvTransferTo;

  @NonNull
  public final TextView tvTransferToLabel;

  /**
   * This class sets no adapter or layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView vanLedgerRecyclerview;

  /**
   * Arguments arrive in the same order as the field declarations and as the call in bind; adding a
   * view means changing the field list, this signature and that call together.
   */
  private ActivityVanstockTransferReportBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvHeadQuarters, @NonNull CardView cvTransferFrom,
      @NonNull CardView cvTransferTo, @NonNull TextView headLabel,
      @NonNull LinearLayout llHeadquarters, @NonNull LinearLayout llTransferFrom,
      @NonNull LinearLayout llTransferTo, @NonNull LinearLayout recycleHead,
      @NonNull TextView tvDate, @NonNull TextView tvHeadquarters, @NonNull TextView tvNoData,
      @NonNull TextView tvTransferFrom, @NonNull TextView tvTransferLabel,
      @NonNull TextView tvTransferTo, @NonNull TextView tvTransferToLabel,
      @NonNull RecyclerView vanLedgerRecyclerview) {
    this.rootView = rootView;
    this.cvHeadQuarters = cvHeadQuarters;
    this.cvTransferFrom = cvTransferFrom;
    this.cvTransferTo = cvTransferTo;
    this.headLabel = headLabel;
    this.llHeadquarters = llHeadquarters;
    this.llTransferFrom = llTransferFrom;
    this.llTransferTo = llTransferTo;
    this.recycleHead = recycleHead;
    this.tvDate = tvDate;
    this.tvHeadquarters = tvHeadquarters;
    this.tvNoData = tvNoData;
    this.tvTransferFrom = tvTransferFrom;
    this.tvTransferLabel = tvTransferLabel;
    this.tvTransferTo = tvTransferTo;
    this.tvTransferToLabel = tvTransferToLabel;
    this.vanLedgerRecyclerview = vanLedgerRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout parameters for the root; a container assigns
   * them later when it adds the view.
   */
  @NonNull
  public static ActivityVanstockTransferReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true, the addView call below
   * dereferences it.
   */
  @NonNull
  public static ActivityVanstockTransferReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to that parent,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_vanstock_transfer_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a LinearLayout containing every
   * required id; a root of another type fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityVanstockTransferReportBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup sets id first and breaks out on null, so the first absent view in this order is
    // the one reported; if both tv_date and tv_no_data were absent, the message would name
    // tv_date.
    missingId: {
      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.cv_transfer_from;
      CardView cvTransferFrom = ViewBindings.findChildViewById(rootView, id);
      if (cvTransferFrom == null) {
        break missingId;
      }

      id = R.id.cv_transfer_to;
      CardView cvTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (cvTransferTo == null) {
        break missingId;
      }

      id = R.id.head_label;
      TextView headLabel = ViewBindings.findChildViewById(rootView, id);
      if (headLabel == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
        break missingId;
      }

      id = R.id.ll_transfer_from;
      LinearLayout llTransferFrom = ViewBindings.findChildViewById(rootView, id);
      if (llTransferFrom == null) {
        break missingId;
      }

      id = R.id.ll_transfer_to;
      LinearLayout llTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (llTransferTo == null) {
        break missingId;
      }

      id = R.id.recycle_head;
      LinearLayout recycleHead = ViewBindings.findChildViewById(rootView, id);
      if (recycleHead == null) {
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

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_transfer_from;
      TextView tvTransferFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferFrom == null) {
        break missingId;
      }

      id = R.id.tv_transfer_label;
      TextView tvTransferLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferLabel == null) {
        break missingId;
      }

      id = R.id.tv_transfer_to;
      TextView tvTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTo == null) {
        break missingId;
      }

      id = R.id.tv_transfer_to_label;
      TextView tvTransferToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferToLabel == null) {
        break missingId;
      }

      id = R.id.van_ledger_recyclerview;
      RecyclerView vanLedgerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (vanLedgerRecyclerview == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the cast of the root happens here,
      // after the lookups.
      return new ActivityVanstockTransferReportBinding((LinearLayout) rootView, cvHeadQuarters,
          cvTransferFrom, cvTransferTo, headLabel, llHeadquarters, llTransferFrom, llTransferTo,
          recycleHead, tvDate, tvHeadquarters, tvNoData, tvTransferFrom, tvTransferLabel,
          tvTransferTo, tvTransferToLabel, vanLedgerRecyclerview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is absent, and no binding object exists at
    // that point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
