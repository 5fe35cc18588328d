/*
 * Binds the item_rej_view_leave layout to three text views under a ConstraintLayout root. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up each view in order, and
 * it returns a complete binding or throws with the name of the first missing id.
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

public final class ItemRejViewLeaveBinding implements ViewBinding {
  /**
   * This is the root given to bind. getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvRejReason;

  @NonNull
  public final TextView tvToDate;

  /**
   * The constructor is private, so a binding exists only after bind has found all three text
   * views.
   */
  private ItemRejViewLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFromDate, @NonNull TextView tvRejReason, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.tvFromDate = tvFromDate;
    this.tvRejReason = tvRejReason;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRejViewLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails when the view is added below.
   */
  @NonNull
  public static ItemRejViewLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rej_view_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the root produced from this layout. Children are searched beneath it, and
   * it is then cast to ConstraintLayout.
   */
  @NonNull
  public static ItemRejViewLeaveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_rej_reason;
      TextView tvRejReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejReason == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // This step is reached only when all three lookups succeeded. A non-ConstraintLayout root
      // throws ClassCastException here.
      return new ItemRejViewLeaveBinding((ConstraintLayout) rootView, tvFromDate, tvRejReason,
          tvToDate);
    }
    // The id left over from the last assignment names the view that was not found. For example,
    // tv_to_date is reported if only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
