/*
 * Gives typed, final access to every view of the item_header_report_snj layout, so callers can
 * read and set its text fields, containers and button without their own id lookups. Control runs
 * from either inflate overload into bind, which finds each child by resource id in a fixed order
 * and only then calls the private constructor. If any id cannot be found, bind throws a
 * NullPointerException naming that id instead of returning, so a returned binding never holds a
 * null view. The root must be a LinearLayout; it backs getRoot() and is also exposed as llRoot1.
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

public final class ItemHeaderReportSnjBinding implements ViewBinding {
  /**
   * The view bind was called with, returned by getRoot(); like every field here it is final and
   * set once by the constructor.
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
   * Not a separate child: bind fills it with the root itself, so it is the same object as rootView
   * and the value of getRoot().
   */
  @NonNull
  public final LinearLayout llRoot1;

  @NonNull
  public final LinearLayout llRootContainer;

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
  public final TextView tvCl;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactNum;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvDisc;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvLiters;

  @NonNull
  public final TextView tvLitersLabelName;

  @NonNull
  public final TextView tvPoNum;

  @NonNull
  public final TextView tvPoNumber;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvPurposeOfVisit;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRate;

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

  @NonNull
  public final TextView tvTaxValue;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so bind is the only way to build an instance; it stores the views bind has already
   * checked and performs no checks of its own.
   */
  private ItemHeaderReportSnjBinding(@NonNull LinearLayout rootView, @NonNull Button btnView,
      @NonNull LinearLayout litersLinear, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llRoot1, @NonNull LinearLayout llRootContainer,
      @NonNull LinearLayout llRoute, @NonNull LinearLayout llStockist,
      @NonNull LinearLayout lltContactNumber, @NonNull LinearLayout lltContactPerson,
      @NonNull LinearLayout lltPoNumber, @NonNull LinearLayout lltPurposeOfVisit,
      @NonNull TextView tvCl, @NonNull TextView tvContact, @NonNull TextView tvContactNum,
      @NonNull TextView tvContactNumber, @NonNull TextView tvContactPerson, @NonNull TextView tvDisc,
      @NonNull TextView tvFree, @NonNull TextView tvLiters, @NonNull TextView tvLitersLabelName,
      @NonNull TextView tvPoNum, @NonNull TextView tvPoNumber, @NonNull TextView tvProductName,
      @NonNull TextView tvPurpose, @NonNull TextView tvPurposeOfVisit, @NonNull TextView tvQty,
      @NonNull TextView tvRate, @NonNull TextView tvRetailerAddress,
      @NonNull TextView tvRetailerName, @NonNull TextView tvRoute,
      @NonNull TextView tvRouteLabelName, @NonNull TextView tvStar, @NonNull TextView tvStockist,
      @NonNull TextView tvStockistLabelName, @NonNull TextView tvTaxValue,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.litersLinear = litersLinear;
    this.llHeader = llHeader;
    this.llRoot1 = llRoot1;
    this.llRootContainer = llRootContainer;
    this.llRoute = llRoute;
    this.llStockist = llStockist;
    this.lltContactNumber = lltContactNumber;
    this.lltContactPerson = lltContactPerson;
    this.lltPoNumber = lltPoNumber;
    this.lltPurposeOfVisit = lltPurposeOfVisit;
    this.tvCl = tvCl;
    this.tvContact = tvContact;
    this.tvContactNum = tvContactNum;
    this.tvContactNumber = tvContactNumber;
    this.tvContactPerson = tvContactPerson;
    this.tvDisc = tvDisc;
    this.tvFree = tvFree;
    this.tvLiters = tvLiters;
    this.tvLitersLabelName = tvLitersLabelName;
    this.tvPoNum = tvPoNum;
    this.tvPoNumber = tvPoNumber;
    this.tvProductName = tvProductName;
    this.tvPurpose = tvPurpose;
    this.tvPurposeOfVisit = tvPurposeOfVisit;
    this.tvQty = tvQty;
    this.tvRate = tvRate;
    this.tvRetailerAddress = tvRetailerAddress;
    this.tvRetailerName = tvRetailerName;
    this.tvRoute = tvRoute;
    this.tvRouteLabelName = tvRouteLabelName;
    this.tvStar = tvStar;
    this.tvStockist = tvStockist;
    this.tvStockistLabelName = tvStockistLabelName;
    this.tvTaxValue = tvTaxValue;
    this.tvValue = tvValue;
  }

  /**
   * Returns the LinearLayout that bind received, or that inflate produced, which is the outermost
   * view of this layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater does not apply the root's layout
   * parameters; the three-argument form is the one to use when a parent is known.
   */
  @NonNull
  public static ItemHeaderReportSnjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderReportSnjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent while leaving parent unchanged; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_header_report_snj, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException; with a null parent the flag must be false.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already inside parent before bind runs, so if bind
    // then throws for a missing id, the root stays attached and no binding is returned.
    return bind(root);
  }

  /**
   * Builds a binding for a view that already exists; rootView must be a LinearLayout that contains
   * every id looked up below, or an exception is thrown.
   */
  @NonNull
  public static ItemHeaderReportSnjBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The id is stored before each lookup so that, after a break, it still holds the id that
      // failed; for example, if tv_rate is absent, every earlier lookup passes and id equals
      // R.id.tv_rate when control leaves the block.
      id = R.id.btn_view;
      // findChildViewById returns null when no view below rootView has this id; a view that is
      // found but has the wrong type is not null and instead fails the implicit cast to Button
      // with a ClassCastException.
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

      // No lookup and no id update: the root itself is cast, so a root that is not a LinearLayout
      // throws ClassCastException here, after the first three ids have been checked but before the
      // rest.
      LinearLayout llRoot1 = (LinearLayout) rootView;

      id = R.id.ll_root_container;
      LinearLayout llRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRootContainer == null) {
        break missingId;
      }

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

      id = R.id.tv_cl;
      TextView tvCl = ViewBindings.findChildViewById(rootView, id);
      if (tvCl == null) {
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

      id = R.id.tv_disc;
      TextView tvDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisc == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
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

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The id spelled tv_Purpose is distinct from tv_purpose_of_visit below; the layout must
      // define both, and each is checked on its own.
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

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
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

      id = R.id.tv_tax_value;
      TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again and passed together with
      // llRoot1, so the rootView field and llRoot1 refer to one view.
      return new ItemHeaderReportSnjBinding((LinearLayout) rootView, btnView, litersLinear,
          llHeader, llRoot1, llRootContainer, llRoute, llStockist, lltContactNumber,
          lltContactPerson, lltPoNumber, lltPurposeOfVisit, tvCl, tvContact, tvContactNum,
          tvContactNumber, tvContactPerson, tvDisc, tvFree, tvLiters, tvLitersLabelName, tvPoNum,
          tvPoNumber, tvProductName, tvPurpose, tvPurposeOfVisit, tvQty, tvRate, tvRetailerAddress,
          tvRetailerName, tvRoute, tvRouteLabelName, tvStar, tvStockist, tvStockistLabelName,
          tvTaxValue, tvValue);
    }
    // Runs only after a break; getResourceName converts the int id into its package:type/entry
    // name, so the message reads like ...:id/tv_value rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
