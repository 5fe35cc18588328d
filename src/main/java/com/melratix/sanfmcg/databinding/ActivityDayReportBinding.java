/*
 * Binds the day report layout's thirteen child views to public fields, which the screen reads
 * without doing its own ID lookups. Both inflate overloads end in bind, which searches the root
 * for each ID in turn. A holder is built only when every view is present, so a successfully
 * returned binding never has a null field. A missing view stops binding at once with a
 * NullPointerException carrying that view's resource name.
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

public final class ActivityDayReportBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is held privately so that callers reach the
   * children only through the typed fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final LinearLayout lltStartDate;

  @NonNull
  public final RecyclerView rvDayReport;

  @NonNull
  public final TableLayout tlTotalDayReport;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInvOrderValue2;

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
   * Only bind calls this constructor, after confirming that every view exists. It stores the
   * references unchanged.
   */
  private ActivityDayReportBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvDate,
      @NonNull LinearLayout lltStartDate, @NonNull RecyclerView rvDayReport,
      @NonNull TableLayout tlTotalDayReport, @NonNull TextView tvDate,
      @NonNull TextView tvInvOrderValue2, @NonNull TextView tvLitersCap2,
      @NonNull TextView tvLitersValue2, @NonNull TextView tvNoData,
      @NonNull TextView tvOrderValue2, @NonNull TextView tvPcValue2,
      @NonNull TextView tvPriOrderValue2, @NonNull TextView tvTcValue2) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.lltStartDate = lltStartDate;
    this.rvDayReport = rvDayReport;
    this.tlTotalDayReport = tlTotalDayReport;
    this.tvDate = tvDate;
    this.tvInvOrderValue2 = tvInvOrderValue2;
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
   * Shortcut for inflating without a parent, so the root's XML layout params have no parent to be
   * resolved against and the view is left detached.
   */
  @NonNull
  public static ActivityDayReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only to resolve layout params, and always with attachment off.
   * Attachment happens through addView when requested, which requires parent to be non-null in
   * that case.
   */
  @NonNull
  public static ActivityDayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_day_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for diagnostics: the views are checked from cv_date through tv_tc_value2, and
   * the first absent one is the one reported. Example: if tv_no_data and tv_pc_value2 are both
   * absent, the message names tv_no_data.
   */
  @NonNull
  public static ActivityDayReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor call and leaves id set to the
    // lookup that returned null.
    missingId: {
      id = R.id.cv_date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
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

      id = R.id.tv_inv_order_value2;
      TextView tvInvOrderValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvOrderValue2 == null) {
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

      // All thirteen children were found by this point. The root must be a RelativeLayout for this
      // cast; any other type throws a ClassCastException instead of the missing-view exception.
      return new ActivityDayReportBinding((RelativeLayout) rootView, cvDate, lltStartDate,
          rvDayReport, tlTotalDayReport, tvDate, tvInvOrderValue2, tvLitersCap2, tvLitersValue2,
          tvNoData, tvOrderValue2, tvPcValue2, tvPriOrderValue2, tvTcValue2);
    }
    // Resolves the failed ID into its package:id/entry resource name so the error message
    // identifies the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
