/*
 * Binds the item_nester_retailer_product layout, whose root is itself a RecyclerView, so rootView
 * and rvItemNested hold the same object. Both inflate methods end in bind.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melratix.sanfmcg.R;

public final class ItemNesterRetailerProductBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvItemNested;

  private ItemNesterRetailerProductBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvItemNested) {
    this.rootView = rootView;
    this.rvItemNested = rvItemNested;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNesterRetailerProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNesterRetailerProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params without attaching the view.
    // Attaching happens below only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_nester_retailer_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNesterRetailerProductBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root itself is cast, so a root that is not a RecyclerView
    // throws ClassCastException here.
    RecyclerView rvItemNested = (RecyclerView) rootView;

    return new ItemNesterRetailerProductBinding((RecyclerView) rootView, rvItemNested);
  }
}
