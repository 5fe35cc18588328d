/*
 * Binds the activity_mrp_view_report layout, whose root is a LinearLayout, to typed fields, one
 * for each of its 15 required child views. inflate creates the tree and calls bind, and bind is
 * also usable on a view that is already inflated. bind finds each child by id in a fixed sequence,
 * stops at the first one missing, and builds the binding through the private constructor only when
 * all are present. Callers can therefore read any public field without a null check.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityMrpViewReportBinding implements ViewBinding {
  /**
   * Unlike the other fields this is private, and is reached through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDistributorName;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final CardView cvSelectedRetailer;

  @NonNull
  public final CardView cvVanLedger;

  @NonNull
  public final LinearLayout llDistributor;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LinearLayout recycleHead;

  @NonNull
  public final RecyclerView rvMrpPriceView;

  @NonNull
  public final TextView tvDistName;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvRetailerLabel;

  @NonNull
  public final TextView tvSelectedRetailer;

  /**
   * Only bind calls this, after checking every view, so no argument is ever null. Several
   * parameters share a type (four CardViews, four LinearLayouts, six TextViews), so their order
   * must match the call in bind exactly.
   */
  private ActivityMrpViewReportBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDistributorName, @NonNull CardView cvHeadQuarters,
      @NonNull CardView cvSelectedRetailer, @NonNull CardView cvVanLedger,
      @NonNull LinearLayout llDistributor, @NonNull LinearLayout llHeadquarters,
      @NonNull LinearLayout llRetailer, @NonNull LinearLayout recycleHead,
      @NonNull RecyclerView rvMrpPriceView, @NonNull TextView tvDistName,
      @NonNull TextView tvDistributorLabel, @NonNull TextView tvFilter,
      @NonNull TextView tvHeadquarters, @NonNull TextView tvRetailerLabel,
      @NonNull TextView tvSelectedRetailer) {
    this.rootView = rootView;
    this.cvDistributorName = cvDistributorName;
    this.cvHeadQuarters = cvHeadQuarters;
    this.cvSelectedRetailer = cvSelectedRetailer;
    this.cvVanLedger = cvVanLedger;
    this.llDistributor = llDistributor;
    this.llHeadquarters = llHeadquarters;
    this.llRetailer = llRetailer;
    this.recycleHead = recycleHead;
    this.rvMrpPriceView = rvMrpPriceView;
    this.tvDistName = tvDistName;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvFilter = tvFilter;
    this.tvHeadquarters = tvHeadquarters;
    this.tvRetailerLabel = tvRetailerLabel;
    this.tvSelectedRetailer = tvSelectedRetailer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMrpViewReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMrpViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's LinearLayout as the returned view. The parent only provides
    // layout params. Attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_mrp_view_report, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since addView is called on it whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMrpViewReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: each failed lookup breaks out with id left at the failing view's id. The
    // statements after the block then build the error. A run that finds all 15 views returns from
    // inside the block and never reaches them.
    missingId: {
      // Views are checked in this order, so if several are missing, only the earliest one here is
      // reported. For example, with both cv_distributor_name and tv_filter absent, the error names
      // cv_distributor_name.
      id = R.id.cv_distributor_name;
      CardView cvDistributorName = ViewBindings.findChildViewById(rootView, id);
      if (cvDistributorName == null) {
        break missingId;
      }

      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.cv_selected_retailer;
      CardView cvSelectedRetailer = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectedRetailer == null) {
        break missingId;
      }

      // The resource name is cv_Van_Ledger, mixed case. Because ids are case-sensitive, the layout
      // must use exactly this spelling.
      id = R.id.cv_Van_Ledger;
      CardView cvVanLedger = ViewBindings.findChildViewById(rootView, id);
      if (cvVanLedger == null) {
        break missingId;
      }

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

      id = R.id.ll_retailer;
      LinearLayout llRetailer = ViewBindings.findChildViewById(rootView, id);
      if (llRetailer == null) {
        break missingId;
      }

      id = R.id.recycle_head;
      LinearLayout recycleHead = ViewBindings.findChildViewById(rootView, id);
      if (recycleHead == null) {
        break missingId;
      }

      id = R.id.rv_mrp_price_view;
      RecyclerView rvMrpPriceView = ViewBindings.findChildViewById(rootView, id);
      if (rvMrpPriceView == null) {
        break missingId;
      }

      id = R.id.tv_dist_name;
      TextView tvDistName = ViewBindings.findChildViewById(rootView, id);
      if (tvDistName == null) {
        break missingId;
      }

      id = R.id.tv_distributor_label;
      TextView tvDistributorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorLabel == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
        break missingId;
      }

      id = R.id.tv_retailer_label;
      TextView tvRetailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerLabel == null) {
        break missingId;
      }

      id = R.id.tv_selected_retailer;
      TextView tvSelectedRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRetailer == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root element to be that type. A different
      // root throws a ClassCastException here even after all lookups succeed.
      return new ActivityMrpViewReportBinding((LinearLayout) rootView, cvDistributorName,
          cvHeadQuarters, cvSelectedRetailer, cvVanLedger, llDistributor, llHeadquarters,
          llRetailer, recycleHead, rvMrpPriceView, tvDistName, tvDistributorLabel, tvFilter,
          tvHeadquarters, tvRetailerLabel, tvSelectedRetailer);
    }
    // Turns the saved numeric id into its resource name, so the thrown NullPointerException tells
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
