/*
 * Gives typed access to the item_view_leave_label layout: a ConstraintLayout root with three
 * TextViews. It looks up the same three ids as the leave item binding, but inside a different
 * layout resource. inflate builds the view tree and passes it to bind; bind checks each id in
 * order and constructs the holder only when all three are found. A missing child stops the bind
 * with a NullPointerException naming the first absent id.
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

public final class ItemViewLeaveLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvLeaveDays;

  @NonNull
  public final TextView tvName;

  private ItemViewLeaveLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDetails,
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
  public static ItemViewLeaveLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLeaveLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the returned root is the
    // ConstraintLayout itself; it is added to the parent afterwards only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_view_leave_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLeaveLabelBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that the failure message can name the exact view; for
    // example, a layout missing tv_name fails after two successful lookups and reports tv_name.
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

      // Casting the root to ConstraintLayout is unchecked and throws ClassCastException for any
      // other root type.
      return new ItemViewLeaveLabelBinding((ConstraintLayout) rootView, tvDetails, tvLeaveDays,
          tvName);
    }
    // getResourceName turns the stored id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
