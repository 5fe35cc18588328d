/*
 * Binds the item_primary_return_stock layout, whose top view must be a LinearLayout, to four typed
 * fields. inflate creates the tree and passes its root to bind, which finds each required
 * descendant by id in order. bind then either builds an instance or throws and names the first
 * missing id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemPrimaryReturnStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etReturnQty;

  @NonNull
  public final Spinner spReturnType;

  @NonNull
  public final TextView tvPdtNm;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private ItemPrimaryReturnStockBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRemarks, @NonNull EditText etReturnQty, @NonNull Spinner spReturnType,
      @NonNull TextView tvPdtNm) {
    this.rootView = rootView;
    this.etRemarks = etRemarks;
    this.etReturnQty = etReturnQty;
    this.spReturnType = spReturnType;
    this.tvPdtNm = tvPdtNm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrimaryReturnStockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML root's layout_ attributes give no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrimaryReturnStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned; addView below does the attaching,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_primary_return_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrimaryReturnStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_return_qty;
      EditText etReturnQty = ViewBindings.findChildViewById(rootView, id);
      if (etReturnQty == null) {
        break missingId;
      }

      // The generic lookup's result is checked against Spinner on assignment, so a view of another
      // type under this id throws ClassCastException here.
      id = R.id.sp_return_type;
      Spinner spReturnType = ViewBindings.findChildViewById(rootView, id);
      if (spReturnType == null) {
        break missingId;
      }

      id = R.id.tv_pdt_nm;
      TextView tvPdtNm = ViewBindings.findChildViewById(rootView, id);
      if (tvPdtNm == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new ItemPrimaryReturnStockBinding((LinearLayout) rootView, etRemarks, etReturnQty,
          spReturnType, tvPdtNm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
