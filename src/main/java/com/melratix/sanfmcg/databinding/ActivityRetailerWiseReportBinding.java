/*
 * Wraps the activity_retailer_wise_report layout in a typed holder of two CardViews, a
 * RecyclerView and two TextViews; the root of that layout is a RelativeLayout. inflate builds the
 * tree and defers to bind. bind resolves the five children in a fixed order and casts the root
 * only after that, so the object is built only once every reference is known to be non-null.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityRetailerWiseReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvRetailer;

  @NonNull
  public final CardView cvRoute;

  @NonNull
  public final RecyclerView rvOrderData;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvRoute;

  private ActivityRetailerWiseReportBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvRetailer, @NonNull CardView cvRoute, @NonNull RecyclerView rvOrderData,
      @NonNull TextView tvRetailer, @NonNull TextView tvRoute) {
    this.rootView = rootView;
    this.cvRetailer = cvRetailer;
    this.cvRoute = cvRoute;
    this.rvOrderData = rvOrderData;
    this.tvRetailer = tvRetailer;
    this.tvRoute = tvRoute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetailerWiseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-derived layout params and leaves it
    // unattached. The caller places getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailerWiseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_retailer_wise_report, parent, false);
    // attachToParent true requires a non-null parent, because the view is added here by addView
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailerWiseReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing ends the block.
    int id;
    missingId: {
      id = R.id.cv_retailer;
      // findChildViewById is generic, so this assignment casts the result to CardView. A view with
      // this id but of another class throws ClassCastException instead of counting as missing.
      CardView cvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (cvRetailer == null) {
        break missingId;
      }

      id = R.id.cv_route;
      CardView cvRoute = ViewBindings.findChildViewById(rootView, id);
      if (cvRoute == null) {
        break missingId;
      }

      id = R.id.rv_order_data;
      RecyclerView rvOrderData = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderData == null) {
        break missingId;
      }

      id = R.id.tv_retailer;
      TextView tvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailer == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups have passed. A root that is not a
      // RelativeLayout, with all its children present, fails with ClassCastException.
      return new ActivityRetailerWiseReportBinding((RelativeLayout) rootView, cvRetailer, cvRoute,
          rvOrderData, tvRetailer, tvRoute);
    }
    // When several children are absent, only the first in lookup order is reported. If cv_retailer
    // and tv_route are both missing, the message names cv_retailer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
