/*
 * Wraps one inflated order item whose root is a CardView, holding typed references to its minus
 * and plus controls, quantity field, product image and its container, and three text views. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each required child by
 * id and either returns a fully populated binding or throws. Callers read the public final fields
 * after construction, and nothing here reassigns them.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemOrdersampleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnMinus;

  @NonNull
  public final TextView btnPlus;

  @NonNull
  public final EditText etQty;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llProductImage;

  @NonNull
  public final TextView tvAvailableStock;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ItemOrdersampleBinding(@NonNull CardView rootView, @NonNull TextView btnMinus,
      @NonNull TextView btnPlus, @NonNull EditText etQty, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout llProductImage, @NonNull TextView tvAvailableStock,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.etQty = etQty;
    this.ivProductImage = ivProductImage;
    this.llProductImage = llProductImage;
    this.tvAvailableStock = tvAvailableStock;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdersampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it without adding
    // the view, so the view is attached at most once, by the step below.
    View root = inflater.inflate(R.layout.item_ordersample, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersampleBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it names the first child that was not
    // found.
    int id;
    missingId: {
      // Lookups run in a fixed order; if btnPlus and tvQuantity are both absent, the error names
      // btnPlus because it is checked first.
      id = R.id.btnMinus;
      TextView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      TextView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.et_qty;
      EditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_ProductImage;
      LinearLayout llProductImage = ViewBindings.findChildViewById(rootView, id);
      if (llProductImage == null) {
        break missingId;
      }

      id = R.id.tvAvailableStock;
      TextView tvAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStock == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView; any other root type fails here with a
      // ClassCastException.
      return new ItemOrdersampleBinding((CardView) rootView, btnMinus, btnPlus, etQty,
          ivProductImage, llProductImage, tvAvailableStock, tvProductName, tvQuantity);
    }
    // Reached only through a break; turns the numeric id into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
