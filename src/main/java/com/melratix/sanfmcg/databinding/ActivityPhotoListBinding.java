/*
 * Gives typed, final references to the views of the activity_photo_list layout, whose root is a
 * RelativeLayout. inflate creates the view tree and passes its root to bind. bind checks each of
 * nine required ids in turn and calls the private constructor only when all of them are found. If
 * any id is absent, bind stops at the first gap and throws, naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityPhotoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llTopDetails;

  /**
   * Exposed as found; this class sets no adapter or layout manager, so the caller must configure
   * the list before it can show items.
   */
  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvDistributorName;

  @NonNull
  public final TextView tvRetailerLabel;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvRouteName;

  /**
   * Private so that only bind, after all nine lookups succeed, can create an instance. The
   * arguments must stay in the same order as at the call site, because most parameters are
   * TextViews and a swap would still compile.
   */
  private ActivityPhotoListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout llTopDetails, @NonNull RecyclerView rvPhotoList,
      @NonNull TextView tvDistributorLabel, @NonNull TextView tvDistributorName,
      @NonNull TextView tvRetailerLabel, @NonNull TextView tvRetailerName,
      @NonNull TextView tvRouteLabel, @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llTopDetails = llTopDetails;
    this.rvPhotoList = rvPhotoList;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvDistributorName = tvDistributorName;
    this.tvRetailerLabel = tvRetailerLabel;
    this.tvRetailerName = tvRetailerName;
    this.tvRouteLabel = tvRouteLabel;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and the false flag keeps the inflater from
    // attaching; the explicit addView below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      // The checks follow the id names alphabetically, so when btn_submit and tv_route_name are
      // both missing, the exception names btn_submit because its check runs first.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_top_details;
      LinearLayout llTopDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTopDetails == null) {
        break missingId;
      }

      id = R.id.rv_photo_list;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.tv_distributor_label;
      TextView tvDistributorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorLabel == null) {
        break missingId;
      }

      id = R.id.tv_distributor_name;
      TextView tvDistributorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorName == null) {
        break missingId;
      }

      id = R.id.tv_retailer_label;
      TextView tvRetailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_name;
      TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerName == null) {
        break missingId;
      }

      id = R.id.tv_route_label;
      TextView tvRouteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLabel == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout, even though every
      // child was found.
      return new ActivityPhotoListBinding((RelativeLayout) rootView, btnSubmit, llTopDetails,
          rvPhotoList, tvDistributorLabel, tvDistributorName, tvRetailerLabel, tvRetailerName,
          tvRouteLabel, tvRouteName);
    }
    // id still holds the value from the failed lookup, because every break happens right after
    // that lookup's own id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
