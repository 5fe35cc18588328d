/*
 * Gives typed access to the item_view_rej_leave_label layout, a ConstraintLayout root with three
 * TextView children. inflate creates the view tree and hands it to bind, and bind searches for
 * each of the three ids in a fixed order. The holder is constructed only after every lookup
 * succeeds, so no field can be null. If any child is missing, the bind fails with a
 * NullPointerException carrying that child's resource name.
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

public final class ItemViewRejLeaveLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvRejReason;

  @NonNull
  public final TextView tvToDate;

  private ItemViewRejLeaveLabelBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemViewRejLeaveLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRejLeaveLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; the parent is used only for layout
    // parameters, and attaching happens below by hand.
    View root = inflater.inflate(R.layout.item_view_rej_leave_label, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and needs parent to be non-null; a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRejLeaveLabelBinding bind(@NonNull View rootView) {
    // Records the id being searched, so that after a break it names the failed lookup; for
    // example, tv_rej_reason is reported if that view is absent, even though tv_from_date was
    // found.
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

      // The cast is unchecked: a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemViewRejLeaveLabelBinding((ConstraintLayout) rootView, tvFromDate, tvRejReason,
          tvToDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
