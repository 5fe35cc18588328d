/*
 * Binds the activity_sample_distributon_details layout: it keeps its LinearLayout root plus nine
 * views found by id, namely two cards, a grid, two linear layouts, a list and three labels. The
 * inflate overloads build the tree, and bind checks the children one after another. bind returns a
 * filled holder only if every id resolves; otherwise it throws, naming the first one absent. The
 * fields are final and never reassigned after construction.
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

public final class ActivitySampleDistributonDetailsBinding implements ViewBinding {
  /**
   * The layout root handed back by getRoot. The main field points at this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final GridView gvItem;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Filled from the root by a cast rather than an id lookup, so it duplicates rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvSampleorderdetails;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeadquartersOrder;

  @NonNull
  public final TextView tvNoData;

  /**
   * Called from bind alone, after all nine lookups have produced non-null views.
   */
  private ActivitySampleDistributonDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDate, @NonNull CardView cvHeadQuarters, @NonNull GridView gvItem,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llNoData, @NonNull LinearLayout main,
      @NonNull RecyclerView rvSampleorderdetails, @NonNull TextView tvDate,
      @NonNull TextView tvHeadquartersOrder, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvHeadQuarters = cvHeadQuarters;
    this.gvItem = gvItem;
    this.llDate = llDate;
    this.llNoData = llNoData;
    this.main = main;
    this.rvSampleorderdetails = rvSampleorderdetails;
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
  public static ActivitySampleDistributonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached, for the caller to set as
    // content or add elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleDistributonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. When asked, attaching
    // happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_sample_distributon_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleDistributonDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    // The first null result breaks out of this block with id left at that lookup. For example,
    // with gv_item missing, cv_date and cv_head_quarters resolve, id becomes R.id.gv_item, and the
    // remaining six lookups are skipped.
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

      // No id is involved here, so a mismatched root type surfaces as a ClassCastException, not as
      // a missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_sampleorderdetails;
      RecyclerView rvSampleorderdetails = ViewBindings.findChildViewById(rootView, id);
      if (rvSampleorderdetails == null) {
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

      // Runs only when every lookup above succeeded.
      return new ActivitySampleDistributonDetailsBinding((LinearLayout) rootView, cvDate,
          cvHeadQuarters, gvItem, llDate, llNoData, main, rvSampleorderdetails, tvDate,
          tvHeadquartersOrder, tvNoData);
    }
    // id still holds the lookup that failed, so the resource name reported is that child's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
