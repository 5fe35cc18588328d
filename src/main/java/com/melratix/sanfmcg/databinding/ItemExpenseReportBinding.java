/*
 * Wraps the item_expense_report layout, a CardView root holding a button, two linear layouts and
 * fourteen text views, in final fields. inflate builds the tree from the layout resource and
 * passes it to bind. bind looks up each child by id in a fixed order and throws at the first
 * absent one, so every field of a returned instance is set. cvHeadQuarters needs no lookup because
 * it is the root card itself, and no field changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemExpenseReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnReject;

  /**
   * The same object as rootView: bind fills it by casting the root, so it has no id lookup of its
   * own.
   */
  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final LinearLayout llApproveReject;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * The seven colon views are bound as separate fields, tvColon1 to tvColon7, each with its own
   * id, so every one of them must be present in the layout.
   */
  @NonNull
  public final TextView tvColon1;

  @NonNull
  public final TextView tvColon2;

  @NonNull
  public final TextView tvColon3;

  @NonNull
  public final TextView tvColon4;

  @NonNull
  public final TextView tvColon5;

  @NonNull
  public final TextView tvColon6;

  @NonNull
  public final TextView tvColon7;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWorkPlace;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Private; bind is the only caller. It passes views already checked for null and passes the root
   * twice, once for rootView and once for cvHeadQuarters.
   */
  private ItemExpenseReportBinding(@NonNull CardView rootView, @NonNull Button btnReject,
      @NonNull CardView cvHeadQuarters, @NonNull LinearLayout llApproveReject,
      @NonNull LinearLayout llStatus, @NonNull TextView tvColon1, @NonNull TextView tvColon2,
      @NonNull TextView tvColon3, @NonNull TextView tvColon4, @NonNull TextView tvColon5,
      @NonNull TextView tvColon6, @NonNull TextView tvColon7, @NonNull TextView tvDate,
      @NonNull TextView tvDistance, @NonNull TextView tvRemarks, @NonNull TextView tvStatus,
      @NonNull TextView tvTotal, @NonNull TextView tvWorkPlace, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.btnReject = btnReject;
    this.cvHeadQuarters = cvHeadQuarters;
    this.llApproveReject = llApproveReject;
    this.llStatus = llStatus;
    this.tvColon1 = tvColon1;
    this.tvColon2 = tvColon2;
    this.tvColon3 = tvColon3;
    this.tvColon4 = tvColon4;
    this.tvColon5 = tvColon5;
    this.tvColon6 = tvColon6;
    this.tvColon7 = tvColon7;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvRemarks = tvRemarks;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
    this.tvWorkPlace = tvWorkPlace;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpenseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout parameters; attachToRoot
    // stays false so the returned view is the item root.
    View root = inflater.inflate(R.layout.item_expense_report, parent, false);
    // Attaching is done by hand here, and a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CardView root. The cast for cvHeadQuarters comes after the btn_reject search, so a
   * missing button is reported first, and a wrong root type with the button present throws
   * ClassCastException at that cast.
   */
  @NonNull
  public static ItemExpenseReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error message.
    int id;
    missingId: {
      // id is assigned before each search so that a break leaves the sought id; for example, if
      // tv_colon4 is absent, id stays R.id.tv_colon4 and tv_colon5 through tv_work_type are never
      // searched.
      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // No search is made because the card is the root itself; id still holds R.id.btn_reject
      // here, but every later search reassigns it before it is read.
      CardView cvHeadQuarters = (CardView) rootView;

      id = R.id.ll_approve_reject;
      LinearLayout llApproveReject = ViewBindings.findChildViewById(rootView, id);
      if (llApproveReject == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_colon1;
      TextView tvColon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon1 == null) {
        break missingId;
      }

      id = R.id.tv_colon2;
      TextView tvColon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon2 == null) {
        break missingId;
      }

      id = R.id.tv_colon3;
      TextView tvColon3 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon3 == null) {
        break missingId;
      }

      id = R.id.tv_colon4;
      TextView tvColon4 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon4 == null) {
        break missingId;
      }

      id = R.id.tv_colon5;
      TextView tvColon5 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon5 == null) {
        break missingId;
      }

      id = R.id.tv_colon6;
      TextView tvColon6 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon6 == null) {
        break missingId;
      }

      id = R.id.tv_colon7;
      TextView tvColon7 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon7 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_work_place;
      TextView tvWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkPlace == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // This is reached only after all seventeen searches have found a view, so the constructor
      // receives no nulls.
      return new ItemExpenseReportBinding((CardView) rootView, btnReject, cvHeadQuarters,
          llApproveReject, llStatus, tvColon1, tvColon2, tvColon3, tvColon4, tvColon5, tvColon6,
          tvColon7, tvDate, tvDistance, tvRemarks, tvStatus, tvTotal, tvWorkPlace, tvWorkType);
    }
    // getResourceName yields a package:type/entry string naming the view that stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers get a crash rather than a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
