/*
 * Binds the item_prod_det_report layout, whose top view is a CardView, to typed fields. inflate
 * creates the tree, and bind looks up four required descendants by id, throwing with the first
 * missing id's name. The fifth field, cvHeadQuarters, is not looked up at all: it is the root
 * itself, so it and getRoot() return the same view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemProdDetReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnView;

  /**
   * Same object as rootView; changes made through either reference affect the one card.
   */
  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubname;

  private ItemProdDetReportBinding(@NonNull CardView rootView, @NonNull ImageView btnView,
      @NonNull CardView cvHeadQuarters, @NonNull LinearLayout llStatus, @NonNull TextView tvName,
      @NonNull TextView tvSubname) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.cvHeadQuarters = cvHeadQuarters;
    this.llStatus = llStatus;
    this.tvName = tvName;
    this.tvSubname = tvSubname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProdDetReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML root's layout_ attributes give no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProdDetReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the card itself is returned; attaching, which needs a non-null
    // parent, happens just below.
    View root = inflater.inflate(R.layout.item_prod_det_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProdDetReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_view;
      ImageView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a child lookup; a root that is not a CardView
      // throws ClassCastException here, before the remaining lookups run.
      CardView cvHeadQuarters = (CardView) rootView;

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subname;
      TextView tvSubname = ViewBindings.findChildViewById(rootView, id);
      if (tvSubname == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as cvHeadQuarters.
      return new ItemProdDetReportBinding((CardView) rootView, btnView, cvHeadQuarters, llStatus,
          tvName, tvSubname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
