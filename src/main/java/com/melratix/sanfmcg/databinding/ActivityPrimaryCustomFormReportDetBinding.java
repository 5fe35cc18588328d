/*
 * Holds typed references to the views of the activity_primary_custom_form_report_det layout: two
 * text views, a header row, a RecyclerView, a no-data text view and the root itself. inflate
 * builds the tree and passes it to bind, which looks up five children by ID in order. bind throws
 * a NullPointerException naming the first ID it does not find. The root RelativeLayout is exposed
 * twice, privately through getRoot and publicly as vanLedger, and both refer to the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityPrimaryCustomFormReportDetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final LinearLayout lltCustReportHeader;

  @NonNull
  public final RecyclerView rvCustFormReport;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView tvNoData;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by ID.
   */
  @NonNull
  public final RelativeLayout vanLedger;

  private ActivityPrimaryCustomFormReportDetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fromDate, @NonNull LinearLayout lltCustReportHeader,
      @NonNull RecyclerView rvCustFormReport, @NonNull TextView toDate,
      @NonNull TextView tvNoData, @NonNull RelativeLayout vanLedger) {
    this.rootView = rootView;
    this.fromDate = fromDate;
    this.lltCustReportHeader = lltCustReportHeader;
    this.rvCustFormReport = rvCustFormReport;
    this.toDate = toDate;
    this.tvNoData = tvNoData;
    this.vanLedger = vanLedger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrimaryCustomFormReportDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrimaryCustomFormReportDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_primary_custom_form_report_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrimaryCustomFormReportDetBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so after a break it names the missing view. For example, if
    // to_date is absent, from_date, llt_cust_report_header and rv_cust_form_report are found, then
    // id holds to_date when the throw runs.
    missingId: {
      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.llt_cust_report_header;
      LinearLayout lltCustReportHeader = ViewBindings.findChildViewById(rootView, id);
      if (lltCustReportHeader == null) {
        break missingId;
      }

      id = R.id.rv_cust_form_report;
      RecyclerView rvCustFormReport = ViewBindings.findChildViewById(rootView, id);
      if (rvCustFormReport == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // No lookup or null check: the root is this view, so it cannot be missing, though a root
      // that is not a RelativeLayout throws a ClassCastException.
      RelativeLayout vanLedger = (RelativeLayout) rootView;

      return new ActivityPrimaryCustomFormReportDetBinding((RelativeLayout) rootView, fromDate,
          lltCustReportHeader, rvCustFormReport, toDate, tvNoData, vanLedger);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
