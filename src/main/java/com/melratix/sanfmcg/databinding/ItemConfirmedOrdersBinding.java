/*
 * Binds the item_confirmed_orders layout, rooted in a RelativeLayout, to a LinearLayout and seven
 * TextViews. Callers inflate through either inflate overload, or pass an existing view to bind.
 * Every path ends in bind, which resolves the eight children by id in order and throws on the
 * first one missing. The fields are final and set once by the private constructor.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemConfirmedOrdersBinding implements ViewBinding {
  /**
   * The top view of the tree. getRoot exposes it with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rowReport;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDis;

  @NonNull
  public final TextView txtOrder;

  @NonNull
  public final TextView txtRetailer;

  @NonNull
  public final TextView txtSerial;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so that the only way to build a binding is through bind's full set of lookups.
   */
  private ItemConfirmedOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rowReport, @NonNull TextView txtDate, @NonNull TextView txtDis,
      @NonNull TextView txtOrder, @NonNull TextView txtRetailer, @NonNull TextView txtSerial,
      @NonNull TextView txtStatus, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.rowReport = rowReport;
    this.txtDate = txtDate;
    this.txtDis = txtDis;
    this.txtOrder = txtOrder;
    this.txtRetailer = txtRetailer;
    this.txtSerial = txtSerial;
    this.txtStatus = txtStatus;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmedOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmedOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for LayoutParams. Attaching is done separately so that
    // bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_confirmed_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView for the eight children. rootView must be a RelativeLayout, or the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static ItemConfirmedOrdersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    missingId: {
      // Each lookup records its id first. If row_report and txt_date are found but txt_dis is not,
      // control leaves the block with id set to R.id.txt_dis.
      id = R.id.row_report;
      LinearLayout rowReport = ViewBindings.findChildViewById(rootView, id);
      if (rowReport == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_dis;
      TextView txtDis = ViewBindings.findChildViewById(rootView, id);
      if (txtDis == null) {
        break missingId;
      }

      id = R.id.txt_order;
      TextView txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      id = R.id.txt_retailer;
      TextView txtRetailer = ViewBindings.findChildViewById(rootView, id);
      if (txtRetailer == null) {
        break missingId;
      }

      id = R.id.txt_serial;
      TextView txtSerial = ViewBindings.findChildViewById(rootView, id);
      if (txtSerial == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ItemConfirmedOrdersBinding((RelativeLayout) rootView, rowReport, txtDate, txtDis,
          txtOrder, txtRetailer, txtSerial, txtStatus, txtTotal);
    }
    // Reached only by a break. It maps the recorded id to its resource name so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
