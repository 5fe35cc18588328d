/*
 * Binds the activity_circular_view layout, exposing the CircularCycle RecyclerView, the nodata
 * TextView and the included toolbar. inflate always creates a fresh view tree and hands it to
 * bind, which checks three ids in a fixed order and throws on the first one absent. The toolbar is
 * kept as a nested LayoutToolbarBinding built from the found view, so its own children are reached
 * through that object.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityCircularViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView CircularCycle;

  @NonNull
  public final LayoutToolbarBinding llToolbar;

  @NonNull
  public final TextView nodata;

  private ActivityCircularViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView CircularCycle, @NonNull LayoutToolbarBinding llToolbar,
      @NonNull TextView nodata) {
    this.rootView = rootView;
    this.CircularCycle = CircularCycle;
    this.llToolbar = llToolbar;
    this.nodata = nodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircularViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircularViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; it is attached below just when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_circular_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircularViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.CircularCycle;
      RecyclerView CircularCycle = ViewBindings.findChildViewById(rootView, R.id.CircularCycle);
      if (CircularCycle == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      // Found as a plain View because only its presence is checked here; an exception thrown
      // inside LayoutToolbarBinding.bind propagates out of this method and never reaches the
      // missing-id message below.
      View llToolbar = ViewBindings.findChildViewById(rootView, R.id.ll_toolbar);
      if (llToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_llToolbar = LayoutToolbarBinding.bind(llToolbar);

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, R.id.nodata);
      if (nodata == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown here.
      return new ActivityCircularViewBinding((RelativeLayout) rootView, CircularCycle,
          binding_llToolbar, nodata);
    }
    // Example: with ll_toolbar absent, id was last set to R.id.ll_toolbar, so the message ends in
    // a name like package:id/ll_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
