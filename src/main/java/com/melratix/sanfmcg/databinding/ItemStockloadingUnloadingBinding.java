/*
 * Binds the item_stockloading_unloading layout to typed fields. Both inflate overloads build the
 * view tree and pass it to bind, which finds each required TextView by id and then either returns
 * a binding or throws an exception naming the first id it could not find.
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

public final class ItemStockloadingUnloadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaseQty;

  @NonNull
  public final TextView tvPiceQty;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTotalqty;

  /**
   * This is not a separate child view: bind stores the root LinearLayout here, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout vanLedgeAdapter;

  private ItemStockloadingUnloadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCaseQty, @NonNull TextView tvPiceQty, @NonNull TextView tvProductName,
      @NonNull TextView tvTotalqty, @NonNull LinearLayout vanLedgeAdapter) {
    this.rootView = rootView;
    this.tvCaseQty = tvCaseQty;
    this.tvPiceQty = tvPiceQty;
    this.tvProductName = tvProductName;
    this.tvTotalqty = tvTotalqty;
    this.vanLedgeAdapter = vanLedgeAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockloadingUnloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockloadingUnloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added to the parent afterwards, so the
    // parent still supplies layout parameters; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_stockloading_unloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockloadingUnloadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.tv_caseQty;
      TextView tvCaseQty = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseQty == null) {
        break missingId;
      }

      id = R.id.tv_piceQty;
      TextView tvPiceQty = ViewBindings.findChildViewById(rootView, id);
      if (tvPiceQty == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_totalqty;
      TextView tvTotalqty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalqty == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails before any binding is built.
      LinearLayout vanLedgeAdapter = (LinearLayout) rootView;

      return new ItemStockloadingUnloadingBinding((LinearLayout) rootView, tvCaseQty, tvPiceQty,
          tvProductName, tvTotalqty, vanLedgeAdapter);
    }
    // For example, if tv_caseQty is present but tv_piceQty is absent, id is R.id.tv_piceQty and
    // the message ends with its full resource name, such as package:id/tv_piceQty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
