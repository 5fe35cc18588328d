/*
 * Gives typed access to the views of the item_advance_and_credit_list layout: one CheckBox and
 * four TextViews under a LinearLayout root. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks the five ids up in a fixed order and builds the holder only if all are
 * found, otherwise throwing a NullPointerException that names the first missing id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemAdvanceAndCreditListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbUseAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalAmt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEntryBy;

  private ItemAdvanceAndCreditListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbUseAmount, @NonNull TextView tvAmount, @NonNull TextView tvBalAmt,
      @NonNull TextView tvDate, @NonNull TextView tvEntryBy) {
    this.rootView = rootView;
    this.cbUseAmount = cbUseAmount;
    this.tvAmount = tvAmount;
    this.tvBalAmt = tvBalAmt;
    this.tvDate = tvDate;
    this.tvEntryBy = tvEntryBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvanceAndCreditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvanceAndCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; addView below attaches it
    // instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_advance_and_credit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvanceAndCreditListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A null lookup breaks out of this block past the return, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.cb_use_amount;
      CheckBox cbUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (cbUseAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bal_amt;
      TextView tvBalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvBalAmt == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_entry_by;
      TextView tvEntryBy = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryBy == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout.
      return new ItemAdvanceAndCreditListBinding((LinearLayout) rootView, cbUseAmount, tvAmount,
          tvBalAmt, tvDate, tvEntryBy);
    }
    // Example: if cb_use_amount and tv_amount are found but tv_bal_amt is not, the message ends
    // with the resource name for id/tv_bal_amt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
