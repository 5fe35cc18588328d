/*
 * Gives typed access to the views of the item_uom_type layout, whose root is a RelativeLayout
 * holding two EditTexts, a nested RelativeLayout and three TextViews. An instance comes from
 * inflate, which builds the view tree and passes it to bind, or from bind on a tree that is
 * already inflated. bind finds every required child before it calls the private constructor, so
 * each public field is non-null once an instance exists. If any child is missing, the whole bind
 * fails.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemUomTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtDamageQty;

  @NonNull
  public final EditText edtUomReturnQty;

  @NonNull
  public final RelativeLayout llBottle;

  /**
   * This is the root view itself: bind casts the root instead of searching for a child, so
   * rltEmptycan and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rltEmptycan;

  @NonNull
  public final TextView tvDamageQty;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvUomName;

  private ItemUomTypeBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtDamageQty,
      @NonNull EditText edtUomReturnQty, @NonNull RelativeLayout llBottle,
      @NonNull RelativeLayout rltEmptycan, @NonNull TextView tvDamageQty, @NonNull TextView tvQty,
      @NonNull TextView tvUomName) {
    this.rootView = rootView;
    this.edtDamageQty = edtDamageQty;
    this.edtUomReturnQty = edtUomReturnQty;
    this.llBottle = llBottle;
    this.rltEmptycan = rltEmptycan;
    this.tvDamageQty = tvDamageQty;
    this.tvQty = tvQty;
    this.tvUomName = tvUomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so the parent only supplies layout
   * parameters; the root is then added by hand when attachToParent is true. A null parent with
   * attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static ItemUomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_uom_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUomTypeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // names that view; for example, if edt_uom_return_qty is absent, the message names it rather
    // than edt_damage_qty.
    int id;
    missingId: {
      id = R.id.edt_damage_qty;
      EditText edtDamageQty = ViewBindings.findChildViewById(rootView, id);
      if (edtDamageQty == null) {
        break missingId;
      }

      id = R.id.edt_uom_return_qty;
      EditText edtUomReturnQty = ViewBindings.findChildViewById(rootView, id);
      if (edtUomReturnQty == null) {
        break missingId;
      }

      id = R.id.ll_bottle;
      RelativeLayout llBottle = ViewBindings.findChildViewById(rootView, id);
      if (llBottle == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout rltEmptycan = (RelativeLayout) rootView;

      id = R.id.tv_damage_qty;
      TextView tvDamageQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDamageQty == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_uom_name;
      TextView tvUomName = ViewBindings.findChildViewById(rootView, id);
      if (tvUomName == null) {
        break missingId;
      }

      return new ItemUomTypeBinding((RelativeLayout) rootView, edtDamageQty, edtUomReturnQty,
          llBottle, rltEmptycan, tvDamageQty, tvQty, tvUomName);
    }
    // This runs only after a break. getResourceName turns the numeric id into its
    // package:type/name form so the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
