/*
 * Wraps a CardView list item and three TextViews: tv_date_time, tv_dr_name and tv_hq_name. inflate
 * creates the card and hands it to bind. bind takes the card itself as cvView, then resolves the
 * three TextViews in order, and fails on the first missing one with a NullPointerException that
 * names it.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemStockApprovalListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind does not look it up but casts the root, so cvView and getRoot
   * return one card.
   */
  @NonNull
  public final CardView cvView;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDrName;

  @NonNull
  public final TextView tvHqName;

  private ItemStockApprovalListBinding(@NonNull CardView rootView, @NonNull CardView cvView,
      @NonNull TextView tvDateTime, @NonNull TextView tvDrName, @NonNull TextView tvHqName) {
    this.rootView = rootView;
    this.cvView = cvView;
    this.tvDateTime = tvDateTime;
    this.tvDrName = tvDrName;
    this.tvHqName = tvHqName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the card itself, which bind requires because cvView is
    // the root.
    View root = inflater.inflate(R.layout.item_stock_approval_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockApprovalListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The root is the card, so this needs no lookup or missing-id check. A root that is not a
      // CardView throws ClassCastException at this cast, before any id is searched.
      CardView cvView = (CardView) rootView;

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_dr_name;
      TextView tvDrName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrName == null) {
        break missingId;
      }

      id = R.id.tv_hq_name;
      TextView tvHqName = ViewBindings.findChildViewById(rootView, id);
      if (tvHqName == null) {
        break missingId;
      }

      return new ItemStockApprovalListBinding((CardView) rootView, cvView, tvDateTime, tvDrName,
          tvHqName);
    }
    // Every break comes after id is assigned, so id always holds the TextView id whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
