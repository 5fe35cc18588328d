/*
 * Wraps the leave approval layout, a ConstraintLayout whose single required child is the
 * RecyclerView rvLeaveAvail. inflate creates the view tree and hands it to bind, which finds the
 * list by id and returns the holder, or throws a NullPointerException naming the missing id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityLeaveApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLeaveAvail;

  private ActivityLeaveApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLeaveAvail) {
    this.rootView = rootView;
    this.rvLeaveAvail = rvLeaveAvail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that suitable layout params are built. The view is attached
    // afterwards, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_leave_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveApprovalBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing it is reported below.
    int id;
    missingId: {
      id = R.id.rv_leave_avail;
      RecyclerView rvLeaveAvail = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaveAvail == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityLeaveApprovalBinding((ConstraintLayout) rootView, rvLeaveAvail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
