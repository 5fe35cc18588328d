/*
 * Binds the seven required children of the activity_custom_data_preview_report layout (three
 * LinearLayouts, a ScrollView and three TextViews) to final fields. inflate builds the view tree
 * and passes its root to bind. bind finds each child by id and constructs the binding only when
 * all are present. A missing child makes bind throw a NullPointerException carrying that child's
 * resource name, so no partially bound object escapes.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityCustomDataPreviewReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCheckinout;

  @NonNull
  public final LinearLayout llDynamicData;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ScrollView svCustomDataDetail;

  @NonNull
  public final TextView tvCheckinn;

  @NonNull
  public final TextView tvCheckoutt;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so bind is the only caller and every argument is already known to be non-null.
   */
  private ActivityCustomDataPreviewReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCheckinout, @NonNull LinearLayout llDynamicData,
      @NonNull LinearLayout llRoot, @NonNull ScrollView svCustomDataDetail,
      @NonNull TextView tvCheckinn, @NonNull TextView tvCheckoutt, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.llCheckinout = llCheckinout;
    this.llDynamicData = llDynamicData;
    this.llRoot = llRoot;
    this.svCustomDataDetail = svCustomDataDetail;
    this.tvCheckinn = tvCheckinn;
    this.tvCheckoutt = tvCheckoutt;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDataPreviewReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and the root gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDataPreviewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; if attachToParent is
    // true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_custom_data_preview_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, ll_checkinout first and tv_no_data last; if, say, tv_checkinn and
   * tv_checkoutt are both missing, bind breaks at tv_checkinn and that is the only id reported.
   */
  @NonNull
  public static ActivityCustomDataPreviewReportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_checkinout;
      LinearLayout llCheckinout = ViewBindings.findChildViewById(rootView, id);
      if (llCheckinout == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_data;
      LinearLayout llDynamicData = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicData == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sv_custom_data_detail;
      ScrollView svCustomDataDetail = ViewBindings.findChildViewById(rootView, id);
      if (svCustomDataDetail == null) {
        break missingId;
      }

      id = R.id.tv_checkinn;
      TextView tvCheckinn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinn == null) {
        break missingId;
      }

      id = R.id.tv_checkoutt;
      TextView tvCheckoutt = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutt == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, after all lookups, so a wrong root type surfaces
      // only once every child was found.
      return new ActivityCustomDataPreviewReportBinding((LinearLayout) rootView, llCheckinout,
          llDynamicData, llRoot, svCustomDataDetail, tvCheckinn, tvCheckoutt, tvNoData);
    }
    // Only reached through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
