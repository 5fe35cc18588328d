/*
 * Binds the item_competitor_dialog layout, rooted in a RelativeLayout, to typed fields. These are
 * a submit Button, two ImageViews, two LinearLayouts, a RecyclerView and a TextView. Inflation
 * goes through bind, which checks each id in turn and throws on the first missing one, so a
 * returned binding has every field set. The RecyclerView is only located here; its adapter and
 * layout manager are not set in this code.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemCompetitorDialogBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivAddDetails;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout lltCom;

  @NonNull
  public final RecyclerView rvCompetitor;

  @NonNull
  public final TextView tvProductName;

  /**
   * Reached only from bind, after all seven children have been found.
   */
  private ItemCompetitorDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView ivAddDetails, @NonNull ImageView ivClose, @NonNull LinearLayout llParent,
      @NonNull LinearLayout lltCom, @NonNull RecyclerView rvCompetitor,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivAddDetails = ivAddDetails;
    this.ivClose = ivClose;
    this.llParent = llParent;
    this.lltCom = lltCom;
    this.rvCompetitor = rvCompetitor;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. This way bind always receives
    // the RelativeLayout root, and the parent serves only to produce LayoutParams.
    View root = inflater.inflate(R.layout.item_competitor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children under rootView and requires rootView to be a RelativeLayout;
   * otherwise the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ItemCompetitorDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    missingId: {
      // Assigning id before each lookup means a break carries the failing id out of the block. For
      // example, a layout without rv_competitor exits here with id equal to R.id.rv_competitor.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_add_details;
      ImageView ivAddDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDetails == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llt_com;
      LinearLayout lltCom = ViewBindings.findChildViewById(rootView, id);
      if (lltCom == null) {
        break missingId;
      }

      id = R.id.rv_competitor;
      RecyclerView rvCompetitor = ViewBindings.findChildViewById(rootView, id);
      if (rvCompetitor == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new ItemCompetitorDialogBinding((RelativeLayout) rootView, btnSubmit, ivAddDetails,
          ivClose, llParent, lltCom, rvCompetitor, tvProductName);
    }
    // The break is the only way to reach this line. The id is turned into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a binding with a null field from ever reaching the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
