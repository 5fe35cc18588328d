/*
 * Wraps the item_eod_summary_container layout, whose root is a LinearLayout, holding the root and
 * four TextViews as final fields. inflate builds the tree and passes it to bind. bind searches the
 * four ids in order and throws at the first absent one, so any instance it returns has every field
 * set.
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

public final class ItemEodSummaryContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvProductTotal;

  private ItemEodSummaryContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCategoryName, @NonNull TextView tvProductName,
      @NonNull TextView tvProductQty, @NonNull TextView tvProductTotal) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
    this.tvProductName = tvProductName;
    this.tvProductQty = tvProductQty;
    this.tvProductTotal = tvProductTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEodSummaryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEodSummaryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the view is added afterwards only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_eod_summary_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, but this is checked only by the cast at construction, after
   * all four lookups have succeeded, so a wrong root type fails with ClassCastException at the
   * end.
   */
  @NonNull
  public static ItemEodSummaryContainerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error message.
    int id;
    missingId: {
      // The order of the searches decides which id gets reported: if both tv_product_qty and
      // tv_product_total are missing, the message names tv_product_qty because the block is left
      // there.
      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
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

      id = R.id.tv_product_total;
      TextView tvProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotal == null) {
        break missingId;
      }

      return new ItemEodSummaryContainerBinding((LinearLayout) rootView, tvCategoryName,
          tvProductName, tvProductQty, tvProductTotal);
    }
    // getResourceName gives a package:type/entry string for the message, and id always holds the
    // last id searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
