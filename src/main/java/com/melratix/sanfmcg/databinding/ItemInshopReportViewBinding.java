/*
 * Binds the item_inshop_report_view layout, a LinearLayout root holding a header container and
 * four text views, to typed fields. inflate leads into bind, which looks up the five children in
 * order and either builds the binding with all of them non-null or throws a NullPointerException
 * naming the first id it could not find.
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

public final class ItemInshopReportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvClQty;

  @NonNull
  public final TextView tvOpQty;

  @NonNull
  public final TextView tvPname;

  @NonNull
  public final TextView tvSaleQty;

  private ItemInshopReportViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHead, @NonNull TextView tvClQty, @NonNull TextView tvOpQty,
      @NonNull TextView tvPname, @NonNull TextView tvSaleQty) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.tvClQty = tvClQty;
    this.tvOpQty = tvOpQty;
    this.tvPname = tvPname;
    this.tvSaleQty = tvSaleQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInshopReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInshopReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; the root is added to it afterwards,
    // and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_inshop_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInshopReportViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Each id is set before its lookup so a break leaves it naming that view; if tv_op_qty is
      // absent, ll_head and tv_cl_qty pass and id ends as R.id.tv_op_qty.
      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_cl_qty;
      TextView tvClQty = ViewBindings.findChildViewById(rootView, id);
      if (tvClQty == null) {
        break missingId;
      }

      id = R.id.tv_op_qty;
      TextView tvOpQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOpQty == null) {
        break missingId;
      }

      id = R.id.tv_pname;
      TextView tvPname = ViewBindings.findChildViewById(rootView, id);
      if (tvPname == null) {
        break missingId;
      }

      id = R.id.tv_sale_qty;
      TextView tvSaleQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleQty == null) {
        break missingId;
      }

      // Unlike the children, the root is not looked up; this cast throws ClassCastException if it
      // is not a LinearLayout.
      return new ItemInshopReportViewBinding((LinearLayout) rootView, llHead, tvClQty, tvOpQty,
          tvPname, tvSaleQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
