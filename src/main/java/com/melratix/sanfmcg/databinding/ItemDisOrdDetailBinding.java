/*
 * Holds the views of one item_dis_ord_detail row: a nested card and text views for order status,
 * ID, destination, value and a sub-entry's name, address and mobile. inflate builds the tree from
 * that layout and calls bind, which searches the root for each child ID in field order and reuses
 * the root itself as llParentLayout. Only when all lookups succeed does it build the instance;
 * otherwise it throws with the first missing ID's resource name, so every public field is non-null
 * on any instance.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemDisOrdDetailBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; llParentLayout is this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A card found by ID beneath the root, not the root itself; the root here is the LinearLayout.
   */
  @NonNull
  public final CardView cvNotification;

  @NonNull
  public final LinearLayout llParentLayout;

  @NonNull
  public final TextView tvOrdSts;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderTo;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvSubAddr;

  @NonNull
  public final TextView tvSubMob;

  @NonNull
  public final TextView tvSubName;

  /**
   * Only stores what bind found; the root is passed twice, as rootView and as llParentLayout.
   */
  private ItemDisOrdDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvNotification, @NonNull LinearLayout llParentLayout,
      @NonNull TextView tvOrdSts, @NonNull TextView tvOrderId, @NonNull TextView tvOrderTo,
      @NonNull TextView tvOrderValue, @NonNull TextView tvSubAddr, @NonNull TextView tvSubMob,
      @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.cvNotification = cvNotification;
    this.llParentLayout = llParentLayout;
    this.tvOrdSts = tvOrdSts;
    this.tvOrderId = tvOrderId;
    this.tvOrderTo = tvOrderTo;
    this.tvOrderValue = tvOrderValue;
    this.tvSubAddr = tvSubAddr;
    this.tvSubMob = tvSubMob;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisOrdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisOrdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the new row, not parent; parent still supplies layout parameters,
    // and attaching below requires it non-null.
    View root = inflater.inflate(R.layout.item_dis_ord_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisOrdDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so when one fails and breaks out it names that view in
    // the exception below.
    missingId: {
      id = R.id.cv_notification;
      CardView cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      // The root itself becomes llParentLayout; a root that is not a LinearLayout throws
      // ClassCastException here, before any text view is checked.
      LinearLayout llParentLayout = (LinearLayout) rootView;

      id = R.id.tv_ord_sts;
      TextView tvOrdSts = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdSts == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_to;
      TextView tvOrderTo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTo == null) {
        break missingId;
      }

      id = R.id.tv_order_value;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_sub_addr;
      TextView tvSubAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAddr == null) {
        break missingId;
      }

      id = R.id.tv_sub_mob;
      TextView tvSubMob = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMob == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // Reached only after all eight child lookups return views.
      return new ItemDisOrdDetailBinding((LinearLayout) rootView, cvNotification, llParentLayout,
          tvOrdSts, tvOrderId, tvOrderTo, tvOrderValue, tvSubAddr, tvSubMob, tvSubName);
    }
    // If both tv_sub_mob and tv_sub_name are missing, only tv_sub_mob is reported, since lookups
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
