/*
 * Binds activity_inshop_detail. inflate builds the tree, and bind resolves a header layout, a
 * RecyclerView and six TextViews by id, then returns them with the LinearLayout root. Unlike the
 * forms binding, ll_head here is found by lookup rather than taken from the root, so rootView and
 * llHead are different objects. Binding succeeds only when all eight children are found, and the
 * first missing one is named in a NullPointerException.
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

public final class ActivityInshopDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  /**
   * rvSubCategory1 is exposed as it is, with no adapter or layout manager set here. The caller
   * must attach both before the list can show rows.
   */
  @NonNull
  public final RecyclerView rvSubCategory1;

  @NonNull
  public final TextView tvClLabel;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOpLabel;

  @NonNull
  public final TextView tvProdNameLabel;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvSaleLabel;

  private ActivityInshopDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHead, @NonNull RecyclerView rvSubCategory1,
      @NonNull TextView tvClLabel, @NonNull TextView tvNoData, @NonNull TextView tvOpLabel,
      @NonNull TextView tvProdNameLabel, @NonNull TextView tvRetailerName,
      @NonNull TextView tvSaleLabel) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.rvSubCategory1 = rvSubCategory1;
    this.tvClLabel = tvClLabel;
    this.tvNoData = tvNoData;
    this.tvOpLabel = tvOpLabel;
    this.tvProdNameLabel = tvProdNameLabel;
    this.tvRetailerName = tvRetailerName;
    this.tvSaleLabel = tvSaleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInshopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInshopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's root rather than parent,
    // which is what bind expects. addView then attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inshop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInshopDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // With ll_head and rv_sub_category1 present but tv_cl_label absent, the break leaves id at
    // tv_cl_label and the remaining five TextViews are never searched.
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rv_sub_category1;
      RecyclerView rvSubCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory1 == null) {
        break missingId;
      }

      id = R.id.tv_cl_label;
      TextView tvClLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_op_label;
      TextView tvOpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpLabel == null) {
        break missingId;
      }

      id = R.id.tv_prodName_label;
      TextView tvProdNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProdNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_Name;
      TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerName == null) {
        break missingId;
      }

      id = R.id.tv_sale_label;
      TextView tvSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last. A layout whose root is another type passes every
      // lookup and then fails here with ClassCastException.
      return new ActivityInshopDetailBinding((LinearLayout) rootView, llHead, rvSubCategory1,
          tvClLabel, tvNoData, tvOpLabel, tvProdNameLabel, tvRetailerName, tvSaleLabel);
    }
    // The message uses the resource name rather than the raw int, so the failing view can be
    // matched to its entry in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
