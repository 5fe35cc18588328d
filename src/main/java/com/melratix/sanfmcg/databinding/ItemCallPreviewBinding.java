/*
 * Binds the item_call_preview layout: a LinearLayout root holding eleven TextViews. inflate builds
 * the tree and passes the root to bind. bind resolves each child by ID, stops at the first one
 * absent and throws; if none is absent, it builds the binding. The root appears twice, as
 * getRoot's value and as the llRoot1 field, so both refer to one view.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemCallPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView freeNM;

  /**
   * Same object as rootView. bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout llRoot1;

  @NonNull
  public final TextView tvCl;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFreeQty;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemQty;

  @NonNull
  public final TextView tvItemRate;

  @NonNull
  public final TextView tvItemUom;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so bind is the only caller, and it calls it only after every lookup succeeded.
   */
  private ItemCallPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView freeNM,
      @NonNull LinearLayout llRoot1, @NonNull TextView tvCl, @NonNull TextView tvDiscount,
      @NonNull TextView tvFreeQty, @NonNull TextView tvItemName, @NonNull TextView tvItemQty,
      @NonNull TextView tvItemRate, @NonNull TextView tvItemUom, @NonNull TextView tvRemarks,
      @NonNull TextView tvTax, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.freeNM = freeNM;
    this.llRoot1 = llRoot1;
    this.tvCl = tvCl;
    this.tvDiscount = tvDiscount;
    this.tvFreeQty = tvFreeQty;
    this.tvItemName = tvItemName;
    this.tvItemQty = tvItemQty;
    this.tvItemRate = tvItemRate;
    this.tvItemUom = tvItemUom;
    this.tvRemarks = tvRemarks;
    this.tvTax = tvTax;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because attaching during inflation would return
    // the parent rather than the root that bind needs.
    View root = inflater.inflate(R.layout.item_call_preview, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id holding its ID, and lookups run top to bottom. So if
    // tv_tax and tv_total were both absent, the message would name only tv_tax.
    missingId: {
      id = R.id.free_NM;
      TextView freeNM = ViewBindings.findChildViewById(rootView, id);
      if (freeNM == null) {
        break missingId;
      }

      // This cast runs right after free_NM is found and before tv_cl is checked. A root that is
      // not a LinearLayout throws ClassCastException here, while a missing free_NM is reported
      // first as the missing-ID exception.
      LinearLayout llRoot1 = (LinearLayout) rootView;

      id = R.id.tv_cl;
      TextView tvCl = ViewBindings.findChildViewById(rootView, id);
      if (tvCl == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_free_qty;
      TextView tvFreeQty = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeQty == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_qty;
      TextView tvItemQty = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQty == null) {
        break missingId;
      }

      id = R.id.tv_item_rate;
      TextView tvItemRate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRate == null) {
        break missingId;
      }

      id = R.id.tv_item_uom;
      TextView tvItemUom = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUom == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast again for rootView; this yields the same object already held in llRoot1.
      return new ItemCallPreviewBinding((LinearLayout) rootView, freeNM, llRoot1, tvCl, tvDiscount,
          tvFreeQty, tvItemName, tvItemQty, tvItemRate, tvItemUom, tvRemarks, tvTax, tvTotal);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the ID
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
