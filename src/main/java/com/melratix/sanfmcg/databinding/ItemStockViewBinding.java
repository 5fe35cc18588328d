/*
 * Binds a LinearLayout row and its five TextViews to public fields: tv_Activity_view,
 * tv_pcrntstock, tv_pname, tv_psale and tv_pstock. Both inflate overloads create the row detached,
 * optionally add it to a parent, and call bind. bind looks up each id in that order, then either
 * returns the holder or throws a NullPointerException with the first missing id's resource name.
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

public final class ItemStockViewBinding implements ViewBinding {
  /**
   * Row root returned by getRoot, obtained in bind by casting the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivityView;

  @NonNull
  public final TextView tvPcrntstock;

  @NonNull
  public final TextView tvPname;

  @NonNull
  public final TextView tvPsale;

  @NonNull
  public final TextView tvPstock;

  private ItemStockViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActivityView,
      @NonNull TextView tvPcrntstock, @NonNull TextView tvPname, @NonNull TextView tvPsale,
      @NonNull TextView tvPstock) {
    this.rootView = rootView;
    this.tvActivityView = tvActivityView;
    this.tvPcrntstock = tvPcrntstock;
    this.tvPname = tvPname;
    this.tvPsale = tvPsale;
    this.tvPstock = tvPstock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ItemStockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row itself rather than parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_stock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // For example, if tv_Activity_view and tv_pcrntstock are found but tv_pname is not, id holds
    // R.id.tv_pname at the break, and tv_psale and tv_pstock are skipped.
    missingId: {
      id = R.id.tv_Activity_view;
      TextView tvActivityView = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityView == null) {
        break missingId;
      }

      id = R.id.tv_pcrntstock;
      TextView tvPcrntstock = ViewBindings.findChildViewById(rootView, id);
      if (tvPcrntstock == null) {
        break missingId;
      }

      id = R.id.tv_pname;
      TextView tvPname = ViewBindings.findChildViewById(rootView, id);
      if (tvPname == null) {
        break missingId;
      }

      id = R.id.tv_psale;
      TextView tvPsale = ViewBindings.findChildViewById(rootView, id);
      if (tvPsale == null) {
        break missingId;
      }

      id = R.id.tv_pstock;
      TextView tvPstock = ViewBindings.findChildViewById(rootView, id);
      if (tvPstock == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout's root element
      // to be a LinearLayout.
      return new ItemStockViewBinding((LinearLayout) rootView, tvActivityView, tvPcrntstock, tvPname,
          tvPsale, tvPstock);
    }
    // getResourceName expands the failed id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
