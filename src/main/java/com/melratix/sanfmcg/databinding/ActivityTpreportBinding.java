/*
 * Binds the activity_tpreport layout: a RelativeLayout root with date and headquarters cards and
 * labels, a RecyclerView for the monthly list and a no-data TextView. inflate builds the tree and
 * hands it to bind, which resolves the six children in a fixed order. It either returns the holder
 * or throws, naming the first absent id. All fields are final and set once in the private
 * constructor, so a binding stays tied to the view tree it was built from.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityTpreportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final RecyclerView rvMonthlyList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvNoData;

  private ActivityTpreportBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvDate,
      @NonNull CardView cvHeadQuarters, @NonNull RecyclerView rvMonthlyList,
      @NonNull TextView tvDate, @NonNull TextView tvHeadquarters, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvHeadQuarters = cvHeadQuarters;
    this.rvMonthlyList = rvMonthlyList;
    this.tvDate = tvDate;
    this.tvHeadquarters = tvHeadquarters;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTpreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, since the attach flag passed on is false.
    // Attaching is done by the explicit addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tpreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTpreportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any missing child into a jump past the return. If cv_date and
    // cv_head_quarters are found but rv_monthly_list is not, id still holds R.id.rv_monthly_list
    // when control leaves the block. The later lookups are skipped.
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

      id = R.id.rv_monthly_list;
      RecyclerView rvMonthlyList = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthlyList == null) {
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

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Runs only once all six children are found. The cast assumes the layout's root is a
      // RelativeLayout; another root type would raise ClassCastException here.
      return new ActivityTpreportBinding((RelativeLayout) rootView, cvDate, cvHeadQuarters,
          rvMonthlyList, tvDate, tvHeadquarters, tvNoData);
    }
    // The id left by the failed lookup is turned into its resource name, so the
    // NullPointerException message identifies exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
