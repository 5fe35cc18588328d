/*
 * Wraps an inflated R.layout.activity_van_sales_order tree in an object that holds a typed, final
 * reference to each listed child view and to the ConstraintLayout root, so screen code reaches
 * views through fields instead of repeated lookups. Control runs one way: either inflate overload
 * builds the view tree and hands its root to bind, and bind finds every required view by id and
 * passes them all to the private constructor. Nothing is shared or mutable after construction. A
 * binding object therefore exists only when every required view was found with the expected type;
 * otherwise bind throws and no object is created.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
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
 * Instances are made only through bind, directly or through inflate, because the constructor is
 * private. Every public field is final and non-null from then on. The fields point into the view
 * tree rather than owning copies, so changes made through them show up on screen.
 */
public final class ActivityVanSalesOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same View object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addProduct;

  @NonNull
  public final CheckBox cbReuseAmount;

  @NonNull
  public final CardView cvCartScreen;

  @NonNull
  public final CardView cvCartScreenDetail;

  @NonNull
  public final CardView cvPoNumber;

  @NonNull
  public final CardView cvSupplier;

  @NonNull
  public final EditText edtPoNumber;

  @NonNull
  public final EditText etDistAmt;

  @NonNull
  public final EditText etDistPrcnt;

  @NonNull
  public final EditText etRecAmt;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final RecyclerView freeCycleView;

  @NonNull
  public final LinearLayout head1;

  @NonNull
  public final LinearLayout llAdvancePay;

  @NonNull
  public final LinearLayout llCartViewScreen;

  @NonNull
  public final LinearLayout llEditAmount;

  @NonNull
  public final LinearLayout llEventCaptures;

  @NonNull
  public final LinearLayout llPayment;

  /**
   * Declared as a RelativeLayout, unlike the other ll-prefixed fields. Code that treats it as a
   * LinearLayout, for example when setting LinearLayout.LayoutParams on it, will not match this
   * type.
   */
  @NonNull
  public final RelativeLayout llPendingAmount;

  @NonNull
  public final LinearLayout llRecAmnt;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llRetailer2;

  @NonNull
  public final LinearLayout llRouteTarget;

  @NonNull
  public final LinearLayout llSupplierList;

  @NonNull
  public final LinearLayout llTotlDis;

  @NonNull
  public final LinearLayout lltPoNumber;

  @NonNull
  public final LinearLayout nsRoot;

  @NonNull
  public final TextView priceDtItem;

  @NonNull
  public final TextView priceDtQty;

  @NonNull
  public final TextView priceDtTlAmt;

  /**
   * The group and its two buttons below are held as separate fields. Checked state can be read
   * through radioGroup.getCheckedRadioButtonId() or through rbCash and rbCredit directly, and both
   * routes reflect the same widgets.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final RadioButton rbCredit;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final RecyclerView rvHeaderLabel;

  @NonNull
  public final RecyclerView rvSchemeView;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sku;

  /**
   * This is the framework android.widget.Switch, so only its listener and checked-state API
   * applies here.
   */
  @NonNull
  public final Switch swRefund;

  @NonNull
  public final TextView toPay;

  @NonNull
  public final TextView tvAdvancePay;

  @NonNull
  public final TextView tvCrntDate;

  @NonNull
  public final TextView tvDistName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPayTypeLabel;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentDes;

  @NonNull
  public final TextView tvPaymentOpt;

  @NonNull
  public final TextView tvPoNumber;

  @NonNull
  public final TextView tvRefundAmt;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvRouteTarget;

  @NonNull
  public final TextView tvRouteTargetLabel;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvTitleHeader;

  /**
   * Takes the root first, then every child view in the same order as the field declarations.
   * Adding a view to the binding means adding a field, a parameter here, an assignment, a lookup
   * in bind, and the matching argument in bind's return statement. A slip in argument order
   * between two views of the same type compiles but swaps the fields.
   */
  private ActivityVanSalesOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button addProduct,
      @NonNull CheckBox cbReuseAmount, @NonNull CardView cvCartScreen,
      @NonNull CardView cvCartScreenDetail, @NonNull CardView cvPoNumber,
      @NonNull CardView cvSupplier, @NonNull EditText edtPoNumber, @NonNull EditText etDistAmt,
      @NonNull EditText etDistPrcnt, @NonNull EditText etRecAmt, @NonNull EditText etSearchProduct,
      @NonNull RecyclerView freeCycleView, @NonNull LinearLayout head1,
      @NonNull LinearLayout llAdvancePay, @NonNull LinearLayout llCartViewScreen,
      @NonNull LinearLayout llEditAmount, @NonNull LinearLayout llEventCaptures,
      @NonNull LinearLayout llPayment, @NonNull RelativeLayout llPendingAmount,
      @NonNull LinearLayout llRecAmnt, @NonNull LinearLayout llRefund,
      @NonNull LinearLayout llRetailer2, @NonNull LinearLayout llRouteTarget,
      @NonNull LinearLayout llSupplierList, @NonNull LinearLayout llTotlDis,
      @NonNull LinearLayout lltPoNumber, @NonNull LinearLayout nsRoot,
      @NonNull TextView priceDtItem, @NonNull TextView priceDtQty, @NonNull TextView priceDtTlAmt,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbCash, @NonNull RadioButton rbCredit,
      @NonNull RecyclerView rvCart, @NonNull RecyclerView rvHeaderLabel,
      @NonNull RecyclerView rvSchemeView, @NonNull RecyclerView rvSubCategory,
      @NonNull ScrollView scrollView, @NonNull TextView sku, @NonNull Switch swRefund,
      @NonNull TextView toPay, @NonNull TextView tvAdvancePay, @NonNull TextView tvCrntDate,
      @NonNull TextView tvDistName, @NonNull TextView tvNameLabel,
      @NonNull TextView tvPayTypeLabel, @NonNull TextView tvPayment, @NonNull TextView tvPaymentDes,
      @NonNull TextView tvPaymentOpt, @NonNull TextView tvPoNumber, @NonNull TextView tvRefundAmt,
      @NonNull TextView tvRetailerName, @NonNull TextView tvRouteTarget,
      @NonNull TextView tvRouteTargetLabel, @NonNull TextView tvSupplier,
      @NonNull TextView tvTitleHeader) {
    this.rootView = rootView;
    this.addProduct = addProduct;
    this.cbReuseAmount = cbReuseAmount;
    this.cvCartScreen = cvCartScreen;
    this.cvCartScreenDetail = cvCartScreenDetail;
    this.cvPoNumber = cvPoNumber;
    this.cvSupplier = cvSupplier;
    this.edtPoNumber = edtPoNumber;
    this.etDistAmt = etDistAmt;
    this.etDistPrcnt = etDistPrcnt;
    this.etRecAmt = etRecAmt;
    this.etSearchProduct = etSearchProduct;
    this.freeCycleView = freeCycleView;
    this.head1 = head1;
    this.llAdvancePay = llAdvancePay;
    this.llCartViewScreen = llCartViewScreen;
    this.llEditAmount = llEditAmount;
    this.llEventCaptures = llEventCaptures;
    this.llPayment = llPayment;
    this.llPendingAmount = llPendingAmount;
    this.llRecAmnt = llRecAmnt;
    this.llRefund = llRefund;
    this.llRetailer2 = llRetailer2;
    this.llRouteTarget = llRouteTarget;
    this.llSupplierList = llSupplierList;
    this.llTotlDis = llTotlDis;
    this.lltPoNumber = lltPoNumber;
    this.nsRoot = nsRoot;
    this.priceDtItem = priceDtItem;
    this.priceDtQty = priceDtQty;
    this.priceDtTlAmt = priceDtTlAmt;
    this.radioGroup = radioGroup;
    this.rbCash = rbCash;
    this.rbCredit = rbCredit;
    this.rvCart = rvCart;
    this.rvHeaderLabel = rvHeaderLabel;
    this.rvSchemeView = rvSchemeView;
    this.rvSubCategory = rvSubCategory;
    this.scrollView = scrollView;
    this.sku = sku;
    this.swRefund = swRefund;
    this.toPay = toPay;
    this.tvAdvancePay = tvAdvancePay;
    this.tvCrntDate = tvCrntDate;
    this.tvDistName = tvDistName;
    this.tvNameLabel = tvNameLabel;
    this.tvPayTypeLabel = tvPayTypeLabel;
    this.tvPayment = tvPayment;
    this.tvPaymentDes = tvPaymentDes;
    this.tvPaymentOpt = tvPaymentOpt;
    this.tvPoNumber = tvPoNumber;
    this.tvRefundAmt = tvRefundAmt;
    this.tvRetailerName = tvRetailerName;
    this.tvRouteTarget = tvRouteTarget;
    this.tvRouteTargetLabel = tvRouteTargetLabel;
    this.tvSupplier = tvSupplier;
    this.tvTitleHeader = tvTitleHeader;
  }

  /**
   * Returns the root passed to bind, which lets an activity hand the whole tree to setContentView.
   * The return type is narrowed to ConstraintLayout, so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the root element are not resolved against any
   * container. This fits an activity that passes getRoot() to setContentView.
   */
  @NonNull
  public static ActivityVanSalesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if asked, attaches it to parent before binding. If attachToParent is
   * true, parent must be non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityVanSalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so it can build layout params for the root, and
    // false stops the inflater from attaching. That way root is always this layout's own root view
    // rather than the parent, which is what bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_van_sales_order, parent, false);
    // Attaching happens here, before bind runs. So if bind then throws for a missing view, the
    // tree has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree is validated and wrapped the same way as a tree inflated by the caller.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView, in declaration order, and stops at the first one
   * that is missing. The rootView argument must be the root of activity_van_sales_order, a
   * ConstraintLayout, or the cast before the constructor call fails with ClassCastException. When
   * all views are found, it returns a new binding. The method holds no cache, so each call repeats
   * every lookup.
   */
  @NonNull
  public static ActivityVanSalesOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Every check breaks out of this labelled block. Code after the block runs only on failure,
    // and by then id holds the last id that was looked up.
    missingId: {
      id = R.id.add_product;
      // findChildViewById searches the views under rootView and returns null when no view has that
      // id. The generic result is cast to Button on assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking out of the block.
      Button addProduct = ViewBindings.findChildViewById(rootView, id);
      if (addProduct == null) {
        break missingId;
      }

      id = R.id.cb_reuse_amount;
      CheckBox cbReuseAmount = ViewBindings.findChildViewById(rootView, id);
      if (cbReuseAmount == null) {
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

      id = R.id.etRecAmt;
      EditText etRecAmt = ViewBindings.findChildViewById(rootView, id);
      if (etRecAmt == null) {
        break missingId;
      }

      id = R.id.et_search_product;
      EditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProduct == null) {
        break missingId;
      }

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

      id = R.id.ll_advance_pay;
      LinearLayout llAdvancePay = ViewBindings.findChildViewById(rootView, id);
      if (llAdvancePay == null) {
        break missingId;
      }

      id = R.id.ll_cart_view_screen;
      LinearLayout llCartViewScreen = ViewBindings.findChildViewById(rootView, id);
      if (llCartViewScreen == null) {
        break missingId;
      }

      id = R.id.ll_edit_amount;
      LinearLayout llEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (llEditAmount == null) {
        break missingId;
      }

      id = R.id.ll_event_captures;
      LinearLayout llEventCaptures = ViewBindings.findChildViewById(rootView, id);
      if (llEventCaptures == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.ll_pending_amount;
      // The lookup type must match the RelativeLayout field type. If the layout defines
      // ll_pending_amount as a LinearLayout, this assignment fails with ClassCastException.
      RelativeLayout llPendingAmount = ViewBindings.findChildViewById(rootView, id);
      if (llPendingAmount == null) {
        break missingId;
      }

      id = R.id.ll_recAmnt;
      LinearLayout llRecAmnt = ViewBindings.findChildViewById(rootView, id);
      if (llRecAmnt == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.ll_retailer2;
      LinearLayout llRetailer2 = ViewBindings.findChildViewById(rootView, id);
      if (llRetailer2 == null) {
        break missingId;
      }

      id = R.id.ll_route_target;
      LinearLayout llRouteTarget = ViewBindings.findChildViewById(rootView, id);
      if (llRouteTarget == null) {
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

      id = R.id.llt_po_number;
      LinearLayout lltPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (lltPoNumber == null) {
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

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_cash;
      RadioButton rbCash = ViewBindings.findChildViewById(rootView, id);
      if (rbCash == null) {
        break missingId;
      }

      id = R.id.rb_credit;
      RadioButton rbCredit = ViewBindings.findChildViewById(rootView, id);
      if (rbCredit == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.rv_header_label;
      RecyclerView rvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.rv_scheme_view;
      RecyclerView rvSchemeView = ViewBindings.findChildViewById(rootView, id);
      if (rvSchemeView == null) {
        break missingId;
      }

      id = R.id.rv_sub_category;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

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

      id = R.id.swRefund;
      Switch swRefund = ViewBindings.findChildViewById(rootView, id);
      if (swRefund == null) {
        break missingId;
      }

      id = R.id.to_pay;
      TextView toPay = ViewBindings.findChildViewById(rootView, id);
      if (toPay == null) {
        break missingId;
      }

      id = R.id.tv_advance_pay;
      TextView tvAdvancePay = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancePay == null) {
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

      id = R.id.tv_pay_type_label;
      TextView tvPayTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_Des;
      TextView tvPaymentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDes == null) {
        break missingId;
      }

      id = R.id.tv_payment_opt;
      TextView tvPaymentOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOpt == null) {
        break missingId;
      }

      id = R.id.tv_po_number;
      TextView tvPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNumber == null) {
        break missingId;
      }

      id = R.id.tv_refund_amt;
      TextView tvRefundAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmt == null) {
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

      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_title_header;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // Reached only if all lookups returned non-null. The rootView cast is unchecked until here,
      // so a wrong root type still costs the full run of lookups before it fails.
      return new ActivityVanSalesOrderBinding((ConstraintLayout) rootView, addProduct,
          cbReuseAmount, cvCartScreen, cvCartScreenDetail, cvPoNumber, cvSupplier, edtPoNumber,
          etDistAmt, etDistPrcnt, etRecAmt, etSearchProduct, freeCycleView, head1, llAdvancePay,
          llCartViewScreen, llEditAmount, llEventCaptures, llPayment, llPendingAmount, llRecAmnt,
          llRefund, llRetailer2, llRouteTarget, llSupplierList, llTotlDis, lltPoNumber, nsRoot,
          priceDtItem, priceDtQty, priceDtTlAmt, radioGroup, rbCash, rbCredit, rvCart,
          rvHeaderLabel, rvSchemeView, rvSubCategory, scrollView, sku, swRefund, toPay,
          tvAdvancePay, tvCrntDate, tvDistName, tvNameLabel, tvPayTypeLabel, tvPayment,
          tvPaymentDes, tvPaymentOpt, tvPoNumber, tvRefundAmt, tvRetailerName, tvRouteTarget,
          tvRouteTargetLabel, tvSupplier, tvTitleHeader);
    }
    // Turns the numeric id into its full resource name, such as package:id/rv_cart. That makes the
    // message point at the exact layout id, not an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than a null return, so callers never see a partly bound
    // object. Only the first missing id is reported, so fixing one may reveal the next on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
