/*
 * Binds the claim-gift layout's two CardViews, cvProductBilled and cvSalesSlab, under a
 * RelativeLayout root. inflate loads R.layout.fragment_claim_gift and calls bind, which finds both
 * cards by ID and fails with a NullPointerException naming the first one missing.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentClaimGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvProductBilled;

  @NonNull
  public final CardView cvSalesSlab;

  private FragmentClaimGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvProductBilled, @NonNull CardView cvSalesSlab) {
    this.rootView = rootView;
    this.cvProductBilled = cvProductBilled;
    this.cvSalesSlab = cvSalesSlab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_claim_gift, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimGiftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path on the first missing view.
    int id;
    // If cv_product_billed is missing, the break comes before cv_sales_slab is searched, so only
    // the first is reported even when both are absent.
    missingId: {
      id = R.id.cv_product_billed;
      CardView cvProductBilled = ViewBindings.findChildViewById(rootView, id);
      if (cvProductBilled == null) {
        break missingId;
      }

      id = R.id.cv_sales_slab;
      CardView cvSalesSlab = ViewBindings.findChildViewById(rootView, id);
      if (cvSalesSlab == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentClaimGiftBinding((RelativeLayout) rootView, cvProductBilled, cvSalesSlab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
