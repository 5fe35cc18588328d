/*
 * Binds the top_layout tree, a LinearLayout root holding a material card, a divider, an image, an
 * inner layout and two text views. The inflate overloads create the tree and hand it to bind. bind
 * resolves the six children in declaration order and either returns the holder or throws with the
 * resource name of the first id not found. The holder only keeps references and changes no view.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.melratix.sanfmcg.R;

public final class TopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cv;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView imageView;

  /**
   * An inner LinearLayout found by the layout id, a different object from rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private TopLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cv,
      @NonNull MaterialDivider divider, @NonNull ImageView imageView, @NonNull LinearLayout layout,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cv = cv;
    this.divider = divider;
    this.imageView = imageView;
    this.layout = layout;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent supplies layout params only. The attach below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step overwrites id before its lookup, so after a break id identifies exactly the view
    // that was missing.
    missingId: {
      id = R.id.cv;
      MaterialCardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // tvNumber and tvTitle are looked up after the card, divider, image and layout, so a missing
      // text view is reported only when all four earlier views exist.
      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only once every child is found, so a root of the wrong type with all
      // children present fails here with ClassCastException.
      return new TopLayoutBinding((LinearLayout) rootView, cv, divider, imageView, layout, tvNumber,
          tvTitle);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message reads as a
    // named id, not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
