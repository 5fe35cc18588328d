/*
 * Wraps the activity_tp_approval_details layout: a RelativeLayout root with approve and reject
 * buttons, two LinearLayouts, a RecyclerView, an editable reject-reason field and two labels.
 * Views reach the holder only through bind, whether the tree comes from inflate or from the
 * caller, and bind checks all eight ids before constructing anything. The result is a fixed set of
 * non-null references that callers read directly from the public fields, with no later lookups.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityTpApprovalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final LinearLayout llRejectReason;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvTpApproval;

  @NonNull
  public final TextView tvColon10;

  /**
   * Declared as EditText, so the view with id tv_reject_reason must be an EditText or a subclass;
   * a plain TextView with that id would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EditText tvRejectReason;

  @NonNull
  public final TextView tvRejectReasonLabel;

  private ActivityTpApprovalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApprove, @NonNull Button btnReject, @NonNull LinearLayout llRejectReason,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvTpApproval,
      @NonNull TextView tvColon10, @NonNull EditText tvRejectReason,
      @NonNull TextView tvRejectReasonLabel) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.llRejectReason = llRejectReason;
    this.llRoot = llRoot;
    this.rvTpApproval = rvTpApproval;
    this.tvColon10 = tvColon10;
    this.tvRejectReason = tvRejectReason;
    this.tvRejectReasonLabel = tvRejectReasonLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpApprovalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTpApprovalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the root gets layout params
    // suited to parent while attachment stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.activity_tp_approval_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTpApprovalDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The block exits normally only through the return; every break leaves id holding the id that
    // failed, which the code after the block turns into a resource name. Example: if ll_root is
    // absent, btn_approve, btn_reject and ll_reject_reason resolve first, and id is R.id.ll_root
    // when the break fires.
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

      id = R.id.rv_tp_approval;
      RecyclerView rvTpApproval = ViewBindings.findChildViewById(rootView, id);
      if (rvTpApproval == null) {
        break missingId;
      }

      id = R.id.tv_colon10;
      TextView tvColon10 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon10 == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      EditText tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason_label;
      TextView tvRejectReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReasonLabel == null) {
        break missingId;
      }

      return new ActivityTpApprovalDetailsBinding((RelativeLayout) rootView, btnApprove, btnReject,
          llRejectReason, llRoot, rvTpApproval, tvColon10, tvRejectReason, tvRejectReasonLabel);
    }
    // getResourceName yields the full package:type/entry form, so the message ends with a name
    // like package:id/ll_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
