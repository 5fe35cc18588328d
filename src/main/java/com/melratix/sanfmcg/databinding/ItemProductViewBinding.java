/*
 * Binds the item_product_view layout to five text views under a LinearLayout root. The inflate
 * overloads produce the view tree and finish in bind. bind either returns a binding with every
 * field filled or throws at the first absent view. Callers read the public final fields to show a
 * product row's values.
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

public final class ItemProductViewBinding implements ViewBinding {
  /**
   * This is the root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFreeName;

  @NonNull
  public final TextView tvFreeQty;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvProductValue;

  /**
   * The constructor is private, so instances only come from bind. All five fields are set once,
   * from views found under the same root.
   */
  private ItemProductViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFreeName,
      @NonNull TextView tvFreeQty, @NonNull TextView tvProductName, @NonNull TextView tvProductQty,
      @NonNull TextView tvProductValue) {
    this.rootView = rootView;
    this.tvFreeName = tvFreeName;
    this.tvFreeQty = tvFreeQty;
    this.tvProductName = tvProductName;
    this.tvProductQty = tvProductQty;
    this.tvProductValue = tvProductValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from. The root
    // element's layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here in both cases. Adding to the parent, when requested, happens only in
    // the step below.
    View root = inflater.inflate(R.layout.item_product_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The lookups run in field order, from tv_free_name through tv_product_value. When several
    // views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.tv_free_name;
      TextView tvFreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeName == null) {
        break missingId;
      }

      id = R.id.tv_free_qty;
      TextView tvFreeQty = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeQty == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_qty;
      TextView tvProductQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQty == null) {
        break missingId;
      }

      id = R.id.tv_product_value;
      TextView tvProductValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductValue == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayout. Otherwise a
      // ClassCastException is thrown instead of the missing-view exception.
      return new ItemProductViewBinding((LinearLayout) rootView, tvFreeName, tvFreeQty,
          tvProductName, tvProductQty, tvProductValue);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
