/*
 * Binds the fragment_month_picker_dialog layout, which has no child views with ids to look up, so
 * the binding exposes only its FrameLayout root. inflate inflates the layout and passes the root
 * to bind, which only checks for null and casts.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melratix.sanfmcg.R;

public final class FragmentMonthPickerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMonthPickerDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards when asked; a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_month_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthPickerDialogBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView, and casting null succeeds. This
    // check is what stops bind from returning a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new FragmentMonthPickerDialogBinding((FrameLayout) rootView);
  }
}
