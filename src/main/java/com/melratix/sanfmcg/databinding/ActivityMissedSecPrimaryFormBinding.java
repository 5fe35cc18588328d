/*
 * Gives typed access to the views of R.layout.activity_missed_sec_primary_form: a save button,
 * three cards, three LinearLayouts, two RecyclerViews and six TextViews. inflate builds the tree
 * and hands the root to bind. bind checks all fifteen views in a fixed order and returns a binding
 * only when every one is found. Otherwise it throws with the name of the first missing id. Fields
 * are final and set once by the private constructor.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityMissedSecPrimaryFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cvDistributors;

  /**
   * cvHeadQuarters is capitalised differently from llHeadquarters and tvHeadquarters because its
   * id is cv_head_quarters, while theirs are ll_headquarters and tv_headquarters.
   */
  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final CardView cvRoute;

  @NonNull
  public final LinearLayout llDistributors;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout llRoute;

  /**
   * rvRetailerList and rvRetailerList1 are separate RecyclerViews bound to rv_retailer_list and
   * rv_retailer_list1. Each shows rows only once it has its own layout manager and adapter.
   */
  @NonNull
  public final RecyclerView rvRetailerList;

  @NonNull
  public final RecyclerView rvRetailerList1;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvDistributors;

  @NonNull
  public final TextView tvHeadquarters;

  /**
   * tv_no_data is as mandatory as every other id here: bind throws if the layout lacks it.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteLabel;

  /**
   * Two RecyclerView and six TextView arguments sit side by side. An order slip between same-typed
   * arguments compiles yet binds the wrong views, so bind must pass them in this exact sequence.
   */
  private ActivityMissedSecPrimaryFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull CardView cvDistributors,
      @NonNull CardView cvHeadQuarters, @NonNull CardView cvRoute,
      @NonNull LinearLayout llDistributors, @NonNull LinearLayout llHeadquarters,
      @NonNull LinearLayout llRoute, @NonNull RecyclerView rvRetailerList,
      @NonNull RecyclerView rvRetailerList1, @NonNull TextView tvDistributorLabel,
      @NonNull TextView tvDistributors, @NonNull TextView tvHeadquarters,
      @NonNull TextView tvNoData, @NonNull TextView tvRoute, @NonNull TextView tvRouteLabel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvDistributors = cvDistributors;
    this.cvHeadQuarters = cvHeadQuarters;
    this.cvRoute = cvRoute;
    this.llDistributors = llDistributors;
    this.llHeadquarters = llHeadquarters;
    this.llRoute = llRoute;
    this.rvRetailerList = rvRetailerList;
    this.rvRetailerList1 = rvRetailerList1;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvDistributors = tvDistributors;
    this.tvHeadquarters = tvHeadquarters;
    this.tvNoData = tvNoData;
    this.tvRoute = tvRoute;
    this.tvRouteLabel = tvRouteLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissedSecPrimaryFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is created without container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissedSecPrimaryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take layout params from it.
    // The addView below then does the only attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_missed_sec_primary_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissedSecPrimaryFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the id names, starting at btn_save and ending at
      // tv_route_label.
      id = R.id.btn_save;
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

      id = R.id.cv_route;
      CardView cvRoute = ViewBindings.findChildViewById(rootView, id);
      if (cvRoute == null) {
        break missingId;
      }

      id = R.id.ll_distributors;
      LinearLayout llDistributors = ViewBindings.findChildViewById(rootView, id);
      if (llDistributors == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
        break missingId;
      }

      id = R.id.ll_route;
      LinearLayout llRoute = ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.rv_retailer_list;
      RecyclerView rvRetailerList = ViewBindings.findChildViewById(rootView, id);
      if (rvRetailerList == null) {
        break missingId;
      }

      // rv_retailer_list1 is checked only after rv_retailer_list is found. A layout lacking both
      // therefore reports rv_retailer_list.
      id = R.id.rv_retailer_list1;
      RecyclerView rvRetailerList1 = ViewBindings.findChildViewById(rootView, id);
      if (rvRetailerList1 == null) {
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

      // Reached only when all fifteen lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityMissedSecPrimaryFormBinding((ConstraintLayout) rootView, btnSave,
          cvDistributors, cvHeadQuarters, cvRoute, llDistributors, llHeadquarters, llRoute,
          rvRetailerList, rvRetailerList1, tvDistributorLabel, tvDistributors, tvHeadquarters,
          tvNoData, tvRoute, tvRouteLabel);
    }
    // id still holds the value set just before the failing lookup. For example, a missing
    // tv_no_data yields a message ending in id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
