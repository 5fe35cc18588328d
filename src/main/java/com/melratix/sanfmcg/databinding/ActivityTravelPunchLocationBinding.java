/*
 * Binds the activity_travel_punch_location layout: a RelativeLayout root holding an address
 * TextView, a remarks EditText with its title, punchLocation and refreshLocation TextViews, and an
 * included toolbar held as a nested LayoutToolbarBinding. Both inflate overloads end in bind,
 * which looks up the five direct views and the toolbar by id. bind wraps the toolbar in its own
 * binding and returns the holder, or throws naming the first missing id. main and getRoot return
 * the same root object.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityTravelPunchLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final EditText enterRemarks;

  @NonNull
  public final LayoutToolbarBinding llToolbar;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView punchLocation;

  @NonNull
  public final TextView refreshLocation;

  @NonNull
  public final TextView remarksTitle;

  private ActivityTravelPunchLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull EditText enterRemarks,
      @NonNull LayoutToolbarBinding llToolbar, @NonNull RelativeLayout main,
      @NonNull TextView punchLocation, @NonNull TextView refreshLocation,
      @NonNull TextView remarksTitle) {
    this.rootView = rootView;
    this.address = address;
    this.enterRemarks = enterRemarks;
    this.llToolbar = llToolbar;
    this.main = main;
    this.punchLocation = punchLocation;
    this.refreshLocation = refreshLocation;
    this.remarksTitle = remarksTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelPunchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelPunchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root layout params for parent without adding
    // it. The add is done below only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_travel_punch_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelPunchLocationBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in the order address, enterRemarks, ll_toolbar, punchLocation, refreshLocation,
    // remarksTitle, each first storing its id. If, say, refreshLocation is absent, the block exits
    // with id set to R.id.refreshLocation and remarksTitle is never searched.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.enterRemarks;
      EditText enterRemarks = ViewBindings.findChildViewById(rootView, id);
      if (enterRemarks == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      // Held as a plain View: the toolbar's own views are resolved by the nested binding, so this
      // class only needs the included root.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so the nested bind receives a non-null view.
      // The result is exposed as llToolbar.
      LayoutToolbarBinding binding_llToolbar = LayoutToolbarBinding.bind(llToolbar);

      // main is the root cast to RelativeLayout, not a looked-up child, so it can never trigger
      // the missing-view path and does not change id.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.punchLocation;
      TextView punchLocation = ViewBindings.findChildViewById(rootView, id);
      if (punchLocation == null) {
        break missingId;
      }

      id = R.id.refreshLocation;
      TextView refreshLocation = ViewBindings.findChildViewById(rootView, id);
      if (refreshLocation == null) {
        break missingId;
      }

      id = R.id.remarksTitle;
      TextView remarksTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarksTitle == null) {
        break missingId;
      }

      // All six lookups succeeded. The root is cast again to fill rootView, so rootView and main
      // end up the same object.
      return new ActivityTravelPunchLocationBinding((RelativeLayout) rootView, address,
          enterRemarks, binding_llToolbar, main, punchLocation, refreshLocation, remarksTitle);
    }
    // Converts the id recorded by the failed lookup into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
