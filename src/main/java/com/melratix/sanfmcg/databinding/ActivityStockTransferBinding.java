/*
 * Gives typed access to the stock transfer layout: a save button, four cards, a search field, a
 * list, and LinearLayouts and labels named for transfer-from, transfer-to, distributor and
 * headquarters. inflate builds R.layout.activity_stock_transfer and hands its root to bind. bind
 * finds each of the 21 required children by id in a fixed order and throws with the resource name
 * of the first one absent, so a returned binding has every field set. The private constructor
 * writes the final fields once, and getRoot returns the top RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityStockTransferBinding implements ViewBinding {
  /**
   * Top view of the layout, reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the btn_save id that the stock-loading binding also looks up; bind searches only below
   * this layout's root, so the two never clash.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cvDistributors;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final CardView cvTransferFrom;

  @NonNull
  public final CardView cvTransferTo;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final TextView headLabel;

  @NonNull
  public final LinearLayout llDistributor;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout llTransferFrom;

  @NonNull
  public final LinearLayout llTransferTo;

  @NonNull
  public final RecyclerView rvClosingStock;

  @NonNull
  public final TextView tvDistLabel;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvRejectedMsg;

  @NonNull
  public final TextView tvTransferFrom;

  @NonNull
  public final TextView tvTransferLabel;

  @NonNull
  public final TextView tvTransferTo;

  @NonNull
  public final TextView tvTransferToLabel;

  /**
   * Private so that only bind builds instances, once each argument is known to be non-null; it
   * stores references and checks nothing itself.
   */
  private ActivityStockTransferBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull CardView cvDistributors, @NonNull CardView cvHeadQuarters,
      @NonNull CardView cvTransferFrom, @NonNull CardView cvTransferTo,
      @NonNull EditText etSearchProduct, @NonNull TextView headLabel,
      @NonNull LinearLayout llDistributor, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llHeadquarters, @NonNull LinearLayout llTransferFrom,
      @NonNull LinearLayout llTransferTo, @NonNull RecyclerView rvClosingStock,
      @NonNull TextView tvDistLabel, @NonNull TextView tvDistributor,
      @NonNull TextView tvHeadquarters, @NonNull TextView tvRejectedMsg,
      @NonNull TextView tvTransferFrom, @NonNull TextView tvTransferLabel,
      @NonNull TextView tvTransferTo, @NonNull TextView tvTransferToLabel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvDistributors = cvDistributors;
    this.cvHeadQuarters = cvHeadQuarters;
    this.cvTransferFrom = cvTransferFrom;
    this.cvTransferTo = cvTransferTo;
    this.etSearchProduct = etSearchProduct;
    this.headLabel = headLabel;
    this.llDistributor = llDistributor;
    this.llHead = llHead;
    this.llHeadquarters = llHeadquarters;
    this.llTransferFrom = llTransferFrom;
    this.llTransferTo = llTransferTo;
    this.rvClosingStock = rvClosingStock;
    this.tvDistLabel = tvDistLabel;
    this.tvDistributor = tvDistributor;
    this.tvHeadquarters = tvHeadquarters;
    this.tvRejectedMsg = tvRejectedMsg;
    this.tvTransferFrom = tvTransferFrom;
    this.tvTransferLabel = tvTransferLabel;
    this.tvTransferTo = tvTransferTo;
    this.tvTransferToLabel = tvTransferToLabel;
  }

  /**
   * Returns the RelativeLayout passed to bind, narrowed from the interface's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: with no parent, the root gets no parent layout params and is not added
   * anywhere.
   */
  @NonNull
  public static ActivityStockTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ActivityStockTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_transfer, parent, false);
    // Attaching after inflating with false keeps root as the layout's own top view; letting
    // inflate attach would return the parent, and bind would look in the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup so that, on the first null, the break leaves id naming
   * that view. For example, if only tv_transfer_to_label is absent, all 20 earlier lookups succeed
   * and the message names that last id. Views are checked in field order, so when several are
   * absent only the earliest is reported.
   */
  @NonNull
  public static ActivityStockTransferBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_save;
      // The lookup result is cast to the field's type at assignment, so a view of the wrong class
      // under this id throws ClassCastException instead of breaking out.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_distributors;
      CardView cvDistributors = ViewBindings.findChildViewById(rootView, id);
      if (cvDistributors == null) {
        break missingId;
      }

      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.cv_transfer_from;
      CardView cvTransferFrom = ViewBindings.findChildViewById(rootView, id);
      if (cvTransferFrom == null) {
        break missingId;
      }

      id = R.id.cv_transfer_to;
      CardView cvTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (cvTransferTo == null) {
        break missingId;
      }

      id = R.id.et_search_product;
      EditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProduct == null) {
        break missingId;
      }

      id = R.id.head_label;
      TextView headLabel = ViewBindings.findChildViewById(rootView, id);
      if (headLabel == null) {
        break missingId;
      }

      id = R.id.ll_distributor;
      LinearLayout llDistributor = ViewBindings.findChildViewById(rootView, id);
      if (llDistributor == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
        break missingId;
      }

      id = R.id.ll_transfer_from;
      LinearLayout llTransferFrom = ViewBindings.findChildViewById(rootView, id);
      if (llTransferFrom == null) {
        break missingId;
      }

      id = R.id.ll_transfer_to;
      LinearLayout llTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (llTransferTo == null) {
        break missingId;
      }

      id = R.id.rv_closing_stock;
      RecyclerView rvClosingStock = ViewBindings.findChildViewById(rootView, id);
      if (rvClosingStock == null) {
        break missingId;
      }

      id = R.id.tv_dist_label;
      TextView tvDistLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistLabel == null) {
        break missingId;
      }

      id = R.id.tv_distributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
        break missingId;
      }

      id = R.id.tv_rejected_msg;
      TextView tvRejectedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedMsg == null) {
        break missingId;
      }

      id = R.id.tv_transfer_from;
      TextView tvTransferFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferFrom == null) {
        break missingId;
      }

      id = R.id.tv_transfer_label;
      TextView tvTransferLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferLabel == null) {
        break missingId;
      }

      id = R.id.tv_transfer_to;
      TextView tvTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTo == null) {
        break missingId;
      }

      id = R.id.tv_transfer_to_label;
      TextView tvTransferToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferToLabel == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityStockTransferBinding((RelativeLayout) rootView, btnSave, cvDistributors,
          cvHeadQuarters, cvTransferFrom, cvTransferTo, etSearchProduct, headLabel, llDistributor,
          llHead, llHeadquarters, llTransferFrom, llTransferTo, rvClosingStock, tvDistLabel,
          tvDistributor, tvHeadquarters, tvRejectedMsg, tvTransferFrom, tvTransferLabel,
          tvTransferTo, tvTransferToLabel);
    }
    // Reached only through a break; getResourceName gives the id's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type covers every absent view, so only the message tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
