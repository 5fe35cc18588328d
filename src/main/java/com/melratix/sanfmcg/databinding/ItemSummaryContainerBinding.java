/*
 * Binds the item_summary_container layout, a LinearLayout with four product TextViews, to public
 * final fields. Both inflate overloads feed bind, which looks up the four views by id and throws
 * if any one is absent, naming the first one missing.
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

public final class ItemSummaryContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductFree;

  @NonNull
  public final TextView tvProductLiters;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductQty;

  private ItemSummaryContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductFree, @NonNull TextView tvProductLiters,
      @NonNull TextView tvProductName, @NonNull TextView tvProductQty) {
    this.rootView = rootView;
    this.tvProductFree = tvProductFree;
    this.tvProductLiters = tvProductLiters;
    this.tvProductName = tvProductName;
    this.tvProductQty = tvProductQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not adapted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here and done by hand, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_summary_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryContainerBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a break leaves it pointing at the view that could
    // not be found.
    missingId: {
      id = R.id.tv_product_free;
      TextView tvProductFree = ViewBindings.findChildViewById(rootView, id);
      if (tvProductFree == null) {
        break missingId;
      }

      id = R.id.tv_product_liters;
      TextView tvProductLiters = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLiters == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // This is the last check: if tv_product_name is found but tv_product_qty is absent, the
      // exception names tv_product_qty.
      id = R.id.tv_product_qty;
      TextView tvProductQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQty == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemSummaryContainerBinding((LinearLayout) rootView, tvProductFree,
          tvProductLiters, tvProductName, tvProductQty);
    }
    // getResourceName turns the id into a package:id/entry string, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
