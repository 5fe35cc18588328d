/*
 * Binds the activity_sample_grnapproval layout, whose root is a ConstraintLayout, to two children
 * found by id: a linear layout and a list. The inflate overloads create the tree and pass it to
 * bind, which resolves both ids in order and throws, naming the first one missing.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivitySampleGrnapprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root by id; bind fails if it is absent.
   */
  @NonNull
  public final LinearLayout llCutoffWait;

  /**
   * The root itself, cast by bind, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvSampleReq;

  private ActivitySampleGrnapprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCutoffWait, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvSampleReq) {
    this.rootView = rootView;
    this.llCutoffWait = llCutoffWait;
    this.main = main;
    this.rvSampleReq = rvSampleReq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleGrnapprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleGrnapprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; attaching, when
    // requested, is done on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sample_grnapproval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleGrnapprovalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    // If ll_cutoff_wait is missing, the break happens before the root cast and before
    // rv_sample_req is tried, so id names ll_cutoff_wait.
    missingId: {
      id = R.id.ll_cutoff_wait;
      LinearLayout llCutoffWait = ViewBindings.findChildViewById(rootView, id);
      if (llCutoffWait == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast rather than the id checks.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_sample_req;
      RecyclerView rvSampleReq = ViewBindings.findChildViewById(rootView, id);
      if (rvSampleReq == null) {
        break missingId;
      }

      return new ActivitySampleGrnapprovalBinding((ConstraintLayout) rootView, llCutoffWait, main,
          rvSampleReq);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
