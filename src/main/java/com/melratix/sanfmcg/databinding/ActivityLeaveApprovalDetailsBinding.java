/*
 * Holds typed references to every view of the leave approval details layout. The ScrollView root
 * contains employee and leave fields (name, code, designation, HQ, dates, days, type, option,
 * reason), eleven colon TextViews, a reject-reason EditText with its label, and approve and reject
 * buttons. inflate builds the tree from activity_leave_approval_details and passes it to bind.
 * bind fetches all 29 children by id in a fixed order and fails on the first one that is absent.
 * The private constructor runs only after every lookup succeeds, so a holder never exists with a
 * missing field.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityLeaveApprovalDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final LinearLayout llRejectReason;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * tvColon1 through tvColon11 are eleven separate required views. If any of them is removed from
   * the layout, bind throws, so the layout and these fields must change together.
   */
  @NonNull
  public final TextView tvColon1;

  @NonNull
  public final TextView tvColon10;

  @NonNull
  public final TextView tvColon11;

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
  public final TextView tvColon8;

  @NonNull
  public final TextView tvColon9;

  @NonNull
  public final TextView tvDesig;

  @NonNull
  public final TextView tvEmpCode;

  @NonNull
  public final TextView tvFieldForceName;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvHq;

  @NonNull
  public final TextView tvLeaveDays;

  @NonNull
  public final TextView tvLeaveDaysLabel;

  @NonNull
  public final TextView tvLeaveOption;

  @NonNull
  public final TextView tvLeaveOptionLabel;

  @NonNull
  public final TextView tvLeaveType;

  @NonNull
  public final TextView tvReason;

  /**
   * Unlike its neighbouring fields, this one is an EditText. The view found under tv_reject_reason
   * must therefore be an EditText, or bind fails with ClassCastException when it assigns the
   * lookup result.
   */
  @NonNull
  public final EditText tvRejectReason;

  @NonNull
  public final TextView tvRejectReasonLabel;

  @NonNull
  public final TextView tvToDate;

  /**
   * Because the constructor is private, the only way to get an instance is through bind, directly
   * or via inflate, which guarantees every argument was found. Parameters follow the alphabetical
   * order of the id names, so tvColon10 and tvColon11 come before tvColon2.
   */
  private ActivityLeaveApprovalDetailsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnApprove, @NonNull Button btnReject, @NonNull LinearLayout llRejectReason,
      @NonNull LinearLayout llRoot, @NonNull TextView tvColon1, @NonNull TextView tvColon10,
      @NonNull TextView tvColon11, @NonNull TextView tvColon2, @NonNull TextView tvColon3,
      @NonNull TextView tvColon4, @NonNull TextView tvColon5, @NonNull TextView tvColon6,
      @NonNull TextView tvColon7, @NonNull TextView tvColon8, @NonNull TextView tvColon9,
      @NonNull TextView tvDesig, @NonNull TextView tvEmpCode, @NonNull TextView tvFieldForceName,
      @NonNull TextView tvFromDate, @NonNull TextView tvHq, @NonNull TextView tvLeaveDays,
      @NonNull TextView tvLeaveDaysLabel, @NonNull TextView tvLeaveOption,
      @NonNull TextView tvLeaveOptionLabel, @NonNull TextView tvLeaveType,
      @NonNull TextView tvReason, @NonNull EditText tvRejectReason,
      @NonNull TextView tvRejectReasonLabel, @NonNull TextView tvToDate) {
    // Every field is final and set once here, so a holder keeps pointing at the same view tree;
    // binding a different tree needs a new bind call.
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.llRejectReason = llRejectReason;
    this.llRoot = llRoot;
    this.tvColon1 = tvColon1;
    this.tvColon10 = tvColon10;
    this.tvColon11 = tvColon11;
    this.tvColon2 = tvColon2;
    this.tvColon3 = tvColon3;
    this.tvColon4 = tvColon4;
    this.tvColon5 = tvColon5;
    this.tvColon6 = tvColon6;
    this.tvColon7 = tvColon7;
    this.tvColon8 = tvColon8;
    this.tvColon9 = tvColon9;
    this.tvDesig = tvDesig;
    this.tvEmpCode = tvEmpCode;
    this.tvFieldForceName = tvFieldForceName;
    this.tvFromDate = tvFromDate;
    this.tvHq = tvHq;
    this.tvLeaveDays = tvLeaveDays;
    this.tvLeaveDaysLabel = tvLeaveDaysLabel;
    this.tvLeaveOption = tvLeaveOption;
    this.tvLeaveOptionLabel = tvLeaveOptionLabel;
    this.tvLeaveType = tvLeaveType;
    this.tvReason = tvReason;
    this.tvRejectReason = tvRejectReason;
    this.tvRejectReasonLabel = tvRejectReasonLabel;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveApprovalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root has no parent and no parent-derived layout
    // params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveApprovalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to resolve layout params here; attaching is done separately below, so
    // bind always sees the ScrollView root and not parent.
    View root = inflater.inflate(R.layout.activity_leave_approval_details, parent, false);
    // With attachToParent true and a null parent, this call throws a NullPointerException before
    // any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveApprovalDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with break.
    // Control cannot fall out of the block normally, because the block ends in a return.
    missingId: {
      id = R.id.btn_approve;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.ll_reject_reason;
      LinearLayout llRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (llRejectReason == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_colon1;
      TextView tvColon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon1 == null) {
        break missingId;
      }

      // tv_colon10 and tv_colon11 are checked right after tv_colon1 and before tv_colon2. So if
      // both tv_colon2 and tv_colon10 were missing, the exception would name tv_colon10.
      id = R.id.tv_colon10;
      TextView tvColon10 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon10 == null) {
        break missingId;
      }

      id = R.id.tv_colon11;
      TextView tvColon11 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon11 == null) {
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

      id = R.id.tv_colon8;
      TextView tvColon8 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon8 == null) {
        break missingId;
      }

      id = R.id.tv_colon9;
      TextView tvColon9 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon9 == null) {
        break missingId;
      }

      id = R.id.tv_desig;
      TextView tvDesig = ViewBindings.findChildViewById(rootView, id);
      if (tvDesig == null) {
        break missingId;
      }

      id = R.id.tv_emp_code;
      TextView tvEmpCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpCode == null) {
        break missingId;
      }

      id = R.id.tv_field_force_name;
      TextView tvFieldForceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldForceName == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_hq;
      TextView tvHq = ViewBindings.findChildViewById(rootView, id);
      if (tvHq == null) {
        break missingId;
      }

      id = R.id.tv_leave_days;
      TextView tvLeaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveDays == null) {
        break missingId;
      }

      id = R.id.tv_leave_days_label;
      TextView tvLeaveDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveDaysLabel == null) {
        break missingId;
      }

      id = R.id.tv_leave_option;
      TextView tvLeaveOption = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveOption == null) {
        break missingId;
      }

      id = R.id.tv_leave_option_label;
      TextView tvLeaveOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveOptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_leave_type;
      TextView tvLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveType == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      // The lookup result is cast to EditText on assignment, so a plain TextView with this id
      // would raise ClassCastException rather than the missing-view error.
      EditText tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason_label;
      TextView tvRejectReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReasonLabel == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView. Passing any other view, such as
      // the inner llRoot, fails with ClassCastException even though every child lookup succeeded.
      return new ActivityLeaveApprovalDetailsBinding((ScrollView) rootView, btnApprove, btnReject,
          llRejectReason, llRoot, tvColon1, tvColon10, tvColon11, tvColon2, tvColon3, tvColon4,
          tvColon5, tvColon6, tvColon7, tvColon8, tvColon9, tvDesig, tvEmpCode, tvFieldForceName,
          tvFromDate, tvHq, tvLeaveDays, tvLeaveDaysLabel, tvLeaveOption, tvLeaveOptionLabel,
          tvLeaveType, tvReason, tvRejectReason, tvRejectReasonLabel, tvToDate);
    }
    // id holds the last id tried, so the message names the first view that was not found. For
    // example, if tv_hq is absent, the lookups stop there and none of tv_leave_days through
    // tv_to_date is checked. getResourceName turns the int into a readable package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
