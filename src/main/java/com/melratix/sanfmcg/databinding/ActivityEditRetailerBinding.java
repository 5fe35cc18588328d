/*
 * Binds the activity_edit_retailer layout, whose RelativeLayout root holds one required
 * FrameLayout, fl_container. inflate inflates the layout and passes its top view to bind, which
 * looks up that single child and throws a NullPointerException naming fl_container if it is
 * absent; otherwise bind builds the binding with the root cast to RelativeLayout.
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

import com.melratix.sanfmcg.R;

public final class ActivityEditRetailerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child exposed; bind fails unless it exists under the root.
   */
  @NonNull
  public final FrameLayout flContainer;

  private ActivityEditRetailerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRetailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own top view for bind; attaching is done by hand
    // below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_retailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRetailerBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new ActivityEditRetailerBinding((RelativeLayout) rootView, flContainer);
    }
    // Runs only when fl_container was not found, so id still holds R.id.fl_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
