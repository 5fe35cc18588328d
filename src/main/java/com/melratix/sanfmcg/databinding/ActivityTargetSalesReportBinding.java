/*
 * Holds typed references to the target sales report layout: a RelativeLayout root with two
 * CardViews, a LinearLayout, a RecyclerView and two TextViews. The one-argument inflate delegates
 * to the three-argument one, which inflates the layout and hands the tree to bind. bind resolves
 * the six children in a fixed order, then either builds the holder or throws naming the first id
 * it could not find. Fields are final and set once in the private constructor, so an instance
 * always carries a complete set of views.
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

public final class ActivityTargetSalesReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView rvAttendance;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeadquarters;

  private ActivityTargetSalesReportBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvDate, @NonNull CardView cvHeadQuarters, @NonNull LinearLayout layout,
      @NonNull RecyclerView rvAttendance, @NonNull TextView tvDate,
      @NonNull TextView tvHeadquarters) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvHeadQuarters = cvHeadQuarters;
    this.layout = layout;
    this.rvAttendance = rvAttendance;
    this.tvDate = tvDate;
    this.tvHeadquarters = tvHeadquarters;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetSalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes from the XML are not
    // turned into layout params here, and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetSalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_target_sales_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetSalesReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first miss, so if both cv_date and tv_date were
    // absent only cv_date would be reported.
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

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rv_attendance;
      RecyclerView rvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendance == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // fails here with a ClassCastException rather than the missing-view exception.
      return new ActivityTargetSalesReportBinding((RelativeLayout) rootView, cvDate, cvHeadQuarters,
          layout, rvAttendance, tvDate, tvHeadquarters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
