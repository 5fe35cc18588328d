/*
 * Binds the layout_cart_order layout: the root LinearLayout (also exposed as llCart), three more
 * LinearLayouts and four TextViews. Both inflate overloads end in bind. bind looks up seven
 * children in order and throws on the first absent id, naming it by its resource name. A
 * successful call returns one holder whose fields are fixed references into that view tree.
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

public final class LayoutCartOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAmt;

  /**
   * Same instance as the private root returned by getRoot.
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
  public final TextView tvRs;

  @NonNull
  public final TextView tvSubmitName;

  @NonNull
  public final TextView tvTotalCartAmt;

  private LayoutCartOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAmt,
      @NonNull LinearLayout llCart, @NonNull LinearLayout llSubmit,
      @NonNull LinearLayout lltPrice, @NonNull TextView tvItemsCount, @NonNull TextView tvRs,
      @NonNull TextView tvSubmitName, @NonNull TextView tvTotalCartAmt) {
    this.rootView = rootView;
    this.llAmt = llAmt;
    this.llCart = llCart;
    this.llSubmit = llSubmit;
    this.lltPrice = lltPrice;
    this.tvItemsCount = tvItemsCount;
    this.tvRs = tvRs;
    this.tvSubmitName = tvSubmitName;
    this.tvTotalCartAmt = tvTotalCartAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view, so the method gets the inflated root
    // back and adds it itself below.
    View root = inflater.inflate(R.layout.layout_cart_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    missingId: {
      // ll_amt is searched first, so when several children are absent the message names ll_amt.
      id = R.id.ll_amt;
      LinearLayout llAmt = ViewBindings.findChildViewById(rootView, id);
      if (llAmt == null) {
        break missingId;
      }

      // The root is reused for llCart with no lookup and no change to id. If the root is not a
      // LinearLayout, the cast throws ClassCastException.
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

      id = R.id.tv_rs;
      TextView tvRs = ViewBindings.findChildViewById(rootView, id);
      if (tvRs == null) {
        break missingId;
      }

      id = R.id.tv_submit_name;
      TextView tvSubmitName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitName == null) {
        break missingId;
      }

      id = R.id.tv_total_cart_amt;
      TextView tvTotalCartAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCartAmt == null) {
        break missingId;
      }

      return new LayoutCartOrderBinding((LinearLayout) rootView, llAmt, llCart, llSubmit, lltPrice,
          tvItemsCount, tvRs, tvSubmitName, tvTotalCartAmt);
    }
    // Runs only after a break; id then holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
