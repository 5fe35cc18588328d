/*
 * Binds the activity_sample_stock_ledger_activty layout: a LinearLayout root and ten views fetched
 * by id, namely three cards, a grid, two linear layouts, a list and three labels. Either inflate
 * overload produces the tree and passes it to bind. bind checks each child in a fixed order, then
 * builds the holder or throws, naming the first id with no view. The fields are final and assigned
 * once by the private constructor.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivitySampleStockLedgerActivtyBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. main refers to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final CardView cvTable;

  @NonNull
  public final GridView gvItem;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Taken from the root by a cast, so it has no id lookup and cannot be the missing view reported.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvSampleledger;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeadquartersOrder;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind constructs the holder, and only after all ten lookups succeed, so every field is
   * non-null.
   */
  private ActivitySampleStockLedgerActivtyBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDate, @NonNull CardView cvHeadQuarters, @NonNull CardView cvTable,
      @NonNull GridView gvItem, @NonNull LinearLayout llDate, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout main, @NonNull RecyclerView rvSampleledger, @NonNull TextView tvDate,
      @NonNull TextView tvHeadquartersOrder, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvHeadQuarters = cvHeadQuarters;
    this.cvTable = cvTable;
    this.gvItem = gvItem;
    this.llDate = llDate;
    this.llNoData = llNoData;
    this.main = main;
    this.rvSampleledger = rvSampleledger;
    this.tvDate = tvDate;
    this.tvHeadquartersOrder = tvHeadquartersOrder;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleStockLedgerActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleStockLedgerActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. With attachToRoot false, inflate returns the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_sample_stock_ledger_activty, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleStockLedgerActivtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    // Each null result breaks to the throw below, with id fixed at that lookup. For example, if
    // cv_table is missing, cv_date and cv_head_quarters resolve, id stays R.id.cv_table, and the
    // seven later lookups never run.
    missingId: {
      id = R.id.cv_date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.cv_table;
      CardView cvTable = ViewBindings.findChildViewById(rootView, id);
      if (cvTable == null) {
        break missingId;
      }

      id = R.id.gv_item;
      GridView gvItem = ViewBindings.findChildViewById(rootView, id);
      if (gvItem == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here instead of the missing-view
      // exception.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_sampleledger;
      RecyclerView rvSampleledger = ViewBindings.findChildViewById(rootView, id);
      if (rvSampleledger == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_headquarters_order;
      TextView tvHeadquartersOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquartersOrder == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when every lookup in the block returned a view.
      return new ActivitySampleStockLedgerActivtyBinding((LinearLayout) rootView, cvDate,
          cvHeadQuarters, cvTable, gvItem, llDate, llNoData, main, rvSampleledger, tvDate,
          tvHeadquartersOrder, tvNoData);
    }
    // Reports the failed child by its full resource name, built from the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
