/*
 * Binds the item_batch_view layout: an EditText quantity field with two ImageButtons, a quantity
 * row and several batch-related TextViews. inflate builds the tree and hands the root to bind.
 * bind resolves each child by ID and throws NullPointerException naming the first one absent. The
 * root must be a LinearLayout and is exposed twice, through getRoot and through the lltBatchRoot
 * field.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemBatchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtQtyValue;

  @NonNull
  public final ImageButton ibDecrease;

  @NonNull
  public final ImageButton ibIncrease;

  @NonNull
  public final LinearLayout llQty;

  /**
   * Same object as rootView. bind casts the root into it rather than searching for a child with
   * this name.
   */
  @NonNull
  public final LinearLayout lltBatchRoot;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvBatchNo;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView tvInstock;

  @NonNull
  public final TextView tvMfgDate;

  @NonNull
  public final TextView tvQtyLabel;

  /**
   * Private, so instances come only from bind, after every field has been found non-null.
   */
  private ItemBatchViewBinding(@NonNull LinearLayout rootView, @NonNull EditText edtQtyValue,
      @NonNull ImageButton ibDecrease, @NonNull ImageButton ibIncrease,
      @NonNull LinearLayout llQty, @NonNull LinearLayout lltBatchRoot, @NonNull TextView tvBatch,
      @NonNull TextView tvBatchNo, @NonNull TextView tvExpDate, @NonNull TextView tvInstock,
      @NonNull TextView tvMfgDate, @NonNull TextView tvQtyLabel) {
    this.rootView = rootView;
    this.edtQtyValue = edtQtyValue;
    this.ibDecrease = ibDecrease;
    this.ibIncrease = ibIncrease;
    this.llQty = llQty;
    this.lltBatchRoot = lltBatchRoot;
    this.tvBatch = tvBatch;
    this.tvBatchNo = tvBatchNo;
    this.tvExpDate = tvExpDate;
    this.tvInstock = tvInstock;
    this.tvMfgDate = tvMfgDate;
    this.tvQtyLabel = tvQtyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_batch_view, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here, since
    // parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding that lookup's ID, which the code after the block
    // turns into the error message. Lookups run in the order written, so only the first missing ID
    // is reported.
    missingId: {
      id = R.id.edt_qty_value;
      EditText edtQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (edtQtyValue == null) {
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

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      // This cast sits between lookups. It runs only after ll_qty is found and before tv_batch is
      // checked. So with a wrong root type and all children present, the result is a
      // ClassCastException. With ib_decrease missing, the missing-ID exception comes first and the
      // cast never runs.
      LinearLayout lltBatchRoot = (LinearLayout) rootView;

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_batch_no;
      TextView tvBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNo == null) {
        break missingId;
      }

      id = R.id.tv_exp_date;
      TextView tvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.id.tv_instock;
      TextView tvInstock = ViewBindings.findChildViewById(rootView, id);
      if (tvInstock == null) {
        break missingId;
      }

      id = R.id.tv_mfg_date;
      TextView tvMfgDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMfgDate == null) {
        break missingId;
      }

      id = R.id.tv_qty_label;
      TextView tvQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time for rootView, giving the same object
      // lltBatchRoot already holds.
      return new ItemBatchViewBinding((LinearLayout) rootView, edtQtyValue, ibDecrease, ibIncrease,
          llQty, lltBatchRoot, tvBatch, tvBatchNo, tvExpDate, tvInstock, tvMfgDate, tvQtyLabel);
    }
    // Only reached through a break; the resource name makes the message say which layout ID is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
