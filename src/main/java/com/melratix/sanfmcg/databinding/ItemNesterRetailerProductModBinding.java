/*
 * Binds the item_nester_retailer_product_mod layout: a LinearLayout root holding a nested
 * RecyclerView and four TextViews. Either inflate method builds the view tree and hands it to
 * bind. bind looks up each required child by id and stops at the first one that is absent, so
 * every field of a returned binding is non-null.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemNesterRetailerProductModBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemNested;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteLabelName;

  @NonNull
  public final TextView tvStockist;

  @NonNull
  public final TextView tvStockistLabelName;

  private ItemNesterRetailerProductModBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemNested, @NonNull TextView tvRoute,
      @NonNull TextView tvRouteLabelName, @NonNull TextView tvStockist,
      @NonNull TextView tvStockistLabelName) {
    this.rootView = rootView;
    this.rvItemNested = rvItemNested;
    this.tvRoute = tvRoute;
    this.tvRouteLabelName = tvRouteLabelName;
    this.tvStockist = tvStockist;
    this.tvStockistLabelName = tvStockistLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNesterRetailerProductModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNesterRetailerProductModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view its layout params from parent.
    // Attaching is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nester_retailer_product_mod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNesterRetailerProductModBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id
    // naming the first missing view, in field order.
    missingId: {
      id = R.id.rv_item_nested;
      RecyclerView rvItemNested = ViewBindings.findChildViewById(rootView, id);
      if (rvItemNested == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_route_label_name;
      TextView tvRouteLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLabelName == null) {
        break missingId;
      }

      id = R.id.tv_stockist;
      TextView tvStockist = ViewBindings.findChildViewById(rootView, id);
      if (tvStockist == null) {
        break missingId;
      }

      id = R.id.tv_stockist_label_name;
      TextView tvStockistLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockistLabelName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemNesterRetailerProductModBinding((LinearLayout) rootView, rvItemNested, tvRoute,
          tvRouteLabelName, tvStockist, tvStockistLabelName);
    }
    // Example: if tv_route is found but tv_route_label_name is not, id holds
    // R.id.tv_route_label_name. The message then ends with that id's full resource name, of the
    // form package:id/tv_route_label_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
