/*
 * Binds one CardView row to twenty-one typed child fields: twelve TextViews for display values,
 * six EditTexts for case, piece, batch and similar inputs, and three LinearLayout sections. Both
 * inflate overloads create the card detached, optionally add it to a parent, and pass it to bind.
 * bind searches for each child by id in the order the fields are declared. The first child it
 * cannot find stops the search and raises a NullPointerException carrying that id's resource name.
 * The holder keeps no state beyond these references.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemStockLoadingBinding implements ViewBinding {
  /**
   * Card root returned by getRoot; bind fills it by casting the root view to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView carryOrStock;

  @NonNull
  public final TextView crntLoading;

  @NonNull
  public final TextView damageQty;

  /**
   * The six EditText fields are the row's editable inputs; bind checks only that each one exists,
   * not what it contains.
   */
  @NonNull
  public final EditText etBatchNo;

  @NonNull
  public final EditText etCase;

  @NonNull
  public final EditText etDqCase;

  @NonNull
  public final EditText etDqPiece;

  @NonNull
  public final EditText etMgf;

  @NonNull
  public final EditText etPiece;

  /**
   * The three LinearLayout sections are found by id like the text fields, so each must be present
   * in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout llCarryFwd;

  @NonNull
  public final LinearLayout llDamageItem;

  @NonNull
  public final LinearLayout llLoadUnload;

  @NonNull
  public final TextView totalDamaged;

  @NonNull
  public final TextView tvCarryCaseQty;

  @NonNull
  public final TextView tvCarryPieceQty;

  @NonNull
  public final TextView tvOpStockCase;

  @NonNull
  public final TextView tvOpStockPiece;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalCaseQty;

  @NonNull
  public final TextView tvTotalPieceQty;

  /**
   * Private, so instances come only from bind, which has already confirmed that all twenty-one
   * views are non-null.
   */
  private ItemStockLoadingBinding(@NonNull CardView rootView, @NonNull TextView carryOrStock,
      @NonNull TextView crntLoading, @NonNull TextView damageQty, @NonNull EditText etBatchNo,
      @NonNull EditText etCase, @NonNull EditText etDqCase, @NonNull EditText etDqPiece,
      @NonNull EditText etMgf, @NonNull EditText etPiece, @NonNull LinearLayout llCarryFwd,
      @NonNull LinearLayout llDamageItem, @NonNull LinearLayout llLoadUnload,
      @NonNull TextView totalDamaged, @NonNull TextView tvCarryCaseQty,
      @NonNull TextView tvCarryPieceQty, @NonNull TextView tvOpStockCase,
      @NonNull TextView tvOpStockPiece, @NonNull TextView tvProduct, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalCaseQty, @NonNull TextView tvTotalPieceQty) {
    this.rootView = rootView;
    this.carryOrStock = carryOrStock;
    this.crntLoading = crntLoading;
    this.damageQty = damageQty;
    this.etBatchNo = etBatchNo;
    this.etCase = etCase;
    this.etDqCase = etDqCase;
    this.etDqPiece = etDqPiece;
    this.etMgf = etMgf;
    this.etPiece = etPiece;
    this.llCarryFwd = llCarryFwd;
    this.llDamageItem = llDamageItem;
    this.llLoadUnload = llLoadUnload;
    this.totalDamaged = totalDamaged;
    this.tvCarryCaseQty = tvCarryCaseQty;
    this.tvCarryPieceQty = tvCarryPieceQty;
    this.tvOpStockCase = tvOpStockCase;
    this.tvOpStockPiece = tvOpStockPiece;
    this.tvProduct = tvProduct;
    this.tvTotal = tvTotal;
    this.tvTotalCaseQty = tvTotalCaseQty;
    this.tvTotalPieceQty = tvTotalPieceQty;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the card itself rather than parent, which bind needs in order to
    // cast it to CardView.
    View root = inflater.inflate(R.layout.item_stock_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The checks run one after another, so only the first gap is reported. For example, a layout
    // lacking both et_case and tv_total stops at et_case, the fifth lookup. The message names only
    // et_case, and tv_total shows up as missing only after et_case is restored.
    missingId: {
      id = R.id.carry_or_stock;
      TextView carryOrStock = ViewBindings.findChildViewById(rootView, id);
      if (carryOrStock == null) {
        break missingId;
      }

      id = R.id.crnt_loading;
      TextView crntLoading = ViewBindings.findChildViewById(rootView, id);
      if (crntLoading == null) {
        break missingId;
      }

      id = R.id.damage_qty;
      TextView damageQty = ViewBindings.findChildViewById(rootView, id);
      if (damageQty == null) {
        break missingId;
      }

      // findChildViewById's result is cast to the declared type on assignment, so a view with this
      // id that is not an EditText throws ClassCastException instead of breaking to the missing-id
      // throw.
      id = R.id.et_batch_no;
      EditText etBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (etBatchNo == null) {
        break missingId;
      }

      id = R.id.et_case;
      EditText etCase = ViewBindings.findChildViewById(rootView, id);
      if (etCase == null) {
        break missingId;
      }

      id = R.id.et_dq_case;
      EditText etDqCase = ViewBindings.findChildViewById(rootView, id);
      if (etDqCase == null) {
        break missingId;
      }

      id = R.id.et_dq_piece;
      EditText etDqPiece = ViewBindings.findChildViewById(rootView, id);
      if (etDqPiece == null) {
        break missingId;
      }

      id = R.id.et_mgf;
      EditText etMgf = ViewBindings.findChildViewById(rootView, id);
      if (etMgf == null) {
        break missingId;
      }

      id = R.id.et_piece;
      EditText etPiece = ViewBindings.findChildViewById(rootView, id);
      if (etPiece == null) {
        break missingId;
      }

      // The LinearLayout lookups follow the same rule: a null result breaks out, and a view of the
      // wrong type fails the cast.
      id = R.id.ll_carry_fwd;
      LinearLayout llCarryFwd = ViewBindings.findChildViewById(rootView, id);
      if (llCarryFwd == null) {
        break missingId;
      }

      id = R.id.ll_damage_item;
      LinearLayout llDamageItem = ViewBindings.findChildViewById(rootView, id);
      if (llDamageItem == null) {
        break missingId;
      }

      id = R.id.ll_load_unload;
      LinearLayout llLoadUnload = ViewBindings.findChildViewById(rootView, id);
      if (llLoadUnload == null) {
        break missingId;
      }

      id = R.id.total_damaged;
      TextView totalDamaged = ViewBindings.findChildViewById(rootView, id);
      if (totalDamaged == null) {
        break missingId;
      }

      id = R.id.tv_carry_case_qty;
      TextView tvCarryCaseQty = ViewBindings.findChildViewById(rootView, id);
      if (tvCarryCaseQty == null) {
        break missingId;
      }

      id = R.id.tv_carry_piece_qty;
      TextView tvCarryPieceQty = ViewBindings.findChildViewById(rootView, id);
      if (tvCarryPieceQty == null) {
        break missingId;
      }

      id = R.id.tv_op_stock_case;
      TextView tvOpStockCase = ViewBindings.findChildViewById(rootView, id);
      if (tvOpStockCase == null) {
        break missingId;
      }

      id = R.id.tv_op_stock_piece;
      TextView tvOpStockPiece = ViewBindings.findChildViewById(rootView, id);
      if (tvOpStockPiece == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_case_qty;
      TextView tvTotalCaseQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCaseQty == null) {
        break missingId;
      }

      id = R.id.tv_total_piece_qty;
      TextView tvTotalPieceQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPieceQty == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. Many neighbours share a type,
      // so swapping two TextViews would still compile but would bind the wrong fields.
      return new ItemStockLoadingBinding((CardView) rootView, carryOrStock, crntLoading, damageQty,
          etBatchNo, etCase, etDqCase, etDqPiece, etMgf, etPiece, llCarryFwd, llDamageItem,
          llLoadUnload, totalDamaged, tvCarryCaseQty, tvCarryPieceQty, tvOpStockCase, tvOpStockPiece,
          tvProduct, tvTotal, tvTotalCaseQty, tvTotalPieceQty);
    }
    // id is the last value assigned before the break, which is the resource whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
