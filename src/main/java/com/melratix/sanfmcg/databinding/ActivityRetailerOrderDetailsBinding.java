/*
 * Gives typed access to the retailer order details layout: seven TextViews, an ImageView, a
 * NestedScrollView, three RecyclerViews and two LinearLayouts. The inflate overloads create the
 * tree from R.layout.activity_retailer_order_details and pass its root to bind. bind searches the
 * fourteen children in declaration order, then either builds the binding or throws naming the
 * first id not found. Every public field is final and non-null once constructed, and getRoot
 * returns the RelativeLayout top view.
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

public final class ActivityRetailerOrderDetailsBinding implements ViewBinding {
  /**
   * The layout's top view; unlike the other fields it is not found by id but is the rootView
   * passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayReportDate;

  @NonNull
  public final TextView fieldForceName;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout llPdfView;

  @NonNull
  public final NestedScrollView nsOrderDetails;

  @NonNull
  public final RecyclerView rvDateWise;

  @NonNull
  public final RecyclerView rvFreeDetails;

  @NonNull
  public final RecyclerView rvItemWise;

  @NonNull
  public final TextView totalNetAmount;

  @NonNull
  public final TextView tvFreeLabel;

  @NonNull
  public final TextView tvIbMessage;

  @NonNull
  public final TextView tvLiterLabel;

  @NonNull
  public final TextView tvWhatsapp;

  @NonNull
  public final LinearLayout zeroBilling;

  /**
   * Private, so only bind creates instances, and only after all fourteen lookups returned non-null
   * views.
   */
  private ActivityRetailerOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dayReportDate, @NonNull TextView fieldForceName,
      @NonNull ImageView ivCompanyLogo, @NonNull LinearLayout llPdfView,
      @NonNull NestedScrollView nsOrderDetails, @NonNull RecyclerView rvDateWise,
      @NonNull RecyclerView rvFreeDetails, @NonNull RecyclerView rvItemWise,
      @NonNull TextView totalNetAmount, @NonNull TextView tvFreeLabel,
      @NonNull TextView tvIbMessage, @NonNull TextView tvLiterLabel, @NonNull TextView tvWhatsapp,
      @NonNull LinearLayout zeroBilling) {
    this.rootView = rootView;
    this.dayReportDate = dayReportDate;
    this.fieldForceName = fieldForceName;
    this.ivCompanyLogo = ivCompanyLogo;
    this.llPdfView = llPdfView;
    this.nsOrderDetails = nsOrderDetails;
    this.rvDateWise = rvDateWise;
    this.rvFreeDetails = rvFreeDetails;
    this.rvItemWise = rvItemWise;
    this.totalNetAmount = totalNetAmount;
    this.tvFreeLabel = tvFreeLabel;
    this.tvIbMessage = tvIbMessage;
    this.tvLiterLabel = tvLiterLabel;
    this.tvWhatsapp = tvWhatsapp;
    this.zeroBilling = zeroBilling;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetailerOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into layout params;
    // the three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailerOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would otherwise return
    // the parent, not the layout's top view that bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_retailer_order_details, parent, false);
    // Manual attach; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailerOrderDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // On a null lookup the break jumps straight to the throw, with id left at the failing view.
    // For instance, a layout lacking rv_item_wise finds the first seven children, breaks with id
    // R.id.rv_item_wise, and never searches total_net_amount or later ids.
    missingId: {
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

      id = R.id.ll_pdf_view;
      LinearLayout llPdfView = ViewBindings.findChildViewById(rootView, id);
      if (llPdfView == null) {
        break missingId;
      }

      // findChildViewById searches every descendant of rootView at any depth, but not rootView
      // itself, so how deeply a view is nested does not affect the lookup.
      id = R.id.ns_order_details;
      NestedScrollView nsOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsOrderDetails == null) {
        break missingId;
      }

      id = R.id.rv_date_wise;
      RecyclerView rvDateWise = ViewBindings.findChildViewById(rootView, id);
      if (rvDateWise == null) {
        break missingId;
      }

      id = R.id.rv_free_details;
      RecyclerView rvFreeDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvFreeDetails == null) {
        break missingId;
      }

      id = R.id.rv_item_wise;
      RecyclerView rvItemWise = ViewBindings.findChildViewById(rootView, id);
      if (rvItemWise == null) {
        break missingId;
      }

      id = R.id.total_net_amount;
      TextView totalNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalNetAmount == null) {
        break missingId;
      }

      id = R.id.tv_free_label;
      TextView tvFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeLabel == null) {
        break missingId;
      }

      id = R.id.tv_ib_message;
      TextView tvIbMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvIbMessage == null) {
        break missingId;
      }

      id = R.id.tv_liter_label;
      TextView tvLiterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiterLabel == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      id = R.id.zero_billing;
      LinearLayout zeroBilling = ViewBindings.findChildViewById(rootView, id);
      if (zeroBilling == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a RelativeLayout; all other
      // constructor arguments are the non-null views found above.
      return new ActivityRetailerOrderDetailsBinding((RelativeLayout) rootView, dayReportDate,
          fieldForceName, ivCompanyLogo, llPdfView, nsOrderDetails, rvDateWise, rvFreeDetails,
          rvItemWise, totalNetAmount, tvFreeLabel, tvIbMessage, tvLiterLabel, tvWhatsapp,
          zeroBilling);
    }
    // Builds the message from the resource name of the failed id, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
