/*
 * Gives typed access to the item_van_traget_sales layout, a LinearLayout with four TextView
 * children. inflate creates the view tree and always hands it to bind, and bind resolves the four
 * ids in order. The holder is built only when every lookup succeeds, so no field is ever null. A
 * missing child ends the bind with a NullPointerException that carries the resource name of the
 * first id not found.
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

public final class ItemVanTragetSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSecSales;

  @NonNull
  public final TextView tvSfName;

  @NonNull
  public final TextView tvTargetValue;

  @NonNull
  public final TextView tvVanSales;

  private ItemVanTragetSalesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSecSales,
      @NonNull TextView tvSfName, @NonNull TextView tvTargetValue, @NonNull TextView tvVanSales) {
    this.rootView = rootView;
    this.tvSecSales = tvSecSales;
    this.tvSfName = tvSfName;
    this.tvTargetValue = tvTargetValue;
    this.tvVanSales = tvVanSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVanTragetSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVanTragetSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters; when attachToParent is true the
    // view is added afterwards, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_van_traget_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVanTragetSalesBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor, while id keeps the failing value.
    missingId: {
      id = R.id.tv_sec_sales;
      TextView tvSecSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSecSales == null) {
        break missingId;
      }

      id = R.id.tv_sf_name;
      TextView tvSfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSfName == null) {
        break missingId;
      }

      id = R.id.tv_target_value;
      TextView tvTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_van_sales;
      TextView tvVanSales = ViewBindings.findChildViewById(rootView, id);
      if (tvVanSales == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException here.
      return new ItemVanTragetSalesBinding((LinearLayout) rootView, tvSecSales, tvSfName,
          tvTargetValue, tvVanSales);
    }
    // Reached only through a break, so id names the lookup that returned null, for example
    // tv_target_value when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
