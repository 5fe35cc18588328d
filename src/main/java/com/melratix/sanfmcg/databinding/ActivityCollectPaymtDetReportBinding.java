/*
 * Binds the activity_collect_paymt_det_report layout: one RecyclerView, one CardView, six
 * TextViews, four LinearLayouts and a nested LayoutToolbarBinding for the view with id tool_bar.
 * inflate creates the tree and hands it to bind, which checks the thirteen ids in the order the
 * fields are declared and builds the object only if all are found. The toolbar step differs from
 * the rest: the found view is passed to LayoutToolbarBinding.bind, and the toolBar field keeps
 * that nested object rather than the view.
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

public final class ActivityCollectPaymtDetReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView collectPaymentRecyclerview;

  @NonNull
  public final CardView cvDistributorName;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final LinearLayout lltDist;

  @NonNull
  public final LinearLayout lltFrom;

  @NonNull
  public final LinearLayout lltTo;

  @NonNull
  public final LinearLayout lltTotal;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvDistName;

  @NonNull
  public final TextView tvLableTotal;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, after every argument has passed its null check; several TextView and
   * LinearLayout parameters sit next to each other, so the argument order in bind must track this
   * list.
   */
  private ActivityCollectPaymtDetReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView collectPaymentRecyclerview, @NonNull CardView cvDistributorName,
      @NonNull TextView fromDate, @NonNull LinearLayout lltDist, @NonNull LinearLayout lltFrom,
      @NonNull LinearLayout lltTo, @NonNull LinearLayout lltTotal, @NonNull TextView toDate,
      @NonNull LayoutToolbarBinding toolBar, @NonNull TextView tvDistName,
      @NonNull TextView tvLableTotal, @NonNull TextView tvNoData, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.collectPaymentRecyclerview = collectPaymentRecyclerview;
    this.cvDistributorName = cvDistributorName;
    this.fromDate = fromDate;
    this.lltDist = lltDist;
    this.lltFrom = lltFrom;
    this.lltTo = lltTo;
    this.lltTotal = lltTotal;
    this.toDate = toDate;
    this.toolBar = toolBar;
    this.tvDistName = tvDistName;
    this.tvLableTotal = tvLableTotal;
    this.tvNoData = tvNoData;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectPaymtDetReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectPaymtDetReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below only when requested, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_collect_paymt_det_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectPaymtDetReportBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id for the error path
    // after this block.
    missingId: {
      id = R.id.collect_payment_recyclerview;
      RecyclerView collectPaymentRecyclerview = ViewBindings.findChildViewById(rootView,
          R.id.collect_payment_recyclerview);
      if (collectPaymentRecyclerview == null) {
        break missingId;
      }

      id = R.id.cv_distributor_name;
      CardView cvDistributorName = ViewBindings.findChildViewById(rootView, R.id.cv_distributor_name);
      if (cvDistributorName == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, R.id.from_date);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.llt_dist;
      LinearLayout lltDist = ViewBindings.findChildViewById(rootView, R.id.llt_dist);
      if (lltDist == null) {
        break missingId;
      }

      id = R.id.llt_from;
      LinearLayout lltFrom = ViewBindings.findChildViewById(rootView, R.id.llt_from);
      if (lltFrom == null) {
        break missingId;
      }

      id = R.id.llt_to;
      LinearLayout lltTo = ViewBindings.findChildViewById(rootView, R.id.llt_to);
      if (lltTo == null) {
        break missingId;
      }

      id = R.id.llt_total;
      LinearLayout lltTotal = ViewBindings.findChildViewById(rootView, R.id.llt_total);
      if (lltTotal == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, R.id.to_date);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Only presence is checked here; any exception from the nested bind on the next line
      // propagates unchanged instead of producing the missing-id message.
      View toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = R.id.tv_dist_name;
      TextView tvDistName = ViewBindings.findChildViewById(rootView, R.id.tv_dist_name);
      if (tvDistName == null) {
        break missingId;
      }

      id = R.id.tv_lable_total;
      TextView tvLableTotal = ViewBindings.findChildViewById(rootView, R.id.tv_lable_total);
      if (tvLableTotal == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tv_no_data);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, R.id.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ActivityCollectPaymtDetReportBinding((RelativeLayout) rootView,
          collectPaymentRecyclerview, cvDistributorName, fromDate, lltDist, lltFrom, lltTo, lltTotal,
          toDate, binding_toolBar, tvDistName, tvLableTotal, tvNoData, tvTotal);
    }
    // Example: if tv_no_data and tv_total are both missing, the break happens at tv_no_data since
    // it is checked first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
