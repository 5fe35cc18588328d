/*
 * Binds the activity_sales_invoice_return layout, whose root is a LinearLayout, to 45 public view
 * fields. These cover text labels, card containers, two radio buttons and a radio group, two
 * recycler views and several layout groups. inflate creates the tree from the layout resource and
 * passes it to bind. bind performs 45 id lookups in a fixed sequence, stops at the first absent
 * view and reports it by resource name; otherwise it calls the private constructor, the only place
 * the fields are assigned. Every instance therefore has all 45 references non-null and drawn from
 * one inflated tree, and holding the binding keeps that whole tree reachable.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivitySalesInvoiceReturnBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). Its type is LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Itemcount;

  @NonNull
  public final TextView MRP;

  @NonNull
  public final LinearLayout ProductsFinal;

  @NonNull
  public final TextView Rate;

  @NonNull
  public final TextView UOM;

  /**
   * cvDistributors, cvHeadQuarters, cvInvoiceNo and cvRetailer are CardView references. bind
   * checks that they exist but sets no listeners or content on them.
   */
  @NonNull
  public final CardView cvDistributors;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final CardView cvInvoiceNo;

  @NonNull
  public final CardView cvRetailer;

  /**
   * full and partial are typed RadioButton and returnTypeRG is typed RadioGroup. The layout must
   * declare those classes, or subclasses of them, at these ids, or bind throws ClassCastException
   * at the assignment.
   */
  @NonNull
  public final RadioButton full;

  @NonNull
  public final TextView headLabel;

  @NonNull
  public final TextView invQty;

  /**
   * The eight fields from llCart to llTop are layout groups looked up the same way as leaf views.
   * Each one must exist for bind to return.
   */
  @NonNull
  public final LinearLayout llCart;

  @NonNull
  public final LinearLayout llCashDiscount;

  /**
   * Declared as RelativeLayout, while the other ll fields are LinearLayout. The view at
   * ll_dist_head must be a RelativeLayout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llDistHead;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout llInvoiceNo;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LinearLayout llSelectFrom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RadioButton partial;

  @NonNull
  public final TextView quantities;

  @NonNull
  public final TextView retAmount;

  @NonNull
  public final TextView retQty;

  @NonNull
  public final LinearLayout returnTypeLayout;

  @NonNull
  public final RadioGroup returnTypeRG;

  @NonNull
  public final LinearLayout rowReport;

  /**
   * rvFull and rvProductsList are bare RecyclerViews here. Nothing in this class sets their layout
   * manager or adapter, so whoever holds the binding must do that.
   */
  @NonNull
  public final RecyclerView rvFull;

  @NonNull
  public final RecyclerView rvProductsList;

  /**
   * submit is a TextView, not a Button, so any click handling for it is set on a TextView.
   */
  @NonNull
  public final TextView submit;

  /**
   * Declared as RelativeLayout, so the layout's submitLayout view must be of that class.
   */
  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvCashDiscount;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvDistributors;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvPayOutStandAmt;

  @NonNull
  public final TextView tvRetPrice;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvRetailerLabel;

  @NonNull
  public final TextView tvSchDiscount;

  @NonNull
  public final TextView tvToReturn;

  @NonNull
  public final TextView txtOrder;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so bind is its only caller and every argument has already passed its null check. The
   * arguments are positional, and many share the type TextView. The order here must match bind's
   * final call, because a swapped pair would still compile and bind the wrong views.
   */
  private ActivitySalesInvoiceReturnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Itemcount, @NonNull TextView MRP, @NonNull LinearLayout ProductsFinal,
      @NonNull TextView Rate, @NonNull TextView UOM, @NonNull CardView cvDistributors,
      @NonNull CardView cvHeadQuarters, @NonNull CardView cvInvoiceNo,
      @NonNull CardView cvRetailer, @NonNull RadioButton full, @NonNull TextView headLabel,
      @NonNull TextView invQty, @NonNull LinearLayout llCart, @NonNull LinearLayout llCashDiscount,
      @NonNull RelativeLayout llDistHead, @NonNull LinearLayout llHeadquarters,
      @NonNull LinearLayout llInvoiceNo, @NonNull LinearLayout llRetailer,
      @NonNull LinearLayout llSelectFrom, @NonNull LinearLayout llTop,
      @NonNull RadioButton partial, @NonNull TextView quantities, @NonNull TextView retAmount,
      @NonNull TextView retQty, @NonNull LinearLayout returnTypeLayout,
      @NonNull RadioGroup returnTypeRG, @NonNull LinearLayout rowReport,
      @NonNull RecyclerView rvFull, @NonNull RecyclerView rvProductsList, @NonNull TextView submit,
      @NonNull RelativeLayout submitLayout, @NonNull TextView total,
      @NonNull TextView tvCashDiscount, @NonNull TextView tvDistributorLabel,
      @NonNull TextView tvDistributors, @NonNull TextView tvHeadquarters,
      @NonNull TextView tvInvoiceNo, @NonNull TextView tvPayOutStandAmt,
      @NonNull TextView tvRetPrice, @NonNull TextView tvRetailer,
      @NonNull TextView tvRetailerLabel, @NonNull TextView tvSchDiscount,
      @NonNull TextView tvToReturn, @NonNull TextView txtOrder, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.Itemcount = Itemcount;
    this.MRP = MRP;
    this.ProductsFinal = ProductsFinal;
    this.Rate = Rate;
    this.UOM = UOM;
    this.cvDistributors = cvDistributors;
    this.cvHeadQuarters = cvHeadQuarters;
    this.cvInvoiceNo = cvInvoiceNo;
    this.cvRetailer = cvRetailer;
    this.full = full;
    this.headLabel = headLabel;
    this.invQty = invQty;
    this.llCart = llCart;
    this.llCashDiscount = llCashDiscount;
    this.llDistHead = llDistHead;
    this.llHeadquarters = llHeadquarters;
    this.llInvoiceNo = llInvoiceNo;
    this.llRetailer = llRetailer;
    this.llSelectFrom = llSelectFrom;
    this.llTop = llTop;
    this.partial = partial;
    this.quantities = quantities;
    this.retAmount = retAmount;
    this.retQty = retQty;
    this.returnTypeLayout = returnTypeLayout;
    this.returnTypeRG = returnTypeRG;
    this.rowReport = rowReport;
    this.rvFull = rvFull;
    this.rvProductsList = rvProductsList;
    this.submit = submit;
    this.submitLayout = submitLayout;
    this.total = total;
    this.tvCashDiscount = tvCashDiscount;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvDistributors = tvDistributors;
    this.tvHeadquarters = tvHeadquarters;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvPayOutStandAmt = tvPayOutStandAmt;
    this.tvRetPrice = tvRetPrice;
    this.tvRetailer = tvRetailer;
    this.tvRetailerLabel = tvRetailerLabel;
    this.tvSchDiscount = tvSchDiscount;
    this.tvToReturn = tvToReturn;
    this.txtOrder = txtOrder;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received. This is the view to hand to
    // setContentView or to a parent container.
    return rootView;
  }

  @NonNull
  public static ActivitySalesInvoiceReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root then gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesInvoiceReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params for the root.
    // attachToParent true therefore needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_sales_invoice_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a lookup then fails, the exception is thrown with the view
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySalesInvoiceReturnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing ends the block.
    int id;
    missingId: {
      // Lookups follow this fixed sequence. When several ids are absent, only the first in the
      // sequence appears in the error; if both Itemcount and txt_total are missing, Itemcount is
      // named.
      id = R.id.Itemcount;
      // findChildViewById returns a generic type, so this assignment casts to TextView. A view
      // with the id but another class throws ClassCastException instead of reaching the missing-id
      // path.
      TextView Itemcount = ViewBindings.findChildViewById(rootView, id);
      if (Itemcount == null) {
        break missingId;
      }

      id = R.id.MRP;
      TextView MRP = ViewBindings.findChildViewById(rootView, id);
      if (MRP == null) {
        break missingId;
      }

      id = R.id.ProductsFinal;
      LinearLayout ProductsFinal = ViewBindings.findChildViewById(rootView, id);
      if (ProductsFinal == null) {
        break missingId;
      }

      id = R.id.Rate;
      TextView Rate = ViewBindings.findChildViewById(rootView, id);
      if (Rate == null) {
        break missingId;
      }

      id = R.id.UOM;
      TextView UOM = ViewBindings.findChildViewById(rootView, id);
      if (UOM == null) {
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

      id = R.id.cv_invoiceNo;
      CardView cvInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoiceNo == null) {
        break missingId;
      }

      id = R.id.cv_retailer;
      CardView cvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (cvRetailer == null) {
        break missingId;
      }

      id = R.id.full;
      RadioButton full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = R.id.head_label;
      TextView headLabel = ViewBindings.findChildViewById(rootView, id);
      if (headLabel == null) {
        break missingId;
      }

      id = R.id.invQty;
      TextView invQty = ViewBindings.findChildViewById(rootView, id);
      if (invQty == null) {
        break missingId;
      }

      id = R.id.ll_cart;
      LinearLayout llCart = ViewBindings.findChildViewById(rootView, id);
      if (llCart == null) {
        break missingId;
      }

      id = R.id.ll_cash_discount;
      LinearLayout llCashDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llCashDiscount == null) {
        break missingId;
      }

      // ll_dist_head is read as RelativeLayout, not LinearLayout. Changing that view's class in
      // the layout requires the field type to change with it.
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

      id = R.id.ll_invoiceNo;
      LinearLayout llInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceNo == null) {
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

      id = R.id.partial;
      RadioButton partial = ViewBindings.findChildViewById(rootView, id);
      if (partial == null) {
        break missingId;
      }

      id = R.id.quantities;
      TextView quantities = ViewBindings.findChildViewById(rootView, id);
      if (quantities == null) {
        break missingId;
      }

      id = R.id.retAmount;
      TextView retAmount = ViewBindings.findChildViewById(rootView, id);
      if (retAmount == null) {
        break missingId;
      }

      id = R.id.retQty;
      TextView retQty = ViewBindings.findChildViewById(rootView, id);
      if (retQty == null) {
        break missingId;
      }

      id = R.id.returnTypeLayout;
      LinearLayout returnTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnTypeLayout == null) {
        break missingId;
      }

      // bind reads no checked state from full, partial or returnTypeRG. It only stores the views.
      id = R.id.returnTypeRG;
      RadioGroup returnTypeRG = ViewBindings.findChildViewById(rootView, id);
      if (returnTypeRG == null) {
        break missingId;
      }

      id = R.id.row_report;
      LinearLayout rowReport = ViewBindings.findChildViewById(rootView, id);
      if (rowReport == null) {
        break missingId;
      }

      id = R.id.rv_full;
      RecyclerView rvFull = ViewBindings.findChildViewById(rootView, id);
      if (rvFull == null) {
        break missingId;
      }

      id = R.id.rv_products_list;
      RecyclerView rvProductsList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsList == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The second RelativeLayout lookup. Like llDistHead, its class must match the layout exactly
      // or the implicit cast fails.
      id = R.id.submitLayout;
      RelativeLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_cash_discount;
      TextView tvCashDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashDiscount == null) {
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

      id = R.id.tv_invoiceNo;
      TextView tvInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNo == null) {
        break missingId;
      }

      // This id is camelCase while the neighbouring ids use underscores. A search for the layout
      // entry must use the exact spelling tvPayOutStandAmt.
      id = R.id.tvPayOutStandAmt;
      TextView tvPayOutStandAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOutStandAmt == null) {
        break missingId;
      }

      id = R.id.tv_ret_price;
      TextView tvRetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRetPrice == null) {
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

      id = R.id.tv_sch_discount;
      TextView tvSchDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSchDiscount == null) {
        break missingId;
      }

      id = R.id.tv_to_return;
      TextView tvToReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvToReturn == null) {
        break missingId;
      }

      id = R.id.txt_order;
      TextView txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      // The last lookup. If only txt_total is absent, all 44 earlier lookups still run before the
      // error is raised.
      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another class,
      // with all its children present, throws ClassCastException here rather than the missing-view
      // error.
      return new ActivitySalesInvoiceReturnBinding((LinearLayout) rootView, Itemcount, MRP,
          ProductsFinal, Rate, UOM, cvDistributors, cvHeadQuarters, cvInvoiceNo, cvRetailer, full,
          headLabel, invQty, llCart, llCashDiscount, llDistHead, llHeadquarters, llInvoiceNo,
          llRetailer, llSelectFrom, llTop, partial, quantities, retAmount, retQty,
          returnTypeLayout, returnTypeRG, rowReport, rvFull, rvProductsList, submit, submitLayout,
          total, tvCashDiscount, tvDistributorLabel, tvDistributors, tvHeadquarters, tvInvoiceNo,
          tvPayOutStandAmt, tvRetPrice, tvRetailer, tvRetailerLabel, tvSchDiscount, tvToReturn,
          txtOrder, txtTotal);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // child. A missing retQty, for example, gives a name of the form package:id/retQty.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for any missing child. A caller that catches it can
    // tell which view failed only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
