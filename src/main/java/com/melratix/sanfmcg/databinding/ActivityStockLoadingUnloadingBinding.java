/*
 * Binds the stock loading and unloading layout to typed fields: a card, three TextViews plus a
 * no-data label, two LinearLayouts and a RecyclerView. inflate builds
 * R.layout.activity_stock_loading_unloading and passes its root to bind. bind looks up the eight
 * required children by id and throws, naming the first one absent. One field, vanLedger, is the
 * root itself, so it and getRoot return the same RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityStockLoadingUnloadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvVanLedger;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final LinearLayout lltVanledger;

  @NonNull
  public final LinearLayout recycleHead;

  @NonNull
  public final RecyclerView rvStockLoading;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Same object as rootView, because bind assigns the root to both; it is never searched for among
   * the children.
   */
  @NonNull
  public final RelativeLayout vanLedger;

  /**
   * Private; only bind creates instances, after checking the eight children for null.
   */
  private ActivityStockLoadingUnloadingBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvVanLedger, @NonNull TextView fromDate,
      @NonNull LinearLayout lltVanledger, @NonNull LinearLayout recycleHead,
      @NonNull RecyclerView rvStockLoading, @NonNull TextView toDate, @NonNull TextView tvNoData,
      @NonNull TextView tvTitleName, @NonNull RelativeLayout vanLedger) {
    this.rootView = rootView;
    this.cvVanLedger = cvVanLedger;
    this.fromDate = fromDate;
    this.lltVanledger = lltVanledger;
    this.recycleHead = recycleHead;
    this.rvStockLoading = rvStockLoading;
    this.toDate = toDate;
    this.tvNoData = tvNoData;
    this.tvTitleName = tvTitleName;
    this.vanLedger = vanLedger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockLoadingUnloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that root is this layout's top view and not the parent.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityStockLoadingUnloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_loading_unloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in field order and stops at the first null, leaving id at that view. For
   * example, if to_date is missing, the five lookups before it succeed, id holds R.id.to_date and
   * the message names it.
   */
  @NonNull
  public static ActivityStockLoadingUnloadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cv_Van_Ledger;
      CardView cvVanLedger = ViewBindings.findChildViewById(rootView, id);
      if (cvVanLedger == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.llt_vanledger;
      LinearLayout lltVanledger = ViewBindings.findChildViewById(rootView, id);
      if (lltVanledger == null) {
        break missingId;
      }

      id = R.id.recycle_head;
      LinearLayout recycleHead = ViewBindings.findChildViewById(rootView, id);
      if (recycleHead == null) {
        break missingId;
      }

      id = R.id.rv_stock_loading;
      RecyclerView rvStockLoading = ViewBindings.findChildViewById(rootView, id);
      if (rvStockLoading == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // This field is the root itself, so a cast replaces the lookup; a root of another type
      // throws ClassCastException here, only after all children were found.
      RelativeLayout vanLedger = (RelativeLayout) rootView;

      return new ActivityStockLoadingUnloadingBinding((RelativeLayout) rootView, cvVanLedger,
          fromDate, lltVanledger, recycleHead, rvStockLoading, toDate, tvNoData, tvTitleName,
          vanLedger);
    }
    // Reached only through a break; the message carries the resource name of the id assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
