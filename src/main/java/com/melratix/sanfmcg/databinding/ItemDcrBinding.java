/*
 * Binds one item_dcr row, made of a LinearLayout root, a count EditText and a TextView. inflate
 * creates the tree and calls bind, which finds et_count and tv_dcr under the root and builds the
 * instance, throwing on the first one missing.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemDcrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  /**
   * Same object as rootView: bind stores the root cast to LinearLayout instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDcr;

  private ItemDcrBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull LinearLayout llRoot, @NonNull TextView tvDcr) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.llRoot = llRoot;
    this.tvDcr = tvDcr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps the returned view as the item rather than parent; attaching is done below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_dcr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDcrBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves the block with id naming the missing view, so the throw below
    // reports exactly that view.
    missingId: {
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException before tv_dcr is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_dcr;
      TextView tvDcr = ViewBindings.findChildViewById(rootView, id);
      if (tvDcr == null) {
        break missingId;
      }

      return new ItemDcrBinding((LinearLayout) rootView, etCount, llRoot, tvDcr);
    }
    // With only tv_dcr missing, the message ends in com.melratix.sanfmcg:id/tv_dcr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
