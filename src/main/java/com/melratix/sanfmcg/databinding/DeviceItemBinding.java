/*
 * Wraps the device_item layout, whose root is a LinearLayout holding a selection indicator image
 * and a device name text, so callers reach both views through typed fields instead of repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind, which also serves
 * an already inflated row; bind confirms both ids exist before calling the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class DeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectIndicator;

  @NonNull
  public final TextView tvDeviceName;

  private DeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectIndicator, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivSelectIndicator = ivSelectIndicator;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so the parent only supplies layout
   * parameters and the view is added by addView afterwards; passing true therefore requires a
   * non-null parent.
   */
  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Lookups run in order, indicator first, so if both views are absent the message names
    // iv_select_indicator only.
    missingId: {
      id = R.id.iv_select_indicator;
      ImageView ivSelectIndicator = ViewBindings.findChildViewById(rootView, R.id.iv_select_indicator);
      if (ivSelectIndicator == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, R.id.tv_device_name);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; getRoot later returns
      // this same view object.
      return new DeviceItemBinding((LinearLayout) rootView, ivSelectIndicator, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
