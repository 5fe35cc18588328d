/*
 * Binds R.layout.custom_icon_for_travel_punch, a RelativeLayout root holding one TextView, to an
 * object with a caption field. inflate creates the view tree detached and optionally adds it to a
 * parent before calling bind. bind fails with a NullPointerException naming caption if that
 * TextView is absent.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class CustomIconForTravelPunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView caption;

  private CustomIconForTravelPunchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.caption = caption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIconForTravelPunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomIconForTravelPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the RelativeLayout root instead of the parent,
    // which the cast in bind relies on. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.custom_icon_for_travel_punch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomIconForTravelPunchBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new CustomIconForTravelPunchBinding((RelativeLayout) rootView, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
