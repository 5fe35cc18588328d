/*
 * Gives typed access to the seventeen child views of the item_leave_history layout under its
 * RelativeLayout root. These include pairs of similarly named text views, the card and relative
 * layout around the date, two LinearLayout rows and a plain divider view. inflate creates the tree
 * and passes it to bind, which finds every child by id in declaration order and then calls the
 * private constructor with them. Any single absent id stops the lookup and raises a
 * NullPointerException carrying that id's resource name, so a returned holder never has an empty
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemLeaveHistoryBinding implements ViewBinding {
  /**
   * The outermost view of the layout; it is kept private and exposed only through getRoot, typed
   * as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appliedLeave;

  /**
   * Typed as CardView, so cv_date must be declared with that class or a subclass. The lookup is
   * generic, so a type mismatch would surface as a ClassCastException at assignment in bind.
   */
  @NonNull
  public final CardView cvDate;

  @NonNull
  public final TextView leaveReason;

  @NonNull
  public final TextView leaveType;

  /**
   * The public fields are final: callers can read and change these views directly but cannot
   * replace one view with another after binding.
   */
  @NonNull
  public final LinearLayout lltReason;

  @NonNull
  public final LinearLayout lltRejected;

  @NonNull
  public final TextView rejectedReason;

  @NonNull
  public final RelativeLayout rltDate;

  @NonNull
  public final TextView tvAppliedLeave;

  @NonNull
  public final TextView tvLeaveDate;

  @NonNull
  public final TextView tvLeaveReason;

  @NonNull
  public final TextView tvLeaveType;

  @NonNull
  public final TextView tvNoOfDays;

  @NonNull
  public final TextView tvNoOfLeave;

  @NonNull
  public final TextView tvRejectedReason;

  @NonNull
  public final TextView tvStatus;

  /**
   * Declared as plain View, so a widget of any type carrying the id vw_line satisfies the lookup.
   */
  @NonNull
  public final View vwLine;

  private ItemLeaveHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appliedLeave, @NonNull CardView cvDate, @NonNull TextView leaveReason,
      @NonNull TextView leaveType, @NonNull LinearLayout lltReason,
      @NonNull LinearLayout lltRejected, @NonNull TextView rejectedReason,
      @NonNull RelativeLayout rltDate, @NonNull TextView tvAppliedLeave,
      @NonNull TextView tvLeaveDate, @NonNull TextView tvLeaveReason, @NonNull TextView tvLeaveType,
      @NonNull TextView tvNoOfDays, @NonNull TextView tvNoOfLeave,
      @NonNull TextView tvRejectedReason, @NonNull TextView tvStatus, @NonNull View vwLine) {
    this.rootView = rootView;
    this.appliedLeave = appliedLeave;
    this.cvDate = cvDate;
    this.leaveReason = leaveReason;
    this.leaveType = leaveType;
    this.lltReason = lltReason;
    this.lltRejected = lltRejected;
    this.rejectedReason = rejectedReason;
    this.rltDate = rltDate;
    this.tvAppliedLeave = tvAppliedLeave;
    this.tvLeaveDate = tvLeaveDate;
    this.tvLeaveReason = tvLeaveReason;
    this.tvLeaveType = tvLeaveType;
    this.tvNoOfDays = tvNoOfDays;
    this.tvNoOfLeave = tvNoOfLeave;
    this.tvRejectedReason = tvRejectedReason;
    this.tvStatus = tvStatus;
    this.vwLine = vwLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes no parent, so the row's root gets no layout params from a list or container
   * until it is attached later.
   */
  @NonNull
  public static ItemLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root the parent's layout
    // params but returns the root itself, not the parent, so bind receives the RelativeLayout it
    // expects.
    View root = inflater.inflate(R.layout.item_leave_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to RelativeLayout runs only after all seventeen lookups succeed. A layout missing an
   * id therefore reports that id, while one with the wrong root type fails with
   * ClassCastException.
   */
  @NonNull
  public static ItemLeaveHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups go in the same order as the constructor's parameters. If both applied_leave
      // and cv_date were absent, only applied_leave is named, because the first failure breaks out
      // of the block.
      id = R.id.applied_leave;
      TextView appliedLeave = ViewBindings.findChildViewById(rootView, id);
      if (appliedLeave == null) {
        break missingId;
      }

      id = R.id.cv_date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.leave_reason;
      TextView leaveReason = ViewBindings.findChildViewById(rootView, id);
      if (leaveReason == null) {
        break missingId;
      }

      id = R.id.leave_type;
      TextView leaveType = ViewBindings.findChildViewById(rootView, id);
      if (leaveType == null) {
        break missingId;
      }

      id = R.id.llt_reason;
      LinearLayout lltReason = ViewBindings.findChildViewById(rootView, id);
      if (lltReason == null) {
        break missingId;
      }

      id = R.id.llt_rejected;
      LinearLayout lltRejected = ViewBindings.findChildViewById(rootView, id);
      if (lltRejected == null) {
        break missingId;
      }

      id = R.id.rejected_reason;
      TextView rejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectedReason == null) {
        break missingId;
      }

      id = R.id.rlt_date;
      RelativeLayout rltDate = ViewBindings.findChildViewById(rootView, id);
      if (rltDate == null) {
        break missingId;
      }

      id = R.id.tv_applied_leave;
      TextView tvAppliedLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedLeave == null) {
        break missingId;
      }

      id = R.id.tv_leave_date;
      TextView tvLeaveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveDate == null) {
        break missingId;
      }

      id = R.id.tv_leave_reason;
      TextView tvLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveReason == null) {
        break missingId;
      }

      id = R.id.tv_leave_type;
      TextView tvLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveType == null) {
        break missingId;
      }

      id = R.id.tv_no_of_days;
      TextView tvNoOfDays = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfDays == null) {
        break missingId;
      }

      id = R.id.tv_no_of_leave;
      TextView tvNoOfLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfLeave == null) {
        break missingId;
      }

      id = R.id.tv_rejected_reason;
      TextView tvRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vw_line;
      View vwLine = ViewBindings.findChildViewById(rootView, id);
      if (vwLine == null) {
        break missingId;
      }

      return new ItemLeaveHistoryBinding((RelativeLayout) rootView, appliedLeave, cvDate,
          leaveReason, leaveType, lltReason, lltRejected, rejectedReason, rltDate, tvAppliedLeave,
          tvLeaveDate, tvLeaveReason, tvLeaveType, tvNoOfDays, tvNoOfLeave, tvRejectedReason,
          tvStatus, vwLine);
    }
    // getResourceName turns the int id into its full name, so a missing tv_status gives a message
    // ending in id/tv_status rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
