/*
 * Holds typed references to the views of the fragment_closing_stock_entry layout. It looks up the
 * same 19 ids in the same order as the sale-entry binding in this package, so its fields share
 * names and types with that class, and code written against one reads alike on the other. The
 * inflate methods inflate the layout and pass the root to bind, and bind finds each child before
 * it calls the private constructor. Because of this, every public field of a returned instance is
 * non-null, and the root is exposed as a RelativeLayout through getRoot.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * No setter exists and all fields are final, so a binding keeps pointing at the same view objects
 * for its whole life.
 */
public final class FragmentClosingStockEntryBinding implements ViewBinding {
  /**
   * Private root, handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are assigned once, in the constructor, and only after bind confirmed that
   * each view exists.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvDistributors;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final ImageView ivEventCaptures;

  @NonNull
  public final LinearLayout llDistHead;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout llLastUpdateDate;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvClosingStock;

  @NonNull
  public final RecyclerView rvHeaderLabel;

  @NonNull
  public final TextView tvCancelEdit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvDistributors;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvLastUpdateDate;

  @NonNull
  public final TextView tvTotalProductCount;

  private FragmentClosingStockEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull CardView cvDate, @NonNull CardView cvDistributors,
      @NonNull CardView cvHeadQuarters, @NonNull EditText etSearchProduct,
      @NonNull ImageView ivEventCaptures, @NonNull LinearLayout llDistHead,
      @NonNull LinearLayout llHeadquarters, @NonNull LinearLayout llLastUpdateDate,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvClosingStock,
      @NonNull RecyclerView rvHeaderLabel, @NonNull TextView tvCancelEdit, @NonNull TextView tvDate,
      @NonNull TextView tvDistributorLabel, @NonNull TextView tvDistributors,
      @NonNull TextView tvHeadquarters, @NonNull TextView tvLastUpdateDate,
      @NonNull TextView tvTotalProductCount) {
    // Only bind calls this private constructor. It copies references without validating them,
    // relying on the null checks that bind has already made.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvDate = cvDate;
    this.cvDistributors = cvDistributors;
    this.cvHeadQuarters = cvHeadQuarters;
    this.etSearchProduct = etSearchProduct;
    this.ivEventCaptures = ivEventCaptures;
    this.llDistHead = llDistHead;
    this.llHeadquarters = llHeadquarters;
    this.llLastUpdateDate = llLastUpdateDate;
    this.llTop = llTop;
    this.rvClosingStock = rvClosingStock;
    this.rvHeaderLabel = rvHeaderLabel;
    this.tvCancelEdit = tvCancelEdit;
    this.tvDate = tvDate;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvDistributors = tvDistributors;
    this.tvHeadquarters = tvHeadquarters;
    this.tvLastUpdateDate = tvLastUpdateDate;
    this.tvTotalProductCount = tvTotalProductCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, already narrowed to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentClosingStockEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosingStockEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated layout root, while a non-null
    // parent still lets the inflater build matching layout params. Attaching is left to the lines
    // below.
    View root = inflater.inflate(R.layout.fragment_closing_stock_entry, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a lookup failure throws while the inflated view stays attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentClosingStockEntryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Each step records the id it is about to look up before the lookup. For example, if the first
    // six views exist but ll_dist_head does not, the block is left with id equal to
    // R.id.ll_dist_head.
    missingId: {
      id = R.id.btn_save;
      // A null result here means no descendant of rootView carries this id; it is not an error
      // from findChildViewById itself.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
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

      id = R.id.et_search_product;
      EditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProduct == null) {
        break missingId;
      }

      id = R.id.iv_event_captures;
      ImageView ivEventCaptures = ViewBindings.findChildViewById(rootView, id);
      if (ivEventCaptures == null) {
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

      id = R.id.ll_last_update_date;
      LinearLayout llLastUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (llLastUpdateDate == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_closing_stock;
      RecyclerView rvClosingStock = ViewBindings.findChildViewById(rootView, id);
      if (rvClosingStock == null) {
        break missingId;
      }

      id = R.id.rv_header_label;
      RecyclerView rvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_edit;
      TextView tvCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelEdit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tv_last_update_date;
      TextView tvLastUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateDate == null) {
        break missingId;
      }

      id = R.id.tv_total_product_count;
      TextView tvTotalProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProductCount == null) {
        break missingId;
      }

      // Reached only after every one of the 19 lookups found its view. The cast fails with
      // ClassCastException if rootView is some other layout type.
      return new FragmentClosingStockEntryBinding((RelativeLayout) rootView, btnSave, cvDate,
          cvDistributors, cvHeadQuarters, etSearchProduct, ivEventCaptures, llDistHead,
          llHeadquarters, llLastUpdateDate, llTop, rvClosingStock, rvHeaderLabel, tvCancelEdit,
          tvDate, tvDistributorLabel, tvDistributors, tvHeadquarters, tvLastUpdateDate,
          tvTotalProductCount);
    }
    // The numeric id left by the break is resolved to its full resource name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers either get a fully bound instance or none
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
