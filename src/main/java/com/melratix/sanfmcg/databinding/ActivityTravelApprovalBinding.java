/*
 * Binds the activity_travel_approval layout, whose root is a LinearLayout holding date and
 * headquarters cards with their TextViews, a RecyclerView named rvTravelShow and a no-data
 * TextView. Either inflate overload produces the view tree and passes it to bind. bind looks up
 * six children by id and constructs the holder only when every one exists. Otherwise it throws a
 * NullPointerException carrying the resource name of the first child not found.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityTravelApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView rvTravelShow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeadquarters;

  private ActivityTravelApprovalBinding(@NonNull LinearLayout rootView, @NonNull CardView cvDate,
      @NonNull CardView cvHeadQuarters, @NonNull TextView noData,
      @NonNull RecyclerView rvTravelShow, @NonNull TextView tvDate,
      @NonNull TextView tvHeadquarters) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvHeadQuarters = cvHeadQuarters;
    this.noData = noData;
    this.rvTravelShow = rvTravelShow;
    this.tvDate = tvDate;
    this.tvHeadquarters = tvHeadquarters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params for that
    // parent. The actual add is left to the attachToParent branch below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_travel_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelApprovalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order cv_date, cv_head_quarters, no_data, rv_travel_show, tv_date,
    // tv_headquarters. id is reassigned before each search, so a break leaves it pointing at the
    // first missing view, and nothing after it is searched.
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

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rv_travel_show;
      RecyclerView rvTravelShow = ViewBindings.findChildViewById(rootView, id);
      if (rvTravelShow == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type. A layout with a
      // different root type would fail here with ClassCastException even though all children were
      // found.
      return new ActivityTravelApprovalBinding((LinearLayout) rootView, cvDate, cvHeadQuarters,
          noData, rvTravelShow, tvDate, tvHeadquarters);
    }
    // Only reachable through a break. The id recorded by the failed lookup becomes the readable
    // resource name placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
