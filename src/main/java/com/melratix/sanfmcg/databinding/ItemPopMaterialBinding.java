/*
 * Gives typed access to the widgets of the item_pop_material layout: two EditTexts, five image
 * buttons, one image, eight nested linear layouts and twelve text views. inflate builds the view
 * tree and passes its root to bind. bind looks up twenty-eight child views by ID in a fixed order,
 * takes the root itself as rootLayout, and constructs the object only when every lookup succeeds.
 * If any view is absent, binding stops with an exception naming that view's resource, so any
 * instance that exists has every field non-null.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemPopMaterialBinding implements ViewBinding {
  /**
   * This is the inflated root and the same object rootLayout holds. It stays private and is
   * exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etClOption;

  @NonNull
  public final ImageButton ibDecrease;

  @NonNull
  public final ImageButton ibEditPrice;

  @NonNull
  public final ImageButton ibIncrease;

  @NonNull
  public final ImageButton ibSchemeView;

  @NonNull
  public final ImageButton ibSelectQuantity;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llDiscountAmt;

  @NonNull
  public final LinearLayout llDiscountRoot;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llQuantityCalc;

  @NonNull
  public final LinearLayout llRootCl;

  @NonNull
  public final LinearLayout llTaxRoot;

  /**
   * This field is not found by ID but taken from the root by cast, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDisAmtValue;

  @NonNull
  public final TextView tvDisValue;

  @NonNull
  public final TextView tvFreeValue;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvQtyPack;

  /**
   * The field is typed EditText, unlike the TextView fields around it, so its text can be edited
   * and read back with getText. The layout must declare an EditText, or a subclass, under
   * tv_qty_value.
   */
  @NonNull
  public final EditText tvQtyValue;

  @NonNull
  public final TextView tvQuantityValue;

  @NonNull
  public final TextView tvStockOrder;

  @NonNull
  public final TextView tvTaxAmtValue;

  @NonNull
  public final TextView tvTaxValue;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final TextView tvUnityQty;

  /**
   * The constructor is private, so bind is the only way to get an instance, either directly or
   * through inflate. It stores the references without checking them and relies on bind having
   * verified each one.
   */
  private ItemPopMaterialBinding(@NonNull LinearLayout rootView, @NonNull EditText etClOption,
      @NonNull ImageButton ibDecrease, @NonNull ImageButton ibEditPrice,
      @NonNull ImageButton ibIncrease, @NonNull ImageButton ibSchemeView,
      @NonNull ImageButton ibSelectQuantity, @NonNull ImageView ivProductImg,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llDiscountAmt,
      @NonNull LinearLayout llDiscountRoot, @NonNull LinearLayout llFree,
      @NonNull LinearLayout llQty, @NonNull LinearLayout llQuantityCalc,
      @NonNull LinearLayout llRootCl, @NonNull LinearLayout llTaxRoot,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvDisAmtValue,
      @NonNull TextView tvDisValue, @NonNull TextView tvFreeValue,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvQtyPack, @NonNull EditText tvQtyValue,
      @NonNull TextView tvQuantityValue, @NonNull TextView tvStockOrder,
      @NonNull TextView tvTaxAmtValue, @NonNull TextView tvTaxValue, @NonNull TextView tvTotalAmt,
      @NonNull TextView tvUnityQty) {
    this.rootView = rootView;
    this.etClOption = etClOption;
    this.ibDecrease = ibDecrease;
    this.ibEditPrice = ibEditPrice;
    this.ibIncrease = ibIncrease;
    this.ibSchemeView = ibSchemeView;
    this.ibSelectQuantity = ibSelectQuantity;
    this.ivProductImg = ivProductImg;
    this.llDiscount = llDiscount;
    this.llDiscountAmt = llDiscountAmt;
    this.llDiscountRoot = llDiscountRoot;
    this.llFree = llFree;
    this.llQty = llQty;
    this.llQuantityCalc = llQuantityCalc;
    this.llRootCl = llRootCl;
    this.llTaxRoot = llTaxRoot;
    this.rootLayout = rootLayout;
    this.tvDisAmtValue = tvDisAmtValue;
    this.tvDisValue = tvDisValue;
    this.tvFreeValue = tvFreeValue;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvQtyPack = tvQtyPack;
    this.tvQtyValue = tvQtyValue;
    this.tvQuantityValue = tvQuantityValue;
    this.tvStockOrder = tvStockOrder;
    this.tvTaxAmtValue = tvTaxAmtValue;
    this.tvTaxValue = tvTaxValue;
    this.tvTotalAmt = tvTotalAmt;
    this.tvUnityQty = tvUnityQty;
  }

  /**
   * This narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new item root, because passing true
    // would make it return parent instead. The parent is still used to build the root's layout
    // params. addView then attaches the root only when asked, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.item_pop_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks to the code after this labeled block and skips construction. Each
    // step assigns id just before its lookup, so when the block is left, id still holds the ID of
    // the view that was absent.
    missingId: {
      id = R.id.et_cl_option;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another type under this ID throws ClassCastException here, not the
      // missing-view exception.
      EditText etClOption = ViewBindings.findChildViewById(rootView, id);
      if (etClOption == null) {
        break missingId;
      }

      id = R.id.ib_decrease;
      ImageButton ibDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ibDecrease == null) {
        break missingId;
      }

      id = R.id.ib_edit_price;
      ImageButton ibEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (ibEditPrice == null) {
        break missingId;
      }

      id = R.id.ib_increase;
      ImageButton ibIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ibIncrease == null) {
        break missingId;
      }

      id = R.id.ib_scheme_view;
      ImageButton ibSchemeView = ViewBindings.findChildViewById(rootView, id);
      if (ibSchemeView == null) {
        break missingId;
      }

      id = R.id.ib_select_quantity;
      ImageButton ibSelectQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ibSelectQuantity == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      ImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_discount_amt;
      LinearLayout llDiscountAmt = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountAmt == null) {
        break missingId;
      }

      id = R.id.ll_discount_root;
      LinearLayout llDiscountRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountRoot == null) {
        break missingId;
      }

      id = R.id.ll_free;
      LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_quantity_calc;
      LinearLayout llQuantityCalc = ViewBindings.findChildViewById(rootView, id);
      if (llQuantityCalc == null) {
        break missingId;
      }

      id = R.id.ll_root_cl;
      LinearLayout llRootCl = ViewBindings.findChildViewById(rootView, id);
      if (llRootCl == null) {
        break missingId;
      }

      id = R.id.ll_tax_root;
      LinearLayout llTaxRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTaxRoot == null) {
        break missingId;
      }

      // The root itself fills rootLayout. The cast does not depend on the lookups around it, but
      // it runs only once all fifteen earlier lookups have passed. At that point, a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_dis_amt_value;
      TextView tvDisAmtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDisAmtValue == null) {
        break missingId;
      }

      id = R.id.tv_dis_value;
      TextView tvDisValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDisValue == null) {
        break missingId;
      }

      id = R.id.tv_free_value;
      TextView tvFreeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeValue == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_qty_pack;
      TextView tvQtyPack = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyPack == null) {
        break missingId;
      }

      id = R.id.tv_qty_value;
      // Because this assignment casts to EditText, a plain TextView under tv_qty_value fails here
      // with ClassCastException, even though the neighbouring tv_ fields accept one.
      EditText tvQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyValue == null) {
        break missingId;
      }

      id = R.id.tv_quantity_value;
      TextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_order;
      TextView tvStockOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOrder == null) {
        break missingId;
      }

      id = R.id.tv_tax_amt_value;
      TextView tvTaxAmtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmtValue == null) {
        break missingId;
      }

      id = R.id.tv_tax_value;
      TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      id = R.id.tv_unity_qty;
      TextView tvUnityQty = ViewBindings.findChildViewById(rootView, id);
      if (tvUnityQty == null) {
        break missingId;
      }

      // This is reached only when all twenty-eight lookups returned non-null. The arguments must
      // follow the constructor's parameter order exactly, because many neighbours share a type and
      // a swap would still compile while wiring the wrong widget.
      return new ItemPopMaterialBinding((LinearLayout) rootView, etClOption, ibDecrease,
          ibEditPrice, ibIncrease, ibSchemeView, ibSelectQuantity, ivProductImg, llDiscount,
          llDiscountAmt, llDiscountRoot, llFree, llQty, llQuantityCalc, llRootCl, llTaxRoot,
          rootLayout, tvDisAmtValue, tvDisValue, tvFreeValue, tvProductName, tvProductPrice,
          tvQtyPack, tvQtyValue, tvQuantityValue, tvStockOrder, tvTaxAmtValue, tvTaxValue,
          tvTotalAmt, tvUnityQty);
    }
    // getResourceName turns the saved id into its full name of the form package:id/entry, so an
    // absent tv_unity_qty yields a message ending in id/tv_unity_qty. Lookups stop at the first
    // gap, so if both ll_free and tv_total_amt are absent, only ll_free is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
