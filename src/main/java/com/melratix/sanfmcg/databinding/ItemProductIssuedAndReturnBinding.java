/*
 * Binds the item_product_issued_and_return layout to typed fields. Both inflate overloads create
 * the view tree and then pass its root to bind. bind finds four text views under a LinearLayout
 * root and stores them in final fields. Because every instance is built from a completed bind,
 * none of the fields can be null.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemProductIssuedAndReturnBinding implements ViewBinding {
  /**
   * This is the same object that bind received. getRoot returns it so a caller can place the row
   * in a parent or an adapter.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDamage;

  @NonNull
  public final TextView tvIssued;

  @NonNull
  public final TextView tvReturned;

  @NonNull
  public final TextView tvUomType;

  private ItemProductIssuedAndReturnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDamage, @NonNull TextView tvIssued, @NonNull TextView tvReturned,
      @NonNull TextView tvUomType) {
    this.rootView = rootView;
    this.tvDamage = tvDamage;
    this.tvIssued = tvIssued;
    this.tvReturned = tvReturned;
    this.tvUomType = tvUomType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductIssuedAndReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the branch below dereferences it
   * to add the view.
   */
  @NonNull
  public static ItemProductIssuedAndReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. This lets the inflater build layout params
    // from the parent, while the adding is left to the explicit branch below.
    View root = inflater.inflate(R.layout.item_product_issued_and_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductIssuedAndReturnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_damage;
      TextView tvDamage = ViewBindings.findChildViewById(rootView, id);
      if (tvDamage == null) {
        break missingId;
      }

      id = R.id.tv_issued;
      TextView tvIssued = ViewBindings.findChildViewById(rootView, id);
      if (tvIssued == null) {
        break missingId;
      }

      id = R.id.tv_returned;
      TextView tvReturned = ViewBindings.findChildViewById(rootView, id);
      if (tvReturned == null) {
        break missingId;
      }

      id = R.id.tv_uom_type;
      TextView tvUomType = ViewBindings.findChildViewById(rootView, id);
      if (tvUomType == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // fails here with ClassCastException.
      return new ItemProductIssuedAndReturnBinding((LinearLayout) rootView, tvDamage, tvIssued,
          tvReturned, tvUomType);
    }
    // After a break, id holds the last id assigned. For example, if tv_damage is found but
    // tv_issued is not, the message names tv_issued.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
