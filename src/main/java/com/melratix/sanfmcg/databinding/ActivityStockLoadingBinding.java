/*
 * Holds typed references to the required views of the stock-loading layout, so callers reach its
 * buttons, cards, search field, list and labels through fields instead of repeated lookups.
 * Instances come only from inflate or bind. inflate builds R.layout.activity_stock_loading and
 * hands the root to bind, which finds each of the 25 required children by id and throws on the
 * first one absent. A returned binding therefore has every field set. The private constructor
 * writes all references once into final fields, and getRoot returns the top RelativeLayout.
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

public final class ActivityStockLoadingBinding implements ViewBinding {
  /**
   * Top view of the layout; kept private and reached through getRoot, which the ViewBinding
   * interface requires.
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
  public final CardView cvVandet;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final TextView headLabel;

  /**
   * Typed as a RelativeLayout despite its prefix, so the layout must declare this id on a
   * RelativeLayout or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llDistHead;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout llSelectFrom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llVandetail;

  @NonNull
  public final LinearLayout llYesNo;

  @NonNull
  public final LinearLayout llYesNo1;

  @NonNull
  public final RelativeLayout pl;

  /**
   * Uses the same rv_closing_stock id as the transfer binding; ids are app-wide per name, but each
   * lookup in bind searches only below this layout's root.
   */
  @NonNull
  public final RecyclerView rvClosingStock;

  @NonNull
  public final TextView tvAlrertMsg;

  @NonNull
  public final TextView tvDistributors;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRejectedMsg;

  @NonNull
  public final TextView tvVandet;

  /**
   * Private so that only bind creates instances, after it has checked every argument for null; the
   * constructor itself just stores references and checks nothing.
   */
  private ActivityStockLoadingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnNo1, @NonNull Button btnSave, @NonNull Button btnUnload,
      @NonNull Button btnYes, @NonNull CardView cvDistributors, @NonNull CardView cvHeadQuarters,
      @NonNull CardView cvVandet, @NonNull EditText etSearchProduct, @NonNull TextView headLabel,
      @NonNull RelativeLayout llDistHead, @NonNull LinearLayout llHeadquarters,
      @NonNull LinearLayout llSelectFrom, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llVandetail, @NonNull LinearLayout llYesNo,
      @NonNull LinearLayout llYesNo1, @NonNull RelativeLayout pl,
      @NonNull RecyclerView rvClosingStock, @NonNull TextView tvAlrertMsg,
      @NonNull TextView tvDistributors, @NonNull TextView tvHeadquarters,
      @NonNull TextView tvNoData, @NonNull TextView tvRejectedMsg, @NonNull TextView tvVandet) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnNo1 = btnNo1;
    this.btnSave = btnSave;
    this.btnUnload = btnUnload;
    this.btnYes = btnYes;
    this.cvDistributors = cvDistributors;
    this.cvHeadQuarters = cvHeadQuarters;
    this.cvVandet = cvVandet;
    this.etSearchProduct = etSearchProduct;
    this.headLabel = headLabel;
    this.llDistHead = llDistHead;
    this.llHeadquarters = llHeadquarters;
    this.llSelectFrom = llSelectFrom;
    this.llTop = llTop;
    this.llVandetail = llVandetail;
    this.llYesNo = llYesNo;
    this.llYesNo1 = llYesNo1;
    this.pl = pl;
    this.rvClosingStock = rvClosingStock;
    this.tvAlrertMsg = tvAlrertMsg;
    this.tvDistributors = tvDistributors;
    this.tvHeadquarters = tvHeadquarters;
    this.tvNoData = tvNoData;
    this.tvRejectedMsg = tvRejectedMsg;
    this.tvVandet = tvVandet;
  }

  /**
   * Returns the RelativeLayout handed to bind, narrowed from the View type the interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: a null parent and false mean the root gets no parent layout params and is added
   * nowhere.
   */
  @NonNull
  public static ActivityStockLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; with
   * false, parent only supplies layout params to the inflated root.
   */
  @NonNull
  public static ActivityStockLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_loading, parent, false);
    // Attaching by hand after inflating with false keeps root as this layout's own top view;
    // asking inflate to attach would return the parent instead, and bind would then search the
    // wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order, writing each id into the shared variable before its
   * lookup. The first null breaks out of the labeled block with id still naming that view. For
   * example, if btn_no is found but btn_no1 is not, id holds R.id.btn_no1 and the exception names
   * it. The later lookups are skipped.
   */
  @NonNull
  public static ActivityStockLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_no;
      // findChildViewById returns null when no view below the root has this id. The result is cast
      // to Button at this assignment, so a view of another class under the id throws
      // ClassCastException rather than breaking out.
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

      id = R.id.cv_vandet;
      CardView cvVandet = ViewBindings.findChildViewById(rootView, id);
      if (cvVandet == null) {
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
      RelativeLayout llDistHead = ViewBindings.findChildViewById(rootView, id);
      if (llDistHead == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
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

      id = R.id.ll_vandetail;
      LinearLayout llVandetail = ViewBindings.findChildViewById(rootView, id);
      if (llVandetail == null) {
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

      id = R.id.tv_vandet;
      TextView tvVandet = ViewBindings.findChildViewById(rootView, id);
      if (tvVandet == null) {
        break missingId;
      }

      // The root is cast only after all 25 children are found, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      return new ActivityStockLoadingBinding((RelativeLayout) rootView, btnNo, btnNo1, btnSave,
          btnUnload, btnYes, cvDistributors, cvHeadQuarters, cvVandet, etSearchProduct, headLabel,
          llDistHead, llHeadquarters, llSelectFrom, llTop, llVandetail, llYesNo, llYesNo1, pl,
          rvClosingStock, tvAlrertMsg, tvDistributors, tvHeadquarters, tvNoData, tvRejectedMsg,
          tvVandet);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form, which the message can show.
    String missingId = rootView.getResources().getResourceName(id);
    // Whichever view is absent, the exception type is the same and only the message tells them
    // apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
