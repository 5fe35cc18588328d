/*
 * Wraps one inflated item_sample_list layout, whose root is a CardView, and exposes its sixteen
 * descendant views as final fields so callers can reach them without repeated lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each child by id
 * in a fixed order and hands them all to the private constructor. If any lookup fails, bind throws
 * instead of returning a partial binding, so any binding that exists has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemSampleListBinding implements ViewBinding {
  /**
   * Root CardView of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A child CardView found by id, separate from the root CardView, because findChildViewById
   * searches below the root rather than the root itself.
   */
  @NonNull
  public final CardView cvRemarks;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageButton ibDecrease;

  @NonNull
  public final ImageButton ibIncrease;

  @NonNull
  public final ImageButton ibSelectQuantity;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llRemarks;

  /**
   * This LinearLayout is a descendant found by id, not the object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAddTemplate;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQtyLabel;

  @NonNull
  public final TextView tvQtyPack;

  /**
   * Typed as EditText rather than TextView, so callers can read and change the quantity text the
   * user enters.
   */
  @NonNull
  public final EditText tvQtyValue;

  @NonNull
  public final TextView tvStockOrder;

  private ItemSampleListBinding(@NonNull CardView rootView, @NonNull CardView cvRemarks,
      @NonNull EditText edtRemark, @NonNull EditText etRemarks, @NonNull ImageButton ibDecrease,
      @NonNull ImageButton ibIncrease, @NonNull ImageButton ibSelectQuantity,
      @NonNull ImageView ivProductImg, @NonNull LinearLayout llQty, @NonNull LinearLayout llRemarks,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvAddTemplate,
      @NonNull TextView tvProductName, @NonNull TextView tvQtyLabel, @NonNull TextView tvQtyPack,
      @NonNull EditText tvQtyValue, @NonNull TextView tvStockOrder) {
    this.rootView = rootView;
    this.cvRemarks = cvRemarks;
    this.edtRemark = edtRemark;
    this.etRemarks = etRemarks;
    this.ibDecrease = ibDecrease;
    this.ibIncrease = ibIncrease;
    this.ibSelectQuantity = ibSelectQuantity;
    this.ivProductImg = ivProductImg;
    this.llQty = llQty;
    this.llRemarks = llRemarks;
    this.rootLayout = rootLayout;
    this.tvAddTemplate = tvAddTemplate;
    this.tvProductName = tvProductName;
    this.tvQtyLabel = tvQtyLabel;
    this.tvQtyPack = tvQtyPack;
    this.tvQtyValue = tvQtyValue;
    this.tvStockOrder = tvStockOrder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to turn them into layout
    // params, so the caller supplies them when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // params; the explicit addView then attaches the view. parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_sample_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout missing a view still throws, but the view has
    // already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static ItemSampleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the view that was not found. Lookups run in field order, so the first absent
    // id is the one reported: if both edt_remark and tv_qty_value are missing, the message names
    // edt_remark.
    missingId: {
      id = R.id.cv_remarks;
      CardView cvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (cvRemarks == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.ib_decrease;
      ImageButton ibDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ibDecrease == null) {
        break missingId;
      }

      id = R.id.ib_increase;
      ImageButton ibIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ibIncrease == null) {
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

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_template;
      TextView tvAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTemplate == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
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
      EditText tvQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_order;
      TextView tvStockOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOrder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CardView, for
      // example a root taken from a different layout.
      return new ItemSampleListBinding((CardView) rootView, cvRemarks, edtRemark, etRemarks,
          ibDecrease, ibIncrease, ibSelectQuantity, ivProductImg, llQty, llRemarks, rootLayout,
          tvAddTemplate, tvProductName, tvQtyLabel, tvQtyPack, tvQtyValue, tvStockOrder);
    }
    // getResourceName turns the int id into package:id/entry text, so the message ends in a
    // readable name such as id/tv_stock_order.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never hold a binding that has an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
