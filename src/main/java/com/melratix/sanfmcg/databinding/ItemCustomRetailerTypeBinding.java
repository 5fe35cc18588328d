/*
 * Binds the item_custom_retailer_type layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds each required child by ID and wraps them, with the root, in
 * an immutable holder that callers read through public fields. bind can also be called on its own
 * for a view inflated elsewhere. A holder only exists when every child was found, because any
 * absent child ends bind with an exception.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemCustomRetailerTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final ImageView ivRetailerPic;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it, so changes
   * made through llRoot apply to the whole item.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRouteName;

  private ItemCustomRetailerTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLocation, @NonNull ImageView ivRetailerPic,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.ivRetailerPic = ivRetailerPic;
    this.llRoot = llRoot;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomRetailerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached, so the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomRetailerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view and only lets parent shape its
    // layout params. Attaching happens below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_custom_retailer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomRetailerTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so a break leaves id holding the child that was
    // not found. With several absent views, the first one in this order is reported.
    missingId: {
      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, R.id.iv_location);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_retailer_pic;
      ImageView ivRetailerPic = ViewBindings.findChildViewById(rootView, R.id.iv_retailer_pic);
      if (ivRetailerPic == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, R.id.tv_distance);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, R.id.tv_route_name);
      if (tvRouteName == null) {
        break missingId;
      }

      return new ItemCustomRetailerTypeBinding((LinearLayout) rootView, ivLocation, ivRetailerPic,
          llRoot, tvAddress, tvDistance, tvName, tvRouteName);
    }
    // Reached only through a break. getResourceName turns the number into a package:type/entry
    // string, so a missing tv_name ends the message with id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
