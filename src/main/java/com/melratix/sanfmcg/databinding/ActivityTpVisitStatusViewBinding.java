/*
 * Binds the activity_tp_visit_status_view layout: a RelativeLayout root holding two CardViews,
 * start and end date LinearLayouts, a RecyclerView and four TextViews. Both forms of inflate
 * funnel into bind, which fetches the nine children in a fixed order. bind stops at the first
 * child it cannot find; otherwise it passes them all to the private constructor. Instances are
 * immutable, and each public field keeps the exact view found in the tree, so changes made through
 * a field show in that tree.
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

public final class ActivityTpVisitStatusViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final LinearLayout lltEndDate;

  @NonNull
  public final LinearLayout lltStartDate;

  @NonNull
  public final RecyclerView rvTpVisit;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvToDate;

  private ActivityTpVisitStatusViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvDate, @NonNull CardView cvHeadQuarters, @NonNull LinearLayout lltEndDate,
      @NonNull LinearLayout lltStartDate, @NonNull RecyclerView rvTpVisit,
      @NonNull TextView tvFromDate, @NonNull TextView tvHeadquarters, @NonNull TextView tvNoData,
      @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvHeadQuarters = cvHeadQuarters;
    this.lltEndDate = lltEndDate;
    this.lltStartDate = lltStartDate;
    this.rvTpVisit = rvTpVisit;
    this.tvFromDate = tvFromDate;
    this.tvHeadquarters = tvHeadquarters;
    this.tvNoData = tvNoData;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpVisitStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTpVisitStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot is false, so the inflater never
    // attaches the root and leaves that to the check below.
    View root = inflater.inflate(R.layout.activity_tp_visit_status_view, parent, false);
    if (attachToParent) {
      // parent is dereferenced only in this branch, so a null parent works as long as
      // attachToParent is false, which is what the one-argument inflate passes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTpVisitStatusViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With nine lookups, the order decides what is reported: if both llt_start_date and tv_to_date
    // are missing, the checks break at llt_start_date, the fourth lookup, and only that id appears
    // in the message.
    missingId: {
      id = R.id.cv_date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.llt_end_date;
      LinearLayout lltEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lltEndDate == null) {
        break missingId;
      }

      id = R.id.llt_start_date;
      LinearLayout lltStartDate = ViewBindings.findChildViewById(rootView, id);
      if (lltStartDate == null) {
        break missingId;
      }

      id = R.id.rv_tp_visit;
      RecyclerView rvTpVisit = ViewBindings.findChildViewById(rootView, id);
      if (rvTpVisit == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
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

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // The cast follows all nine checks, so a root of the wrong type is reported by
      // ClassCastException only when every child was found.
      return new ActivityTpVisitStatusViewBinding((RelativeLayout) rootView, cvDate, cvHeadQuarters,
          lltEndDate, lltStartDate, rvTpVisit, tvFromDate, tvHeadquarters, tvNoData, tvToDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
