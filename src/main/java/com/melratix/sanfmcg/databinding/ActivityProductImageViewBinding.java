/*
 * Wraps a RelativeLayout-rooted layout whose one required child is a GestureImageView and exposes
 * it as productImage. Callers inflate it or bind an existing view, then read the root through
 * getRoot.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cuneytayyildiz.gestureimageview.GestureImageView;
import com.melratix.sanfmcg.R;

public final class ActivityProductImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GestureImageView productImage;

  private ActivityProductImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull GestureImageView productImage) {
    this.rootView = rootView;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can resolve layout params. Attachment happens through
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductImageViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // With a single lookup, the only id the failure message can name is product_image.
      id = R.id.product_image;
      GestureImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      return new ActivityProductImageViewBinding((RelativeLayout) rootView, productImage);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message shows a
    // readable view name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
