/*
 * Wraps the activity_loading_stock_approval layout, whose root is a RelativeLayout, and exposes
 * twenty-one child views as public final fields. These are buttons, text inputs, a nested
 * ScrollView, a RecyclerView, and several layouts and labels. Both inflate overloads inflate the
 * layout unattached, optionally add it to the parent, and pass it to bind. bind checks each id in
 * one fixed sequence and either returns a complete binding or throws a NullPointerException naming
 * the first id it could not find, so a partial binding is never produced.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Instances carry no listeners or other state beyond the view references, so holding a binding
 * keeps its whole view tree reachable.
 */
public final class ActivityLoadingStockApprovalBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout after all lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLinear;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cvRejectReason;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final LinearLayout llDistHead;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llVandetail;

  @NonNull
  public final LinearLayout llVantransferFrom;

  @NonNull
  public final LinearLayout llVantransferTo;

  @NonNull
  public final RecyclerView rvClosingStock;

  @NonNull
  public final ScrollView scrollEdt;

  @NonNull
  public final TextView tvCancelEdit;

  @NonNull
  public final TextView tvDistributors;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvVandetail;

  @NonNull
  public final TextView tvVantransferfrom;

  @NonNull
  public final TextView tvVantransferto;

  /**
   * Private, reachable only from bind, and stores each argument unchanged in the field of the same
   * name.
   */
  private ActivityLoadingStockApprovalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLinear, @NonNull Button btnReject, @NonNull Button btnSave,
      @NonNull CardView cvRejectReason, @NonNull EditText etReason,
      @NonNull EditText etSearchProduct, @NonNull LinearLayout llDistHead,
      @NonNull LinearLayout llHeadquarters, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llVandetail, @NonNull LinearLayout llVantransferFrom,
      @NonNull LinearLayout llVantransferTo, @NonNull RecyclerView rvClosingStock,
      @NonNull ScrollView scrollEdt, @NonNull TextView tvCancelEdit,
      @NonNull TextView tvDistributors, @NonNull TextView tvHeadquarters,
      @NonNull TextView tvNoData, @NonNull TextView tvVandetail,
      @NonNull TextView tvVantransferfrom, @NonNull TextView tvVantransferto) {
    this.rootView = rootView;
    this.btnLinear = btnLinear;
    this.btnReject = btnReject;
    this.btnSave = btnSave;
    this.cvRejectReason = cvRejectReason;
    this.etReason = etReason;
    this.etSearchProduct = etSearchProduct;
    this.llDistHead = llDistHead;
    this.llHeadquarters = llHeadquarters;
    this.llTop = llTop;
    this.llVandetail = llVandetail;
    this.llVantransferFrom = llVantransferFrom;
    this.llVantransferTo = llVantransferTo;
    this.rvClosingStock = rvClosingStock;
    this.scrollEdt = scrollEdt;
    this.tvCancelEdit = tvCancelEdit;
    this.tvDistributors = tvDistributors;
    this.tvHeadquarters = tvHeadquarters;
    this.tvNoData = tvNoData;
    this.tvVandetail = tvVandetail;
    this.tvVantransferfrom = tvVantransferfrom;
    this.tvVantransferto = tvVantransferto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingStockApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller decides where getRoot() goes, and the root's
    // layout_ attributes are not turned into LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingStockApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is this layout's root; the
    // parent, when given, only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.activity_loading_stock_approval, parent, false);
    // Adding is done here rather than by the inflater; passing true with a null parent fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingStockApprovalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below leaves id set to the id being checked, and the statements after
    // this block use it to build the error message.
    missingId: {
      id = R.id.btn_linear;
      // The view type is taken from the variable, so whatever view carries btn_linear must be a
      // LinearLayout, or the assignment throws ClassCastException before the null check.
      LinearLayout btnLinear = ViewBindings.findChildViewById(rootView, id);
      if (btnLinear == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_reject_reason;
      CardView cvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (cvRejectReason == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. With both et_reason and
      // tv_no_data absent, the error names et_reason because it is checked first.
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_search_product;
      EditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProduct == null) {
        break missingId;
      }

      id = R.id.ll_dist_head;
      LinearLayout llDistHead = ViewBindings.findChildViewById(rootView, id);
      if (llDistHead == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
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

      // Resource ids are case-sensitive, so ll_vantransferFrom here and tv_vantransferfrom below
      // are separate ids, and each must exist with exactly this spelling.
      id = R.id.ll_vantransferFrom;
      LinearLayout llVantransferFrom = ViewBindings.findChildViewById(rootView, id);
      if (llVantransferFrom == null) {
        break missingId;
      }

      id = R.id.ll_vantransferTo;
      LinearLayout llVantransferTo = ViewBindings.findChildViewById(rootView, id);
      if (llVantransferTo == null) {
        break missingId;
      }

      id = R.id.rv_closing_stock;
      RecyclerView rvClosingStock = ViewBindings.findChildViewById(rootView, id);
      if (rvClosingStock == null) {
        break missingId;
      }

      id = R.id.scroll_edt;
      // This ScrollView sits inside the RelativeLayout root and is found by lookup like any other
      // child; it is a different view from the root.
      ScrollView scrollEdt = ViewBindings.findChildViewById(rootView, id);
      if (scrollEdt == null) {
        break missingId;
      }

      id = R.id.tv_cancel_edit;
      TextView tvCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelEdit == null) {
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

      id = R.id.tv_vandetail;
      TextView tvVandetail = ViewBindings.findChildViewById(rootView, id);
      if (tvVandetail == null) {
        break missingId;
      }

      id = R.id.tv_vantransferfrom;
      TextView tvVantransferfrom = ViewBindings.findChildViewById(rootView, id);
      if (tvVantransferfrom == null) {
        break missingId;
      }

      id = R.id.tv_vantransferto;
      TextView tvVantransferto = ViewBindings.findChildViewById(rootView, id);
      if (tvVantransferto == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded, so none of the constructor arguments is null.
      return new ActivityLoadingStockApprovalBinding((RelativeLayout) rootView, btnLinear, btnReject,
          btnSave, cvRejectReason, etReason, etSearchProduct, llDistHead, llHeadquarters, llTop,
          llVandetail, llVantransferFrom, llVantransferTo, rvClosingStock, scrollEdt, tvCancelEdit,
          tvDistributors, tvHeadquarters, tvNoData, tvVandetail, tvVantransferfrom,
          tvVantransferto);
    }
    // The numeric id from the failed check becomes a package:type/entry name, for example one
    // ending in id/rv_closing_stock when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout lacking a required view fails when
    // the binding is made rather than later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
