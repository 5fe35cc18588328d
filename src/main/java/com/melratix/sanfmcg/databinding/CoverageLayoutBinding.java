/*
 * Binds the views of R.layout.coverage_layout into one object whose final fields hold them: a
 * LinearLayout root with three RelativeLayouts and eleven TextViews below it. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind. Both routes end in bind, which looks up every view by id before the private constructor
 * stores them. A missing view stops binding with a NullPointerException naming its resource, so a
 * returned instance never holds a null field.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Holds the root and fourteen child views, and its constructor is private, so instances come only
 * from bind.
 */
public final class CoverageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutColoGone;

  @NonNull
  public final RelativeLayout layoutVisibilty;

  @NonNull
  public final RelativeLayout newLayout;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvNumber3;

  @NonNull
  public final TextView tvNumber4;

  @NonNull
  public final TextView tvNumber5;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  private CoverageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutColoGone, @NonNull RelativeLayout layoutVisibilty,
      @NonNull RelativeLayout newLayout, @NonNull TextView tvCardTitle,
      @NonNull TextView tvNumber1, @NonNull TextView tvNumber2, @NonNull TextView tvNumber3,
      @NonNull TextView tvNumber4, @NonNull TextView tvNumber5, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvTitle5) {
    this.rootView = rootView;
    this.layoutColoGone = layoutColoGone;
    this.layoutVisibilty = layoutVisibilty;
    this.newLayout = newLayout;
    this.tvCardTitle = tvCardTitle;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvNumber4 = tvNumber4;
    this.tvNumber5 = tvNumber5;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  /**
   * Returns the same LinearLayout that bind was given; every public field is a descendant of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any parent.
   */
  @NonNull
  public static CoverageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static CoverageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. Attaching is
    // done separately below, so bind always receives the layout's own root rather than the parent
    // that inflate would otherwise return.
    View root = inflater.inflate(R.layout.coverage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fourteen ids in a fixed order, from layoutColoGone to tvTitle5, and reports only
   * the first one missing. For example, if tvNumber1 and tvTitle3 are both absent, the message
   * names tvNumber1. rootView must be a LinearLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static CoverageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutColoGone;
      // findChildViewById searches the root's descendants, so a view whose id sits on the root
      // itself is not found here.
      RelativeLayout layoutColoGone = ViewBindings.findChildViewById(rootView, id);
      if (layoutColoGone == null) {
        break missingId;
      }

      id = R.id.layoutVisibilty;
      RelativeLayout layoutVisibilty = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisibilty == null) {
        break missingId;
      }

      id = R.id.new_layout;
      RelativeLayout newLayout = ViewBindings.findChildViewById(rootView, id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvNumber1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tvNumber2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tvNumber3;
      TextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tvNumber4;
      TextView tvNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber4 == null) {
        break missingId;
      }

      id = R.id.tvNumber5;
      TextView tvNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber5 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tvTitle5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast assumes the layout's root
      // is a LinearLayout.
      return new CoverageLayoutBinding((LinearLayout) rootView, layoutColoGone, layoutVisibilty,
          newLayout, tvCardTitle, tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvNumber5, tvTitle1,
          tvTitle2, tvTitle3, tvTitle4, tvTitle5);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null;
    // getResourceName turns it into the package-qualified entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
