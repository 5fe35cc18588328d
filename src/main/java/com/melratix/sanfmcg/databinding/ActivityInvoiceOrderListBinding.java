/*
 * Builds a typed holder for the invoice order list layout, whose root is a LinearLayout holding a
 * Go button, an order-number card, an order text view, a retailer search field, a search icon and
 * a selection RecyclerView. Both inflate overloads create the view tree and pass it to bind. bind
 * looks up each child by id and returns the holder, or throws if any child is absent. Callers then
 * use getRoot for the screen content and the public fields for the children.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityInvoiceOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final CardView cvOrderNo;

  @NonNull
  public final TextView editOrder;

  @NonNull
  public final EditText etSearchRetailer;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvSelectionList;

  private ActivityInvoiceOrderListBinding(@NonNull LinearLayout rootView, @NonNull Button btnGo,
      @NonNull CardView cvOrderNo, @NonNull TextView editOrder, @NonNull EditText etSearchRetailer,
      @NonNull ImageView ivSearch, @NonNull RecyclerView rvSelectionList) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.cvOrderNo = cvOrderNo;
    this.editOrder = editOrder;
    this.etSearchRetailer = etSearchRetailer;
    this.ivSearch = ivSearch;
    this.rvSelectionList = rvSelectionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view, so bind always receives the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_invoice_order_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the one-argument inflate avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceOrderListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cv_order_no;
      CardView cvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderNo == null) {
        break missingId;
      }

      id = R.id.edit_order;
      TextView editOrder = ViewBindings.findChildViewById(rootView, id);
      if (editOrder == null) {
        break missingId;
      }

      id = R.id.et_search_retailer;
      EditText etSearchRetailer = ViewBindings.findChildViewById(rootView, id);
      if (etSearchRetailer == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_selection_list;
      RecyclerView rvSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectionList == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityInvoiceOrderListBinding((LinearLayout) rootView, btnGo, cvOrderNo,
          editOrder, etSearchRetailer, ivSearch, rvSelectionList);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if edit_order is absent the search stops there and et_search_retailer is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
