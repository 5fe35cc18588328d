/*
 * Connects an inflated toolbar layout to typed fields. Both inflate overloads build the view and
 * end in bind, which looks up the three children by id and stops at the first one that is missing.
 * A binding therefore exists only when all three views were found, and its fields are never null.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Binds the views of R.layout.layout_toolbar, the toolbar that screens include under their own id
 * (ll_toolbar, tool_bar, layout_toolbar, ly_toolbar, app_bar_main). The root must be a
 * LinearLayout holding the three views below.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibHome;

  @NonNull
  public final ImageButton menubtn;

  @NonNull
  public final TextView tvTitle;

  private LayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibHome,
      @NonNull ImageButton menubtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibHome = ibHome;
    this.menubtn = menubtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is the layout's own root; inflating with attach true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out of this block; id still holds that view's id for the
    // error message.
    missingId: {
      id = R.id.ib_home;
      // findChildViewById searches the root's descendants for the id.
      ImageButton ibHome = ViewBindings.findChildViewById(rootView, id);
      if (ibHome == null) {
        break missingId;
      }

      id = R.id.menubtn;
      ImageButton menubtn = ViewBindings.findChildViewById(rootView, id);
      if (menubtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutToolbarBinding((LinearLayout) rootView, ibHome, menubtn, tvTitle);
    }
    // getResourceName gives the full id name, such as package:id/menubtn, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
