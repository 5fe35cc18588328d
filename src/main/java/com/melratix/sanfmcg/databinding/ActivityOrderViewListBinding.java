/*
 * Gives typed access to the views of the activity_order_view_list layout, covering twenty-five
 * looked-up children plus the RelativeLayout root itself. inflate builds the layout and passes its
 * root to bind; bind searches for each child id in a fixed order, casts the root, and returns an
 * instance only when every lookup succeeds. All fields are final and set only by the private
 * constructor, so a returned binding has no null views. A missing id makes bind throw, naming the
 * first id that was not found.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Unlike the other fields, rlRoot is not found by id: it is the root view itself, the same object
 * getRoot returns.
 */
public final class ActivityOrderViewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivAudioStop;

  @NonNull
  public final LinearLayout llFinalAmt;

  @NonNull
  public final LinearLayout llOrderValue;

  @NonNull
  public final LinearLayout llPdfView;

  @NonNull
  public final LinearLayout llRetailerName;

  @NonNull
  public final LinearLayout llTotalDistAmt;

  @NonNull
  public final NestedScrollView nsRoot;

  /**
   * Refers to the same RelativeLayout as rootView, so layout changes through either reference
   * affect the same view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvCallPreview;

  @NonNull
  public final TextView tvDisAmt;

  @NonNull
  public final TextView tvDistPercnt;

  @NonNull
  public final TextView tvDistSsLabel;

  @NonNull
  public final TextView tvDistributorName;

  @NonNull
  public final TextView tvFinalAmt;

  @NonNull
  public final TextView tvJointWork;

  @NonNull
  public final TextView tvMeetTime;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvPob;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRetailerLabel;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvRoutName;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvWhatsapp;

  private ActivityOrderViewListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAudioPlay, @NonNull ImageView ivAudioStop,
      @NonNull LinearLayout llFinalAmt, @NonNull LinearLayout llOrderValue,
      @NonNull LinearLayout llPdfView, @NonNull LinearLayout llRetailerName,
      @NonNull LinearLayout llTotalDistAmt, @NonNull NestedScrollView nsRoot,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvCallPreview,
      @NonNull TextView tvDisAmt, @NonNull TextView tvDistPercnt, @NonNull TextView tvDistSsLabel,
      @NonNull TextView tvDistributorName, @NonNull TextView tvFinalAmt,
      @NonNull TextView tvJointWork, @NonNull TextView tvMeetTime, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderValue, @NonNull TextView tvPob, @NonNull TextView tvRemarks,
      @NonNull TextView tvRetailerLabel, @NonNull TextView tvRetailerName,
      @NonNull TextView tvRoutName, @NonNull TextView tvRouteLabel, @NonNull TextView tvWhatsapp) {
    this.rootView = rootView;
    this.ivAudioPlay = ivAudioPlay;
    this.ivAudioStop = ivAudioStop;
    this.llFinalAmt = llFinalAmt;
    this.llOrderValue = llOrderValue;
    this.llPdfView = llPdfView;
    this.llRetailerName = llRetailerName;
    this.llTotalDistAmt = llTotalDistAmt;
    this.nsRoot = nsRoot;
    this.rlRoot = rlRoot;
    this.rvCallPreview = rvCallPreview;
    this.tvDisAmt = tvDisAmt;
    this.tvDistPercnt = tvDistPercnt;
    this.tvDistSsLabel = tvDistSsLabel;
    this.tvDistributorName = tvDistributorName;
    this.tvFinalAmt = tvFinalAmt;
    this.tvJointWork = tvJointWork;
    this.tvMeetTime = tvMeetTime;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderValue = tvOrderValue;
    this.tvPob = tvPob;
    this.tvRemarks = tvRemarks;
    this.tvRetailerLabel = tvRetailerLabel;
    this.tvRetailerName = tvRetailerName;
    this.tvRoutName = tvRoutName;
    this.tvRouteLabel = tvRouteLabel;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root; passing false leaves
    // attaching to the explicit addView call below.
    View root = inflater.inflate(R.layout.activity_order_view_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, because addView is called on the
      // parent directly.
      parent.addView(root);
    }
    // bind does every lookup now, so a layout missing an id fails at inflation rather than when a
    // field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderViewListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so a break from this block leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_audio_stop;
      ImageView ivAudioStop = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioStop == null) {
        break missingId;
      }

      id = R.id.ll_final_amt;
      LinearLayout llFinalAmt = ViewBindings.findChildViewById(rootView, id);
      if (llFinalAmt == null) {
        break missingId;
      }

      id = R.id.ll_order_value;
      LinearLayout llOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (llOrderValue == null) {
        break missingId;
      }

      id = R.id.ll_pdf_view;
      LinearLayout llPdfView = ViewBindings.findChildViewById(rootView, id);
      if (llPdfView == null) {
        break missingId;
      }

      id = R.id.ll_retailer_name;
      LinearLayout llRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (llRetailerName == null) {
        break missingId;
      }

      id = R.id.ll_total_dist_amt;
      LinearLayout llTotalDistAmt = ViewBindings.findChildViewById(rootView, id);
      if (llTotalDistAmt == null) {
        break missingId;
      }

      id = R.id.ns_root;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // the root itself is never matched.
      NestedScrollView nsRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsRoot == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here even if a later view is also missing, and no missing-id message is
      // produced.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // The lookups from here on run only after the root cast above has succeeded.
      id = R.id.rv_call_preview;
      RecyclerView rvCallPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvCallPreview == null) {
        break missingId;
      }

      id = R.id.tv_dis_amt;
      TextView tvDisAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvDisAmt == null) {
        break missingId;
      }

      id = R.id.tv_dist_percnt;
      TextView tvDistPercnt = ViewBindings.findChildViewById(rootView, id);
      if (tvDistPercnt == null) {
        break missingId;
      }

      id = R.id.tv_dist_ss_label;
      TextView tvDistSsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistSsLabel == null) {
        break missingId;
      }

      id = R.id.tv_distributor_name;
      TextView tvDistributorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorName == null) {
        break missingId;
      }

      id = R.id.tv_final_amt;
      TextView tvFinalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalAmt == null) {
        break missingId;
      }

      id = R.id.tv_joint_work;
      TextView tvJointWork = ViewBindings.findChildViewById(rootView, id);
      if (tvJointWork == null) {
        break missingId;
      }

      id = R.id.tv_meet_time;
      TextView tvMeetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_value;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_pob;
      TextView tvPob = ViewBindings.findChildViewById(rootView, id);
      if (tvPob == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_retailer_label;
      TextView tvRetailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_name;
      TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerName == null) {
        break missingId;
      }

      id = R.id.tv_rout_name;
      TextView tvRoutName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutName == null) {
        break missingId;
      }

      id = R.id.tv_route_label;
      TextView tvRouteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLabel == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // rootView is cast again and passed as both the root and rlRoot, so the two fields end up
      // pointing to the same object.
      return new ActivityOrderViewListBinding((RelativeLayout) rootView, ivAudioPlay, ivAudioStop,
          llFinalAmt, llOrderValue, llPdfView, llRetailerName, llTotalDistAmt, nsRoot, rlRoot,
          rvCallPreview, tvDisAmt, tvDistPercnt, tvDistSsLabel, tvDistributorName, tvFinalAmt,
          tvJointWork, tvMeetTime, tvOrderTime, tvOrderValue, tvPob, tvRemarks, tvRetailerLabel,
          tvRetailerName, tvRoutName, tvRouteLabel, tvWhatsapp);
    }
    // For example, if only tv_pob were absent, nineteen lookups succeed, id holds R.id.tv_pob, and
    // the message gets a name of the form package:id/tv_pob.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order; any other absent views are found one at a
    // time, only after each earlier one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
