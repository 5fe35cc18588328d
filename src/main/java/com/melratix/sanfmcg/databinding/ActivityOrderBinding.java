/*
 * Binds the activity_order layout to typed references: inflate turns the layout resource into a
 * view tree and passes its root to bind, which looks up 54 child views by id in a fixed order and
 * hands them to the private constructor. The resulting object exposes each child as a public final
 * field and the root ConstraintLayout through getRoot. It holds only these references, and each
 * call to bind builds a new object. The first lookup that finds nothing ends binding with a
 * NullPointerException that names that id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Holds one reference per id-bearing child view plus the root. None is ever reassigned, so a
 * caller can keep the object for as long as it keeps the view tree.
 */
public final class ActivityOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind reaches the
   * constructor only after all lookups have succeeded.
   */
  @NonNull
  public final Button addProduct;

  @NonNull
  public final CheckBox cbShippingAddress;

  @NonNull
  public final CardView cvCartScreen;

  @NonNull
  public final CardView cvCartScreenDetail;

  @NonNull
  public final CardView cvPoNumber;

  @NonNull
  public final CardView cvRemarks;

  @NonNull
  public final CardView cvSupplier;

  @NonNull
  public final EditText edtPoNumber;

  @NonNull
  public final EditText etDistAmt;

  @NonNull
  public final EditText etDistPrcnt;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final EditText etTemplate;

  @NonNull
  public final RecyclerView freeCycleView;

  /**
   * Looked up with the id head_1; the field name drops the underscore.
   */
  @NonNull
  public final LinearLayout head1;

  @NonNull
  public final ImageView ivBillingAddress;

  @NonNull
  public final ImageView ivShippingAddress;

  @NonNull
  public final LinearLayout llBillingAddress;

  @NonNull
  public final LinearLayout llBillingAddressNew;

  @NonNull
  public final LinearLayout llCartViewScreen;

  @NonNull
  public final LinearLayout llEventCaptures;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final LinearLayout llRetailer2;

  @NonNull
  public final LinearLayout llRetailerAddress;

  @NonNull
  public final LinearLayout llShippingAddress;

  @NonNull
  public final LinearLayout llSupplierList;

  @NonNull
  public final LinearLayout llTotlDis;

  @NonNull
  public final LinearLayout lltEmptycanTotal;

  @NonNull
  public final LinearLayout lltPoNumber;

  /**
   * Bound from ns_root, which is typed here as a LinearLayout, so code using it gets LinearLayout
   * methods only.
   */
  @NonNull
  public final LinearLayout nsRoot;

  @NonNull
  public final TextView priceDtItem;

  @NonNull
  public final TextView priceDtQty;

  @NonNull
  public final TextView priceDtTlAmt;

  @NonNull
  public final RecyclerView rvBrandLabel;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final RecyclerView rvGroupLabel;

  @NonNull
  public final RecyclerView rvHeaderLabel;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final RecyclerView rvTotalProductReturn;

  /**
   * Its id is scrollView in camel case, unlike most ids here, which are snake case.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Bound from the id sku, the one id here used unchanged as the field name with no prefix.
   */
  @NonNull
  public final TextView sku;

  @NonNull
  public final TextView toPay;

  @NonNull
  public final TextView tvAddTemplate;

  @NonNull
  public final TextView tvBillingAddress;

  @NonNull
  public final TextView tvCrntDate;

  @NonNull
  public final TextView tvDistName;

  @NonNull
  public final TextView tvNameLabel;

  /**
   * Its id is tvPayOutStandAmt in camel case, so a rename in the layout must keep that exact
   * spelling for bind to find it.
   */
  @NonNull
  public final TextView tvPayOutStandAmt;

  @NonNull
  public final TextView tvPoNumber;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvRouteTarget;

  @NonNull
  public final TextView tvRouteTargetLabel;

  @NonNull
  public final TextView tvShippingAddress;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvTitleHeader;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found and
   * has the expected type. The argument order must match the call in bind exactly; many neighbours
   * share a type, so a swap would still compile but wire the wrong widget to a field.
   */
  private ActivityOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button addProduct,
      @NonNull CheckBox cbShippingAddress, @NonNull CardView cvCartScreen,
      @NonNull CardView cvCartScreenDetail, @NonNull CardView cvPoNumber,
      @NonNull CardView cvRemarks, @NonNull CardView cvSupplier, @NonNull EditText edtPoNumber,
      @NonNull EditText etDistAmt, @NonNull EditText etDistPrcnt, @NonNull EditText etSearchProduct,
      @NonNull EditText etTemplate, @NonNull RecyclerView freeCycleView,
      @NonNull LinearLayout head1, @NonNull ImageView ivBillingAddress,
      @NonNull ImageView ivShippingAddress, @NonNull LinearLayout llBillingAddress,
      @NonNull LinearLayout llBillingAddressNew, @NonNull LinearLayout llCartViewScreen,
      @NonNull LinearLayout llEventCaptures, @NonNull LinearLayout llRemarks,
      @NonNull LinearLayout llRetailer2, @NonNull LinearLayout llRetailerAddress,
      @NonNull LinearLayout llShippingAddress, @NonNull LinearLayout llSupplierList,
      @NonNull LinearLayout llTotlDis, @NonNull LinearLayout lltEmptycanTotal,
      @NonNull LinearLayout lltPoNumber, @NonNull LinearLayout nsRoot,
      @NonNull TextView priceDtItem, @NonNull TextView priceDtQty, @NonNull TextView priceDtTlAmt,
      @NonNull RecyclerView rvBrandLabel, @NonNull RecyclerView rvCart,
      @NonNull RecyclerView rvGroupLabel, @NonNull RecyclerView rvHeaderLabel,
      @NonNull RecyclerView rvSubCategory, @NonNull RecyclerView rvTotalProductReturn,
      @NonNull ScrollView scrollView, @NonNull TextView sku, @NonNull TextView toPay,
      @NonNull TextView tvAddTemplate, @NonNull TextView tvBillingAddress,
      @NonNull TextView tvCrntDate, @NonNull TextView tvDistName, @NonNull TextView tvNameLabel,
      @NonNull TextView tvPayOutStandAmt, @NonNull TextView tvPoNumber,
      @NonNull TextView tvRetailerName, @NonNull TextView tvRouteTarget,
      @NonNull TextView tvRouteTargetLabel, @NonNull TextView tvShippingAddress,
      @NonNull TextView tvSupplier, @NonNull TextView tvTitleHeader) {
    // Plain assignments in declaration order; no argument is checked here, since bind has already
    // checked each one for null.
    this.rootView = rootView;
    this.addProduct = addProduct;
    this.cbShippingAddress = cbShippingAddress;
    this.cvCartScreen = cvCartScreen;
    this.cvCartScreenDetail = cvCartScreenDetail;
    this.cvPoNumber = cvPoNumber;
    this.cvRemarks = cvRemarks;
    this.cvSupplier = cvSupplier;
    this.edtPoNumber = edtPoNumber;
    this.etDistAmt = etDistAmt;
    this.etDistPrcnt = etDistPrcnt;
    this.etSearchProduct = etSearchProduct;
    this.etTemplate = etTemplate;
    this.freeCycleView = freeCycleView;
    this.head1 = head1;
    this.ivBillingAddress = ivBillingAddress;
    this.ivShippingAddress = ivShippingAddress;
    this.llBillingAddress = llBillingAddress;
    this.llBillingAddressNew = llBillingAddressNew;
    this.llCartViewScreen = llCartViewScreen;
    this.llEventCaptures = llEventCaptures;
    this.llRemarks = llRemarks;
    this.llRetailer2 = llRetailer2;
    this.llRetailerAddress = llRetailerAddress;
    this.llShippingAddress = llShippingAddress;
    this.llSupplierList = llSupplierList;
    this.llTotlDis = llTotlDis;
    this.lltEmptycanTotal = lltEmptycanTotal;
    this.lltPoNumber = lltPoNumber;
    this.nsRoot = nsRoot;
    this.priceDtItem = priceDtItem;
    this.priceDtQty = priceDtQty;
    this.priceDtTlAmt = priceDtTlAmt;
    this.rvBrandLabel = rvBrandLabel;
    this.rvCart = rvCart;
    this.rvGroupLabel = rvGroupLabel;
    this.rvHeaderLabel = rvHeaderLabel;
    this.rvSubCategory = rvSubCategory;
    this.rvTotalProductReturn = rvTotalProductReturn;
    this.scrollView = scrollView;
    this.sku = sku;
    this.toPay = toPay;
    this.tvAddTemplate = tvAddTemplate;
    this.tvBillingAddress = tvBillingAddress;
    this.tvCrntDate = tvCrntDate;
    this.tvDistName = tvDistName;
    this.tvNameLabel = tvNameLabel;
    this.tvPayOutStandAmt = tvPayOutStandAmt;
    this.tvPoNumber = tvPoNumber;
    this.tvRetailerName = tvRetailerName;
    this.tvRouteTarget = tvRouteTarget;
    this.tvRouteTargetLabel = tvRouteTargetLabel;
    this.tvShippingAddress = tvShippingAddress;
    this.tvSupplier = tvSupplier;
    this.tvTitleHeader = tvTitleHeader;
  }

  /**
   * Satisfies ViewBinding; the activity passes this root to setContentView to show the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, which suits an activity setting its
   * own content view.
   */
  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated and only then bound, so a layout that lacks a required id fails here
   * rather than later on a field access.
   */
  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for it, but always passes false for
    // attaching; attaching is done below by hand, so the root View is returned rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      // Adds root as the last child of parent, using the layout params the inflater built for it.
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing id is reported after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Checks the views in the same order the fields are declared. Each lookup's result is assigned
   * to a typed local, so a view found under a matching id but of another class raises
   * ClassCastException at that line. The first null result jumps out, and the remaining ids are
   * not checked.
   */
  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // A labeled block used as an early exit: break missingId skips everything left, including the
    // return, and resumes at the error path below the block.
    missingId: {
      // Each step first stores the id in id and then looks it up, so the value left at a break
      // always matches the failed lookup.
      id = R.id.add_product;
      // ViewBindings.findChildViewById searches the views under rootView for this id and returns
      // null when none is found.
      Button addProduct = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout shown has no add_product view; binding stops rather than
      // building an object with a null field.
      if (addProduct == null) {
        // Leaves the labeled block with id still set to R.id.add_product.
        break missingId;
      }

      // Each block below repeats the same store, lookup and null check for the next id in field
      // order.
      id = R.id.cb_shipping_address;
      CheckBox cbShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbShippingAddress == null) {
        break missingId;
      }

      id = R.id.cv_cart_screen;
      CardView cvCartScreen = ViewBindings.findChildViewById(rootView, id);
      if (cvCartScreen == null) {
        break missingId;
      }

      id = R.id.cv_cart_screen_detail;
      CardView cvCartScreenDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvCartScreenDetail == null) {
        break missingId;
      }

      id = R.id.cv_po_number;
      CardView cvPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvPoNumber == null) {
        break missingId;
      }

      id = R.id.cv_remarks;
      CardView cvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (cvRemarks == null) {
        break missingId;
      }

      id = R.id.cv_supplier;
      CardView cvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (cvSupplier == null) {
        break missingId;
      }

      id = R.id.edt_po_number;
      EditText edtPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPoNumber == null) {
        break missingId;
      }

      // If both et_dist_amt and et_dist_prcnt were missing, only et_dist_amt would be reported,
      // since it is checked first.
      id = R.id.et_dist_amt;
      EditText etDistAmt = ViewBindings.findChildViewById(rootView, id);
      if (etDistAmt == null) {
        break missingId;
      }

      id = R.id.et_dist_prcnt;
      EditText etDistPrcnt = ViewBindings.findChildViewById(rootView, id);
      if (etDistPrcnt == null) {
        break missingId;
      }

      id = R.id.et_search_product;
      EditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProduct == null) {
        break missingId;
      }

      id = R.id.et_template;
      EditText etTemplate = ViewBindings.findChildViewById(rootView, id);
      if (etTemplate == null) {
        break missingId;
      }

      // A RecyclerView found here comes back without an adapter or layout manager; the code that
      // uses this binding sets those.
      id = R.id.free_cycle_view;
      RecyclerView freeCycleView = ViewBindings.findChildViewById(rootView, id);
      if (freeCycleView == null) {
        break missingId;
      }

      id = R.id.head_1;
      LinearLayout head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.iv_billing_address;
      ImageView ivBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivBillingAddress == null) {
        break missingId;
      }

      id = R.id.iv_shipping_address;
      ImageView ivShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivShippingAddress == null) {
        break missingId;
      }

      id = R.id.ll_billing_address;
      LinearLayout llBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llBillingAddress == null) {
        break missingId;
      }

      id = R.id.ll_billing_address_new;
      LinearLayout llBillingAddressNew = ViewBindings.findChildViewById(rootView, id);
      if (llBillingAddressNew == null) {
        break missingId;
      }

      id = R.id.ll_cart_view_screen;
      LinearLayout llCartViewScreen = ViewBindings.findChildViewById(rootView, id);
      if (llCartViewScreen == null) {
        break missingId;
      }

      id = R.id.ll_event_captures;
      LinearLayout llEventCaptures = ViewBindings.findChildViewById(rootView, id);
      if (llEventCaptures == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.ll_retailer2;
      LinearLayout llRetailer2 = ViewBindings.findChildViewById(rootView, id);
      if (llRetailer2 == null) {
        break missingId;
      }

      id = R.id.ll_retailer_address;
      LinearLayout llRetailerAddress = ViewBindings.findChildViewById(rootView, id);
      if (llRetailerAddress == null) {
        break missingId;
      }

      id = R.id.ll_shipping_address;
      LinearLayout llShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llShippingAddress == null) {
        break missingId;
      }

      id = R.id.ll_supplier_list;
      LinearLayout llSupplierList = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierList == null) {
        break missingId;
      }

      id = R.id.ll_totl_dis;
      LinearLayout llTotlDis = ViewBindings.findChildViewById(rootView, id);
      if (llTotlDis == null) {
        break missingId;
      }

      id = R.id.llt_emptycan_total;
      LinearLayout lltEmptycanTotal = ViewBindings.findChildViewById(rootView, id);
      if (lltEmptycanTotal == null) {
        break missingId;
      }

      id = R.id.llt_po_number;
      LinearLayout lltPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (lltPoNumber == null) {
        break missingId;
      }

      // The lookup is typed, so ns_root must be a LinearLayout or a subclass in every layout
      // variant, or the assignment throws.
      id = R.id.ns_root;
      LinearLayout nsRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsRoot == null) {
        break missingId;
      }

      id = R.id.price_dt_item;
      TextView priceDtItem = ViewBindings.findChildViewById(rootView, id);
      if (priceDtItem == null) {
        break missingId;
      }

      id = R.id.price_dt_qty;
      TextView priceDtQty = ViewBindings.findChildViewById(rootView, id);
      if (priceDtQty == null) {
        break missingId;
      }

      id = R.id.price_dt_tl_amt;
      TextView priceDtTlAmt = ViewBindings.findChildViewById(rootView, id);
      if (priceDtTlAmt == null) {
        break missingId;
      }

      id = R.id.rv_brand_label;
      RecyclerView rvBrandLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandLabel == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.rv_group_label;
      RecyclerView rvGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupLabel == null) {
        break missingId;
      }

      id = R.id.rv_header_label;
      RecyclerView rvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.rv_sub_category;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      id = R.id.rv_total_product_return;
      RecyclerView rvTotalProductReturn = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalProductReturn == null) {
        break missingId;
      }

      // A ScrollView allows only one direct child, so the views under it are still found because
      // the search covers the whole tree below rootView.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sku;
      TextView sku = ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
        break missingId;
      }

      id = R.id.to_pay;
      TextView toPay = ViewBindings.findChildViewById(rootView, id);
      if (toPay == null) {
        break missingId;
      }

      id = R.id.tv_add_template;
      TextView tvAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTemplate == null) {
        break missingId;
      }

      id = R.id.tv_billing_address;
      TextView tvBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAddress == null) {
        break missingId;
      }

      id = R.id.tv_crnt_date;
      TextView tvCrntDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCrntDate == null) {
        break missingId;
      }

      id = R.id.tv_dist_name;
      TextView tvDistName = ViewBindings.findChildViewById(rootView, id);
      if (tvDistName == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      // Unlike its snake-case neighbours, this lookup uses the camel-case resource name
      // tvPayOutStandAmt.
      id = R.id.tvPayOutStandAmt;
      TextView tvPayOutStandAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOutStandAmt == null) {
        break missingId;
      }

      id = R.id.tv_po_number;
      TextView tvPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNumber == null) {
        break missingId;
      }

      id = R.id.tv_retailer_name;
      TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerName == null) {
        break missingId;
      }

      id = R.id.tv_route_target;
      TextView tvRouteTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTarget == null) {
        break missingId;
      }

      id = R.id.tv_route_target_label;
      TextView tvRouteTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTargetLabel == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address;
      TextView tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      // Last check; reaching past it means all 54 lookups returned a non-null view of the declared
      // type.
      id = R.id.tv_title_header;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout only after all lookups succeed, so a root of another
      // type raises ClassCastException here even when every child was found. The argument list
      // follows the constructor's parameter order.
      return new ActivityOrderBinding((ConstraintLayout) rootView, addProduct, cbShippingAddress,
          cvCartScreen, cvCartScreenDetail, cvPoNumber, cvRemarks, cvSupplier, edtPoNumber,
          etDistAmt, etDistPrcnt, etSearchProduct, etTemplate, freeCycleView, head1,
          ivBillingAddress, ivShippingAddress, llBillingAddress, llBillingAddressNew,
          llCartViewScreen, llEventCaptures, llRemarks, llRetailer2, llRetailerAddress,
          llShippingAddress, llSupplierList, llTotlDis, lltEmptycanTotal, lltPoNumber, nsRoot,
          priceDtItem, priceDtQty, priceDtTlAmt, rvBrandLabel, rvCart, rvGroupLabel, rvHeaderLabel,
          rvSubCategory, rvTotalProductReturn, scrollView, sku, toPay, tvAddTemplate,
          tvBillingAddress, tvCrntDate, tvDistName, tvNameLabel, tvPayOutStandAmt, tvPoNumber,
          tvRetailerName, tvRouteTarget, tvRouteTargetLabel, tvShippingAddress, tvSupplier,
          tvTitleHeader);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, for example the package, then id/cv_remarks, if cv_remarks was the first id missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the full resource name, so the log shows which id the
    // layout lacks; ids after it in the order were never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
