/*
 * Builds a typed holder for one report-header layout by inflating it or wrapping an
 * already-inflated root and looking up every child view it needs by id. Either inflate method
 * creates the view tree and hands it to bind, which is the single path that resolves children and
 * calls the private constructor. bind checks the ids one at a time in a fixed order and gives up
 * at the first one that is absent, throwing with that id's resource name, so a built binding never
 * holds a null child. Afterwards the holder only exposes final references.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Each public field is a direct reference to one view in the inflated tree, so setting text or
 * visibility through it changes the view on screen with no further lookup.
 */
public final class ItemHeaderReportBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnView;

  @NonNull
  public final LinearLayout litersLinear;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Not a looked-up child: bind fills this with the root view itself, so it and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout llRoot1;

  @NonNull
  public final LinearLayout llRoute;

  @NonNull
  public final LinearLayout llStockist;

  @NonNull
  public final LinearLayout lltContactNumber;

  @NonNull
  public final LinearLayout lltContactPerson;

  @NonNull
  public final LinearLayout lltPoNumber;

  @NonNull
  public final LinearLayout lltPurposeOfVisit;

  @NonNull
  public final LinearLayout mobLinear;

  @NonNull
  public final TextView tvClLabel;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactNum;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvLiters;

  @NonNull
  public final TextView tvLitersLabelName;

  @NonNull
  public final TextView tvPoNum;

  @NonNull
  public final TextView tvPoNumber;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvPurposeOfVisit;

  @NonNull
  public final TextView tvRetMob;

  @NonNull
  public final TextView tvRetMobno;

  @NonNull
  public final TextView tvRetailerAddress;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteLabelName;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvStockist;

  @NonNull
  public final TextView tvStockistLabelName;

  /**
   * Private, so bind is the only way to get an instance; bind passes every argument non-null after
   * its checks, and the constructor just stores them field by field.
   */
  private ItemHeaderReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnView,
      @NonNull LinearLayout litersLinear, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llRoot1, @NonNull LinearLayout llRoute, @NonNull LinearLayout llStockist,
      @NonNull LinearLayout lltContactNumber, @NonNull LinearLayout lltContactPerson,
      @NonNull LinearLayout lltPoNumber, @NonNull LinearLayout lltPurposeOfVisit,
      @NonNull LinearLayout mobLinear, @NonNull TextView tvClLabel, @NonNull TextView tvContact,
      @NonNull TextView tvContactNum, @NonNull TextView tvContactNumber,
      @NonNull TextView tvContactPerson, @NonNull TextView tvLiters,
      @NonNull TextView tvLitersLabelName, @NonNull TextView tvPoNum, @NonNull TextView tvPoNumber,
      @NonNull TextView tvPurpose, @NonNull TextView tvPurposeOfVisit, @NonNull TextView tvRetMob,
      @NonNull TextView tvRetMobno, @NonNull TextView tvRetailerAddress,
      @NonNull TextView tvRetailerName, @NonNull TextView tvRoute,
      @NonNull TextView tvRouteLabelName, @NonNull TextView tvStar, @NonNull TextView tvStockist,
      @NonNull TextView tvStockistLabelName) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.litersLinear = litersLinear;
    this.llHeader = llHeader;
    this.llRoot1 = llRoot1;
    this.llRoute = llRoute;
    this.llStockist = llStockist;
    this.lltContactNumber = lltContactNumber;
    this.lltContactPerson = lltContactPerson;
    this.lltPoNumber = lltPoNumber;
    this.lltPurposeOfVisit = lltPurposeOfVisit;
    this.mobLinear = mobLinear;
    this.tvClLabel = tvClLabel;
    this.tvContact = tvContact;
    this.tvContactNum = tvContactNum;
    this.tvContactNumber = tvContactNumber;
    this.tvContactPerson = tvContactPerson;
    this.tvLiters = tvLiters;
    this.tvLitersLabelName = tvLitersLabelName;
    this.tvPoNum = tvPoNum;
    this.tvPoNumber = tvPoNumber;
    this.tvPurpose = tvPurpose;
    this.tvPurposeOfVisit = tvPurposeOfVisit;
    this.tvRetMob = tvRetMob;
    this.tvRetMobno = tvRetMobno;
    this.tvRetailerAddress = tvRetailerAddress;
    this.tvRetailerName = tvRetailerName;
    this.tvRoute = tvRoute;
    this.tvRouteLabelName = tvRouteLabelName;
    this.tvStar = tvStar;
    this.tvStockist = tvStockist;
    this.tvStockistLabelName = tvStockistLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root has no parent and no layout params derived from
   * one; the caller must attach it itself.
   */
  @NonNull
  public static ItemHeaderReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ItemHeaderReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested: with true,
    // LayoutInflater would return the parent instead of the layout root, and bind needs the layout
    // root. The parent is still passed so the root's layout params are built for that parent type.
    View root = inflater.inflate(R.layout.item_header_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Child lookup happens only after any attach, so a missing id throws after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every id checked below; the cast for llRoot1
   * throws ClassCastException otherwise.
   */
  @NonNull
  public static ItemHeaderReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below with id still set to the failing lookup.
    missingId: {
      id = R.id.btn_view;
      // findChildViewById searches the views below rootView and returns null when none has the id,
      // so the lookup order decides which missing id gets reported when several are absent.
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.liters_linear;
      LinearLayout litersLinear = ViewBindings.findChildViewById(rootView, id);
      if (litersLinear == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // No id lookup here: the root is used as is, since a search below rootView would not find
      // rootView itself.
      LinearLayout llRoot1 = (LinearLayout) rootView;

      id = R.id.ll_route;
      LinearLayout llRoute = ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.ll_stockist;
      LinearLayout llStockist = ViewBindings.findChildViewById(rootView, id);
      if (llStockist == null) {
        break missingId;
      }

      id = R.id.llt_contact_number;
      LinearLayout lltContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (lltContactNumber == null) {
        break missingId;
      }

      id = R.id.llt_contact_person;
      LinearLayout lltContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (lltContactPerson == null) {
        break missingId;
      }

      id = R.id.llt_po_number;
      LinearLayout lltPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (lltPoNumber == null) {
        break missingId;
      }

      id = R.id.llt_purpose_of_visit;
      LinearLayout lltPurposeOfVisit = ViewBindings.findChildViewById(rootView, id);
      if (lltPurposeOfVisit == null) {
        break missingId;
      }

      id = R.id.mob_linear;
      LinearLayout mobLinear = ViewBindings.findChildViewById(rootView, id);
      if (mobLinear == null) {
        break missingId;
      }

      id = R.id.tv_cl_label;
      TextView tvClLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClLabel == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_num;
      TextView tvContactNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNum == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_contact_person;
      TextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_liters;
      TextView tvLiters = ViewBindings.findChildViewById(rootView, id);
      if (tvLiters == null) {
        break missingId;
      }

      id = R.id.tv_liters_label_name;
      TextView tvLitersLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLitersLabelName == null) {
        break missingId;
      }

      id = R.id.tv_po_num;
      TextView tvPoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNum == null) {
        break missingId;
      }

      id = R.id.tv_po_number;
      TextView tvPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNumber == null) {
        break missingId;
      }

      // tv_Purpose and tv_purpose_of_visit are separate ids, so the layout needs both views;
      // dropping either one makes bind throw.
      id = R.id.tv_Purpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tv_purpose_of_visit;
      TextView tvPurposeOfVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeOfVisit == null) {
        break missingId;
      }

      id = R.id.tv_ret_mob;
      TextView tvRetMob = ViewBindings.findChildViewById(rootView, id);
      if (tvRetMob == null) {
        break missingId;
      }

      id = R.id.tv_ret_mobno;
      TextView tvRetMobno = ViewBindings.findChildViewById(rootView, id);
      if (tvRetMobno == null) {
        break missingId;
      }

      id = R.id.tv_retailer_address;
      TextView tvRetailerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerAddress == null) {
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

      id = R.id.tv_route_label_name;
      TextView tvRouteLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLabelName == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_stockist;
      TextView tvStockist = ViewBindings.findChildViewById(rootView, id);
      if (tvStockist == null) {
        break missingId;
      }

      id = R.id.tv_stockist_label_name;
      TextView tvStockistLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockistLabelName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llRoot1, which is why both fields
      // refer to the same LinearLayout.
      return new ItemHeaderReportBinding((LinearLayout) rootView, btnView, litersLinear, llHeader,
          llRoot1, llRoute, llStockist, lltContactNumber, lltContactPerson, lltPoNumber,
          lltPurposeOfVisit, mobLinear, tvClLabel, tvContact, tvContactNum, tvContactNumber,
          tvContactPerson, tvLiters, tvLitersLabelName, tvPoNum, tvPoNumber, tvPurpose,
          tvPurposeOfVisit, tvRetMob, tvRetMobno, tvRetailerAddress, tvRetailerName, tvRoute,
          tvRouteLabelName, tvStar, tvStockist, tvStockistLabelName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // only tv_star were absent, every earlier lookup would succeed, the break at that check would
    // leave id equal to R.id.tv_star, and the message would end in ":id/tv_star".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; callers of either inflate method see this same exception,
    // since both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
