/*
 * Binds the activity_closing_stock_report layout, turning sixteen child views into public final
 * fields: three CardViews, five LinearLayouts, one RecyclerView and seven TextViews. Callers
 * obtain an instance only through inflate or bind; inflate builds the view tree, and bind resolves
 * every id in a fixed order before calling the private constructor. Either all sixteen fields are
 * set or bind throws, so code reading the fields needs no null checks.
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

public final class ActivityClosingStockReportBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with the narrower RelativeLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvDistributors;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final LinearLayout llDistributor;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout llLastUpdatedLocation;

  @NonNull
  public final LinearLayout llPdfView;

  @NonNull
  public final RecyclerView rvClosingStock;

  @NonNull
  public final LinearLayout sharePage;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvDistributors;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvLastUpdateDate;

  @NonNull
  public final TextView tvWhatsapp;

  /**
   * Only bind calls this, after each argument has passed its null check; the parameter order must
   * match that call exactly, since many parameters share a type and a swap would still compile.
   */
  private ActivityClosingStockReportBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvDate, @NonNull CardView cvDistributors, @NonNull CardView cvHeadQuarters,
      @NonNull LinearLayout llDistributor, @NonNull LinearLayout llHeadquarters,
      @NonNull LinearLayout llLastUpdatedLocation, @NonNull LinearLayout llPdfView,
      @NonNull RecyclerView rvClosingStock, @NonNull LinearLayout sharePage,
      @NonNull TextView totalValue, @NonNull TextView tvDate,
      @NonNull TextView tvDistributorLabel, @NonNull TextView tvDistributors,
      @NonNull TextView tvHeadquarters, @NonNull TextView tvLastUpdateDate,
      @NonNull TextView tvWhatsapp) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvDistributors = cvDistributors;
    this.cvHeadQuarters = cvHeadQuarters;
    this.llDistributor = llDistributor;
    this.llHeadquarters = llHeadquarters;
    this.llLastUpdatedLocation = llLastUpdatedLocation;
    this.llPdfView = llPdfView;
    this.rvClosingStock = rvClosingStock;
    this.sharePage = sharePage;
    this.totalValue = totalValue;
    this.tvDate = tvDate;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvDistributors = tvDistributors;
    this.tvHeadquarters = tvHeadquarters;
    this.tvLastUpdateDate = tvLastUpdateDate;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClosingStockReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClosingStockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching; attaching happens below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_closing_stock_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClosingStockReportBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup below sets id first, so whichever lookup breaks out leaves its own id behind for
    // the error path after this block.
    missingId: {
      id = R.id.cv_date;
      // The result is typed by the assignment, so a view under cv_date that is not a CardView
      // fails with ClassCastException rather than taking the missing-id path.
      CardView cvDate = ViewBindings.findChildViewById(rootView, R.id.cv_date);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv_distributors;
      CardView cvDistributors = ViewBindings.findChildViewById(rootView, R.id.cv_distributors);
      if (cvDistributors == null) {
        break missingId;
      }

      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, R.id.cv_head_quarters);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.ll_distributor;
      LinearLayout llDistributor = ViewBindings.findChildViewById(rootView, R.id.ll_distributor);
      if (llDistributor == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, R.id.ll_headquarters);
      if (llHeadquarters == null) {
        break missingId;
      }

      id = R.id.ll_last_updated_location;
      // findChildViewById searches below rootView, so a match on the root's own id does not count.
      LinearLayout llLastUpdatedLocation = ViewBindings.findChildViewById(rootView,
          R.id.ll_last_updated_location);
      if (llLastUpdatedLocation == null) {
        break missingId;
      }

      id = R.id.ll_pdf_view;
      LinearLayout llPdfView = ViewBindings.findChildViewById(rootView, R.id.ll_pdf_view);
      if (llPdfView == null) {
        break missingId;
      }

      id = R.id.rv_closing_stock;
      RecyclerView rvClosingStock = ViewBindings.findChildViewById(rootView, R.id.rv_closing_stock);
      if (rvClosingStock == null) {
        break missingId;
      }

      id = R.id.share_page;
      LinearLayout sharePage = ViewBindings.findChildViewById(rootView, R.id.share_page);
      if (sharePage == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, R.id.total_value);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distributor_label;
      TextView tvDistributorLabel = ViewBindings.findChildViewById(rootView, R.id.tv_distributor_label);
      if (tvDistributorLabel == null) {
        break missingId;
      }

      id = R.id.tv_distributors;
      TextView tvDistributors = ViewBindings.findChildViewById(rootView, R.id.tv_distributors);
      if (tvDistributors == null) {
        break missingId;
      }

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, R.id.tv_headquarters);
      if (tvHeadquarters == null) {
        break missingId;
      }

      id = R.id.tv_last_update_date;
      TextView tvLastUpdateDate = ViewBindings.findChildViewById(rootView, R.id.tv_last_update_date);
      if (tvLastUpdateDate == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, R.id.tv_whatsapp);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // Arguments follow the constructor order; tvDistributorLabel and tvDistributors are
      // neighbouring TextViews, so swapping them would compile yet bind the wrong views.
      return new ActivityClosingStockReportBinding((RelativeLayout) rootView, cvDate, cvDistributors,
          cvHeadQuarters, llDistributor, llHeadquarters, llLastUpdatedLocation, llPdfView,
          rvClosingStock, sharePage, totalValue, tvDate, tvDistributorLabel, tvDistributors,
          tvHeadquarters, tvLastUpdateDate, tvWhatsapp);
    }
    // Example: if cv_date exists but cv_distributors and tv_whatsapp are both missing, the break
    // comes at the second lookup, so only cv_distributors is named; tv_whatsapp is reported only
    // once that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
