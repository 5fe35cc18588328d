/*
 * Binds one item_sample_report row, a LinearLayout holding five TextViews for product name and the
 * opening, top-up, issued and balance quantities, to final fields. The inflate overloads create
 * the tree and defer to bind. bind looks up each TextView by id, stops at the first one that is
 * absent and throws with its resource name; otherwise it builds the binding. The vanLedgeAdapter
 * field is the root LinearLayout itself, so it and getRoot return the same object.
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

public final class ItemSampleReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalanceQty;

  @NonNull
  public final TextView tvIssuedqty;

  @NonNull
  public final TextView tvOpeningqty;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTopupqty;

  @NonNull
  public final LinearLayout vanLedgeAdapter;

  private ItemSampleReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBalanceQty,
      @NonNull TextView tvIssuedqty, @NonNull TextView tvOpeningqty,
      @NonNull TextView tvProductName, @NonNull TextView tvTopupqty,
      @NonNull LinearLayout vanLedgeAdapter) {
    this.rootView = rootView;
    this.tvBalanceQty = tvBalanceQty;
    this.tvIssuedqty = tvIssuedqty;
    this.tvOpeningqty = tvOpeningqty;
    this.tvProductName = tvProductName;
    this.tvTopupqty = tvTopupqty;
    this.vanLedgeAdapter = vanLedgeAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the explicit addView below
    // attaches the view and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sample_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id left at the lookup that failed. The
    // lookup order therefore decides which view is named when several are absent.
    missingId: {
      id = R.id.tv_balance_qty;
      TextView tvBalanceQty = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceQty == null) {
        break missingId;
      }

      id = R.id.tv_issuedqty;
      TextView tvIssuedqty = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuedqty == null) {
        break missingId;
      }

      id = R.id.tv_openingqty;
      TextView tvOpeningqty = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningqty == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_topupqty;
      TextView tvTopupqty = ViewBindings.findChildViewById(rootView, id);
      if (tvTopupqty == null) {
        break missingId;
      }

      // There is no id lookup here, because findChildViewById searches the root's children, so the
      // root is taken by cast. A root that is not a LinearLayout raises ClassCastException.
      LinearLayout vanLedgeAdapter = (LinearLayout) rootView;

      return new ItemSampleReportBinding((LinearLayout) rootView, tvBalanceQty, tvIssuedqty,
          tvOpeningqty, tvProductName, tvTopupqty, vanLedgeAdapter);
    }
    // Converts the failing int id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
