/*
 * Binds the groupwise monthly report layout, whose root is a RelativeLayout, to four typed views:
 * a date card, its date text, a report list and a ShimmerFrameLayout from the Facebook shimmer
 * library. inflate builds the tree and calls bind. bind looks up each id in turn and either builds
 * the binding or throws, naming the first missing view.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;

public final class ActivityDetailingGroupwiseMonthlyReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final RecyclerView rvGroupRpt;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvDate;

  private ActivityDetailingGroupwiseMonthlyReportBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvDate, @NonNull RecyclerView rvGroupRpt,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.rvGroupRpt = rvGroupRpt;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root is returned
   * unattached.
   */
  @NonNull
  public static ActivityDetailingGroupwiseMonthlyReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailingGroupwiseMonthlyReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root. When parent is given, it
    // only supplies layout params until addView attaches the view.
    View root = inflater.inflate(R.layout.activity_detailing_groupwise_monthly_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailingGroupwiseMonthlyReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order cv_date, rv_group_rpt, shimmerFrameLayout, tv_date; if both the card
    // and the list are absent, the message names cv_date.
    missingId: {
      id = R.id.cv_date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.rv_group_rpt;
      RecyclerView rvGroupRpt = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupRpt == null) {
        break missingId;
      }

      // This id is already camel case, so the field name keeps the same spelling.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four views are found; a root of another
      // type throws ClassCastException here.
      return new ActivityDetailingGroupwiseMonthlyReportBinding((RelativeLayout) rootView, cvDate,
          rvGroupRpt, shimmerFrameLayout, tvDate);
    }
    // Turns the failing id into its package:id/entry name and reports it as a
    // NullPointerException, instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
