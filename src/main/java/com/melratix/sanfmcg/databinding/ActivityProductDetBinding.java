/*
 * Binds the activity_product_det layout, a RelativeLayout root holding one RecyclerView, and
 * exposes that list as rvProd; inflate leads to bind, which throws a NullPointerException naming
 * rv_prod if the list is absent.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityProductDetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvProd;

  private ActivityProductDetBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvProd) {
    this.rootView = rootView;
    this.rvProd = rvProd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_product_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and its resource name is reported.
    int id;
    missingId: {
      id = R.id.rv_prod;
      // A view with this id that is not a RecyclerView fails the typed assignment with
      // ClassCastException before the null check.
      RecyclerView rvProd = ViewBindings.findChildViewById(rootView, id);
      if (rvProd == null) {
        break missingId;
      }

      // The cast fails here for a root that is not a RelativeLayout.
      return new ActivityProductDetBinding((RelativeLayout) rootView, rvProd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
