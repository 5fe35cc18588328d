/*
 * Wraps the inflated van sales screen and gives typed references to its seventeen child views with
 * ids, plus the ConstraintLayout root. Callers either inflate the layout with one of the inflate
 * overloads or pass an already-inflated view to bind. Both routes end in bind, which looks up each
 * view by id in a fixed order. It then either builds the binding or throws, naming the first id it
 * could not find. Every field is final and set once in the private constructor, so a binding never
 * changes which views it points to.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityVanSalesBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot, which returns it as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field, the cards are assigned from bind's lookups, so each is non-null once
   * the binding exists.
   */
  @NonNull
  public final CardView cvStockLoading;

  @NonNull
  public final CardView cvStockTransfer;

  @NonNull
  public final CardView cvStockUnloading;

  @NonNull
  public final CardView cvVanPayment;

  @NonNull
  public final CardView cvVanSalesInvoice;

  @NonNull
  public final CardView cvVanStockTopup;

  @NonNull
  public final ImageView ivStockLoading;

  @NonNull
  public final ImageView ivStockUnloading;

  @NonNull
  public final LinearLayout llVanSalesRow1;

  @NonNull
  public final LinearLayout llVanSalesRow2;

  @NonNull
  public final LinearLayout llVanSalesRow3;

  @NonNull
  public final RelativeLayout rltStockLoadingDownload;

  @NonNull
  public final RelativeLayout rltStockUnloadingDownload;

  @NonNull
  public final TextView tvStockLoading;

  @NonNull
  public final TextView tvStockTransfer;

  @NonNull
  public final TextView tvStockUnloading;

  @NonNull
  public final TextView tvVanSalesInvoice;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ActivityVanSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvStockLoading, @NonNull CardView cvStockTransfer,
      @NonNull CardView cvStockUnloading, @NonNull CardView cvVanPayment,
      @NonNull CardView cvVanSalesInvoice, @NonNull CardView cvVanStockTopup,
      @NonNull ImageView ivStockLoading, @NonNull ImageView ivStockUnloading,
      @NonNull LinearLayout llVanSalesRow1, @NonNull LinearLayout llVanSalesRow2,
      @NonNull LinearLayout llVanSalesRow3, @NonNull RelativeLayout rltStockLoadingDownload,
      @NonNull RelativeLayout rltStockUnloadingDownload, @NonNull TextView tvStockLoading,
      @NonNull TextView tvStockTransfer, @NonNull TextView tvStockUnloading,
      @NonNull TextView tvVanSalesInvoice) {
    this.rootView = rootView;
    this.cvStockLoading = cvStockLoading;
    this.cvStockTransfer = cvStockTransfer;
    this.cvStockUnloading = cvStockUnloading;
    this.cvVanPayment = cvVanPayment;
    this.cvVanSalesInvoice = cvVanSalesInvoice;
    this.cvVanStockTopup = cvVanStockTopup;
    this.ivStockLoading = ivStockLoading;
    this.ivStockUnloading = ivStockUnloading;
    this.llVanSalesRow1 = llVanSalesRow1;
    this.llVanSalesRow2 = llVanSalesRow2;
    this.llVanSalesRow3 = llVanSalesRow3;
    this.rltStockLoadingDownload = rltStockLoadingDownload;
    this.rltStockUnloadingDownload = rltStockUnloadingDownload;
    this.tvStockLoading = tvStockLoading;
    this.tvStockTransfer = tvStockTransfer;
    this.tvStockUnloading = tvStockUnloading;
    this.tvVanSalesInvoice = tvVanSalesInvoice;
  }

  /**
   * Returns the same view that was passed to bind, so callers can place it in the view hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityVanSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVanSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the returned view is the layout root itself; a given
    // parent is used only to build layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_van_sales, parent, false);
    // Attaching is done by hand after inflation, so a caller passing true must supply a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout missing an id fails here after its root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be this layout's root: the views are looked up beneath it, and
   * it is cast to ConstraintLayout on success.
   */
  @NonNull
  public static ActivityVanSalesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor call. Control
    // falls through to the error path with id still holding the id that failed. Lookups run in
    // field order, so only the first missing view is reported. For example, if cv_van_payment is
    // absent, the three card lookups before it succeed, id is left at R.id.cv_van_payment, and the
    // exception names that resource.
    missingId: {
      id = R.id.cv_stock_loading;
      CardView cvStockLoading = ViewBindings.findChildViewById(rootView, id);
      if (cvStockLoading == null) {
        break missingId;
      }

      id = R.id.cv_stock_transfer;
      CardView cvStockTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cvStockTransfer == null) {
        break missingId;
      }

      id = R.id.cv_stock_unloading;
      CardView cvStockUnloading = ViewBindings.findChildViewById(rootView, id);
      if (cvStockUnloading == null) {
        break missingId;
      }

      id = R.id.cv_van_payment;
      CardView cvVanPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvVanPayment == null) {
        break missingId;
      }

      id = R.id.cv_van_sales_invoice;
      CardView cvVanSalesInvoice = ViewBindings.findChildViewById(rootView, id);
      if (cvVanSalesInvoice == null) {
        break missingId;
      }

      id = R.id.cv_van_stock_topup;
      CardView cvVanStockTopup = ViewBindings.findChildViewById(rootView, id);
      if (cvVanStockTopup == null) {
        break missingId;
      }

      id = R.id.iv_stock_loading;
      ImageView ivStockLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivStockLoading == null) {
        break missingId;
      }

      id = R.id.iv_stock_unloading;
      ImageView ivStockUnloading = ViewBindings.findChildViewById(rootView, id);
      if (ivStockUnloading == null) {
        break missingId;
      }

      id = R.id.ll_van_sales_row1;
      LinearLayout llVanSalesRow1 = ViewBindings.findChildViewById(rootView, id);
      if (llVanSalesRow1 == null) {
        break missingId;
      }

      id = R.id.ll_van_sales_row2;
      LinearLayout llVanSalesRow2 = ViewBindings.findChildViewById(rootView, id);
      if (llVanSalesRow2 == null) {
        break missingId;
      }

      id = R.id.ll_van_sales_row3;
      LinearLayout llVanSalesRow3 = ViewBindings.findChildViewById(rootView, id);
      if (llVanSalesRow3 == null) {
        break missingId;
      }

      id = R.id.rlt_stock_loading_download;
      RelativeLayout rltStockLoadingDownload = ViewBindings.findChildViewById(rootView, id);
      if (rltStockLoadingDownload == null) {
        break missingId;
      }

      id = R.id.rlt_stock_unloading_download;
      RelativeLayout rltStockUnloadingDownload = ViewBindings.findChildViewById(rootView, id);
      if (rltStockUnloadingDownload == null) {
        break missingId;
      }

      id = R.id.tv_stock_loading;
      TextView tvStockLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvStockLoading == null) {
        break missingId;
      }

      id = R.id.tv_stock_transfer;
      TextView tvStockTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTransfer == null) {
        break missingId;
      }

      id = R.id.tv_stock_unloading;
      TextView tvStockUnloading = ViewBindings.findChildViewById(rootView, id);
      if (tvStockUnloading == null) {
        break missingId;
      }

      id = R.id.tv_van_sales_invoice;
      TextView tvVanSalesInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVanSalesInvoice == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityVanSalesBinding((ConstraintLayout) rootView, cvStockLoading,
          cvStockTransfer, cvStockUnloading, cvVanPayment, cvVanSalesInvoice, cvVanStockTopup,
          ivStockLoading, ivStockUnloading, llVanSalesRow1, llVanSalesRow2, llVanSalesRow3,
          rltStockLoadingDownload, rltStockUnloadingDownload, tvStockLoading, tvStockTransfer,
          tvStockUnloading, tvVanSalesInvoice);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null because bind is declared non-null, so callers never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
