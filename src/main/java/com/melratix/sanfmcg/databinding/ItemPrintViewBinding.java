/*
 * Binds the item_print_view layout, rooted at a ConstraintLayout, to fifteen typed view fields.
 * inflate builds the tree and passes its root to bind, which searches the root's descendants for
 * each required id in a fixed order. The first id not found ends the search and is named in a
 * NullPointerException; otherwise the private constructor stores every view. Its id constants are
 * shared with ItemPrintViewRetBinding, which binds a related layout with one more view, llDisc.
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

public final class ItemPrintViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discAmnt;

  @NonNull
  public final TextView freeqty;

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

  /**
   * Each field matches its id with underscores dropped and the next letter capitalised:
   * rlt_return_Type becomes rltReturnType and llt_prod_detail becomes lltProdDetail. Ids already
   * in camelCase, such as discAmnt, keep their name.
   */
  @NonNull
  public final RelativeLayout rltReturnType;

  @NonNull
  public final RelativeLayout rowReport;

  @NonNull
  public final TextView taxAmnt;

  @NonNull
  public final TextView tvReturnType;

  /**
   * Takes the views in the same order bind looks them up and only stores them.
   */
  private ItemPrintViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discAmnt,
      @NonNull TextView freeqty, @NonNull LinearLayout llPrice, @NonNull LinearLayout llTot,
      @NonNull LinearLayout llUOM, @NonNull LinearLayout lltProdDetail,
      @NonNull TextView productUom, @NonNull TextView productname, @NonNull TextView productqty,
      @NonNull TextView productrate, @NonNull TextView producttotal,
      @NonNull RelativeLayout rltReturnType, @NonNull RelativeLayout rowReport,
      @NonNull TextView taxAmnt, @NonNull TextView tvReturnType) {
    this.rootView = rootView;
    this.discAmnt = discAmnt;
    this.freeqty = freeqty;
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
  public static ItemPrintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not the parent; the parent,
    // when given, only provides layout params.
    View root = inflater.inflate(R.layout.item_print_view, parent, false);
    // Attaching is done here by hand, so a true flag with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // R.id values are shared across the app's layouts, but each lookup is scoped to rootView's
      // descendants, so the same id in another layout does not interfere.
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

      // Reached only after all fifteen lookups succeed; a root that is not a ConstraintLayout
      // makes this cast throw ClassCastException.
      return new ItemPrintViewBinding((ConstraintLayout) rootView, discAmnt, freeqty, llPrice,
          llTot, llUOM, lltProdDetail, productUom, productname, productqty, productrate,
          producttotal, rltReturnType, rowReport, taxAmnt, tvReturnType);
    }
    // Example: if productrate is absent, id holds R.id.productrate when the block is left, and the
    // message reports its resource name in package:id/productrate form. Later views such as
    // producttotal are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
