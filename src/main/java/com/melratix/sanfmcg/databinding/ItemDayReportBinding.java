/*
 * Holds direct references to the chart, layouts, list and text views of one inflated day-report
 * card, so callers can fill them without repeated lookups. Either inflate method builds the view
 * tree from the item_day_report layout and passes its root to bind. bind resolves each child by
 * resource ID and hands them all to the private constructor; it can also be called directly on a
 * view inflated elsewhere. Construction is all or nothing: bind returns a fully populated instance
 * or throws, so every public field is non-null for the life of the object. The binding keeps no
 * other state and sets nothing on the views.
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

import com.github.mikephil.charting.charts.BarChart;
import com.melratix.sanfmcg.R;

/**
 * The only constructor is private, so every instance comes from bind, either directly or through
 * one of the inflate methods.
 */
public final class ItemDayReportBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; cvDate holds this same CardView object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BarChart chartCalls;

  /**
   * Not looked up by ID: bind casts the root to CardView and stores it here, so cvDate is always
   * the same object as getRoot().
   */
  @NonNull
  public final CardView cvDate;

  @NonNull
  public final LinearLayout llGraphData;

  /**
   * Nothing in this class sets an adapter or layout manager, so a caller must attach them before
   * the list can show rows.
   */
  @NonNull
  public final RecyclerView rvBrandWise;

  @NonNull
  public final TextView tvEffective;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvInvLabel;

  @NonNull
  public final TextView tvInvOrderHead;

  @NonNull
  public final TextView tvInvOrderTotalValue;

  @NonNull
  public final TextView tvInvOrderValue;

  @NonNull
  public final TextView tvLiters;

  @NonNull
  public final TextView tvLitersCap;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvPcValue;

  @NonNull
  public final TextView tvPriOrderHead;

  @NonNull
  public final TextView tvPriOrderTotalValue;

  @NonNull
  public final TextView tvPriOrderValue;

  @NonNull
  public final TextView tvSfName;

  @NonNull
  public final TextView tvSsLabel;

  @NonNull
  public final TextView tvSsValue;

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
   * Takes the root first, then the views in the same order bind finds them, and only stores them;
   * it does no checks of its own, so the non-null guarantee rests on bind.
   */
  private ItemDayReportBinding(@NonNull CardView rootView, @NonNull BarChart chartCalls,
      @NonNull CardView cvDate, @NonNull LinearLayout llGraphData,
      @NonNull RecyclerView rvBrandWise, @NonNull TextView tvEffective,
      @NonNull TextView tvEventDate, @NonNull TextView tvInvLabel, @NonNull TextView tvInvOrderHead,
      @NonNull TextView tvInvOrderTotalValue, @NonNull TextView tvInvOrderValue,
      @NonNull TextView tvLiters, @NonNull TextView tvLitersCap, @NonNull TextView tvOrderValue,
      @NonNull TextView tvPcValue, @NonNull TextView tvPriOrderHead,
      @NonNull TextView tvPriOrderTotalValue, @NonNull TextView tvPriOrderValue,
      @NonNull TextView tvSfName, @NonNull TextView tvSsLabel, @NonNull TextView tvSsValue,
      @NonNull TextView tvTcValue, @NonNull TextView tvTotal, @NonNull TextView tvTotalLines,
      @NonNull TextView tvTotalProductsSold, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.chartCalls = chartCalls;
    this.cvDate = cvDate;
    this.llGraphData = llGraphData;
    this.rvBrandWise = rvBrandWise;
    this.tvEffective = tvEffective;
    this.tvEventDate = tvEventDate;
    this.tvInvLabel = tvInvLabel;
    this.tvInvOrderHead = tvInvOrderHead;
    this.tvInvOrderTotalValue = tvInvOrderTotalValue;
    this.tvInvOrderValue = tvInvOrderValue;
    this.tvLiters = tvLiters;
    this.tvLitersCap = tvLitersCap;
    this.tvOrderValue = tvOrderValue;
    this.tvPcValue = tvPcValue;
    this.tvPriOrderHead = tvPriOrderHead;
    this.tvPriOrderTotalValue = tvPriOrderTotalValue;
    this.tvPriOrderValue = tvPriOrderValue;
    this.tvSfName = tvSfName;
    this.tvSsLabel = tvSsLabel;
    this.tvSsValue = tvSsValue;
    this.tvTcValue = tvTcValue;
    this.tvTotal = tvTotal;
    this.tvTotalLines = tvTotalLines;
    this.tvTotalProductsSold = tvTotalProductsSold;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView on every call; this is the view a caller places in the hierarchy.
    return rootView;
  }

  @NonNull
  public static ItemDayReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so layout_
    // attributes on the root element are not applied until some parent supplies them, and the item
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when the caller asked to attach, because LayoutInflater.inflate with
    // true returns the parent instead of the new item, and bind needs the item root; parent still
    // lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.item_day_report, parent, false);
    // Attaching happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns the binding or throws, so a layout lacking any required ID fails at
    // inflation time rather than on first use.
    return bind(root);
  }

  @NonNull
  public static ItemDayReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID it just tried, and
    // the code after the block turns that ID into the error. Only the return inside the block
    // avoids the throw.
    missingId: {
      // id is assigned before each lookup so that on a break it names the exact view that was
      // missing; looking up before assigning would report the previous ID.
      id = R.id.chart_calls;
      BarChart chartCalls = ViewBindings.findChildViewById(rootView, id);
      if (chartCalls == null) {
        break missingId;
      }

      // The root itself serves as cvDate; this cast and the one in the return throw
      // ClassCastException if the layout's root is not a CardView.
      CardView cvDate = (CardView) rootView;

      id = R.id.ll_graph_data;
      LinearLayout llGraphData = ViewBindings.findChildViewById(rootView, id);
      if (llGraphData == null) {
        break missingId;
      }

      id = R.id.rv_brand_wise;
      RecyclerView rvBrandWise = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandWise == null) {
        break missingId;
      }

      id = R.id.tv_effective;
      TextView tvEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvEffective == null) {
        break missingId;
      }

      id = R.id.tv_event_date;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tv_inv_label;
      TextView tvInvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvLabel == null) {
        break missingId;
      }

      id = R.id.tv_inv_order_head;
      TextView tvInvOrderHead = ViewBindings.findChildViewById(rootView, id);
      if (tvInvOrderHead == null) {
        break missingId;
      }

      id = R.id.tv_inv_order_total_value;
      TextView tvInvOrderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvOrderTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_inv_order_value;
      TextView tvInvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvOrderValue == null) {
        break missingId;
      }

      // Lookups run in field order, so with several IDs missing only the first is reported: if
      // both tv_liters and tv_total are absent, the message names tv_liters.
      id = R.id.tv_liters;
      TextView tvLiters = ViewBindings.findChildViewById(rootView, id);
      if (tvLiters == null) {
        break missingId;
      }

      id = R.id.tv_liters_cap;
      TextView tvLitersCap = ViewBindings.findChildViewById(rootView, id);
      if (tvLitersCap == null) {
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

      id = R.id.tv_pri_order_head;
      TextView tvPriOrderHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPriOrderHead == null) {
        break missingId;
      }

      id = R.id.tv_pri_order_total_value;
      TextView tvPriOrderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriOrderTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_pri_order_value;
      TextView tvPriOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_sf_name;
      TextView tvSfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSfName == null) {
        break missingId;
      }

      id = R.id.tv_ss_label;
      TextView tvSsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSsLabel == null) {
        break missingId;
      }

      id = R.id.tv_ss_value;
      TextView tvSsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSsValue == null) {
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

      // Reached only after all 24 child lookups return views; the root is passed twice, once as
      // rootView and once as cvDate.
      return new ItemDayReportBinding((CardView) rootView, chartCalls, cvDate, llGraphData,
          rvBrandWise, tvEffective, tvEventDate, tvInvLabel, tvInvOrderHead, tvInvOrderTotalValue,
          tvInvOrderValue, tvLiters, tvLitersCap, tvOrderValue, tvPcValue, tvPriOrderHead,
          tvPriOrderTotalValue, tvPriOrderValue, tvSfName, tvSsLabel, tvSsValue, tvTcValue, tvTotal,
          tvTotalLines, tvTotalProductsSold, tvWorkType);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_total yields a
    // message ending in com.melratix.sanfmcg:id/tv_total; if the ID cannot be resolved,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than an InflateException, so a catch
    // for inflation errors does not see it; nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
