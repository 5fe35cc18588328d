/*
 * Holds typed references to the views of the activity_order_details_report layout, so callers
 * reach them without repeated lookups. An instance comes either from inflate, which builds the
 * layout and passes its root to bind, or from bind called on a view tree the caller already has.
 * bind looks up twenty child ids in a fixed order and hands the found views to the private
 * constructor, so each public field is assigned once and is never null. If any id is not found,
 * bind throws instead of returning a partly filled object.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Instances cannot change after construction: every field is final, and the private constructor is
 * called only from bind.
 */
public final class ActivityOrderDetailsReportBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is RelativeLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDateOrderDetail;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final TextView dayReportDate;

  @NonNull
  public final TextView fieldForceName;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout llField;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareTxt;

  @NonNull
  public final LinearLayout llTotalContent;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ImageView notify;

  @NonNull
  public final NestedScrollView nsOrderDetails;

  @NonNull
  public final RecyclerView rvItemSummary;

  @NonNull
  public final RecyclerView rvOrderDetails;

  @NonNull
  public final TextView totalNetAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFreeLabel;

  @NonNull
  public final TextView tvHeadquartersOrder;

  @NonNull
  public final TextView tvLiterLabel;

  @NonNull
  public final ImageView whatsapp;

  /**
   * Stores each view exactly as bind found it, with no further checks, so the non-null guarantee
   * rests entirely on bind.
   */
  private ActivityOrderDetailsReportBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvDateOrderDetail, @NonNull CardView cvHeadQuarters,
      @NonNull TextView dayReportDate, @NonNull TextView fieldForceName,
      @NonNull ImageView ivCompanyLogo, @NonNull LinearLayout llField, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareTxt, @NonNull LinearLayout llTotalContent, @NonNull TextView noData,
      @NonNull ImageView notify, @NonNull NestedScrollView nsOrderDetails,
      @NonNull RecyclerView rvItemSummary, @NonNull RecyclerView rvOrderDetails,
      @NonNull TextView totalNetAmount, @NonNull TextView tvDate, @NonNull TextView tvFreeLabel,
      @NonNull TextView tvHeadquartersOrder, @NonNull TextView tvLiterLabel,
      @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.cvDateOrderDetail = cvDateOrderDetail;
    this.cvHeadQuarters = cvHeadQuarters;
    this.dayReportDate = dayReportDate;
    this.fieldForceName = fieldForceName;
    this.ivCompanyLogo = ivCompanyLogo;
    this.llField = llField;
    this.llShare = llShare;
    this.llShareTxt = llShareTxt;
    this.llTotalContent = llTotalContent;
    this.noData = noData;
    this.notify = notify;
    this.nsOrderDetails = nsOrderDetails;
    this.rvItemSummary = rvItemSummary;
    this.rvOrderDetails = rvOrderDetails;
    this.totalNetAmount = totalNetAmount;
    this.tvDate = tvDate;
    this.tvFreeLabel = tvFreeLabel;
    this.tvHeadquartersOrder = tvHeadquartersOrder;
    this.tvLiterLabel = tvLiterLabel;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are not applied until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to create matching layout parameters and does
    // not attach the view itself; the flag is handled explicitly below.
    View root = inflater.inflate(R.layout.activity_order_details_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    // Validation happens in bind, so a layout missing any required id fails here at inflate time
    // rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so when a break leaves this block, id still names
    // the view that was not found.
    missingId: {
      id = R.id.cv_date_order_detail;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing carries the id.
      CardView cvDateOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvDateOrderDetail == null) {
        break missingId;
      }

      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.day_report_date;
      TextView dayReportDate = ViewBindings.findChildViewById(rootView, id);
      if (dayReportDate == null) {
        break missingId;
      }

      id = R.id.field_force_name;
      TextView fieldForceName = ViewBindings.findChildViewById(rootView, id);
      if (fieldForceName == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ll_field;
      LinearLayout llField = ViewBindings.findChildViewById(rootView, id);
      if (llField == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_txt;
      LinearLayout llShareTxt = ViewBindings.findChildViewById(rootView, id);
      if (llShareTxt == null) {
        break missingId;
      }

      id = R.id.ll_total_content;
      LinearLayout llTotalContent = ViewBindings.findChildViewById(rootView, id);
      if (llTotalContent == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.notify;
      ImageView notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.ns_order_details;
      NestedScrollView nsOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsOrderDetails == null) {
        break missingId;
      }

      id = R.id.rv_item_summary;
      RecyclerView rvItemSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSummary == null) {
        break missingId;
      }

      id = R.id.rv_order_details;
      RecyclerView rvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetails == null) {
        break missingId;
      }

      id = R.id.total_net_amount;
      TextView totalNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalNetAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_free_label;
      TextView tvFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeLabel == null) {
        break missingId;
      }

      id = R.id.tv_headquarters_order;
      TextView tvHeadquartersOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquartersOrder == null) {
        break missingId;
      }

      id = R.id.tv_liter_label;
      TextView tvLiterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiterLabel == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException if the
      // root view is not a RelativeLayout.
      return new ActivityOrderDetailsReportBinding((RelativeLayout) rootView, cvDateOrderDetail,
          cvHeadQuarters, dayReportDate, fieldForceName, ivCompanyLogo, llField, llShare,
          llShareTxt, llTotalContent, noData, notify, nsOrderDetails, rvItemSummary, rvOrderDetails,
          totalNetAmount, tvDate, tvFreeLabel, tvHeadquartersOrder, tvLiterLabel, whatsapp);
    }
    // For example, if only tv_date were absent, the sixteen earlier lookups succeed, id holds
    // R.id.tv_date, and getResourceName gives a name of the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
