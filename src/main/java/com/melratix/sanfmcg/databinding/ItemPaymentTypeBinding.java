/*
 * Binds the payment type item, rooted at a CardView, to cvPaymentType, which is the root itself,
 * and to one text view found by id. bind casts the root before looking up the text view. It throws
 * a NullPointerException naming tv_payment_type if that view is absent.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvPaymentType;

  @NonNull
  public final TextView tvPaymentType;

  private ItemPaymentTypeBinding(@NonNull CardView rootView, @NonNull CardView cvPaymentType,
      @NonNull TextView tvPaymentType) {
    this.rootView = rootView;
    this.cvPaymentType = cvPaymentType;
    this.tvPaymentType = tvPaymentType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment follows if requested.
    View root = inflater.inflate(R.layout.item_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a non-CardView root throws ClassCastException before the text
      // lookup; id gets its value at the next step, before the single break that reads it.
      CardView cvPaymentType = (CardView) rootView;

      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      return new ItemPaymentTypeBinding((CardView) rootView, cvPaymentType, tvPaymentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
