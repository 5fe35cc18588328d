/*
 * Binds a RelativeLayout-rooted layout to typed references for its close image and its grid, so
 * callers reach both views without their own lookups. Either inflate overload ends in bind, which
 * finds each child by id and builds the immutable holder, or throws if one is absent. getRoot then
 * hands back the root to install as content.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityProductDetailingHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IVClose;

  @NonNull
  public final GridView gvGroups;

  private ActivityProductDetailingHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IVClose, @NonNull GridView gvGroups) {
    this.rootView = rootView;
    this.IVClose = IVClose;
    this.gvGroups = gvGroups;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root instead of the parent, which is
    // what bind needs, while the parent can still supply layout params. Attachment happens through
    // the addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_detailing_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailingHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.IV_Close;
      ImageView IVClose = ViewBindings.findChildViewById(rootView, id);
      if (IVClose == null) {
        break missingId;
      }

      id = R.id.gv_groups;
      GridView gvGroups = ViewBindings.findChildViewById(rootView, id);
      if (gvGroups == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout; any other root type fails
      // here with ClassCastException, even after both children were found.
      return new ActivityProductDetailingHomeBinding((RelativeLayout) rootView, IVClose, gvGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
