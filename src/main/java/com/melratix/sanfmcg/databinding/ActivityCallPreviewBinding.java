/*
 * Holds typed references to the views that bind requires from the call preview layout, so callers
 * reach them as fields instead of by repeated id lookups. Either inflate overload reads the layout
 * and hands its root to bind. Calling bind directly also works on a root inflated elsewhere. bind
 * resolves each id under that root in a fixed order and builds the instance through the private
 * constructor. All fields are final and set once, so an instance always refers to the same view
 * objects. A missing id stops bind at the first gap and raises a NullPointerException naming that
 * id.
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
 * Beyond getRoot, the class has only static factories and final fields, so once built it does
 * nothing but expose the views it was given.
 */
public final class ActivityCallPreviewBinding implements ViewBinding {
  /**
   * Same object as rlRoot, because bind passes the root view in both constructor positions, typed
   * as RelativeLayout for getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * If this view is absent, its id is the one reported whatever else is missing, because bind
   * checks it first.
   */
  @NonNull
  public final RecyclerView freeDetailsView;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout llCashDiscount;

  @NonNull
  public final LinearLayout llPdfView;

  @NonNull
  public final LinearLayout llTotalFreeQty;

  @NonNull
  public final LinearLayout llTotalScheme;

  @NonNull
  public final LinearLayout llZeroBilling;

  @NonNull
  public final LinearLayout lltDoc;

  @NonNull
  public final LinearLayout lltPoNumber;

  @NonNull
  public final NestedScrollView nsRoot;

