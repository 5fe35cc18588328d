/*
 * Binds the item_competitor layout, whose root is a CardView, to typed fields. These are a nested
 * CardView, three EditTexts, an ImageView and two TextViews, plus the root itself again as
 * baseCard. Both inflate methods hand the inflated root to bind. bind finds each child by id,
 * throws a NullPointerException naming the first absent id, and otherwise builds the binding
 * through the private constructor.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemCompetitorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView. bind takes it from the root cast rather than from a lookup, so it
   * can never be missing.
   */
  @NonNull
  public final CardView baseCard;

  @NonNull
  public final CardView cvSupplier;

  @NonNull
  public final EditText etCompetitorProductName;

  @NonNull
  public final EditText etProductPrice;

  @NonNull
  public final EditText etQtyValue;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvValue;

  private ItemCompetitorBinding(@NonNull CardView rootView, @NonNull CardView baseCard,
      @NonNull CardView cvSupplier, @NonNull EditText etCompetitorProductName,
      @NonNull EditText etProductPrice, @NonNull EditText etQtyValue, @NonNull ImageView ivDelete,
      @NonNull TextView tvCompanyName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.baseCard = baseCard;
    this.cvSupplier = cvSupplier;
    this.etCompetitorProductName = etCompetitorProductName;
    this.etProductPrice = etProductPrice;
    this.etQtyValue = etQtyValue;
    this.ivDelete = ivDelete;
    this.tvCompanyName = tvCompanyName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams. Attaching stays false so
    // that bind receives the card itself and not the parent.
    View root = inflater.inflate(R.layout.item_competitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView. If it is not, the first statement throws ClassCastException
   * before any lookup runs.
   */
  @NonNull
  public static ItemCompetitorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    missingId: {
      // No id is set and no break can happen here. id is first assigned by the next step, so every
      // break path leaves id with a defined value.
      CardView baseCard = (CardView) rootView;

      // Lookups run in declaration order. If cv_supplier and et_competitor_product_name are found
      // but et_product_price is not, the break leaves id at R.id.et_product_price.
      id = R.id.cv_supplier;
      CardView cvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (cvSupplier == null) {
        break missingId;
      }

      id = R.id.et_competitor_product_name;
      EditText etCompetitorProductName = ViewBindings.findChildViewById(rootView, id);
      if (etCompetitorProductName == null) {
        break missingId;
      }

      id = R.id.et_product_price;
      EditText etProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (etProductPrice == null) {
        break missingId;
      }

      id = R.id.et_qty_value;
      EditText etQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (etQtyValue == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // rootView and baseCard are passed as one and the same instance.
      return new ItemCompetitorBinding((CardView) rootView, baseCard, cvSupplier,
          etCompetitorProductName, etProductPrice, etQtyValue, ivDelete, tvCompanyName, tvValue);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
