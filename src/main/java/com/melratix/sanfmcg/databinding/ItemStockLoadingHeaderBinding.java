/*
 * Holds a LinearLayout header row with four label TextViews as typed fields. inflate creates the
 * row without attaching it, adds it to parent on request, and hands it to bind. bind finds
 * tv_bach_no_label, tv_case_label, tv_category_head and tv_mgf_label in that order, and throws a
 * NullPointerException naming the first one it cannot locate.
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

public final class ItemStockLoadingHeaderBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the root view to LinearLayout, so a different root
   * element type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBachNoLabel;

  @NonNull
  public final TextView tvCaseLabel;

  @NonNull
  public final TextView tvCategoryHead;

  @NonNull
  public final TextView tvMgfLabel;

  /**
   * Private, so instances are made only by bind after every label lookup has returned non-null.
   */
  private ItemStockLoadingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBachNoLabel, @NonNull TextView tvCaseLabel,
      @NonNull TextView tvCategoryHead, @NonNull TextView tvMgfLabel) {
    this.rootView = rootView;
    this.tvBachNoLabel = tvBachNoLabel;
    this.tvCaseLabel = tvCaseLabel;
    this.tvCategoryHead = tvCategoryHead;
    this.tvMgfLabel = tvMgfLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the header row rather than parent, so bind gets the row; adding
    // it to parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stock_loading_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockLoadingHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // For example, if tv_bach_no_label and tv_case_label are found but tv_category_head is not, id
    // equals R.id.tv_category_head at the break, and tv_mgf_label is never checked.
    missingId: {
      id = R.id.tv_bach_no_label;
      TextView tvBachNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBachNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_case_label;
      TextView tvCaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseLabel == null) {
        break missingId;
      }

      id = R.id.tv_category_head;
      TextView tvCategoryHead = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryHead == null) {
        break missingId;
      }

      id = R.id.tv_mgf_label;
      TextView tvMgfLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMgfLabel == null) {
        break missingId;
      }

      return new ItemStockLoadingHeaderBinding((LinearLayout) rootView, tvBachNoLabel, tvCaseLabel,
          tvCategoryHead, tvMgfLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