  /**
   * Not found by id: bind fills it by casting the root itself, so no missing-id check applies to
   * it and it equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvCallPreview;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCashDiscount;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDisContactPerson;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDistributorAddress;

  @NonNull
  public final TextView tvDistributorGst;

  @NonNull
  public final TextView tvDistributorMobNo;

  @NonNull
  public final TextView tvDistributorName;

  @NonNull
  public final TextView tvDocLabel;

  @NonNull
  public final TextView tvDocNo;

  @NonNull
  public final TextView tvEfDateLabel;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvFreeQtyLabel;

  @NonNull
  public final TextView tvIbMessage;

  @NonNull
  public final TextView tvIbPrint;

  @NonNull
  public final TextView tvMobNo;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTakenAddress;

  @NonNull
  public final TextView tvPoLabel;

  @NonNull
  public final TextView tvPoNumber;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyLabel;

  @NonNull
  public final TextView tvRetailerGst;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvSfName;

  @NonNull
  public final TextView tvTitlePreview;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalFreeQty;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvTotalvalueLabel;

  @NonNull
  public final TextView tvWhatsapp;

  /**
   * Private, so bind is the only route to an instance; the constructor does no checks and relies
   * on bind having rejected every null before calling it.
   */
  private ActivityCallPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView freeDetailsView, @NonNull ImageView ivCompanyLogo,
      @NonNull LinearLayout llCashDiscount, @NonNull LinearLayout llPdfView,
      @NonNull LinearLayout llTotalFreeQty, @NonNull LinearLayout llTotalScheme,
      @NonNull LinearLayout llZeroBilling, @NonNull LinearLayout lltDoc,
      @NonNull LinearLayout lltPoNumber, @NonNull NestedScrollView nsRoot,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvCallPreview, @NonNull TextView tvAddress,
      @NonNull TextView tvCashDiscount, @NonNull TextView tvContactPerson,
      @NonNull TextView tvDateLabel, @NonNull TextView tvDateTime,
      @NonNull TextView tvDisContactPerson, @NonNull TextView tvDiscount,
      @NonNull TextView tvDistributorAddress, @NonNull TextView tvDistributorGst,
      @NonNull TextView tvDistributorMobNo, @NonNull TextView tvDistributorName,
      @NonNull TextView tvDocLabel, @NonNull TextView tvDocNo, @NonNull TextView tvEfDateLabel,
      @NonNull TextView tvEffectiveDate, @NonNull TextView tvFreeQtyLabel,
      @NonNull TextView tvIbMessage, @NonNull TextView tvIbPrint, @NonNull TextView tvMobNo,
      @NonNull TextView tvOrderLabel, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTakenAddress, @NonNull TextView tvPoLabel,
      @NonNull TextView tvPoNumber, @NonNull TextView tvQty, @NonNull TextView tvQtyLabel,
      @NonNull TextView tvRetailerGst, @NonNull TextView tvRetailerName,
      @NonNull TextView tvRoute, @NonNull TextView tvSfName, @NonNull TextView tvTitlePreview,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalFreeQty, @NonNull TextView tvTotalLabel,
      @NonNull TextView tvTotalValue, @NonNull TextView tvTotalvalueLabel,
      @NonNull TextView tvWhatsapp) {
    // Plain assignments in parameter order; since most parameters share the TextView type,
    // swapping two same-typed arguments in bind would still compile but wire the wrong views to
    // the fields.
    this.rootView = rootView;
    this.freeDetailsView = freeDetailsView;
    this.ivCompanyLogo = ivCompanyLogo;
    this.llCashDiscount = llCashDiscount;
    this.llPdfView = llPdfView;
    this.llTotalFreeQty = llTotalFreeQty;
    this.llTotalScheme = llTotalScheme;
    this.llZeroBilling = llZeroBilling;
    this.lltDoc = lltDoc;
    this.lltPoNumber = lltPoNumber;
    this.nsRoot = nsRoot;
    this.rlRoot = rlRoot;
    this.rvCallPreview = rvCallPreview;
    this.tvAddress = tvAddress;
    this.tvCashDiscount = tvCashDiscount;
    this.tvContactPerson = tvContactPerson;
    this.tvDateLabel = tvDateLabel;
    this.tvDateTime = tvDateTime;
    this.tvDisContactPerson = tvDisContactPerson;
    this.tvDiscount = tvDiscount;
    this.tvDistributorAddress = tvDistributorAddress;
    this.tvDistributorGst = tvDistributorGst;
    this.tvDistributorMobNo = tvDistributorMobNo;
    this.tvDistributorName = tvDistributorName;
    this.tvDocLabel = tvDocLabel;
    this.tvDocNo = tvDocNo;
    this.tvEfDateLabel = tvEfDateLabel;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvFreeQtyLabel = tvFreeQtyLabel;
    this.tvIbMessage = tvIbMessage;
    this.tvIbPrint = tvIbPrint;
    this.tvMobNo = tvMobNo;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTakenAddress = tvOrderTakenAddress;
    this.tvPoLabel = tvPoLabel;
    this.tvPoNumber = tvPoNumber;
    this.tvQty = tvQty;
    this.tvQtyLabel = tvQtyLabel;
    this.tvRetailerGst = tvRetailerGst;
    this.tvRetailerName = tvRetailerName;
    this.tvRoute = tvRoute;
    this.tvSfName = tvSfName;
    this.tvTitlePreview = tvTitlePreview;
    this.tvTotal = tvTotal;
    this.tvTotalFreeQty = tvTotalFreeQty;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalValue = tvTotalValue;
    this.tvTotalvalueLabel = tvTotalvalueLabel;
    this.tvWhatsapp = tvWhatsapp;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the inflater cannot build
   * LayoutParams for the root, so the root's layout size attributes are not applied until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityCallPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false,
   * because the true branch calls parent.addView.
   */
  @NonNull
  public static ActivityCallPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching: passing parent still lets the
    // inflater build LayoutParams for the root from the parent, and returning the layout root
    // rather than the parent is what bind needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_call_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds these ids, but the root itself must be a RelativeLayout or
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityCallPreviewBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block used as a single exit: every failed check breaks out to the error code after
    // it, and success returns from inside, so reaching the code after the block always means a
    // view is missing.
    missingId: {
      id = R.id.free_details_view;
      // findChildViewById is generic, so this assignment casts the found view to RecyclerView; an
      // id placed on a view of another type throws ClassCastException rather than the missing-view
      // error.
      RecyclerView freeDetailsView = ViewBindings.findChildViewById(rootView, id);
      // Null means no view under rootView carries this id; the order of these checks decides which
      // id is reported when several are missing.
      if (freeDetailsView == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ll_cash_discount;
      LinearLayout llCashDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llCashDiscount == null) {
        break missingId;
      }

      id = R.id.ll_pdf_view;
      LinearLayout llPdfView = ViewBindings.findChildViewById(rootView, id);
      if (llPdfView == null) {
        break missingId;
      }

      id = R.id.ll_total_free_qty;
      LinearLayout llTotalFreeQty = ViewBindings.findChildViewById(rootView, id);
      if (llTotalFreeQty == null) {
        break missingId;
      }

      id = R.id.ll_total_scheme;
      LinearLayout llTotalScheme = ViewBindings.findChildViewById(rootView, id);
      if (llTotalScheme == null) {
        break missingId;
      }

      id = R.id.ll_zero_billing;
      LinearLayout llZeroBilling = ViewBindings.findChildViewById(rootView, id);
      if (llZeroBilling == null) {
        break missingId;
      }

      id = R.id.llt_doc;
      LinearLayout lltDoc = ViewBindings.findChildViewById(rootView, id);
      if (lltDoc == null) {
        break missingId;
      }

      id = R.id.llt_po_number;
      LinearLayout lltPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (lltPoNumber == null) {
        break missingId;
      }

      // Looked up like any child, unlike rlRoot below, so the scroll container must sit beneath
      // the root rather than be the root.
      id = R.id.ns_root;
      NestedScrollView nsRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsRoot == null) {
        break missingId;
      }

      // The root itself becomes rlRoot without a lookup; if the root is not a RelativeLayout this
      // cast throws here, after the earlier lookups have already succeeded.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_call_preview;
      RecyclerView rvCallPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvCallPreview == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cash_discount;
      TextView tvCashDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashDiscount == null) {
        break missingId;
      }

      // Ids are matched exactly, so the layout must use this mixed-case spelling.
      id = R.id.tv_contactPerson;
      TextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_dis_contactPerson;
      TextView tvDisContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvDisContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_distributor_address;
      TextView tvDistributorAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorAddress == null) {
        break missingId;
      }

      id = R.id.tv_distributor_gst;
      TextView tvDistributorGst = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorGst == null) {
        break missingId;
      }

      id = R.id.tv_distributor_mob_no;
      TextView tvDistributorMobNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorMobNo == null) {
        break missingId;
      }

      id = R.id.tv_distributor_name;
      TextView tvDistributorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorName == null) {
        break missingId;
      }

      id = R.id.tv_doc_label;
      TextView tvDocLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocLabel == null) {
        break missingId;
      }

      id = R.id.tv_doc_no;
      TextView tvDocNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDocNo == null) {
        break missingId;
      }

      // The id is tv__ef_date_label while the field is tvEfDateLabel, so searching the layout for
      // the field's spelling will not find this view.
      id = R.id.tv__ef_date_label;
      TextView tvEfDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEfDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      TextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_free_qty_label;
      TextView tvFreeQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeQtyLabel == null) {
        break missingId;
      }

      id = R.id.tv_ib_message;
      TextView tvIbMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvIbMessage == null) {
        break missingId;
      }

      id = R.id.tv_ib_print;
      TextView tvIbPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvIbPrint == null) {
        break missingId;
      }

      id = R.id.tv_mob_no;
      TextView tvMobNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobNo == null) {
        break missingId;
      }

      id = R.id.tv_order_label;
      TextView tvOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_taken_address;
      TextView tvOrderTakenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTakenAddress == null) {
        break missingId;
      }

      id = R.id.tv_po_label;
      TextView tvPoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPoLabel == null) {
        break missingId;
      }

      id = R.id.tv_po_number;
      TextView tvPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNumber == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_qty_label;
      TextView tvQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_gst;
      TextView tvRetailerGst = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerGst == null) {
        break missingId;
      }

      id = R.id.tv_retailer_name;
      TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerName == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_sf_name;
      TextView tvSfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSfName == null) {
        break missingId;
      }

      id = R.id.tv_title_preview;
      TextView tvTitlePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePreview == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_free_qty;
      TextView tvTotalFreeQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFreeQty == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_totalvalue_label;
      TextView tvTotalvalueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalvalueLabel == null) {
        break missingId;
      }

      // Last check; once it passes every required view exists and the constructor receives no
      // nulls.
      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is also passed as rlRoot, so both
      // fields hold the same object.
      return new ActivityCallPreviewBinding((RelativeLayout) rootView, freeDetailsView, ivCompanyLogo,
          llCashDiscount, llPdfView, llTotalFreeQty, llTotalScheme, llZeroBilling, lltDoc,
          lltPoNumber, nsRoot, rlRoot, rvCallPreview, tvAddress, tvCashDiscount, tvContactPerson,
          tvDateLabel, tvDateTime, tvDisContactPerson, tvDiscount, tvDistributorAddress,
          tvDistributorGst, tvDistributorMobNo, tvDistributorName, tvDocLabel, tvDocNo,
          tvEfDateLabel, tvEffectiveDate, tvFreeQtyLabel, tvIbMessage, tvIbPrint, tvMobNo,
          tvOrderLabel, tvOrderNo, tvOrderTakenAddress, tvPoLabel, tvPoNumber, tvQty, tvQtyLabel,
          tvRetailerGst, tvRetailerName, tvRoute, tvSfName, tvTitlePreview, tvTotal,
          tvTotalFreeQty, tvTotalLabel, tvTotalValue, tvTotalvalueLabel, tvWhatsapp);
    }
    // Only reached after a break, so id names the view that was not found, and getResourceName
    // turns it into the form <package>:id/<entry>. Example: a layout without ll_pdf_view passes
    // the first three checks and breaks at the fourth, so the message reads Missing required view
    // with ID: <package>:id/ll_pdf_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and both inflate
    // overloads; callers that must cope with an incomplete layout have to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
