/*
 * Binds activity_geo_location. inflate builds the tree, and bind collects a floating action
 * button, a frame container and an included toolbar, then returns them with the root. The root
 * RelativeLayout is exposed twice, as getRoot and as mapContainer. The toolbar is exposed as its
 * own LayoutToolbarBinding rather than a plain view, so callers reach its contents through that
 * nested binding.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melratix.sanfmcg.R;

public final class ActivityGeoLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabTagRetailer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final LayoutToolbarBinding toolBar;

  private ActivityGeoLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabTagRetailer, @NonNull FrameLayout fragmentContainer,
      @NonNull RelativeLayout mapContainer, @NonNull LayoutToolbarBinding toolBar) {
    this.rootView = rootView;
    this.fabTagRetailer = fabTagRetailer;
    this.fragmentContainer = fragmentContainer;
    this.mapContainer = mapContainer;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_geo_location, parent, false);
    // Attaching requires a non-null parent because addView is called on it directly. The
    // one-argument inflate avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeoLocationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fab_tag_retailer;
      FloatingActionButton fabTagRetailer = ViewBindings.findChildViewById(rootView, id);
      if (fabTagRetailer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // mapContainer is the root itself, so no lookup is needed and it cannot be missing. The
      // field and getRoot return the same object, and a root of another type throws
      // ClassCastException here.
      RelativeLayout mapContainer = (RelativeLayout) rootView;

      id = R.id.tool_bar;
      // Only the toolbar's own root is checked for presence here. It is then wrapped by
      // LayoutToolbarBinding.bind before the outer binding is built, so any failure inside that
      // call surfaces from there.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      return new ActivityGeoLocationBinding((RelativeLayout) rootView, fabTagRetailer,
          fragmentContainer, mapContainer, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
