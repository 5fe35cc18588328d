/*
 * Binds the outlet stock row, rooted at a LinearLayout, to a product name text view and an
 * editable quantity field. inflate creates the tree and passes it to bind. bind resolves both
 * children and throws a NullPointerException naming the first one that is absent.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemOutletStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductName;

  /**
   * An EditText, so unlike tvProductName its content can be edited in place.
   */
  @NonNull
  public final EditText tvQtyValue;

  private ItemOutletStockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductName, @NonNull EditText tvQtyValue) {
    this.rootView = rootView;
    this.tvProductName = tvProductName;
    this.tvQtyValue = tvQtyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view while still using the parent for
    // layout params.
    View root = inflater.inflate(R.layout.item_outlet_stock, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletStockBinding bind(@NonNull View rootView) {
    // Holds the last id attempted, used to name the missing child on failure.
    int id;
    missingId: {
      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_qty_value;
      EditText tvQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyValue == null) {
        break missingId;
      }

      // A non-LinearLayout root fails this cast with ClassCastException.
      return new ItemOutletStockBinding((LinearLayout) rootView, tvProductName, tvQtyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
