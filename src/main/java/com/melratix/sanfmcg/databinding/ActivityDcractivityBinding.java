/*
 * Binds the layout R.layout.activity_dcractivity, whose root is a RelativeLayout, to typed fields:
 * two buttons, four edit texts, a retailer container, a nested scroll view, a recycler view and a
 * label. inflate builds the tree and passes it to bind. bind finds every child by id and only then
 * calls the private constructor, so a returned binding never holds a null view.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityDcractivityBinding implements ViewBinding {
  /**
   * Root kept private; getRoot returns it typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCallsMade;

  @NonNull
  public final EditText etLinesSold;

  @NonNull
  public final EditText etProductiveCalls;

  @NonNull
  public final EditText etSalesValue;

  @NonNull
  public final LinearLayout llRetailerContainer;

  /**
   * Found by id like the other views, so it is a view inside the root, not the root itself.
   */
  @NonNull
  public final NestedScrollView nsRoot;

  @NonNull
  public final RecyclerView rvSelectionList;

  @NonNull
  public final TextView tvRetailerOrderLabel;

  private ActivityDcractivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnSubmit, @NonNull EditText etCallsMade, @NonNull EditText etLinesSold,
      @NonNull EditText etProductiveCalls, @NonNull EditText etSalesValue,
      @NonNull LinearLayout llRetailerContainer, @NonNull NestedScrollView nsRoot,
      @NonNull RecyclerView rvSelectionList, @NonNull TextView tvRetailerOrderLabel) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSubmit = btnSubmit;
    this.etCallsMade = etCallsMade;
    this.etLinesSold = etLinesSold;
    this.etProductiveCalls = etProductiveCalls;
    this.etSalesValue = etSalesValue;
    this.llRetailerContainer = llRetailerContainer;
    this.nsRoot = nsRoot;
    this.rvSelectionList = rvSelectionList;
    this.tvRetailerOrderLabel = tvRetailerOrderLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDcractivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back unattached, and its layout_ attributes
    // have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDcractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the view returned is the layout root. When attaching is
    // requested, addView does it afterwards, and the view keeps the layout params it got from
    // parent during inflation.
    View root = inflater.inflate(R.layout.activity_dcractivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDcractivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order btn_add, btn_submit, the four edit texts, then the containers and
    // the label. The first absent id in that order is the one reported, even if later ones are
    // missing too.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_calls_made;
      EditText etCallsMade = ViewBindings.findChildViewById(rootView, id);
      if (etCallsMade == null) {
        break missingId;
      }

      id = R.id.et_lines_sold;
      EditText etLinesSold = ViewBindings.findChildViewById(rootView, id);
      if (etLinesSold == null) {
        break missingId;
      }

      id = R.id.et_productive_calls;
      EditText etProductiveCalls = ViewBindings.findChildViewById(rootView, id);
      if (etProductiveCalls == null) {
        break missingId;
      }

      id = R.id.et_sales_value;
      EditText etSalesValue = ViewBindings.findChildViewById(rootView, id);
      if (etSalesValue == null) {
        break missingId;
      }

      id = R.id.ll_retailer_container;
      LinearLayout llRetailerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRetailerContainer == null) {
        break missingId;
      }

      id = R.id.ns_root;
      NestedScrollView nsRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsRoot == null) {
        break missingId;
      }

      id = R.id.rv_selection_list;
      RecyclerView rvSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectionList == null) {
        break missingId;
      }

      id = R.id.tv_retailer_order_label;
      TextView tvRetailerOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerOrderLabel == null) {
        break missingId;
      }

      // The binding is built only from views found in this tree, with the root cast to match the
      // getRoot type.
      return new ActivityDcractivityBinding((RelativeLayout) rootView, btnAdd, btnSubmit,
          etCallsMade, etLinesSold, etProductiveCalls, etSalesValue, llRetailerContainer, nsRoot,
          rvSelectionList, tvRetailerOrderLabel);
    }
    // Turns the failing id into its package:id/entry name for the message; for example, it ends in
    // id/et_sales_value when only that edit text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
