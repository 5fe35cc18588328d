/*
 * Holds the item_worked_palce layout's root LinearLayout and its single TextView, built either by
 * inflating the layout or by binding an existing view. Every path ends in bind. bind checks that
 * tv_worked_place exists under the root and otherwise throws with that id's resource name.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemWorkedPalceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWorkedPlace;

  private ItemWorkedPalceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWorkedPlace) {
    this.rootView = rootView;
    this.tvWorkedPlace = tvWorkedPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkedPalceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkedPalceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout root; the parent, if given, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.item_worked_palce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkedPalceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_worked_place;
      TextView tvWorkedPlace = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, this break always means tv_worked_place was missing.
      if (tvWorkedPlace == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemWorkedPalceBinding((LinearLayout) rootView, tvWorkedPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
