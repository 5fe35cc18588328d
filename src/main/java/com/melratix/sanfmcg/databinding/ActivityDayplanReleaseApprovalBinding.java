/*
 * Binds the dayplan release approval layout: a ConstraintLayout root, a LinearLayout and a
 * RecyclerView. The inflate overloads build the layout and pass its root to bind. bind looks up
 * the two children by ID and throws a NullPointerException naming the first one it cannot find.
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

public final class ActivityDayplanReleaseApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCutoffWait;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvDayplanRelease;

  private ActivityDayplanReleaseApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCutoffWait, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvDayplanRelease) {
    this.rootView = rootView;
    this.llCutoffWait = llCutoffWait;
    this.main = main;
    this.rvDayplanRelease = rvDayplanRelease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayplanReleaseApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayplanReleaseApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dayplan_release_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ll_cutoff_wait first and then rv_dayplan_release. If both are missing, the error
   * names ll_cutoff_wait.
   */
  @NonNull
  public static ActivityDayplanReleaseApprovalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_cutoff_wait;
      LinearLayout llCutoffWait = ViewBindings.findChildViewById(rootView, id);
      if (llCutoffWait == null) {
        break missingId;
      }

      // main is the root itself, taken by cast rather than by lookup. It therefore needs no null
      // check, cannot trigger the missing-view error, and is the same object that getRoot returns.
      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_dayplan_release;
      RecyclerView rvDayplanRelease = ViewBindings.findChildViewById(rootView, id);
      if (rvDayplanRelease == null) {
        break missingId;
      }

      return new ActivityDayplanReleaseApprovalBinding((ConstraintLayout) rootView, llCutoffWait,
          main, rvDayplanRelease);
    }
    // Reached only through a break, with id holding the failed lookup. The ID is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
