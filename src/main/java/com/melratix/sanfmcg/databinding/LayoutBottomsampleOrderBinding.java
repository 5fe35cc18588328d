/*
 * Binds the layout_bottomsample_order layout, exposing its root LinearLayout twice (as root and as
 * llCart), two inner LinearLayouts and two TextViews. inflate builds the tree and passes its root
 * to bind. bind casts the root, then looks up four children in order and throws with the resource
 * name of the first one not found. A successful bind returns a holder whose fields are final.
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

public final class LayoutBottomsampleOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root; bind assigns rootView to both.
   */
  @NonNull
  public final LinearLayout llCart;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout lltPrice;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvSubmitName;

  private LayoutBottomsampleOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCart, @NonNull LinearLayout llSubmit,
      @NonNull LinearLayout lltPrice, @NonNull TextView tvItemsCount,
      @NonNull TextView tvSubmitName) {
    this.rootView = rootView;
    this.llCart = llCart;
    this.llSubmit = llSubmit;
    this.lltPrice = lltPrice;
    this.tvItemsCount = tvItemsCount;
    this.tvSubmitName = tvSubmitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsampleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsampleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout's own; parent only informs
    // layout params.
    View root = inflater.inflate(R.layout.layout_bottomsample_order, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsampleOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    missingId: {
      // llCart is taken from the root itself before any id is set, so it can never trigger the
      // missing-view throw. A root that is not a LinearLayout throws ClassCastException here
      // instead.
      LinearLayout llCart = (LinearLayout) rootView;

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.llt_price;
      LinearLayout lltPrice = ViewBindings.findChildViewById(rootView, id);
      if (lltPrice == null) {
        break missingId;
      }

      id = R.id.tv_items_count;
      TextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tv_submit_name;
      TextView tvSubmitName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitName == null) {
        break missingId;
      }

      return new LayoutBottomsampleOrderBinding((LinearLayout) rootView, llCart, llSubmit, lltPrice,
          tvItemsCount, tvSubmitName);
    }
    // id is always assigned here because every break follows an assignment. For example, a missing
    // tv_items_count leaves id as R.id.tv_items_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
