/*
 * Binds simple_spinner_dis_item, whose root is itself a TextView. There are no children to look
 * up, so bind only checks and casts the root, and both fields refer to that one view.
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

public final class SimpleSpinnerDisItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TextView textView;

  private SimpleSpinnerDisItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerDisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerDisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_dis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerDisItemBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would touch rootView first, so this check gives a null root a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    TextView textView = (TextView) rootView;

    return new SimpleSpinnerDisItemBinding((TextView) rootView, textView);
  }
}
