/*
 * Gives typed access to the views of the activity_distributor_closing_stock_report layout,
 * including a nested binding for the toolbar view. The inflate overloads inflate the layout and
 * pass its top view to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The toolbar view is wrapped by
 * LayoutToolbarBinding.bind before the remaining lookups continue. The root view is exposed twice,
 * as rootView and as main, and the private constructor runs only after every lookup has succeeded.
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

public final class ActivityDistributorClosingStockReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDistClosStock;

  @NonNull
  public final CardView cvDistributors;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final TextView fromDate;

  /**
   * A binding object for the toolbar rather than a plain view; reach the toolbar's children
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llDistributor;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout lltDiststock;

  /**
   * The root RelativeLayout itself, not a child; bind assigns it from rootView without any id
   * lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout recycleHead;

  @NonNull
  public final RecyclerView rvDistStockLoading;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvDistributors;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Receives only views that bind has already checked for null; rootView and main arrive as the
   * same instance.
   */
  private ActivityDistributorClosingStockReportBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvDistClosStock, @NonNull CardView cvDistributors,
      @NonNull CardView cvHeadQuarters, @NonNull TextView fromDate,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull LinearLayout llDistributor,
      @NonNull LinearLayout llHeadquarters, @NonNull LinearLayout lltDiststock,
      @NonNull RelativeLayout main, @NonNull LinearLayout recycleHead,
      @NonNull RecyclerView rvDistStockLoading, @NonNull TextView toDate,
      @NonNull TextView tvDistributorLabel, @NonNull TextView tvDistributors,
      @NonNull TextView tvHeadquarters, @NonNull TextView tvNoData, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.cvDistClosStock = cvDistClosStock;
    this.cvDistributors = cvDistributors;
    this.cvHeadQuarters = cvHeadQuarters;
    this.fromDate = fromDate;
    this.layoutToolbar = layoutToolbar;
    this.llDistributor = llDistributor;
    this.llHeadquarters = llHeadquarters;
    this.lltDiststock = lltDiststock;
    this.main = main;
    this.recycleHead = recycleHead;
    this.rvDistStockLoading = rvDistStockLoading;
    this.toDate = toDate;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvDistributors = tvDistributors;
    this.tvHeadquarters = tvHeadquarters;
    this.tvNoData = tvNoData;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorClosingStockReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorClosingStockReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own top view, which bind requires, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_distributor_closing_stock_report, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributorClosingStockReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // This order decides which id is reported when more than one view is absent:
      // cv_dist_clos_stock is checked first and tv_title_name last.
      id = R.id.cv_dist_clos_stock;
      CardView cvDistClosStock = ViewBindings.findChildViewById(rootView, id);
      if (cvDistClosStock == null) {
        break missingId;
      }

      id = R.id.cv_distributors;
      CardView cvDistributors = ViewBindings.findChildViewById(rootView, id);
      if (cvDistributors == null) {
        break missingId;
      }

      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Fetched as a plain View and only checked for presence; it is then wrapped, and any
      // exception from LayoutToolbarBinding.bind propagates from here, ahead of the later lookups.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.ll_distributor;
      LinearLayout llDistributor = ViewBindings.findChildViewById(rootView, id);
      if (llDistributor == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
        break missingId;
      }

      id = R.id.llt_diststock;
      LinearLayout lltDiststock = ViewBindings.findChildViewById(rootView, id);
      if (lltDiststock == null) {
        break missingId;
      }

      // No lookup for main because it is the root itself, so this step cannot leave the block; it
      // throws ClassCastException if the root is not a RelativeLayout, before the remaining
      // lookups run.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recycle_head;
      LinearLayout recycleHead = ViewBindings.findChildViewById(rootView, id);
      if (recycleHead == null) {
        break missingId;
      }

      id = R.id.rv_dist_stock_loading;
      RecyclerView rvDistStockLoading = ViewBindings.findChildViewById(rootView, id);
      if (rvDistStockLoading == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.tv_distributor_label;
      TextView tvDistributorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorLabel == null) {
        break missingId;
      }

      id = R.id.tv_distributors;
      TextView tvDistributors = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributors == null) {
        break missingId;
      }

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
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

      // The cast on rootView repeats the one already done for main, so by this point it cannot
      // fail.
      return new ActivityDistributorClosingStockReportBinding((RelativeLayout) rootView,
          cvDistClosStock, cvDistributors, cvHeadQuarters, fromDate, binding_layoutToolbar,
          llDistributor, llHeadquarters, lltDiststock, main, recycleHead, rvDistStockLoading, toDate,
          tvDistributorLabel, tvDistributors, tvHeadquarters, tvNoData, tvTitleName);
    }
    // Reached only through a break; id still holds the last value assigned, which is the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, so the failure shows which id the
    // inflated view lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
