/*
 * Binds the item_target_sales layout, rooted at a ConstraintLayout, to a nested LinearLayout row
 * and five TextViews. Both inflate overloads lead to bind, which looks up the six children by id
 * in declaration order. It then either builds the binding or throws with the first id it could not
 * find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemTargetSalesBinding implements ViewBinding {
  /**
   * ConstraintLayout is the root type, so bind's cast fails if the inflated root is anything else.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the root by its own id, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout linearRow;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSqty;

  @NonNull
  public final TextView tvSval;

  @NonNull
  public final TextView tvTqty;

  @NonNull
  public final TextView tvTval;

  private ItemTargetSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearRow, @NonNull TextView tvProduct, @NonNull TextView tvSqty,
      @NonNull TextView tvSval, @NonNull TextView tvTqty, @NonNull TextView tvTval) {
    this.rootView = rootView;
    this.linearRow = linearRow;
    this.tvProduct = tvProduct;
    this.tvSqty = tvSqty;
    this.tvSval = tvSval;
    this.tvTqty = tvTqty;
    this.tvTval = tvTval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment to the full overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters at inflation; attaching is done by hand next, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_target_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetSalesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break hands the error path the id of the missing
    // child.
    missingId: {
      id = R.id.linear_row;
      LinearLayout linearRow = ViewBindings.findChildViewById(rootView, id);
      if (linearRow == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_sqty;
      TextView tvSqty = ViewBindings.findChildViewById(rootView, id);
      if (tvSqty == null) {
        break missingId;
      }

      id = R.id.tv_sval;
      TextView tvSval = ViewBindings.findChildViewById(rootView, id);
      if (tvSval == null) {
        break missingId;
      }

      id = R.id.tv_tqty;
      TextView tvTqty = ViewBindings.findChildViewById(rootView, id);
      if (tvTqty == null) {
        break missingId;
      }

      id = R.id.tv_tval;
      TextView tvTval = ViewBindings.findChildViewById(rootView, id);
      if (tvTval == null) {
        break missingId;
      }

      // Reached only after all six lookups return views.
      return new ItemTargetSalesBinding((ConstraintLayout) rootView, linearRow, tvProduct, tvSqty,
          tvSval, tvTqty, tvTval);
    }
    // For example, if tv_sqty and tv_tval are both absent, tv_sqty is checked first and the
    // message ends with package:id/tv_sqty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
