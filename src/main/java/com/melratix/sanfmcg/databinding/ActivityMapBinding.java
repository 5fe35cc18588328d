/*
 * Wraps the map screen layout, whose root is a RelativeLayout, in an object exposing the refresh
 * button, the last-updated container and the date-time text as final fields. inflate creates the
 * views and defers to bind. bind checks each required view and either builds the binding or throws
 * with the name of the missing id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibRefresh;

  @NonNull
  public final LinearLayout llLastUpdatedLocation;

  @NonNull
  public final TextView tvLastUpdatedDateTime;

  private ActivityMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibRefresh,
      @NonNull LinearLayout llLastUpdatedLocation, @NonNull TextView tvLastUpdatedDateTime) {
    this.rootView = rootView;
    this.ibRefresh = ibRefresh;
    this.llLastUpdatedLocation = llLastUpdatedLocation;
    this.tvLastUpdatedDateTime = tvLastUpdatedDateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is inflated without layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it. If
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run ib_refresh, then ll_last_updated_location, then tv_last_updated_date_time.
      // When more than one is absent, only the earliest in this order appears in the error.
      id = R.id.ib_refresh;
      ImageButton ibRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ibRefresh == null) {
        break missingId;
      }

      id = R.id.ll_last_updated_location;
      LinearLayout llLastUpdatedLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLastUpdatedLocation == null) {
        break missingId;
      }

      id = R.id.tv_last_updated_date_time;
      TextView tvLastUpdatedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdatedDateTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown after all three lookups succeed.
      return new ActivityMapBinding((RelativeLayout) rootView, ibRefresh, llLastUpdatedLocation,
          tvLastUpdatedDateTime);
    }
    // getResourceName turns the numeric id into a package:type/entry name. The message therefore
    // ends in something like id/ib_refresh rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
