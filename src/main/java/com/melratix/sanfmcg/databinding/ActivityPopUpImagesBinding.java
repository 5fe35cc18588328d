/*
 * Binds the activity_pop_up_images layout, a LinearLayout root holding one ViewPager, to a typed
 * object. inflate builds the tree and bind looks up the pager, throwing if it is absent.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melratix.sanfmcg.R;

public final class ActivityPopUpImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPagerMain;

  private ActivityPopUpImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopUpImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopUpImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pop_up_images, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopUpImagesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the failure path after the labeled block can report it by
    // name; with a single lookup that can only be viewPagerMain.
    int id;
    missingId: {
      id = R.id.viewPagerMain;
      ViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityPopUpImagesBinding((LinearLayout) rootView, viewPagerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
