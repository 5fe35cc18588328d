/*
 * Binds the shimmer_leave_list layout, whose ShimmerFrameLayout root holds a BarChart, a
 * LinearLayout and eleven TextViews, to final fields. inflate loads the layout and optionally
 * attaches it to a parent, then bind resolves the thirteen children by id in a fixed order and
 * hands them, with the root, to the private constructor. Any absent child ends binding with a
 * NullPointerException naming its id, so a returned binding has every field set. rootView and
 * shimmerFrameLayout hold the same object.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.melratix.sanfmcg.R;

public final class ShimmerLeaveListBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final BarChart chartCalls;

  @NonNull
  public final LinearLayout llGraphData;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvEffective;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvPcValue;

  @NonNull
  public final TextView tvPriOrderValue;

  @NonNull
  public final TextView tvTcValue;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalLines;

  @NonNull
  public final TextView tvTotalProductsSold;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Private, so instances come only from bind, after all thirteen lookups have found their views.
   */
  private ShimmerLeaveListBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull BarChart chartCalls, @NonNull LinearLayout llGraphData,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView tvEffective,
      @NonNull TextView tvItemCount, @NonNull TextView tvItemName, @NonNull TextView tvOrderValue,
      @NonNull TextView tvPcValue, @NonNull TextView tvPriOrderValue, @NonNull TextView tvTcValue,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalLines,
      @NonNull TextView tvTotalProductsSold, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.chartCalls = chartCalls;
    this.llGraphData = llGraphData;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvEffective = tvEffective;
    this.tvItemCount = tvItemCount;
    this.tvItemName = tvItemName;
    this.tvOrderValue = tvOrderValue;
    this.tvPcValue = tvPcValue;
    this.tvPriOrderValue = tvPriOrderValue;
    this.tvTcValue = tvTcValue;
    this.tvTotal = tvTotal;
    this.tvTotalLines = tvTotalLines;
    this.tvTotalProductsSold = tvTotalProductsSold;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root, not parent; the addView below then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLeaveListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Each lookup sets id first, so whichever check fails leaves id naming that view. Checks run
    // in field order and only the first absent child is reported: if tv_total and tv_work_type
    // were both absent, the message would name tv_total.
    missingId: {
      id = R.id.chart_calls;
      // The lookup searches beneath rootView, and its result is cast to the declared type, so a
      // view with this id of another class fails with ClassCastException rather than the
      // missing-view exception.
      BarChart chartCalls = ViewBindings.findChildViewById(rootView, id);
      if (chartCalls == null) {
        break missingId;
      }

      id = R.id.ll_graph_data;
      LinearLayout llGraphData = ViewBindings.findChildViewById(rootView, id);
      if (llGraphData == null) {
        break missingId;
      }

      // The cast runs after chart_calls and ll_graph_data are found, so a root that is not a
      // ShimmerFrameLayout fails here with ClassCastException only when both are present.
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

      id = R.id.tv_effective;
      TextView tvEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvEffective == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_order_value;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_pc_value;
      TextView tvPcValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPcValue == null) {
        break missingId;
      }

      id = R.id.tv_pri_order_value;
      TextView tvPriOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_tc_value;
      TextView tvTcValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTcValue == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_lines;
      TextView tvTotalLines = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLines == null) {
        break missingId;
      }

      id = R.id.tv_total_products_sold;
      TextView tvTotalProductsSold = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProductsSold == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public
      // shimmerFrameLayout field.
      return new ShimmerLeaveListBinding((ShimmerFrameLayout) rootView, chartCalls, llGraphData,
          shimmerFrameLayout, tvEffective, tvItemCount, tvItemName, tvOrderValue, tvPcValue,
          tvPriOrderValue, tvTcValue, tvTotal, tvTotalLines, tvTotalProductsSold, tvWorkType);
    }
    // getResourceName expands the saved id into its full resource name, so the error shows a
    // readable name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
