/*
 * Binds the row layout view_invoice_adapter, whose root is a LinearLayout, to typed references for
 * its twenty named child views. Either inflate overload builds the view tree and hands it to bind.
 * bind looks each child up by id and stops at the first one that is absent, reporting it by
 * resource name; otherwise it passes every reference to the private constructor. The resulting
 * object only holds those references: getRoot returns the row root, and the viewOrderLayout field
 * points at that same root.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Instances exist only through bind, so every public field is a non-null view found in the
 * inflated row; the fields are final and are never reassigned after construction.
 */
public final class ViewInvoiceAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView FreeProductNM;

  @NonNull
  public final TextView addView;

  @NonNull
  public final ImageView deleteItem;

  /**
   * The one editable widget in the row; nothing here reads or checks its text, so callers must
   * parse and validate any quantity typed into it.
   */
  @NonNull
  public final EditText etQty;

  @NonNull
  public final LinearLayout freeProductNameLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivBatchView;

  @NonNull
  public final TextView minusView;

  @NonNull
  public final ImageView prodImage;

  @NonNull
  public final TextView tvDisc;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateCurrencySymbol;

  @NonNull
  public final TextView tvStockPiece;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTaxCurrencySymbol;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalCurrencySymbol;

  @NonNull
  public final TextView tvUom;

  /**
   * Holds the same LinearLayout object as rootView, since bind assigns the cast root to both, so
   * changes made through either reference show on the one view.
   */
  @NonNull
  public final LinearLayout viewOrderLayout;

  /**
   * Private so that only bind, after checking every lookup, can create an instance; the arguments
   * are stored as given with no further checks.
   */
  private ViewInvoiceAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView FreeProductNM, @NonNull TextView addView, @NonNull ImageView deleteItem,
      @NonNull EditText etQty, @NonNull LinearLayout freeProductNameLayout,
      @NonNull TextView itemName, @NonNull ImageView ivBatchView, @NonNull TextView minusView,
      @NonNull ImageView prodImage, @NonNull TextView tvDisc, @NonNull TextView tvFree,
      @NonNull TextView tvRate, @NonNull TextView tvRateCurrencySymbol,
      @NonNull TextView tvStockPiece, @NonNull TextView tvTax,
      @NonNull TextView tvTaxCurrencySymbol, @NonNull TextView tvTemplate, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalCurrencySymbol, @NonNull TextView tvUom,
      @NonNull LinearLayout viewOrderLayout) {
    this.rootView = rootView;
    this.FreeProductNM = FreeProductNM;
    this.addView = addView;
    this.deleteItem = deleteItem;
    this.etQty = etQty;
    this.freeProductNameLayout = freeProductNameLayout;
    this.itemName = itemName;
    this.ivBatchView = ivBatchView;
    this.minusView = minusView;
    this.prodImage = prodImage;
    this.tvDisc = tvDisc;
    this.tvFree = tvFree;
    this.tvRate = tvRate;
    this.tvRateCurrencySymbol = tvRateCurrencySymbol;
    this.tvStockPiece = tvStockPiece;
    this.tvTax = tvTax;
    this.tvTaxCurrencySymbol = tvTaxCurrencySymbol;
    this.tvTemplate = tvTemplate;
    this.tvTotal = tvTotal;
    this.tvTotalCurrencySymbol = tvTotalCurrencySymbol;
    this.tvUom = tvUom;
    this.viewOrderLayout = viewOrderLayout;
  }

  /**
   * Returns the LinearLayout that bind received, which is also the viewOrderLayout field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller must add it to a container itself.
   */
  @NonNull
  public static ViewInvoiceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params suited to it, always with
   * attach set to false, and then adds the root itself when attachToParent is true. A true flag
   * with a null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ViewInvoiceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_invoice_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty children in a fixed order and keeps the id being tried in id. A null result
   * breaks out of the labelled block straight to the throw, so later children are never looked up
   * and the first missing one in this order is the one named. For example, if item_name is absent,
   * id still holds R.id.item_name at the break, and the exception message ends with its resource
   * name id/item_name.
   */
  @NonNull
  public static ViewInvoiceAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.Free_ProductNM;
      TextView FreeProductNM = ViewBindings.findChildViewById(rootView, id);
      if (FreeProductNM == null) {
        break missingId;
      }

      id = R.id.add_view;
      TextView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.delete_item;
      ImageView deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.et_qty;
      EditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.free_product_name_Layout;
      LinearLayout freeProductNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeProductNameLayout == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.iv_batch_view;
      ImageView ivBatchView = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchView == null) {
        break missingId;
      }

      id = R.id.minus_view;
      TextView minusView = ViewBindings.findChildViewById(rootView, id);
      if (minusView == null) {
        break missingId;
      }

      id = R.id.prod_image;
      ImageView prodImage = ViewBindings.findChildViewById(rootView, id);
      if (prodImage == null) {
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

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_currency_symbol;
      TextView tvRateCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tv_stock_piece;
      TextView tvStockPiece = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPiece == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_tax_currency_symbol;
      TextView tvTaxCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_currency_symbol;
      TextView tvTotalCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tv_uom;
      TextView tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      // No lookup is done for this field: the root itself is cast, so a root that is not a
      // LinearLayout throws ClassCastException here, after all child lookups have passed.
      LinearLayout viewOrderLayout = (LinearLayout) rootView;

      return new ViewInvoiceAdapterBinding((LinearLayout) rootView, FreeProductNM, addView,
          deleteItem, etQty, freeProductNameLayout, itemName, ivBatchView, minusView, prodImage,
          tvDisc, tvFree, tvRate, tvRateCurrencySymbol, tvStockPiece, tvTax, tvTaxCurrencySymbol,
          tvTemplate, tvTotal, tvTotalCurrencySymbol, tvUom, viewOrderLayout);
    }
    // Reached only through a break; getResourceName turns the stored numeric id back into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
