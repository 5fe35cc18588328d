/*
 * Holds typed references to the views of the activity_pri_sale_return_entry layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind finds each required child by ID in a fixed order and builds the holder only once
 * all twenty-seven are found. If any lookup fails, bind throws a NullPointerException naming the
 * missing ID's resource name rather than returning a partly filled holder. All fields are final
 * and set once in the private constructor, so a holder always reflects the tree it was bound to.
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

/**
 * Implements ViewBinding so generic code can get the root through getRoot; the layout's root must
 * be a RelativeLayout because bind casts it to that type.
 */
public final class ActivityPriSaleReturnEntryBinding implements ViewBinding {
  /**
   * Kept private; callers reach the tree through getRoot, which returns this same view typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnNo1;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUnload;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final CardView cvDistributors;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final CardView cvRetailer;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final TextView headLabel;

  /**
   * Typed RelativeLayout, like pl, unlike the LinearLayout fields around it; bind assigns the
   * found view straight to this type.
   */
  @NonNull
  public final RelativeLayout llDistHead;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LinearLayout llSelectFrom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llYesNo;

  @NonNull
  public final LinearLayout llYesNo1;

  @NonNull
  public final RelativeLayout pl;

  @NonNull
  public final RecyclerView rvClosingStock;

  @NonNull
  public final TextView tvAlrertMsg;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvDistributors;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRejectedMsg;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvRetailerLabel;

  /**
   * Private so the only way to get a holder is through bind, which has already checked every
   * argument for null.
   */
  private ActivityPriSaleReturnEntryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnNo1, @NonNull Button btnSave, @NonNull Button btnUnload,
      @NonNull Button btnYes, @NonNull CardView cvDistributors, @NonNull CardView cvHeadQuarters,
      @NonNull CardView cvRetailer, @NonNull EditText etSearchProduct,
      @NonNull TextView headLabel, @NonNull RelativeLayout llDistHead,
      @NonNull LinearLayout llHeadquarters, @NonNull LinearLayout llRetailer,
      @NonNull LinearLayout llSelectFrom, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llYesNo, @NonNull LinearLayout llYesNo1, @NonNull RelativeLayout pl,
      @NonNull RecyclerView rvClosingStock, @NonNull TextView tvAlrertMsg,
      @NonNull TextView tvDistributorLabel, @NonNull TextView tvDistributors,
      @NonNull TextView tvHeadquarters, @NonNull TextView tvNoData,
      @NonNull TextView tvRejectedMsg, @NonNull TextView tvRetailer,
      @NonNull TextView tvRetailerLabel) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnNo1 = btnNo1;
    this.btnSave = btnSave;
    this.btnUnload = btnUnload;
    this.btnYes = btnYes;
    this.cvDistributors = cvDistributors;
    this.cvHeadQuarters = cvHeadQuarters;
    this.cvRetailer = cvRetailer;
    this.etSearchProduct = etSearchProduct;
    this.headLabel = headLabel;
    this.llDistHead = llDistHead;
    this.llHeadquarters = llHeadquarters;
    this.llRetailer = llRetailer;
    this.llSelectFrom = llSelectFrom;
    this.llTop = llTop;
    this.llYesNo = llYesNo;
    this.llYesNo1 = llYesNo1;
    this.pl = pl;
    this.rvClosingStock = rvClosingStock;
    this.tvAlrertMsg = tvAlrertMsg;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvDistributors = tvDistributors;
    this.tvHeadquarters = tvHeadquarters;
    this.tvNoData = tvNoData;
    this.tvRejectedMsg = tvRejectedMsg;
    this.tvRetailer = tvRetailer;
    this.tvRetailerLabel = tvRetailerLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that was passed to bind, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPriSaleReturnEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriSaleReturnEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // separately below. Because attachToRoot is false, inflate returns the layout's own root, so
    // bind receives that root rather than the parent.
    View root = inflater.inflate(R.layout.activity_pri_sale_return_entry, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, otherwise addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriSaleReturnEntryBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the ID that was not
    // found and the message below can name it.
    int id;
    // Labelled block: each failed lookup breaks out to the throw after it, and the block itself
    // ends in a return, so the throw is reached only through a break.
    missingId: {
      id = R.id.btn_no;
      // Lookups run in this fixed order and stop at the first missing view, so only the earliest
      // missing ID is reported. For example, if btn_save and pl are both absent, btn_no and
      // btn_no1 are found, the break happens at btn_save, and the message names btn_save alone.
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_no1;
      Button btnNo1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNo1 == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_unload;
      Button btnUnload = ViewBindings.findChildViewById(rootView, id);
      if (btnUnload == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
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

      id = R.id.cv_retailer;
      CardView cvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (cvRetailer == null) {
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

      id = R.id.ll_dist_head;
      // The result is assigned straight to RelativeLayout, so a view of another class under this
      // ID fails with a ClassCastException here rather than at the null check.
      RelativeLayout llDistHead = ViewBindings.findChildViewById(rootView, id);
      if (llDistHead == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
        break missingId;
      }

      id = R.id.ll_retailer;
      LinearLayout llRetailer = ViewBindings.findChildViewById(rootView, id);
      if (llRetailer == null) {
        break missingId;
      }

      id = R.id.ll_select_from;
      LinearLayout llSelectFrom = ViewBindings.findChildViewById(rootView, id);
      if (llSelectFrom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_yes_no;
      LinearLayout llYesNo = ViewBindings.findChildViewById(rootView, id);
      if (llYesNo == null) {
        break missingId;
      }

      id = R.id.ll_yes_no1;
      LinearLayout llYesNo1 = ViewBindings.findChildViewById(rootView, id);
      if (llYesNo1 == null) {
        break missingId;
      }

      id = R.id.pl;
      RelativeLayout pl = ViewBindings.findChildViewById(rootView, id);
      if (pl == null) {
        break missingId;
      }

      id = R.id.rv_closing_stock;
      RecyclerView rvClosingStock = ViewBindings.findChildViewById(rootView, id);
      if (rvClosingStock == null) {
        break missingId;
      }

      id = R.id.tv_alrert_msg;
      TextView tvAlrertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlrertMsg == null) {
        break missingId;
      }

      id = R.id.tv_distributor_label;
      TextView tvDistributorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorLabel == null) {
        break missingId;
      }

      id = R.id.tv_distributors;
      TextView tvDistributors = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributors == null) {
        break missingId;
      }

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_rejected_msg;
      TextView tvRejectedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedMsg == null) {
        break missingId;
      }

      id = R.id.tv_retailer;
      TextView tvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailer == null) {
        break missingId;
      }

      id = R.id.tv_retailer_label;
      TextView tvRetailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerLabel == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all children are found; a root of another
      // type throws a ClassCastException here, not the missing-view error.
      return new ActivityPriSaleReturnEntryBinding((RelativeLayout) rootView, btnNo, btnNo1,
          btnSave, btnUnload, btnYes, cvDistributors, cvHeadQuarters, cvRetailer, etSearchProduct,
          headLabel, llDistHead, llHeadquarters, llRetailer, llSelectFrom, llTop, llYesNo,
          llYesNo1, pl, rvClosingStock, tvAlrertMsg, tvDistributorLabel, tvDistributors,
          tvHeadquarters, tvNoData, tvRejectedMsg, tvRetailer, tvRetailerLabel);
    }
    // getResourceName turns the numeric ID into its readable resource name so the message
    // identifies the view; it throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
