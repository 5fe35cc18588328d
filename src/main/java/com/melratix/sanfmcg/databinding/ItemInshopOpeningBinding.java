/*
 * Binds the item_inshop_opening layout to typed fields: three image buttons, a product image, an
 * editable quantity field, text views and inner LinearLayouts. inflate leads into bind, which
 * looks up each child by id in declaration order, stops at the first absent one with a
 * NullPointerException naming it, and otherwise calls the private constructor. The root must be a
 * LinearLayout; it is held both as rootView for getRoot() and as rootLayout.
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

public final class ItemInshopOpeningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibDecrease;

  @NonNull
  public final ImageButton ibIncrease;

  @NonNull
  public final ImageButton ibSelectQuantity;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final LinearLayout llOpStock;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final TextView qtyLabel;

  /**
   * Same object as the root returned by getRoot(); bind assigns it by casting the root, not by
   * finding an id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvOpStock;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQtyPack;

  /**
   * Declared as EditText, so the view with id tv_qty_value must be an EditText or a subclass; any
   * other type throws ClassCastException in bind.
   */
  @NonNull
  public final EditText tvQtyValue;

  /**
   * Private; reached only from bind once every view below has been found, so no argument here is
   * null.
   */
  private ItemInshopOpeningBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibDecrease,
      @NonNull ImageButton ibIncrease, @NonNull ImageButton ibSelectQuantity,
      @NonNull ImageView ivProductImg, @NonNull LinearLayout llOpStock,
      @NonNull LinearLayout llQty, @NonNull TextView qtyLabel, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvOpStock, @NonNull TextView tvProductName, @NonNull TextView tvQtyPack,
      @NonNull EditText tvQtyValue) {
    this.rootView = rootView;
    this.ibDecrease = ibDecrease;
    this.ibIncrease = ibIncrease;
    this.ibSelectQuantity = ibSelectQuantity;
    this.ivProductImg = ivProductImg;
    this.llOpStock = llOpStock;
    this.llQty = llQty;
    this.qtyLabel = qtyLabel;
    this.rootLayout = rootLayout;
    this.tvOpStock = tvOpStock;
    this.tvProductName = tvProductName;
    this.tvQtyPack = tvQtyPack;
    this.tvQtyValue = tvQtyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInshopOpeningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout parameters, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInshopOpeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inshop_opening, parent, false);
    // Attaching is a separate step after inflation; if attachToParent is true, parent must not be
    // null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInshopOpeningBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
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

      id = R.id.ll_op_stock;
      LinearLayout llOpStock = ViewBindings.findChildViewById(rootView, id);
      if (llOpStock == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.qty_label;
      TextView qtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (qtyLabel == null) {
        break missingId;
      }

      // No id is set or looked up here; a root that is not a LinearLayout throws
      // ClassCastException at this cast, after the first seven ids have passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_op_stock;
      TextView tvOpStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOpStock == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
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

      // Reached only if all eleven lookups succeeded; the root is passed both as rootView and as
      // rootLayout.
      return new ItemInshopOpeningBinding((LinearLayout) rootView, ibDecrease, ibIncrease,
          ibSelectQuantity, ivProductImg, llOpStock, llQty, qtyLabel, rootLayout, tvOpStock,
          tvProductName, tvQtyPack, tvQtyValue);
    }
    // Converts the failed int id into its resource name, for example ...:id/qty_label when
    // qty_label is absent, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
