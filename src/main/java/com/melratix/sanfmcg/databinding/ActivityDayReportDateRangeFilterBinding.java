/*
 * Exposes the sixteen child views of the date-range day report layout as typed public fields.
 * Besides the report list and totals table, this layout has start and end date pickers and a
 * headquarters card. Callers obtain an instance through an inflate overload or by handing an
 * existing root to bind. bind resolves each ID in sequence and constructs the holder only once
 * none is missing, so every field of a returned binding refers to a real view. The first absent ID
 * ends binding with a NullPointerException whose message gives that ID's resource name.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityDayReportDateRangeFilterBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot. All sixteen child fields were found inside
   * it.
   */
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
  public final RecyclerView rvDayReport;

  @NonNull
  public final TableLayout tlTotalDayReport;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvLitersCap2;

  @NonNull
  public final TextView tvLitersValue2;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOrderValue2;

  @NonNull
  public final TextView tvPcValue2;

  @NonNull
  public final TextView tvPriOrderValue2;

  @NonNull
  public final TextView tvTcValue2;

  /**
   * Private so that every instance comes from bind, where each argument has already been checked
   * against null. It performs no further work.
   */
  private ActivityDayReportDateRangeFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvDate, @NonNull CardView cvHeadQuarters, @NonNull LinearLayout lltEndDate,
      @NonNull LinearLayout lltStartDate, @NonNull RecyclerView rvDayReport,
      @NonNull TableLayout tlTotalDayReport, @NonNull TextView tvDate, @NonNull TextView tvEndDate,
      @NonNull TextView tvHeadquarters, @NonNull TextView tvLitersCap2,
      @NonNull TextView tvLitersValue2, @NonNull TextView tvNoData,
      @NonNull TextView tvOrderValue2, @NonNull TextView tvPcValue2,
      @NonNull TextView tvPriOrderValue2, @NonNull TextView tvTcValue2) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvHeadQuarters = cvHeadQuarters;
    this.lltEndDate = lltEndDate;
    this.lltStartDate = lltStartDate;
    this.rvDayReport = rvDayReport;
    this.tlTotalDayReport = tlTotalDayReport;
    this.tvDate = tvDate;
    this.tvEndDate = tvEndDate;
    this.tvHeadquarters = tvHeadquarters;
    this.tvLitersCap2 = tvLitersCap2;
    this.tvLitersValue2 = tvLitersValue2;
    this.tvNoData = tvNoData;
    this.tvOrderValue2 = tvOrderValue2;
    this.tvPcValue2 = tvPcValue2;
    this.tvPriOrderValue2 = tvPriOrderValue2;
    this.tvTcValue2 = tvTcValue2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The root then gets no layout params from a
   * parent, so the caller must attach it, for example with setContentView.
   */
  @NonNull
  public static ActivityDayReportDateRangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachment off, using parent only to build layout params for the
   * root. If attachToParent is true, the root is added to parent explicitly, so parent cannot be
   * null in that case.
   */
  @NonNull
  public static ActivityDayReportDateRangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the date-range layout. bind then expects this layout's specific IDs, such as
    // cv_head_quarters and llt_end_date, to be present under the root.
    View root = inflater.inflate(R.layout.activity_day_report_date_range_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in field-declaration order and gives up at the first null. Only one missing
   * view is reported per call, even when several are missing. Example: with llt_end_date and
   * tv_headquarters both missing, the exception names llt_end_date, which is looked up third.
   */
  @NonNull
  public static ActivityDayReportDateRangeFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each break out of this labelled block bypasses the return and reaches the error path with id
    // set to the ID whose lookup came back null.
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

      id = R.id.rv_day_report;
      RecyclerView rvDayReport = ViewBindings.findChildViewById(rootView, id);
      if (rvDayReport == null) {
        break missingId;
      }

      id = R.id.tl_total_day_report;
      TableLayout tlTotalDayReport = ViewBindings.findChildViewById(rootView, id);
      if (tlTotalDayReport == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
        break missingId;
      }

      id = R.id.tv_liters_cap2;
      TextView tvLitersCap2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLitersCap2 == null) {
        break missingId;
      }

      id = R.id.tv_liters_value2;
      TextView tvLitersValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLitersValue2 == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_order_value2;
      TextView tvOrderValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue2 == null) {
        break missingId;
      }

      id = R.id.tv_pc_value2;
      TextView tvPcValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPcValue2 == null) {
        break missingId;
      }

      id = R.id.tv_pri_order_value2;
      TextView tvPriOrderValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriOrderValue2 == null) {
        break missingId;
      }

      id = R.id.tv_tc_value2;
      TextView tvTcValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTcValue2 == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups returned views. Casting the root requires a
      // RelativeLayout; another root type raises a ClassCastException at this point.
      return new ActivityDayReportDateRangeFilterBinding((RelativeLayout) rootView, cvDate,
          cvHeadQuarters, lltEndDate, lltStartDate, rvDayReport, tlTotalDayReport, tvDate, tvEndDate,
          tvHeadquarters, tvLitersCap2, tvLitersValue2, tvNoData, tvOrderValue2, tvPcValue2,
          tvPriOrderValue2, tvTcValue2);
    }
    // Converts the integer ID that failed into a readable package:id/entry name for the exception
    // message, so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
