/*
 * Binds the item_submitted_call layout, a LinearLayout holding three nested LinearLayouts and
 * eleven TextViews, to public final fields. The inflate overloads create the view tree and pass it
 * to bind, which looks up the fourteen children in a fixed order. The first child that is absent
 * stops binding with an exception naming its id. A caller therefore gets either every field set or
 * no binding at all.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemSubmittedCallBinding implements ViewBinding {
  /**
   * Holds the inflated root passed to bind; bind casts it to LinearLayout, so a root of another
   * type fails before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three are looked up as descendants of the root, so each must carry its own id in the
   * layout.
   */
  @NonNull
  public final LinearLayout llDistributor;

  @NonNull
  public final LinearLayout llModify;

  @NonNull
  public final LinearLayout llOrderTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvDistributorName;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMeetTime;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvRetailerLabel;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvView;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded; each argument is stored as given.
   */
  private ItemSubmittedCallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDistributor, @NonNull LinearLayout llModify,
      @NonNull LinearLayout llOrderTime, @NonNull TextView tvDelete,
      @NonNull TextView tvDistributorLabel, @NonNull TextView tvDistributorName,
      @NonNull TextView tvEdit, @NonNull TextView tvMeetTime, @NonNull TextView tvOrderTime,
      @NonNull TextView tvRetailerLabel, @NonNull TextView tvRetailerName,
      @NonNull TextView tvRouteLabel, @NonNull TextView tvRouteName, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.llDistributor = llDistributor;
    this.llModify = llModify;
    this.llOrderTime = llOrderTime;
    this.tvDelete = tvDelete;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvDistributorName = tvDistributorName;
    this.tvEdit = tvEdit;
    this.tvMeetTime = tvMeetTime;
    this.tvOrderTime = tvOrderTime;
    this.tvRetailerLabel = tvRetailerLabel;
    this.tvRetailerName = tvRetailerName;
    this.tvRouteLabel = tvRouteLabel;
    this.tvRouteName = tvRouteName;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmittedCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent and no attachment, so the root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmittedCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout parameters. Attachment, if
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_submitted_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmittedCallBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so breaking out of this block carries the
    // missing view's id to the error code below.
    missingId: {
      id = R.id.ll_distributor;
      LinearLayout llDistributor = ViewBindings.findChildViewById(rootView, id);
      if (llDistributor == null) {
        break missingId;
      }

      id = R.id.ll_modify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.ll_order_time;
      LinearLayout llOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTime == null) {
        break missingId;
      }

      // Lookup order matters only for reporting: if both tv_delete and tv_view are absent,
      // tv_delete is the one named, because it is checked first.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_meet_time;
      TextView tvMeetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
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

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the root itself must be a
      // LinearLayout for this cast.
      return new ItemSubmittedCallBinding((LinearLayout) rootView, llDistributor, llModify,
          llOrderTime, tvDelete, tvDistributorLabel, tvDistributorName, tvEdit, tvMeetTime,
          tvOrderTime, tvRetailerLabel, tvRetailerName, tvRouteLabel, tvRouteName, tvView);
    }
    // Resolves the numeric id to its resource name, for example package:id/tv_route_name when that
    // view is the first one missing, and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
