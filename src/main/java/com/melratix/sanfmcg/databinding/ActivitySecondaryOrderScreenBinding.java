/*
 * Turns the activity_secondary_order_screen layout into one holder of typed references to its root
 * ConstraintLayout and every required child view, so calling code reaches views through fields
 * instead of repeated id lookups. Control runs from either inflate overload into bind, which looks
 * up each child by id in a fixed order, wraps the four included sub-layouts in their own binding
 * objects, and then hands everything to the private constructor. Instances share no state; each
 * bind call does fresh lookups and returns a new object. If any required view is absent, bind
 * stops at the first one and throws a NullPointerException naming that id, so a partly filled
 * binding is never returned.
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
 * Every field is final and set once in the constructor, so a binding keeps the exact view
 * instances found at bind time; if views are later removed or replaced in the hierarchy, these
 * fields still point at the old ones.
 */
public final class ActivitySecondaryOrderScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the supplied root view to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field order matches both the constructor parameter order and the lookup order in bind, which
   * keeps the three easy to compare when a view is added or removed.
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
  public final EditText edtSearchProduct;

  @NonNull
  public final EditText etDistAmt;

  @NonNull
  public final EditText etDistPrcnt;

  @NonNull
  public final EditText etTemplate;

  @NonNull
  public final RecyclerView freeCycleView;

  @NonNull
  public final ImageView ivBillingAddress;

  @NonNull
  public final ImageView ivShippingAddress;

  @NonNull
  public final LinearLayout llEventCaptures;

  @NonNull
  public final LinearLayout llRemarks;

  /**
   * Not a view but the binding of an included layout, built from the view with id ll_toolbar; the
   * views inside that include are reached through this object's own fields.
   */
  @NonNull
  public final LayoutToolbarBinding llToolbar;

  @NonNull
  public final LinearLayout llTotlDis;

  @NonNull
  public final LinearLayout lltBillingAddress;

  @NonNull
  public final LinearLayout lltBillingAddressNew;

  @NonNull
  public final LinearLayout lltCartViewScreen;

  @NonNull
  public final LinearLayout lltEmptycanTotal;

  @NonNull
  public final LinearLayout lltHead1;

  /**
   * Another included-layout binding, built from the view with id llt_layout_cart rather than
   * stored as a plain LinearLayout or View.
   */
  @NonNull
  public final LayoutCartOrderBinding lltLayoutCart;

  @NonNull
  public final LinearLayout lltPoNumber;

  @NonNull
  public final LinearLayout lltRetailer;

  @NonNull
  public final LinearLayout lltRetailerAddress;

  @NonNull
  public final LinearLayout lltShippingAddress;

  @NonNull
  public final LinearLayout lltSupplierList;

  @NonNull
  public final LinearLayout nsRoot;

  @NonNull
  public final TextView priceDtItem;

  @NonNull
  public final TextView priceDtQty;

  @NonNull
  public final TextView priceDtTlAmt;

  /**
   * Same binding type as shimmerLayout, but a separate instance bound to a different included
   * view, so references taken through one never point into the other.
   */
  @NonNull
  public final LayoutShimmerOrderBinding productShimmerLayout;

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
   * Found with R.id.scrollView, the only id here written in camel case; the lookup in bind must
   * use that exact id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LayoutShimmerOrderBinding shimmerLayout;

  @NonNull
  public final TextView sku;

  @NonNull
  public final TextView toPay;

  @NonNull
  public final TextView tvAddTemplate;

  @NonNull
  public final TextView tvBillingAddress;

  @NonNull
  public final TextView tvCartCbLabel;

  @NonNull
  public final TextView tvCrntDate;

  @NonNull
  public final TextView tvDistName;

  @NonNull
  public final TextView tvNameLabel;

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
   * Private, so the only way to get an instance is through bind, which passes a view only after
   * its null check has passed; many parameters share a type, so their order alone decides which
   * view lands in which field.
   */
  private ActivitySecondaryOrderScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addProduct, @NonNull CheckBox cbShippingAddress,
      @NonNull CardView cvCartScreen, @NonNull CardView cvCartScreenDetail,
      @NonNull CardView cvPoNumber, @NonNull CardView cvRemarks, @NonNull CardView cvSupplier,
      @NonNull EditText edtPoNumber, @NonNull EditText edtSearchProduct,
      @NonNull EditText etDistAmt, @NonNull EditText etDistPrcnt, @NonNull EditText etTemplate,
      @NonNull RecyclerView freeCycleView, @NonNull ImageView ivBillingAddress,
      @NonNull ImageView ivShippingAddress, @NonNull LinearLayout llEventCaptures,
      @NonNull LinearLayout llRemarks, @NonNull LayoutToolbarBinding llToolbar,
      @NonNull LinearLayout llTotlDis, @NonNull LinearLayout lltBillingAddress,
      @NonNull LinearLayout lltBillingAddressNew, @NonNull LinearLayout lltCartViewScreen,
      @NonNull LinearLayout lltEmptycanTotal, @NonNull LinearLayout lltHead1,
      @NonNull LayoutCartOrderBinding lltLayoutCart, @NonNull LinearLayout lltPoNumber,
      @NonNull LinearLayout lltRetailer, @NonNull LinearLayout lltRetailerAddress,
      @NonNull LinearLayout lltShippingAddress, @NonNull LinearLayout lltSupplierList,
      @NonNull LinearLayout nsRoot, @NonNull TextView priceDtItem, @NonNull TextView priceDtQty,
      @NonNull TextView priceDtTlAmt, @NonNull LayoutShimmerOrderBinding productShimmerLayout,
      @NonNull RecyclerView rvBrandLabel, @NonNull RecyclerView rvCart,
      @NonNull RecyclerView rvGroupLabel, @NonNull RecyclerView rvHeaderLabel,
      @NonNull RecyclerView rvSubCategory, @NonNull RecyclerView rvTotalProductReturn,
      @NonNull ScrollView scrollView, @NonNull LayoutShimmerOrderBinding shimmerLayout,
      @NonNull TextView sku, @NonNull TextView toPay, @NonNull TextView tvAddTemplate,
      @NonNull TextView tvBillingAddress, @NonNull TextView tvCartCbLabel,
      @NonNull TextView tvCrntDate, @NonNull TextView tvDistName, @NonNull TextView tvNameLabel,
      @NonNull TextView tvPoNumber, @NonNull TextView tvRetailerName,
      @NonNull TextView tvRouteTarget, @NonNull TextView tvRouteTargetLabel,
      @NonNull TextView tvShippingAddress, @NonNull TextView tvSupplier,
      @NonNull TextView tvTitleHeader) {
    // These assignments only store references; no view is copied, inspected or modified, and the
    // root is kept apart from the children it contains.
    this.rootView = rootView;
    this.addProduct = addProduct;
    this.cbShippingAddress = cbShippingAddress;
    this.cvCartScreen = cvCartScreen;
    this.cvCartScreenDetail = cvCartScreenDetail;
    this.cvPoNumber = cvPoNumber;
    this.cvRemarks = cvRemarks;
    this.cvSupplier = cvSupplier;
    this.edtPoNumber = edtPoNumber;
    this.edtSearchProduct = edtSearchProduct;
    this.etDistAmt = etDistAmt;
    this.etDistPrcnt = etDistPrcnt;
    this.etTemplate = etTemplate;
    this.freeCycleView = freeCycleView;
    this.ivBillingAddress = ivBillingAddress;
    this.ivShippingAddress = ivShippingAddress;
    this.llEventCaptures = llEventCaptures;
    this.llRemarks = llRemarks;
    this.llToolbar = llToolbar;
    this.llTotlDis = llTotlDis;
    this.lltBillingAddress = lltBillingAddress;
    this.lltBillingAddressNew = lltBillingAddressNew;
    this.lltCartViewScreen = lltCartViewScreen;
    this.lltEmptycanTotal = lltEmptycanTotal;
    this.lltHead1 = lltHead1;
    this.lltLayoutCart = lltLayoutCart;
    this.lltPoNumber = lltPoNumber;
    this.lltRetailer = lltRetailer;
    this.lltRetailerAddress = lltRetailerAddress;
    this.lltShippingAddress = lltShippingAddress;
    this.lltSupplierList = lltSupplierList;
    this.nsRoot = nsRoot;
    this.priceDtItem = priceDtItem;
    this.priceDtQty = priceDtQty;
    this.priceDtTlAmt = priceDtTlAmt;
    this.productShimmerLayout = productShimmerLayout;
    this.rvBrandLabel = rvBrandLabel;
    this.rvCart = rvCart;
    this.rvGroupLabel = rvGroupLabel;
    this.rvHeaderLabel = rvHeaderLabel;
    this.rvSubCategory = rvSubCategory;
    this.rvTotalProductReturn = rvTotalProductReturn;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.sku = sku;
    this.toPay = toPay;
    this.tvAddTemplate = tvAddTemplate;
    this.tvBillingAddress = tvBillingAddress;
    this.tvCartCbLabel = tvCartCbLabel;
    this.tvCrntDate = tvCrntDate;
    this.tvDistName = tvDistName;
    this.tvNameLabel = tvNameLabel;
    this.tvPoNumber = tvPoNumber;
    this.tvRetailerName = tvRetailerName;
    this.tvRouteTarget = tvRouteTarget;
    this.tvRouteTargetLabel = tvRouteTargetLabel;
    this.tvShippingAddress = tvShippingAddress;
    this.tvSupplier = tvSupplier;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls give the same instance that
    // was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySecondaryOrderScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no LayoutParams generated from a
    // parent and the caller must place it, for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondaryOrderScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, because
    // LayoutInflater.inflate returns the parent rather than the new root when it attaches, and
    // bind needs the root itself; a non-null parent is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_secondary_order_screen, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so lookups run on the same root whether or not it has
    // been added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as by setContentView, but must be given this layout's
   * top-level view rather than a descendant or a wrapper. ViewBindings.findChildViewById searches
   * the descendants of rootView, not rootView itself, and returns null when nothing matches.
   */
  @NonNull
  public static ActivitySecondaryOrderScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the constructor call and falling
    // through to the error path below with id still set to the missing view's id. The label and
    // the String declared after the block share a name, which Java allows because labels and local
    // variables live in separate namespaces.
    missingId: {
      // Lookups run in the same order as the fields, so when several views are missing the
      // exception names the earliest in this sequence, for example add_product is reported before
      // cb_shipping_address.
      id = R.id.add_product;
      Button addProduct = ViewBindings.findChildViewById(rootView, id);
      if (addProduct == null) {
        break missingId;
      }

      // Finding the view does not read or change its checked state or attach listeners; binding
      // only collects references.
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

      id = R.id.edt_search_product;
      EditText edtSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchProduct == null) {
        break missingId;
      }

      // EditText references are only found here; no text, listeners or input filters are set
      // during binding.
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

      id = R.id.et_template;
      EditText etTemplate = ViewBindings.findChildViewById(rootView, id);
      if (etTemplate == null) {
        break missingId;
      }

      // RecyclerViews are looked up like any other view; no adapter or layout manager is set in
      // this method, so callers must attach both before any items show.
      id = R.id.free_cycle_view;
      RecyclerView freeCycleView = ViewBindings.findChildViewById(rootView, id);
      if (freeCycleView == null) {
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

      id = R.id.ll_toolbar;
      // Held as a plain View because only the included layout's binding needs the concrete type;
      // the null check still happens here so a missing include is reported by its own id.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // The included layout's own bind resolves the views inside it from this view, and that
      // binding object, not the raw view, is what the constructor receives.
      LayoutToolbarBinding binding_llToolbar = LayoutToolbarBinding.bind(llToolbar);

      id = R.id.ll_totl_dis;
      LinearLayout llTotlDis = ViewBindings.findChildViewById(rootView, id);
      if (llTotlDis == null) {
        break missingId;
      }

      id = R.id.llt_billing_address;
      LinearLayout lltBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (lltBillingAddress == null) {
        break missingId;
      }

      id = R.id.llt_billing_address_new;
      LinearLayout lltBillingAddressNew = ViewBindings.findChildViewById(rootView, id);
      if (lltBillingAddressNew == null) {
        break missingId;
      }

      id = R.id.llt_cart_view_screen;
      LinearLayout lltCartViewScreen = ViewBindings.findChildViewById(rootView, id);
      if (lltCartViewScreen == null) {
        break missingId;
      }

      id = R.id.llt_emptycan_total;
      LinearLayout lltEmptycanTotal = ViewBindings.findChildViewById(rootView, id);
      if (lltEmptycanTotal == null) {
        break missingId;
      }

      id = R.id.llt_head_1;
      LinearLayout lltHead1 = ViewBindings.findChildViewById(rootView, id);
      if (lltHead1 == null) {
        break missingId;
      }

      id = R.id.llt_layout_cart;
      // Included layout again: the outer id is checked here before the view is passed to that
      // layout's binding.
      View lltLayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (lltLayoutCart == null) {
        break missingId;
      }
      // Wrapped immediately, so the constructor receives a LayoutCartOrderBinding rather than a
      // plain View.
      LayoutCartOrderBinding binding_lltLayoutCart = LayoutCartOrderBinding.bind(lltLayoutCart);

      id = R.id.llt_po_number;
      LinearLayout lltPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (lltPoNumber == null) {
        break missingId;
      }

      id = R.id.llt_retailer;
      LinearLayout lltRetailer = ViewBindings.findChildViewById(rootView, id);
      if (lltRetailer == null) {
        break missingId;
      }

      id = R.id.llt_retailer_address;
      LinearLayout lltRetailerAddress = ViewBindings.findChildViewById(rootView, id);
      if (lltRetailerAddress == null) {
        break missingId;
      }

      id = R.id.llt_shipping_address;
      LinearLayout lltShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (lltShippingAddress == null) {
        break missingId;
      }

      id = R.id.llt_supplier_list;
      LinearLayout lltSupplierList = ViewBindings.findChildViewById(rootView, id);
      if (lltSupplierList == null) {
        break missingId;
      }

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

      id = R.id.product_shimmer_layout;
      // First of two included shimmer layouts, each found by its own id.
      View productShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (productShimmerLayout == null) {
        break missingId;
      }
      // Builds a binding from the product_shimmer_layout view only; it does not touch the
      // shimmer_layout include found later.
      LayoutShimmerOrderBinding binding_productShimmerLayout = LayoutShimmerOrderBinding.bind(productShimmerLayout);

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

      id = R.id.scrollView;
      // A ScrollView holds at most one direct child, but that rule is enforced when the layout is
      // built, not by this lookup.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Bound separately from productShimmerLayout even though both use LayoutShimmerOrderBinding,
      // which gives two independent sets of references under the same type.
      LayoutShimmerOrderBinding binding_shimmerLayout = LayoutShimmerOrderBinding.bind(shimmerLayout);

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

      id = R.id.tv_cart_cb_label;
      TextView tvCartCbLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCbLabel == null) {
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

      // Last required lookup; passing this check means every earlier lookup in the block has also
      // succeeded.
      id = R.id.tv_title_header;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // Reached only when no break was taken. Arguments are positional and many share a type, so
      // reordering fields or parameters without changing this call would still compile but put
      // views in the wrong fields; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivitySecondaryOrderScreenBinding((ConstraintLayout) rootView, addProduct,
          cbShippingAddress, cvCartScreen, cvCartScreenDetail, cvPoNumber, cvRemarks, cvSupplier,
          edtPoNumber, edtSearchProduct, etDistAmt, etDistPrcnt, etTemplate, freeCycleView,
          ivBillingAddress, ivShippingAddress, llEventCaptures, llRemarks, binding_llToolbar,
          llTotlDis, lltBillingAddress, lltBillingAddressNew, lltCartViewScreen, lltEmptycanTotal,
          lltHead1, binding_lltLayoutCart, lltPoNumber, lltRetailer, lltRetailerAddress,
          lltShippingAddress, lltSupplierList, nsRoot, priceDtItem, priceDtQty, priceDtTlAmt,
          binding_productShimmerLayout, rvBrandLabel, rvCart, rvGroupLabel, rvHeaderLabel,
          rvSubCategory, rvTotalProductReturn, scrollView, binding_shimmerLayout, sku, toPay,
          tvAddTemplate, tvBillingAddress, tvCartCbLabel, tvCrntDate, tvDistName, tvNameLabel,
          tvPoNumber, tvRetailerName, tvRouteTarget, tvRouteTargetLabel, tvShippingAddress,
          tvSupplier, tvTitleHeader);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in package:id/entry form, so the message names the view; if the id is unknown to these
    // resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists at this point, so callers get either a fully populated binding or
    // this NullPointerException carrying the missing view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
