/*
 * Gives typed, non-null access to the child views of the day invoice layout, so callers don't have
 * to look up each view by ID. An instance comes only from bind. bind is called either directly on
 * an already inflated root or through the inflate overloads, which build the layout first and hand
 * its root to bind. bind resolves all fourteen children by ID in a fixed order and constructs the
 * holder only after every lookup has succeeded. The first ID it cannot find aborts binding with a
 * NullPointerException that names that ID.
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

public final class ActivityDayInvoiceBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot. Every child field below was found
   * by searching beneath this view.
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
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor only stores the references.
   */
  private ActivityDayInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dayReportDate, @NonNull TextView fieldForceName,
      @NonNull ImageView ivCompanyLogo, @NonNull LinearLayout llPdfView,
      @NonNull NestedScrollView nsOrderDetails, @NonNull RecyclerView rvDateWise,
      @NonNull RecyclerView rvFreeDetails, @NonNull RecyclerView rvItemWise,
      @NonNull TextView totalNetAmount, @NonNull TextView tvFreeLabel, @NonNull TextView tvIbMessage,
      @NonNull TextView tvLiterLabel, @NonNull TextView tvWhatsapp,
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

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityDayInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent so its root gets layout params suited to that parent,
   * but it is attached only afterwards, through addView. When attachToParent is true, parent must
   * be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityDayInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_day_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order of the field declarations and stops at the first null, so only
   * one missing view is ever reported. Example: a root lacking both tv_free_label and tv_whatsapp
   * fails on tv_free_label, because that lookup comes first.
   */
  @NonNull
  public static ActivityDayInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and landing on
    // the error path with id still holding the ID that was not found.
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

      // Reached only when all fourteen lookups succeeded. The cast requires the root to be a
      // RelativeLayout; any other root type fails here with a ClassCastException rather than the
      // missing-view error.
      return new ActivityDayInvoiceBinding((RelativeLayout) rootView, dayReportDate,
          fieldForceName, ivCompanyLogo, llPdfView, nsOrderDetails, rvDateWise, rvFreeDetails,
          rvItemWise, totalNetAmount, tvFreeLabel, tvIbMessage, tvLiterLabel, tvWhatsapp,
          zeroBilling);
    }
    // Turns the numeric ID that failed into its full resource name, in package:id/entry form, so
    // the exception message names the view, for example one ending in id/zero_billing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
