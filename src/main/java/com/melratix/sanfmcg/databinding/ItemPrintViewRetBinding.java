/*
 * Binds the item_print_view_ret layout, rooted at a ConstraintLayout, to sixteen typed view
 * fields. It matches ItemPrintViewBinding view for view except for llDisc, which is looked up
 * between freeqty and llPrice. bind here therefore throws for a layout without an llDisc view,
 * where ItemPrintViewBinding would not. inflate creates the tree and passes its root to bind. bind
 * searches the root's descendants for each id in order and either builds an instance through the
 * private constructor or throws a NullPointerException naming the first missing id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemPrintViewRetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discAmnt;

  @NonNull
  public final TextView freeqty;

  /**
   * The one view this binding needs beyond ItemPrintViewBinding; its id, R.id.llDisc, is already
   * camelCase, so the field keeps the same name.
   */
  @NonNull
  public final LinearLayout llDisc;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTot;

  @NonNull
  public final LinearLayout llUOM;

  @NonNull
  public final LinearLayout lltProdDetail;

  @NonNull
  public final TextView productUom;

  @NonNull
  public final TextView productname;

  @NonNull
  public final TextView productqty;

  @NonNull
  public final TextView productrate;

  @NonNull
  public final TextView producttotal;

  @NonNull
  public final RelativeLayout rltReturnType;

  @NonNull
  public final RelativeLayout rowReport;

  @NonNull
  public final TextView taxAmnt;

  @NonNull
  public final TextView tvReturnType;

  /**
   * Only stores the views, in bind's lookup order; bind has already rejected nulls.
   */
  private ItemPrintViewRetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discAmnt,
      @NonNull TextView freeqty, @NonNull LinearLayout llDisc, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llTot, @NonNull LinearLayout llUOM, @NonNull LinearLayout lltProdDetail,
      @NonNull TextView productUom, @NonNull TextView productname, @NonNull TextView productqty,
      @NonNull TextView productrate, @NonNull TextView producttotal,
      @NonNull RelativeLayout rltReturnType, @NonNull RelativeLayout rowReport,
      @NonNull TextView taxAmnt, @NonNull TextView tvReturnType) {
    this.rootView = rootView;
    this.discAmnt = discAmnt;
    this.freeqty = freeqty;
    this.llDisc = llDisc;
    this.llPrice = llPrice;
    this.llTot = llTot;
    this.llUOM = llUOM;
    this.lltProdDetail = lltProdDetail;
    this.productUom = productUom;
    this.productname = productname;
    this.productqty = productqty;
    this.productrate = productrate;
    this.producttotal = producttotal;
    this.rltReturnType = rltReturnType;
    this.rowReport = rowReport;
    this.taxAmnt = taxAmnt;
    this.tvReturnType = tvReturnType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintViewRetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the XML root's layout_ attributes without layout params until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintViewRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than the parent; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_print_view_ret, parent, false);
    // Attaching happens here instead, so attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintViewRetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup is confined to rootView's descendants, so sharing these id constants with
      // ItemPrintViewBinding causes no clash. The order below sets which id is reported when
      // several are missing.
      id = R.id.discAmnt;
      TextView discAmnt = ViewBindings.findChildViewById(rootView, id);
      if (discAmnt == null) {
        break missingId;
      }

      id = R.id.freeqty;
      TextView freeqty = ViewBindings.findChildViewById(rootView, id);
      if (freeqty == null) {
        break missingId;
      }

      // A layout lacking llDisc fails here: id holds R.id.llDisc when the block is left and the
      // message names it, even if every other view exists.
      id = R.id.llDisc;
      LinearLayout llDisc = ViewBindings.findChildViewById(rootView, id);
      if (llDisc == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llTot;
      LinearLayout llTot = ViewBindings.findChildViewById(rootView, id);
      if (llTot == null) {
        break missingId;
      }

      id = R.id.llUOM;
      LinearLayout llUOM = ViewBindings.findChildViewById(rootView, id);
      if (llUOM == null) {
        break missingId;
      }

      id = R.id.llt_prod_detail;
      LinearLayout lltProdDetail = ViewBindings.findChildViewById(rootView, id);
      if (lltProdDetail == null) {
        break missingId;
      }

      id = R.id.productUom;
      TextView productUom = ViewBindings.findChildViewById(rootView, id);
      if (productUom == null) {
        break missingId;
      }

      id = R.id.productname;
      TextView productname = ViewBindings.findChildViewById(rootView, id);
      if (productname == null) {
        break missingId;
      }

      id = R.id.productqty;
      TextView productqty = ViewBindings.findChildViewById(rootView, id);
      if (productqty == null) {
        break missingId;
      }

      id = R.id.productrate;
      TextView productrate = ViewBindings.findChildViewById(rootView, id);
      if (productrate == null) {
        break missingId;
      }

      id = R.id.producttotal;
      TextView producttotal = ViewBindings.findChildViewById(rootView, id);
      if (producttotal == null) {
        break missingId;
      }

      // The field name drops the underscores and capitalises the following letter, so
      // rlt_return_Type maps to rltReturnType.
      id = R.id.rlt_return_Type;
      RelativeLayout rltReturnType = ViewBindings.findChildViewById(rootView, id);
      if (rltReturnType == null) {
        break missingId;
      }

      id = R.id.row_report;
      RelativeLayout rowReport = ViewBindings.findChildViewById(rootView, id);
      if (rowReport == null) {
        break missingId;
      }

      id = R.id.taxAmnt;
      TextView taxAmnt = ViewBindings.findChildViewById(rootView, id);
      if (taxAmnt == null) {
        break missingId;
      }

      id = R.id.tv_returnType;
      TextView tvReturnType = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnType == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ItemPrintViewRetBinding((ConstraintLayout) rootView, discAmnt, freeqty, llDisc,
          llPrice, llTot, llUOM, lltProdDetail, productUom, productname, productqty, productrate,
          producttotal, rltReturnType, rowReport, taxAmnt, tvReturnType);
    }
    // getResourceName turns the int id back into its package:id/name form, so the message reads
    // like the XML id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
