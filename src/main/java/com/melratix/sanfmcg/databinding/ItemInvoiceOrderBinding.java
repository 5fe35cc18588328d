/*
 * Gives typed access to every view in the item_invoice_order layout, so callers don't repeat id
 * lookups. inflate builds the view tree from the layout and hands its root to bind. bind can also
 * wrap a tree that was inflated elsewhere. It resolves each required child by id, in a fixed
 * order, and passes them all to the private constructor. If any child is missing, bind throws
 * NullPointerException naming that id, so this class and the layout must change together. The root
 * is a LinearLayout, and rootView and rootLayout hold that same object.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Every field is final and is set once in the private constructor, so instances come only from
 * bind, either called directly or reached through inflate.
 */
public final class ItemInvoiceOrderBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. bind casts it to LinearLayout, so a layout with
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field holds the descendant of rootView whose id matches its name. When bind
   * returns, none of them is null.
   */
  @NonNull
  public final CardView cvRemarks;

  @NonNull
  public final Spinner disTypeFilter;

  @NonNull
  public final EditText etClOption;

  @NonNull
  public final EditText etCreateQtyOption;

  @NonNull
  public final EditText etQtyOption;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageButton ibCompetitor;

  @NonNull
  public final ImageButton ibDecrease;

  @NonNull
  public final ImageButton ibEditBatch;

  @NonNull
  public final ImageButton ibEditFree;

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

  /**
   * Declared as RelativeLayout despite its prefix. The view with this id in the layout must really
   * be a RelativeLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBottle;

  @NonNull
  public final RelativeLayout llCreate;

  @NonNull
  public final LinearLayout llDisSelection;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llDiscountAmt;

  @NonNull
  public final LinearLayout llDiscountRoot;

  @NonNull
  public final LinearLayout llEmptyCan;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llQuantityCalc;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final LinearLayout llRootCl;

  @NonNull
  public final LinearLayout llTaxRoot;

  /**
   * The root itself, not a child. bind fills it by casting rootView rather than by an id lookup,
   * so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAddTemplate;

  @NonNull
  public final TextView tvBottle;

  @NonNull
  public final TextView tvClLabel;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCreateQty;

  @NonNull
  public final TextView tvDisAmtValue;

  @NonNull
  public final TextView tvDisValue;

  @NonNull
  public final TextView tvFreeProName;

  @NonNull
  public final TextView tvFreeValue;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyLabel;

  @NonNull
  public final TextView tvQtyPack;

  /**
   * Declared as EditText despite the tv prefix, so its text can be edited and read back like the
   * other EditText fields. The layout's view with this id must be an EditText or a subclass of it.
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
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final TextView tvUnityQty;

  /**
   * The parameters run in the same order as the fields. Many of them share a type, such as 14
   * LinearLayouts and 22 TextViews. Swapping two arguments of one type still compiles but silently
   * binds the wrong views, so bind's call must keep this exact order.
   */
  private ItemInvoiceOrderBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRemarks,
      @NonNull Spinner disTypeFilter, @NonNull EditText etClOption, @NonNull EditText etCreateQtyOption,
      @NonNull EditText etQtyOption, @NonNull EditText etRemarks, @NonNull ImageButton ibCompetitor,
      @NonNull ImageButton ibDecrease, @NonNull ImageButton ibEditBatch,
      @NonNull ImageButton ibEditFree, @NonNull ImageButton ibEditPrice,
      @NonNull ImageButton ibIncrease, @NonNull ImageButton ibSchemeView,
      @NonNull ImageButton ibSelectQuantity, @NonNull ImageView ivProductImg,
      @NonNull RelativeLayout llBottle, @NonNull RelativeLayout llCreate,
      @NonNull LinearLayout llDisSelection, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llDiscountAmt, @NonNull LinearLayout llDiscountRoot,
      @NonNull LinearLayout llEmptyCan, @NonNull LinearLayout llFree, @NonNull LinearLayout llQty,
      @NonNull LinearLayout llQuantityCalc, @NonNull LinearLayout llRemarks,
      @NonNull LinearLayout llRootCl, @NonNull LinearLayout llTaxRoot,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvAddTemplate, @NonNull TextView tvBottle,
      @NonNull TextView tvClLabel, @NonNull TextView tvCreate, @NonNull TextView tvCreateQty,
      @NonNull TextView tvDisAmtValue, @NonNull TextView tvDisValue,
      @NonNull TextView tvFreeProName, @NonNull TextView tvFreeValue,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice, @NonNull TextView tvQty,
      @NonNull TextView tvQtyLabel, @NonNull TextView tvQtyPack, @NonNull EditText tvQtyValue,
      @NonNull TextView tvQuantityValue, @NonNull TextView tvStockOrder,
      @NonNull TextView tvTaxAmtValue, @NonNull TextView tvTaxValue, @NonNull TextView tvTemplate,
      @NonNull TextView tvTotalAmt, @NonNull TextView tvUnityQty) {
    this.rootView = rootView;
    this.cvRemarks = cvRemarks;
    this.disTypeFilter = disTypeFilter;
    this.etClOption = etClOption;
    this.etCreateQtyOption = etCreateQtyOption;
    this.etQtyOption = etQtyOption;
    this.etRemarks = etRemarks;
    this.ibCompetitor = ibCompetitor;
    this.ibDecrease = ibDecrease;
    this.ibEditBatch = ibEditBatch;
    this.ibEditFree = ibEditFree;
    this.ibEditPrice = ibEditPrice;
    this.ibIncrease = ibIncrease;
    this.ibSchemeView = ibSchemeView;
    this.ibSelectQuantity = ibSelectQuantity;
    this.ivProductImg = ivProductImg;
    this.llBottle = llBottle;
    this.llCreate = llCreate;
    this.llDisSelection = llDisSelection;
    this.llDiscount = llDiscount;
    this.llDiscountAmt = llDiscountAmt;
    this.llDiscountRoot = llDiscountRoot;
    this.llEmptyCan = llEmptyCan;
    this.llFree = llFree;
    this.llQty = llQty;
    this.llQuantityCalc = llQuantityCalc;
    this.llRemarks = llRemarks;
    this.llRootCl = llRootCl;
    this.llTaxRoot = llTaxRoot;
    this.rootLayout = rootLayout;
    this.tvAddTemplate = tvAddTemplate;
    this.tvBottle = tvBottle;
    this.tvClLabel = tvClLabel;
    this.tvCreate = tvCreate;
    this.tvCreateQty = tvCreateQty;
    this.tvDisAmtValue = tvDisAmtValue;
    this.tvDisValue = tvDisValue;
    this.tvFreeProName = tvFreeProName;
    this.tvFreeValue = tvFreeValue;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvQty = tvQty;
    this.tvQtyLabel = tvQtyLabel;
    this.tvQtyPack = tvQtyPack;
    this.tvQtyValue = tvQtyValue;
    this.tvQuantityValue = tvQuantityValue;
    this.tvStockOrder = tvStockOrder;
    this.tvTaxAmtValue = tvTaxAmtValue;
    this.tvTaxValue = tvTaxValue;
    this.tvTemplate = tvTemplate;
    this.tvTotalAmt = tvTotalAmt;
    this.tvUnityQty = tvUnityQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, which is the view to add to a parent or hand back to
    // whatever displays this item.
    return rootView;
  }

  @NonNull
  public static ItemInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. LayoutInflater then has no parent to build layout params from, so
    // the root's layout_* attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to create layout params. With true, the
    // inflater would return the parent instead of the item root, and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.item_invoice_order, parent, false);
    // The attach is done here by hand. Passing attachToParent as true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws only after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and contains every required id, whether or
   * not inflate created it.
   */
  @NonNull
  public static ItemInvoiceOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // Any break out of this labeled block skips the return and lands on the throw below. At that
    // point id still holds the id whose lookup failed. For example, if tv_create is absent, the
    // lookups for cv_remarks through tv_cl_label succeed, then id becomes R.id.tv_create and the
    // lookup returns null. The block breaks, and the message names tv_create.
    missingId: {
      // id is updated before each lookup so the error path can report exactly which view was
      // missing.
      id = R.id.cv_remarks;
      // findChildViewById is generic, so the cast to the declared field type happens at this
      // assignment. A view of the wrong class throws ClassCastException instead of returning null.
      CardView cvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (cvRemarks == null) {
        break missingId;
      }

      id = R.id.dis_type_filter;
      Spinner disTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (disTypeFilter == null) {
        break missingId;
      }

      id = R.id.et_cl_option;
      EditText etClOption = ViewBindings.findChildViewById(rootView, id);
      if (etClOption == null) {
        break missingId;
      }

      id = R.id.et_create_qty_option;
      EditText etCreateQtyOption = ViewBindings.findChildViewById(rootView, id);
      if (etCreateQtyOption == null) {
        break missingId;
      }

      id = R.id.et_qty_option;
      EditText etQtyOption = ViewBindings.findChildViewById(rootView, id);
      if (etQtyOption == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.ib_competitor;
      ImageButton ibCompetitor = ViewBindings.findChildViewById(rootView, id);
      if (ibCompetitor == null) {
        break missingId;
      }

      id = R.id.ib_decrease;
      ImageButton ibDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ibDecrease == null) {
        break missingId;
      }

      id = R.id.ib_edit_batch;
      ImageButton ibEditBatch = ViewBindings.findChildViewById(rootView, id);
      if (ibEditBatch == null) {
        break missingId;
      }

      id = R.id.ib_edit_free;
      ImageButton ibEditFree = ViewBindings.findChildViewById(rootView, id);
      if (ibEditFree == null) {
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

      id = R.id.ll_bottle;
      // RelativeLayout here, matching the field type. Changing the layout's container type means
      // changing this line, the field and the constructor parameter together.
      RelativeLayout llBottle = ViewBindings.findChildViewById(rootView, id);
      if (llBottle == null) {
        break missingId;
      }

      id = R.id.ll_create;
      RelativeLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.ll_dis_selection;
      LinearLayout llDisSelection = ViewBindings.findChildViewById(rootView, id);
      if (llDisSelection == null) {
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

      id = R.id.ll_empty_can;
      LinearLayout llEmptyCan = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCan == null) {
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

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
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

      // No lookup and no id update here. A missing root cannot occur, but a root that is not a
      // LinearLayout throws ClassCastException at this point, unless an earlier lookup already
      // broke out of the block.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_add_template;
      TextView tvAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTemplate == null) {
        break missingId;
      }

      id = R.id.tv_bottle;
      TextView tvBottle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottle == null) {
        break missingId;
      }

      id = R.id.tv_cl_label;
      TextView tvClLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClLabel == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_qty;
      TextView tvCreateQty = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateQty == null) {
        break missingId;
      }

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

      id = R.id.tv_free_pro_name;
      TextView tvFreeProName = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeProName == null) {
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

      id = R.id.tv_qty_pack;
      TextView tvQtyPack = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyPack == null) {
        break missingId;
      }

      id = R.id.tv_qty_value;
      // Typed as EditText like its field. If the layout changes this id to a plain TextView, the
      // assignment fails with ClassCastException rather than returning null.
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

      id = R.id.tv_template;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means all 51 child views were found and none
      // is null.
      id = R.id.tv_unity_qty;
      TextView tvUnityQty = ViewBindings.findChildViewById(rootView, id);
      if (tvUnityQty == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. rootView is cast
      // again for the root parameter, while rootLayout supplies the same object for its own field.
      return new ItemInvoiceOrderBinding((LinearLayout) rootView, cvRemarks, disTypeFilter,
          etClOption, etCreateQtyOption, etQtyOption, etRemarks, ibCompetitor, ibDecrease,
          ibEditBatch, ibEditFree, ibEditPrice, ibIncrease, ibSchemeView, ibSelectQuantity,
          ivProductImg, llBottle, llCreate, llDisSelection, llDiscount, llDiscountAmt,
          llDiscountRoot, llEmptyCan, llFree, llQty, llQuantityCalc, llRemarks, llRootCl, llTaxRoot,
          rootLayout, tvAddTemplate, tvBottle, tvClLabel, tvCreate, tvCreateQty, tvDisAmtValue,
          tvDisValue, tvFreeProName, tvFreeValue, tvProductName, tvProductPrice, tvQty, tvQtyLabel,
          tvQtyPack, tvQtyValue, tvQuantityValue, tvStockOrder, tvTaxAmtValue, tvTaxValue,
          tvTemplate, tvTotalAmt, tvUnityQty);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message. It is reached only after a break, so id is always one of the R.id values tried
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails immediately, at inflate or bind time, rather than surfacing
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
