/*
 * Binds the item_expense_sfc_data layout, whose root is a CardView, to six typed child views plus
 * the root. The inflate methods inflate the layout and then call bind. bind treats the root itself
 * as cvBg, checks the remaining six ids in order, and throws with the name of the first id it
 * cannot find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemExpenseSfcDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvClaimAmount;

  @NonNull
  public final TextView tvClaimStatus;

  @NonNull
  public final TextView tvExpenseDate;

  @NonNull
  public final TextView tvViewExpenseData;

  @NonNull
  public final View vLine1;

  /**
   * Receives the root twice, once as rootView and once as cvBg, so both fields point at one
   * CardView.
   */
  private ItemExpenseSfcDataBinding(@NonNull CardView rootView, @NonNull CardView cvBg,
      @NonNull ImageView ivView, @NonNull TextView tvClaimAmount, @NonNull TextView tvClaimStatus,
      @NonNull TextView tvExpenseDate, @NonNull TextView tvViewExpenseData, @NonNull View vLine1) {
    this.rootView = rootView;
    this.cvBg = cvBg;
    this.ivView = ivView;
    this.tvClaimAmount = tvClaimAmount;
    this.tvClaimStatus = tvClaimStatus;
    this.tvExpenseDate = tvExpenseDate;
    this.tvViewExpenseData = tvViewExpenseData;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenseSfcDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ItemExpenseSfcDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the returned root is always this layout's
    // CardView and not the parent.
    View root = inflater.inflate(R.layout.item_expense_sfc_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpenseSfcDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Taken straight from the root, so cvBg can never be the missing id. A root that is not a
      // CardView fails here with a ClassCastException, before any lookup runs.
      CardView cvBg = (CardView) rootView;

      // If iv_view is absent, the block is left at once and the error names id/iv_view, even if
      // later ids are also absent.
      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tv_claim_amount;
      TextView tvClaimAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimAmount == null) {
        break missingId;
      }

      id = R.id.tv_claim_status;
      TextView tvClaimStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimStatus == null) {
        break missingId;
      }

      id = R.id.tv_expense_date;
      TextView tvExpenseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseDate == null) {
        break missingId;
      }

      id = R.id.tv_view_expense_data;
      TextView tvViewExpenseData = ViewBindings.findChildViewById(rootView, id);
      if (tvViewExpenseData == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      return new ItemExpenseSfcDataBinding((CardView) rootView, cvBg, ivView, tvClaimAmount,
          tvClaimStatus, tvExpenseDate, tvViewExpenseData, vLine1);
    }
    // getResourceName gives the full package:type/entry name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
