/*
 * Binds the item_report_product_snj layout. It has the same fields, lookup order and failure
 * behaviour as ItemReportProductBinding, but inflates a different layout resource. The inflate
 * overloads create the view tree and call bind. bind collects a LinearLayout container and nine
 * text views under a LinearLayout root, and it throws at the first missing one.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemReportProductSnjBinding implements ViewBinding {
  /**
   * This is the root view given to bind. getRoot returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * It is resolved by a lookup among the root's children, so it is a separate view from the root.
   */
  @NonNull
  public final LinearLayout llRootContainer;

  @NonNull
  public final TextView tvCl;

  @NonNull
  public final TextView tvDisc;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductRemark;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTaxValue;

  @NonNull
  public final TextView tvValue;

  /**
   * The constructor is private, so instances exist only through bind, once all ten views are
   * found.
   */
  private ItemReportProductSnjBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootContainer, @NonNull TextView tvCl, @NonNull TextView tvDisc,
      @NonNull TextView tvFree, @NonNull TextView tvProductName,
      @NonNull TextView tvProductRemark, @NonNull TextView tvQty, @NonNull TextView tvRate,
      @NonNull TextView tvTaxValue, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llRootContainer = llRootContainer;
    this.tvCl = tvCl;
    this.tvDisc = tvDisc;
    this.tvFree = tvFree;
    this.tvProductName = tvProductName;
    this.tvProductRemark = tvProductRemark;
    this.tvQty = tvQty;
    this.tvRate = tvRate;
    this.tvTaxValue = tvTaxValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportProductSnjBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither supplies a parent nor attaches the view. The caller must add getRoot
    // where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportProductSnjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives correct layout params while deferring the add to
    // the explicit check below.
    View root = inflater.inflate(R.layout.item_report_product_snj, parent, false);
    // parent is dereferenced when attachToParent is true, so it must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportProductSnjBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups go from ll_root_container to tv_value. When several views are absent, only the
    // earliest in this order is named.
    missingId: {
      id = R.id.ll_root_container;
      LinearLayout llRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRootContainer == null) {
        break missingId;
      }

      id = R.id.tv_cl;
      TextView tvCl = ViewBindings.findChildViewById(rootView, id);
      if (tvCl == null) {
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

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_remark;
      TextView tvProductRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRemark == null) {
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

      // This cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemReportProductSnjBinding((LinearLayout) rootView, llRootContainer, tvCl, tvDisc,
          tvFree, tvProductName, tvProductRemark, tvQty, tvRate, tvTaxValue, tvValue);
    }
    // The id from the failed lookup is turned into its resource name. For example, a missing
    // tv_tax_value yields a message naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
