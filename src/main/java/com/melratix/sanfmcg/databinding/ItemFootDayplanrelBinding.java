/*
 * Binds the item_foot_dayplanrel layout, whose root is a ConstraintLayout, to three TextViews. The
 * inflate methods inflate the layout and pass the root to bind. bind looks up tv_details,
 * tv_leave_days and tv_name in that order and returns a binding only when all three exist.
 * Otherwise it throws with the resource name of the first one missing.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemFootDayplanrelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvLeaveDays;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind with all three views already checked.
   */
  private ItemFootDayplanrelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDetails, @NonNull TextView tvLeaveDays, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDetails = tvDetails;
    this.tvLeaveDays = tvLeaveDays;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootDayplanrelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, the root is added to parent afterwards,
   * which must then be non-null.
   */
  @NonNull
  public static ItemFootDayplanrelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_foot_dayplanrel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootDayplanrelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If tv_leave_days is the first missing view, the block is left with id set to
    // R.id.tv_leave_days, and tv_name is not looked up.
    missingId: {
      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_leave_days;
      TextView tvLeaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveDays == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type is reported only when all
      // three children exist.
      return new ItemFootDayplanrelBinding((ConstraintLayout) rootView, tvDetails, tvLeaveDays,
          tvName);
    }
    // The resource name is resolved only on this failure path, never on a successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
