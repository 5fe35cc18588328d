/*
 * Binds one item_scheme card, a CardView root holding three TextViews, to final fields, so the
 * discount, free and scheme text can be set without repeated lookups. inflate creates the tree and
 * passes it to bind. bind resolves tv_discount, tv_free and tv_scheme in that order and either
 * returns a complete binding or throws naming the first id it could not find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemSchemeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvScheme;

  /**
   * Private, so only bind builds an instance, and only after every lookup has succeeded.
   */
  private ItemSchemeBinding(@NonNull CardView rootView, @NonNull TextView tvDiscount,
      @NonNull TextView tvFree, @NonNull TextView tvScheme) {
    this.rootView = rootView;
    this.tvDiscount = tvDiscount;
    this.tvFree = tvFree;
    this.tvScheme = tvScheme;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent still supplies layout params; addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id set to the absent view, which reaches the
    // throw instead of the return. For example, a layout lacking tv_free reports tv_free even if
    // tv_scheme is also gone.
    missingId: {
      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_scheme;
      TextView tvScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvScheme == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a CardView.
      return new ItemSchemeBinding((CardView) rootView, tvDiscount, tvFree, tvScheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
