/*
 * Binds the activity_van_collections layout, whose RelativeLayout root is the only view exposed.
 * vanCollections and getRoot return the same object. bind does no child lookups, so it fails only
 * on a null root or a root that is not a RelativeLayout.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melratix.sanfmcg.R;

public final class ActivityVanCollectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout vanCollections;

  private ActivityVanCollectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout vanCollections) {
    this.rootView = rootView;
    this.vanCollections = vanCollections;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVanCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVanCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_van_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVanCollectionsBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message rootView before the cast. This is the only
    // check, since there are no child ids to resolve.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout vanCollections = (RelativeLayout) rootView;

    return new ActivityVanCollectionsBinding((RelativeLayout) rootView, vanCollections);
  }
}
