/*
 * Binds R.layout.activity_van_target_sales, a LinearLayout root holding one RecyclerView. The
 * pattern matches the other bindings: inflate builds the tree, bind looks up the view and throws
 * if it is missing.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityVanTargetSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTargetSales;

  private ActivityVanTargetSalesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTargetSales) {
    this.rootView = rootView;
    this.rvTargetSales = rvTargetSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVanTargetSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVanTargetSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, so root stays this layout's own root.
    View root = inflater.inflate(R.layout.activity_van_target_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVanTargetSalesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_target_sales;
      RecyclerView rvTargetSales = ViewBindings.findChildViewById(rootView, id);
      if (rvTargetSales == null) {
        break missingId;
      }

      // Root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityVanTargetSalesBinding((LinearLayout) rootView, rvTargetSales);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
