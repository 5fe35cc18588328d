/*
 * Binds the item_pri_return_entry layout to typed view fields for one row. inflate builds the view
 * tree and passes its root to bind, which looks up nine required descendants by id in a fixed
 * order. If all nine are found, bind builds an instance holding them; if any is missing, it throws
 * and names the first missing id. The fields are final and only bind calls the private
 * constructor, so every instance holds all its views.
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

public final class ItemPriReturnEntryBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and handed out by getRoot() typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etBatchNo;

  @NonNull
  public final EditText etCase;

  @NonNull
  public final EditText etPiece;

  @NonNull
  public final LinearLayout llBatchAndDate;

  @NonNull
  public final LinearLayout llLoadUnload;

  @NonNull
  public final TextView tvClaimType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvStockType;

  /**
   * Stores views that bind has already checked for null; it makes no checks of its own.
   */
  private ItemPriReturnEntryBinding(@NonNull CardView rootView, @NonNull EditText etBatchNo,
      @NonNull EditText etCase, @NonNull EditText etPiece,
      @NonNull LinearLayout llBatchAndDate, @NonNull LinearLayout llLoadUnload,
      @NonNull TextView tvClaimType, @NonNull TextView tvDate, @NonNull TextView tvProduct,
      @NonNull TextView tvStockType) {
    this.rootView = rootView;
    this.etBatchNo = etBatchNo;
    this.etCase = etCase;
    this.etPiece = etPiece;
    this.llBatchAndDate = llBatchAndDate;
    this.llLoadUnload = llLoadUnload;
    this.tvClaimType = tvClaimType;
    this.tvDate = tvDate;
    this.tvProduct = tvProduct;
    this.tvStockType = tvStockType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriReturnEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the XML root's layout_ attributes yield no layout params until
    // the row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriReturnEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root rather than the parent; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_pri_return_entry, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriReturnEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView; the order here decides which id is
      // reported when several views are missing.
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

      id = R.id.et_piece;
      EditText etPiece = ViewBindings.findChildViewById(rootView, id);
      if (etPiece == null) {
        break missingId;
      }

      id = R.id.ll_batch_and_date;
      LinearLayout llBatchAndDate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchAndDate == null) {
        break missingId;
      }

      id = R.id.ll_load_unload;
      LinearLayout llLoadUnload = ViewBindings.findChildViewById(rootView, id);
      if (llLoadUnload == null) {
        break missingId;
      }

      id = R.id.tv_claim_type;
      TextView tvClaimType = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_stock_type;
      TextView tvStockType = ViewBindings.findChildViewById(rootView, id);
      if (tvStockType == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a CardView.
      return new ItemPriReturnEntryBinding((CardView) rootView, etBatchNo, etCase, etPiece,
          llBatchAndDate, llLoadUnload, tvClaimType, tvDate, tvProduct, tvStockType);
    }
    // Example: with et_batch_no found but et_case absent, id still holds R.id.et_case, so the
    // message ends with that id's full resource name in package:id/et_case form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
