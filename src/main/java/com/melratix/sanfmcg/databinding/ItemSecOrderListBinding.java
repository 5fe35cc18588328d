/*
 * Binds one item_sec_order_list card to final fields. Its CardView root holds customer name, order
 * number, date, value, items, quantity and type TextViews, plus an ImageView. The inflate
 * overloads build the tree and call bind, which resolves each child by id in field order and
 * throws a NullPointerException naming the first one missing. The cvOrderList field is the root
 * itself, so it and getRoot return the same object, and anything set on one, such as a click
 * listener, applies to the whole card.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemSecOrderListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView custName;

  @NonNull
  public final CardView cvOrderList;

  @NonNull
  public final ImageView eyeImage;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvType;

  private ItemSecOrderListBinding(@NonNull CardView rootView, @NonNull TextView custName,
      @NonNull CardView cvOrderList, @NonNull ImageView eyeImage, @NonNull TextView orderDate,
      @NonNull TextView orderNo, @NonNull TextView orderValue, @NonNull TextView tvItems,
      @NonNull TextView tvQty, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.custName = custName;
    this.cvOrderList = cvOrderList;
    this.eyeImage = eyeImage;
    this.orderDate = orderDate;
    this.orderNo = orderNo;
    this.orderValue = orderValue;
    this.tvItems = tvItems;
    this.tvQty = tvQty;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent supplies layout params, then attached
    // explicitly. This requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sec_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id at the failed lookup, so lookup order decides what is
    // reported. If order_no and tv_type are both absent, order_no is named because it is checked
    // first.
    missingId: {
      id = R.id.cust_name;
      TextView custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
        break missingId;
      }

      // The root is taken by cast, not by id lookup, because findChildViewById searches only the
      // root's descendants. The cast runs after the cust_name check but before the others, so a
      // non-CardView root raises ClassCastException even when later ids are missing.
      CardView cvOrderList = (CardView) rootView;

      id = R.id.eye_image;
      ImageView eyeImage = ViewBindings.findChildViewById(rootView, id);
      if (eyeImage == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_value;
      TextView orderValue = ViewBindings.findChildViewById(rootView, id);
      if (orderValue == null) {
        break missingId;
      }

      id = R.id.tv_items;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cvOrderList, so both fields hold
      // the same reference.
      return new ItemSecOrderListBinding((CardView) rootView, custName, cvOrderList, eyeImage,
          orderDate, orderNo, orderValue, tvItems, tvQty, tvType);
    }
    // Converts the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
