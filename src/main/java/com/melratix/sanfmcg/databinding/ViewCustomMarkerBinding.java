/*
 * Binds view_custom_marker, a RelativeLayout whose single required child is a CircleImageView.
 * Both inflate overloads pass the inflated tree to bind. bind either finds that child and returns
 * the holder or throws with the resource name of user_dp.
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

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.view.CircleImageView;

public final class ViewCustomMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own CircleImageView, so the view found under user_dp must be of that class.
   */
  @NonNull
  public final CircleImageView userDp;

  private ViewCustomMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView userDp) {
    this.rootView = rootView;
    this.userDp = userDp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The only lookup, so user_dp is the only id the exception can name.
      id = R.id.user_dp;
      CircleImageView userDp = ViewBindings.findChildViewById(rootView, id);
      if (userDp == null) {
        break missingId;
      }

      // The root cast runs after the child is found, so a root that is not a RelativeLayout but
      // contains user_dp throws ClassCastException here.
      return new ViewCustomMarkerBinding((RelativeLayout) rootView, userDp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
