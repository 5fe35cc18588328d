/*
 * Gives typed access to the item_view_leave layout: a ConstraintLayout root with three TextView
 * children. inflate creates the view tree and always passes it to bind, while callers holding an
 * inflated tree call bind directly. bind finds the three ids in order and builds the holder only
 * when all three are present, so every field is non-null afterwards. The first missing id ends the
 * bind with a NullPointerException.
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

public final class ItemViewLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvLeaveDays;

  @NonNull
  public final TextView tvName;

  private ItemViewLeaveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDetails,
      @NonNull TextView tvLeaveDays, @NonNull TextView tvName) {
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
  public static ItemViewLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLeaveBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it naming the child that was not
    // found, for example tv_leave_days when only tv_details exists.
    int id;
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

      // The cast is unchecked: a root of any other type throws ClassCastException.
      return new ItemViewLeaveBinding((ConstraintLayout) rootView, tvDetails, tvLeaveDays, tvName);
    }
    // Reached only by a break; getResourceName gives the package:type/name string for the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
