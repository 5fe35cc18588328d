/*
 * Wraps the dialog_edit_price layout, a LinearLayout with a price EditText and two TextViews named
 * tittle and tvNewOrder, as typed public fields. The inflate overloads inflate the layout and pass
 * it to bind, which verifies all three ids before calling the private constructor and throws
 * naming the first view it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class DialogEditPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final TextView tvNewOrder;

  private DialogEditPriceBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrice,
      @NonNull TextView tittle, @NonNull TextView tvNewOrder) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.tittle = tittle;
    this.tvNewOrder = tvNewOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView does it afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPriceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Checks run et_price, tittle, tv_new_order; if et_price is absent, id stays R.id.et_price,
    // the other two are skipped and only et_price appears in the message.
    missingId: {
      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, R.id.et_price);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, R.id.tittle);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.tv_new_order;
      TextView tvNewOrder = ViewBindings.findChildViewById(rootView, R.id.tv_new_order);
      if (tvNewOrder == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and getRoot returns this same view.
      return new DialogEditPriceBinding((LinearLayout) rootView, etPrice, tittle, tvNewOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
