/*
 * Binds activity_outlet_pop_detail to typed fields. inflate creates the tree and passes it to
 * bind, which finds four required child views by id and throws on the first one missing. Callers
 * use getRoot as the content view and the public fields to reach the views.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityOutletPopDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RecyclerView rvSubCategory1;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRetailerName;

  /**
   * The constructor is private, so instances come only from bind, after all four lookups have
   * succeeded.
   */
  private ActivityOutletPopDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHead, @NonNull RecyclerView rvSubCategory1,
      @NonNull TextView tvNoData, @NonNull TextView tvRetailerName) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.rvSubCategory1 = rvSubCategory1;
    this.tvNoData = tvNoData;
    this.tvRetailerName = tvRetailerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutletPopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutletPopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done separately so bind gets the
    // LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.activity_outlet_pop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutletPopDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and the first null leaves its id in id for the error message
      // below.
      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rv_sub_category1;
      RecyclerView rvSubCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory1 == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The resource entry here is tv_retailer_Name with a capital N. The lookup uses that exact
      // spelling, not the field's casing.
      id = R.id.tv_retailer_Name;
      TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityOutletPopDetailBinding((LinearLayout) rootView, llHead, rvSubCategory1,
          tvNoData, tvRetailerName);
    }
    // Only a break reaches this point, so id is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
