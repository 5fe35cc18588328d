/*
 * Binds the rejected-leave layout, whose only required child is a RecyclerView, to a typed field.
 * inflate builds the view tree, and bind either finds rv_rej_leave_det and returns the binding or
 * throws naming that id.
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

public final class ActivityRejectedLeaveDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRejLeaveDet;

  private ActivityRejectedLeaveDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRejLeaveDet) {
    this.rootView = rootView;
    this.rvRejLeaveDet = rvRejLeaveDet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRejectedLeaveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRejectedLeaveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the layout's own top view; a requested attach happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rejected_leave_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRejectedLeaveDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, a break here can only mean rv_rej_leave_det is absent, so that is the
    // name the exception reports.
    missingId: {
      id = R.id.rv_rej_leave_det;
      RecyclerView rvRejLeaveDet = ViewBindings.findChildViewById(rootView, id);
      if (rvRejLeaveDet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityRejectedLeaveDetailsBinding((ConstraintLayout) rootView, rvRejLeaveDet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
