/*
 * Wraps R.layout.custom_spinner_dropdown, whose root is a single TextView with no children looked
 * up, so the binding holds only that root.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melratix.sanfmcg.R;

public final class CustomSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomSpinnerDropdownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the TextView itself rather than the parent.
    View root = inflater.inflate(R.layout.custom_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no id lookups. It throws NullPointerException for a null root and otherwise casts it, so
   * a root that is not a TextView fails with ClassCastException.
   */
  @NonNull
  public static CustomSpinnerDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomSpinnerDropdownBinding((TextView) rootView);
  }
}
