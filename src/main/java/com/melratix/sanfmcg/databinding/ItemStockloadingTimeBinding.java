/*
 * Wraps a LinearLayout that holds a RecyclerView, rv_stock, and a TextView, tv_time. bind finds
 * those two by id and reuses the root itself as vanLedgeAdapter, so that field and getRoot return
 * the same LinearLayout. A missing child raises a NullPointerException naming its id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemStockloadingTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStock;

  @NonNull
  public final TextView tvTime;

  /**
   * Not a child: bind assigns the root view here, so this field needs no lookup and can never be
   * the reported missing id.
   */
  @NonNull
  public final LinearLayout vanLedgeAdapter;

  private ItemStockloadingTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStock, @NonNull TextView tvTime,
      @NonNull LinearLayout vanLedgeAdapter) {
    this.rootView = rootView;
    this.rvStock = rvStock;
    this.tvTime = tvTime;
    this.vanLedgeAdapter = vanLedgeAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockloadingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockloadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root instead of parent, which bind needs both for the
    // lookups and for vanLedgeAdapter.
    View root = inflater.inflate(R.layout.item_stockloading_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockloadingTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // If rv_stock is missing, the break leaves id at R.id.rv_stock, and tv_time is never
      // searched.
      id = R.id.rv_stock;
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Set after both lookups, so a missing child is reported before this cast. This cast and the
      // one below both require the layout root to be a LinearLayout.
      LinearLayout vanLedgeAdapter = (LinearLayout) rootView;

      return new ItemStockloadingTimeBinding((LinearLayout) rootView, rvStock, tvTime,
          vanLedgeAdapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
