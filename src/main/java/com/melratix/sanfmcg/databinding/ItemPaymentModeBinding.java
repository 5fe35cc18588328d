/*
 * Binds the payment mode item, rooted at a CardView, to a checkbox found by id and to the card
 * itself. bind makes only one lookup; if the checkbox is absent it throws a NullPointerException
 * naming that id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemPaymentModeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final CardView cvItems;

  private ItemPaymentModeBinding(@NonNull CardView rootView, @NonNull CheckBox cbSelect,
      @NonNull CardView cvItems) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.cvItems = cvItems;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here.
    View root = inflater.inflate(R.layout.item_payment_mode, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentModeBinding bind(@NonNull View rootView) {
    // Assigned only for cb_select, the single lookup, so any failure message names it.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The root card itself serves as the items card
      CardView cvItems = (CardView) rootView;

      // Both casts of rootView need a CardView root; otherwise ClassCastException is thrown.
      return new ItemPaymentModeBinding((CardView) rootView, cbSelect, cvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
