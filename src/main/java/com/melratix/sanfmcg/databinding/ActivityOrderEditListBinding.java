/*
 * Binds the four views of the activity_order_edit_list layout to typed final fields on a
 * RelativeLayout root. inflate creates the layout, optionally adds it to a parent, and then calls
 * bind, which finds each child by id and builds the instance only when all four are present;
 * otherwise it throws, naming the first missing id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityOrderEditListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibEditOrder;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvProductName;

  private ActivityOrderEditListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibEditOrder, @NonNull TextView tvOrderId, @NonNull TextView tvOrderValue,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ibEditOrder = ibEditOrder;
    this.tvOrderId = tvOrderId;
    this.tvOrderValue = tvOrderValue;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderEditListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On a break, id still holds the id being searched for, which the code after the block turns
    // into an error message.
    missingId: {
      // Lookups run in field order, so when both ib_edit_order and tv_product_name are missing,
      // only ib_edit_order is reported.
      id = R.id.ib_edit_order;
      ImageButton ibEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (ibEditOrder == null) {
        break missingId;
      }

      id = R.id.tv_orderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_value;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root class throws
      // ClassCastException.
      return new ActivityOrderEditListBinding((RelativeLayout) rootView, ibEditOrder, tvOrderId,
          tvOrderValue, tvProductName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
