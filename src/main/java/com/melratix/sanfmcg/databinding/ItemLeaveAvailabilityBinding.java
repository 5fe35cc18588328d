/*
 * Holds direct references to the four text views of the item_leave_availability layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and builds the holder only once all four are found. The first missing view is
 * reported by its resource name in a NullPointerException. The fields are final and set once, so a
 * holder always refers to the views of the one tree it was bound to.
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

public final class ItemLeaveAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvEligibility;

  @NonNull
  public final TextView tvTaken;

  @NonNull
  public final TextView tvType;

  private ItemLeaveAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAvailable, @NonNull TextView tvEligibility, @NonNull TextView tvTaken,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvAvailable = tvAvailable;
    this.tvEligibility = tvEligibility;
    this.tvTaken = tvTaken;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ItemLeaveAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root, not the parent, which is the
    // view bind needs; the parent is still used to build the root's layout params. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_leave_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveAvailabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_eligibility;
      TextView tvEligibility = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibility == null) {
        break missingId;
      }

      id = R.id.tv_taken;
      TextView tvTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvTaken == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemLeaveAvailabilityBinding((ConstraintLayout) rootView, tvAvailable,
          tvEligibility, tvTaken, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
