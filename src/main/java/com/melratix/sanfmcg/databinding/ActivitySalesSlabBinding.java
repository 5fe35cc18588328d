/*
 * Binds the activity_sales_slab layout to typed view references. Callers reach its buttons, cards,
 * text views, containers, recycler lists, shimmer layout and scroll view through these fields
 * instead of repeated findViewById calls. A caller either uses an inflate overload, which builds
 * the view tree from the layout and hands its root to bind, or calls bind directly on a tree it
 * has already inflated. bind resolves the required children in a fixed order. It then either
 * returns a binding holding all of them or throws, naming the first one it could not find. The
 * binding keeps no state beyond these final references.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;

/**
 * The constructor is private, so instances come only from bind. A caller holding a binding can
 * therefore rely on every public field being non-null and belonging to the same view tree as
 * getRoot().
 */
public final class ActivitySalesSlabBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout. bind casts its argument to RelativeLayout, so the
   * root of the inflated layout has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnClaimAdd;

  @NonNull
  public final Button btnSaleAdd;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvClaimMonthYear;

  @NonNull
  public final CardView cvDistributors;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final CardView cvRetailer;

  @NonNull
  public final CardView cvRoute;

  @NonNull
  public final CardView cvSlab;

  @NonNull
  public final TextView etClaimValue;

  @NonNull
  public final TextView etInvoiceValue;

  @NonNull
  public final TextView etProductValue;

  @NonNull
  public final TextView etSaleValue;

  @NonNull
  public final TextView etSlabValue;

  @NonNull
  public final LinearLayout llClaimMonthYear;

  @NonNull
  public final LinearLayout llDistributors;

  @NonNull
  public final LinearLayout llGiftProduct;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llProductBilledTotal;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LinearLayout llRoute;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final LinearLayout llSalesSlabTotal;

  @NonNull
  public final LinearLayout llSlab;

  @NonNull
  public final RecyclerView rvClaim;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final RecyclerView rvSale;

  /**
   * This is the shimmer placeholder from the shimmer library. Like every other field it is only
   * looked up here, and nothing in this class starts or stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * The scroll view is a descendant of the root, not the root itself, because the root must be the
   * RelativeLayout stored in rootView.
   */
  @NonNull
  public final NestedScrollView svRoot;

  @NonNull
  public final TextView tvClaimMonthYear;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvDistributors;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvRetailerLabel;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvSlab;

  @NonNull
  public final TextView tvSlabLabel;

  /**
   * Each reference is stored as given, without checks. bind is the only caller, and it passes only
   * views it has already found to be non-null.
   */
  private ActivitySalesSlabBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnClaimAdd, @NonNull Button btnSaleAdd, @NonNull Button btnSubmit,
      @NonNull CardView cvClaimMonthYear, @NonNull CardView cvDistributors,
      @NonNull CardView cvHeadQuarters, @NonNull CardView cvRetailer, @NonNull CardView cvRoute,
      @NonNull CardView cvSlab, @NonNull TextView etClaimValue, @NonNull TextView etInvoiceValue,
      @NonNull TextView etProductValue, @NonNull TextView etSaleValue,
      @NonNull TextView etSlabValue, @NonNull LinearLayout llClaimMonthYear,
      @NonNull LinearLayout llDistributors, @NonNull LinearLayout llGiftProduct,
      @NonNull LinearLayout llHeadquarters, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llProductBilledTotal, @NonNull LinearLayout llRetailer,
      @NonNull LinearLayout llRoute, @NonNull LinearLayout llSale,
      @NonNull LinearLayout llSalesSlabTotal, @NonNull LinearLayout llSlab,
      @NonNull RecyclerView rvClaim, @NonNull RecyclerView rvInvoice, @NonNull RecyclerView rvSale,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull NestedScrollView svRoot,
      @NonNull TextView tvClaimMonthYear, @NonNull TextView tvDistributorLabel,
      @NonNull TextView tvDistributors, @NonNull TextView tvHeadquarters,
      @NonNull TextView tvRetailer, @NonNull TextView tvRetailerLabel, @NonNull TextView tvRoute,
      @NonNull TextView tvRouteLabel, @NonNull TextView tvSlab, @NonNull TextView tvSlabLabel) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClaimAdd = btnClaimAdd;
    this.btnSaleAdd = btnSaleAdd;
    this.btnSubmit = btnSubmit;
    this.cvClaimMonthYear = cvClaimMonthYear;
    this.cvDistributors = cvDistributors;
    this.cvHeadQuarters = cvHeadQuarters;
    this.cvRetailer = cvRetailer;
    this.cvRoute = cvRoute;
    this.cvSlab = cvSlab;
    this.etClaimValue = etClaimValue;
    this.etInvoiceValue = etInvoiceValue;
    this.etProductValue = etProductValue;
    this.etSaleValue = etSaleValue;
    this.etSlabValue = etSlabValue;
    this.llClaimMonthYear = llClaimMonthYear;
    this.llDistributors = llDistributors;
    this.llGiftProduct = llGiftProduct;
    this.llHeadquarters = llHeadquarters;
    this.llParent = llParent;
    this.llProductBilledTotal = llProductBilledTotal;
    this.llRetailer = llRetailer;
    this.llRoute = llRoute;
    this.llSale = llSale;
    this.llSalesSlabTotal = llSalesSlabTotal;
    this.llSlab = llSlab;
    this.rvClaim = rvClaim;
    this.rvInvoice = rvInvoice;
    this.rvSale = rvSale;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.svRoot = svRoot;
    this.tvClaimMonthYear = tvClaimMonthYear;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvDistributors = tvDistributors;
    this.tvHeadquarters = tvHeadquarters;
    this.tvRetailer = tvRetailer;
    this.tvRetailerLabel = tvRetailerLabel;
    this.tvRoute = tvRoute;
    this.tvRouteLabel = tvRouteLabel;
    this.tvSlab = tvSlab;
    this.tvSlabLabel = tvSlabLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns exactly the view that was handed to bind. For inflate callers this is the freshly
    // inflated root, the view to install as content or add to a container.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ attributes therefore get no
   * parent to build layout parameters from, and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivitySalesSlabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from activity_sales_slab and binds it. When attachToParent is true, parent
   * must be non-null because addView is called on it. When it is false, parent may be null, and if
   * it is present it is only used to build the root's layout parameters.
   */
  @NonNull
  public static ActivitySalesSlabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the new root rather than the parent, which
    // is what bind needs. A non-null parent still supplies layout parameters, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_sales_slab, parent, false);
    if (attachToParent) {
      // The root is added as the last child of parent, with the layout parameters created from
      // parent during inflation.
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView by its id and wraps them all in a new binding. It
   * fails with a NullPointerException naming the first id not found. It fails with a
   * ClassCastException if a found view is not of its field's type or the root is not a
   * RelativeLayout.
   */
  @NonNull
  public static ActivitySalesSlabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets each failed lookup break straight past the return to the error path.
    // id is assigned just before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the id. The result is cast to the declared type at this assignment.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_claim_add;
      Button btnClaimAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimAdd == null) {
        break missingId;
      }

      id = R.id.btn_sale_add;
      Button btnSaleAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnSaleAdd == null) {
        // Example: the layout has btn_add and btn_claim_add but lacks btn_sale_add. This lookup
        // returns null while id equals R.id.btn_sale_add, the break skips every later lookup, and
        // the exception names btn_sale_add.
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_claim_month_year;
      CardView cvClaimMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (cvClaimMonthYear == null) {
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

      id = R.id.cv_route;
      CardView cvRoute = ViewBindings.findChildViewById(rootView, id);
      if (cvRoute == null) {
        break missingId;
      }

      id = R.id.cv_slab;
      CardView cvSlab = ViewBindings.findChildViewById(rootView, id);
      if (cvSlab == null) {
        break missingId;
      }

      id = R.id.et_claim_value;
      TextView etClaimValue = ViewBindings.findChildViewById(rootView, id);
      if (etClaimValue == null) {
        break missingId;
      }

      id = R.id.et_invoice_value;
      TextView etInvoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceValue == null) {
        break missingId;
      }

      id = R.id.et_product_value;
      TextView etProductValue = ViewBindings.findChildViewById(rootView, id);
      if (etProductValue == null) {
        break missingId;
      }

      id = R.id.et_sale_value;
      TextView etSaleValue = ViewBindings.findChildViewById(rootView, id);
      if (etSaleValue == null) {
        break missingId;
      }

      id = R.id.et_slab_value;
      TextView etSlabValue = ViewBindings.findChildViewById(rootView, id);
      if (etSlabValue == null) {
        break missingId;
      }

      id = R.id.ll_claim_month_year;
      LinearLayout llClaimMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (llClaimMonthYear == null) {
        break missingId;
      }

      id = R.id.ll_distributors;
      LinearLayout llDistributors = ViewBindings.findChildViewById(rootView, id);
      if (llDistributors == null) {
        break missingId;
      }

      id = R.id.ll_gift_product;
      LinearLayout llGiftProduct = ViewBindings.findChildViewById(rootView, id);
      if (llGiftProduct == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_product_billed_total;
      LinearLayout llProductBilledTotal = ViewBindings.findChildViewById(rootView, id);
      if (llProductBilledTotal == null) {
        break missingId;
      }

      id = R.id.ll_retailer;
      LinearLayout llRetailer = ViewBindings.findChildViewById(rootView, id);
      if (llRetailer == null) {
        break missingId;
      }

      id = R.id.ll_route;
      LinearLayout llRoute = ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      LinearLayout llSale = ViewBindings.findChildViewById(rootView, id);
      if (llSale == null) {
        break missingId;
      }

      id = R.id.ll_sales_slab_total;
      LinearLayout llSalesSlabTotal = ViewBindings.findChildViewById(rootView, id);
      if (llSalesSlabTotal == null) {
        break missingId;
      }

      id = R.id.ll_slab;
      LinearLayout llSlab = ViewBindings.findChildViewById(rootView, id);
      if (llSlab == null) {
        break missingId;
      }

      id = R.id.rv_claim;
      RecyclerView rvClaim = ViewBindings.findChildViewById(rootView, id);
      if (rvClaim == null) {
        break missingId;
      }

      id = R.id.rv_invoice;
      RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
        break missingId;
      }

      id = R.id.rv_sale;
      RecyclerView rvSale = ViewBindings.findChildViewById(rootView, id);
      if (rvSale == null) {
        break missingId;
      }

      // A view from an external library is looked up the same way as the platform views. A
      // different view type under this id in the layout would surface as a ClassCastException
      // here.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.sv_root;
      NestedScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tv_claim_month_year;
      TextView tvClaimMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimMonthYear == null) {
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

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_route_label;
      TextView tvRouteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLabel == null) {
        break missingId;
      }

      id = R.id.tv_slab;
      TextView tvSlab = ViewBindings.findChildViewById(rootView, id);
      if (tvSlab == null) {
        break missingId;
      }

      id = R.id.tv_slab_label;
      TextView tvSlabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlabLabel == null) {
        // This is the final lookup. Only after it succeeds is any binding created, so a failure
        // anywhere leaves no half-built binding.
        break missingId;
      }

      // Reached only when every lookup above succeeded. The arguments must stay in the
      // constructor's parameter order. Many of them share a type, so a swap would still compile
      // but bind the wrong views.
      return new ActivitySalesSlabBinding((RelativeLayout) rootView, btnAdd, btnClaimAdd, btnSaleAdd,
          btnSubmit, cvClaimMonthYear, cvDistributors, cvHeadQuarters, cvRetailer, cvRoute, cvSlab,
          etClaimValue, etInvoiceValue, etProductValue, etSaleValue, etSlabValue, llClaimMonthYear,
          llDistributors, llGiftProduct, llHeadquarters, llParent, llProductBilledTotal, llRetailer,
          llRoute, llSale, llSalesSlabTotal, llSlab, rvClaim, rvInvoice, rvSale, shimmerFrameLayout,
          svRoot, tvClaimMonthYear, tvDistributorLabel, tvDistributors, tvHeadquarters, tvRetailer,
          tvRetailerLabel, tvRoute, tvRouteLabel, tvSlab, tvSlabLabel);
    }
    // Converts the numeric id into its resource name in package:type/entry form, so the message
    // ends in something like id/btn_sale_add instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path. The caller gets the exception instead of a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
