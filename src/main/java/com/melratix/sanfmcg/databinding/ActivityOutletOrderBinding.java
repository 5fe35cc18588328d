/*
 * Binds the order screen's layout to typed fields. inflate builds the view tree from
 * activity_outlet_order and passes its root to bind. bind looks up twenty-three child views by id
 * in a fixed order and throws on the first one it cannot find. Callers work through the public
 * final fields and getRoot, so they never call findViewById themselves. The instance keeps only
 * these references and adds no listeners, adapters or other behaviour to the views.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityOutletOrderBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is exposed only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addProduct;

  @NonNull
  public final CardView cvCartScreen;

  @NonNull
  public final CardView cvCartScreenDetail;

  /**
   * Only the view reference is held here. This class attaches no text watcher or listener, so
   * search handling belongs to whoever uses the binding.
   */
  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final LinearLayout head1;

  @NonNull
  public final LinearLayout llCartViewScreen;

  @NonNull
  public final LinearLayout llEventCaptures;

  @NonNull
  public final LinearLayout llRetailer2;

  @NonNull
  public final LinearLayout nsRoot;

  @NonNull
  public final TextView priceDtItem;

  @NonNull
  public final TextView priceDtQty;

  @NonNull
  public final TextView priceDtTlAmt;

  /**
   * This class sets neither an adapter nor a layout manager on any of the three RecyclerView
   * fields. Whatever the lists need beyond the layout file must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final RecyclerView rvHeaderLabel;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sku;

  @NonNull
  public final TextView toPay;

  @NonNull
  public final TextView tvCrntDate;

  @NonNull
  public final TextView tvDistName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvTitleHeader;

  /**
   * The constructor is private, so every instance comes from bind, which only reaches this call
   * once all twenty-three lookups have returned non-null views.
   */
  private ActivityOutletOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button addProduct,
      @NonNull CardView cvCartScreen, @NonNull CardView cvCartScreenDetail,
      @NonNull EditText etSearchProduct, @NonNull LinearLayout head1,
      @NonNull LinearLayout llCartViewScreen, @NonNull LinearLayout llEventCaptures,
      @NonNull LinearLayout llRetailer2, @NonNull LinearLayout nsRoot,
      @NonNull TextView priceDtItem, @NonNull TextView priceDtQty, @NonNull TextView priceDtTlAmt,
      @NonNull RecyclerView rvCart, @NonNull RecyclerView rvHeaderLabel,
      @NonNull RecyclerView rvSubCategory, @NonNull ScrollView scrollView, @NonNull TextView sku,
      @NonNull TextView toPay, @NonNull TextView tvCrntDate, @NonNull TextView tvDistName,
      @NonNull TextView tvNameLabel, @NonNull TextView tvRetailerName,
      @NonNull TextView tvTitleHeader) {
    this.rootView = rootView;
    this.addProduct = addProduct;
    this.cvCartScreen = cvCartScreen;
    this.cvCartScreenDetail = cvCartScreenDetail;
    this.etSearchProduct = etSearchProduct;
    this.head1 = head1;
    this.llCartViewScreen = llCartViewScreen;
    this.llEventCaptures = llEventCaptures;
    this.llRetailer2 = llRetailer2;
    this.nsRoot = nsRoot;
    this.priceDtItem = priceDtItem;
    this.priceDtQty = priceDtQty;
    this.priceDtTlAmt = priceDtTlAmt;
    this.rvCart = rvCart;
    this.rvHeaderLabel = rvHeaderLabel;
    this.rvSubCategory = rvSubCategory;
    this.scrollView = scrollView;
    this.sku = sku;
    this.toPay = toPay;
    this.tvCrntDate = tvCrntDate;
    this.tvDistName = tvDistName;
    this.tvNameLabel = tvNameLabel;
    this.tvRetailerName = tvRetailerName;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The root's layout_ attributes
   * then have no parent to take effect against.
   */
  @NonNull
  public static ActivityOutletOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutletOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. attachToRoot false
    // keeps the returned view as the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.activity_outlet_order, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so bind always receives the ConstraintLayout
      // root rather than the parent that inflate would otherwise return.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree whose root is a ConstraintLayout containing all the listed
   * ids. It returns a complete binding or throws; it never returns a partial one.
   */
  @NonNull
  public static ActivityOutletOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path below it. The block
    // itself always ends in a return, so control only falls through via a break.
    missingId: {
      // id is set before each lookup so that it always names the view being searched for. For
      // example, if add_product and cv_cart_screen are found but cv_cart_screen_detail is not, id
      // holds R.id.cv_cart_screen_detail when the break happens.
      id = R.id.add_product;
      Button addProduct = ViewBindings.findChildViewById(rootView, id);
      if (addProduct == null) {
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

      id = R.id.et_search_product;
      EditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProduct == null) {
        break missingId;
      }

      id = R.id.head_1;
      LinearLayout head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.ll_cart_view_screen;
      LinearLayout llCartViewScreen = ViewBindings.findChildViewById(rootView, id);
      if (llCartViewScreen == null) {
        break missingId;
      }

      // R.id constants are shared across the app's layouts, so this is the same id the check-in
      // binding looks up. Each search stays within the rootView passed in, so the two bindings do
      // not interfere.
      id = R.id.ll_event_captures;
      LinearLayout llEventCaptures = ViewBindings.findChildViewById(rootView, id);
      if (llEventCaptures == null) {
        break missingId;
      }

      id = R.id.ll_retailer2;
      LinearLayout llRetailer2 = ViewBindings.findChildViewById(rootView, id);
      if (llRetailer2 == null) {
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

      id = R.id.rv_sub_category;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      // The resource entry is camel-case, unlike the snake_case ids around it. It is referenced
      // here exactly as declared.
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

      id = R.id.tv_retailer_name;
      TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerName == null) {
        break missingId;
      }

      id = R.id.tv_title_header;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. That happens
      // only after every child lookup has already succeeded.
      return new ActivityOutletOrderBinding((ConstraintLayout) rootView, addProduct, cvCartScreen,
          cvCartScreenDetail, etSearchProduct, head1, llCartViewScreen, llEventCaptures,
          llRetailer2, nsRoot, priceDtItem, priceDtQty, priceDtTlAmt, rvCart, rvHeaderLabel,
          rvSubCategory, scrollView, sku, toPay, tvCrntDate, tvDistName, tvNameLabel,
          tvRetailerName, tvTitleHeader);
    }
    // Reached only via a break, so id holds the first id in lookup order that was not found.
    // getResourceName expands it to its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view fails here at bind time. Nothing is left for a later null
    // check in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
