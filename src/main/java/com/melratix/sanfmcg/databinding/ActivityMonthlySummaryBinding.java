/*
 * Binds the activity_monthly_summary layout to typed fields, one for each of the 23 required child
 * views under a RelativeLayout root. inflate builds the tree from the layout resource and hands it
 * to bind. bind resolves every child by id, one after another, and passes them all to the private
 * constructor. Because the instance is built only after the last lookup succeeds, each public
 * field is non-null for the life of the binding. A missing view makes bind throw a
 * NullPointerException that names that view's resource id, so the layout and these lookups must
 * stay in step.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityMonthlySummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final LinearLayout llImageShare;

  @NonNull
  public final TextView priItemWiseSummary;

  @NonNull
  public final RecyclerView rvMonthlyList;

  @NonNull
  public final TextView secItemWiseSummary;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TableLayout tlTotalMonthlySumm;

  @NonNull
  public final LinearLayout totalMonthSum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvInvOrderHead;

  @NonNull
  public final TextView tvInvOrderTotalValue;

  @NonNull
  public final TextView tvInvOrderValue2;

  @NonNull
  public final TextView tvLiters2;

  @NonNull
  public final TextView tvLitersCap2;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOrderValue2;

  @NonNull
  public final TextView tvPcValue2;

  @NonNull
  public final TextView tvPriOrderHead;

  @NonNull
  public final TextView tvPriOrderTotalValue;

  @NonNull
  public final TextView tvPriOrderValue2;

  @NonNull
  public final TextView tvTcValue2;

  /**
   * Private: instances come only from bind, which checks each argument for null first. The
   * argument order must match the call at the end of bind, since many parameters share the
   * TextView type, and a swapped pair would still compile but wire two fields to the wrong views.
   */
  private ActivityMonthlySummaryBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvDate,
      @NonNull CardView cvHeadQuarters, @NonNull LinearLayout llImageShare,
      @NonNull TextView priItemWiseSummary, @NonNull RecyclerView rvMonthlyList,
      @NonNull TextView secItemWiseSummary, @NonNull ImageView shareImg,
      @NonNull TableLayout tlTotalMonthlySumm, @NonNull LinearLayout totalMonthSum,
      @NonNull TextView tvDate, @NonNull TextView tvHeadquarters, @NonNull TextView tvInvOrderHead,
      @NonNull TextView tvInvOrderTotalValue, @NonNull TextView tvInvOrderValue2,
      @NonNull TextView tvLiters2, @NonNull TextView tvLitersCap2, @NonNull TextView tvNoData,
      @NonNull TextView tvOrderValue2, @NonNull TextView tvPcValue2,
      @NonNull TextView tvPriOrderHead, @NonNull TextView tvPriOrderTotalValue,
      @NonNull TextView tvPriOrderValue2, @NonNull TextView tvTcValue2) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvHeadQuarters = cvHeadQuarters;
    this.llImageShare = llImageShare;
    this.priItemWiseSummary = priItemWiseSummary;
    this.rvMonthlyList = rvMonthlyList;
    this.secItemWiseSummary = secItemWiseSummary;
    this.shareImg = shareImg;
    this.tlTotalMonthlySumm = tlTotalMonthlySumm;
    this.totalMonthSum = totalMonthSum;
    this.tvDate = tvDate;
    this.tvHeadquarters = tvHeadquarters;
    this.tvInvOrderHead = tvInvOrderHead;
    this.tvInvOrderTotalValue = tvInvOrderTotalValue;
    this.tvInvOrderValue2 = tvInvOrderValue2;
    this.tvLiters2 = tvLiters2;
    this.tvLitersCap2 = tvLitersCap2;
    this.tvNoData = tvNoData;
    this.tvOrderValue2 = tvOrderValue2;
    this.tvPcValue2 = tvPcValue2;
    this.tvPriOrderHead = tvPriOrderHead;
    this.tvPriOrderTotalValue = tvPriOrderTotalValue;
    this.tvPriOrderValue2 = tvPriOrderValue2;
    this.tvTcValue2 = tvTcValue2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthlySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, for example when an activity sets
    // the result's root as its content view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. That
    // lets bind receive the RelativeLayout directly. The parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_monthly_summary, parent, false);
    // Attaching here, after inflation, keeps the return value the binding. If attachToParent is
    // true with a null parent, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlySummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every lookup below either succeeds or breaks out of this labeled block. The code after the
    // block therefore runs only on failure, with id holding the lookup that failed.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. If both
      // cv_date and tv_no_data were absent, the message would name cv_date, and tv_no_data would
      // not be looked up at all.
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

      id = R.id.ll_image_share;
      LinearLayout llImageShare = ViewBindings.findChildViewById(rootView, id);
      if (llImageShare == null) {
        break missingId;
      }

      id = R.id.pri_item_wise_summary;
      TextView priItemWiseSummary = ViewBindings.findChildViewById(rootView, id);
      if (priItemWiseSummary == null) {
        break missingId;
      }

      id = R.id.rv_monthly_list;
      RecyclerView rvMonthlyList = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthlyList == null) {
        break missingId;
      }

      id = R.id.sec_item_wise_summary;
      TextView secItemWiseSummary = ViewBindings.findChildViewById(rootView, id);
      if (secItemWiseSummary == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.tl_total_monthly_summ;
      TableLayout tlTotalMonthlySumm = ViewBindings.findChildViewById(rootView, id);
      if (tlTotalMonthlySumm == null) {
        break missingId;
      }

      // The resource name here is total_month_Sum with a capital S. Resource ids are
      // case-sensitive, so this reference and the layout's id must keep the same spelling.
      id = R.id.total_month_Sum;
      LinearLayout totalMonthSum = ViewBindings.findChildViewById(rootView, id);
      if (totalMonthSum == null) {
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

      id = R.id.tv_inv_order_value2;
      TextView tvInvOrderValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvOrderValue2 == null) {
        break missingId;
      }

      id = R.id.tv_liters2;
      TextView tvLiters2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLiters2 == null) {
        break missingId;
      }

      id = R.id.tv_liters_cap2;
      TextView tvLitersCap2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLitersCap2 == null) {
        break missingId;
      }

      // Looked up like every other view, so this view must exist in the layout even when it is
      // meant to be hidden.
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

      id = R.id.tv_pri_order_value2;
      TextView tvPriOrderValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriOrderValue2 == null) {
        break missingId;
      }

      // Last of the 23 lookups. Passing this check means all of them found their views.
      id = R.id.tv_tc_value2;
      TextView tvTcValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTcValue2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type throws
      // a ClassCastException here even though every child was found.
      return new ActivityMonthlySummaryBinding((RelativeLayout) rootView, cvDate, cvHeadQuarters,
          llImageShare, priItemWiseSummary, rvMonthlyList, secItemWiseSummary, shareImg,
          tlTotalMonthlySumm, totalMonthSum, tvDate, tvHeadquarters, tvInvOrderHead,
          tvInvOrderTotalValue, tvInvOrderValue2, tvLiters2, tvLitersCap2, tvNoData, tvOrderValue2,
          tvPcValue2, tvPriOrderHead, tvPriOrderTotalValue, tvPriOrderValue2, tvTcValue2);
    }
    // getResourceName turns the numeric id saved before the failed lookup into a readable name. A
    // NullPointerException carries the result, so the error points at the exact view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
