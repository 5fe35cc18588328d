/*
 * Binds the item_report_product layout. Its LinearLayout root holds an inner LinearLayout
 * container and nine text views for a product line in a report. Both inflate overloads create the
 * view tree and hand its root to bind. bind runs ten lookups in a fixed order and builds the
 * binding only when every one succeeds. Otherwise it throws a NullPointerException naming the
 * first absent id.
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

public final class ItemReportProductBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * It is found by a child lookup, so it is a descendant of the root and not the object getRoot
   * returns.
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
   * The constructor is private. bind calls it only after all ten fields have been resolved from
   * the same root.
   */
  private ItemReportProductBinding(@NonNull LinearLayout rootView,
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
  public static ItemReportProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the returned root is detached and has no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only. Whether it gains the view is handled by the
    // branch below.
    View root = inflater.inflate(R.layout.item_report_product, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The order of the ten lookups decides which id is reported when more than one view is
    // missing.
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

      // The root must be a LinearLayout for this cast to succeed. Other root types fail here after
      // every lookup has passed.
      return new ItemReportProductBinding((LinearLayout) rootView, llRootContainer, tvCl, tvDisc,
          tvFree, tvProductName, tvProductRemark, tvQty, tvRate, tvTaxValue, tvValue);
    }
    // For example, if ll_root_container through tv_qty are found but tv_rate is not, id still
    // holds tv_rate. The message therefore names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
