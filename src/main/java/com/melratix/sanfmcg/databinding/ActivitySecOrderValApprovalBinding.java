/*
 * Gives typed access to the views of one inflated layout: a ConstraintLayout root and four
 * children, namely a TextView, two LinearLayouts and a RecyclerView. Callers either inflate the
 * layout through one of the inflate methods or pass an already inflated root to bind. Both paths
 * end in bind, which looks up each child by id and either returns a binding holding all four or
 * throws if any one is missing.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivitySecOrderValApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LinearLayout notShow;

  @NonNull
  public final RecyclerView secOrderValView;

  @NonNull
  public final LinearLayout secOrderValViewLinear;

  private ActivitySecOrderValApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView msg, @NonNull LinearLayout notShow, @NonNull RecyclerView secOrderValView,
      @NonNull LinearLayout secOrderValViewLinear) {
    this.rootView = rootView;
    this.msg = msg;
    this.notShow = notShow;
    this.secOrderValView = secOrderValView;
    this.secOrderValViewLinear = secOrderValViewLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecOrderValApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecOrderValApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards, so
    // attachToParent set to true needs a non-null parent to call addView on.
    View root = inflater.inflate(R.layout.activity_sec_order_val_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecOrderValApprovalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.not_show;
      LinearLayout notShow = ViewBindings.findChildViewById(rootView, id);
      if (notShow == null) {
        break missingId;
      }

      id = R.id.secOrderValView;
      RecyclerView secOrderValView = ViewBindings.findChildViewById(rootView, id);
      if (secOrderValView == null) {
        break missingId;
      }

      id = R.id.secOrderValViewLinear;
      LinearLayout secOrderValViewLinear = ViewBindings.findChildViewById(rootView, id);
      if (secOrderValViewLinear == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // when all four children were found.
      return new ActivitySecOrderValApprovalBinding((ConstraintLayout) rootView, msg, notShow,
          secOrderValView, secOrderValViewLinear);
    }
    // At this point id holds the first lookup that failed, since the checks run in order and stop
    // at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
