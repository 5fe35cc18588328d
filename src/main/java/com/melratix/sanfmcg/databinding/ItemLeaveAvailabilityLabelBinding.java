/*
 * Binds the item_leave_availability_label layout to a holder with the same four text view fields
 * as the availability item, so this layout must also use the ids tv_available, tv_eligibility,
 * tv_taken and tv_type. Inflation through either overload funnels into bind. bind resolves the ids
 * one by one and either returns a complete holder or throws, naming the first id it could not
 * find. getRoot hands back the ConstraintLayout the views were found under.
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

public final class ItemLeaveAvailabilityLabelBinding implements ViewBinding {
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

  private ItemLeaveAvailabilityLabelBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ItemLeaveAvailabilityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveAvailabilityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_leave_availability_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   * The child lookups run first, so a root of the wrong type that still holds all four ids fails
   * only at that cast.
   */
  @NonNull
  public static ItemLeaveAvailabilityLabelBinding bind(@NonNull View rootView) {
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

      return new ItemLeaveAvailabilityLabelBinding((ConstraintLayout) rootView, tvAvailable,
          tvEligibility, tvTaken, tvType);
    }
    // At this point id holds the lookup that failed. For a layout lacking tv_taken, the message
    // ends with the full resource name in package:id/tv_taken form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
