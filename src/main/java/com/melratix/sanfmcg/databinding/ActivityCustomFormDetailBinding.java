/*
 * Binds the activity_custom_form_detail layout to seven typed references below a RelativeLayout
 * root. The two inflate methods create the tree and call bind. bind resolves the views in
 * declaration order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id. Instances come only from
 * bind, so every public field is non-null and fixed for the binding's life.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityCustomFormDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llDynamicData;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Bound to R.id.sv_add_new_retailer; the field name follows that id.
   */
  @NonNull
  public final ScrollView svAddNewRetailer;

  @NonNull
  public final TextView tvFormNo;

  @NonNull
  public final TextView tvHeadName;

  @NonNull
  public final TextView tvNoData;

  private ActivityCustomFormDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull LinearLayout llDynamicData,
      @NonNull LinearLayout llRoot, @NonNull ScrollView svAddNewRetailer,
      @NonNull TextView tvFormNo, @NonNull TextView tvHeadName, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llDynamicData = llDynamicData;
    this.llRoot = llRoot;
    this.svAddNewRetailer = svAddNewRetailer;
    this.tvFormNo = tvFormNo;
    this.tvHeadName = tvHeadName;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomFormDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree stands alone, and the caller attaches the root itself, for
    // example through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomFormDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so inflate returns the layout's root rather than the
    // parent. That root is what bind receives, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_custom_form_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomFormDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups share one exit: the first null result breaks out with id set to that lookup's
    // id and skips the rest.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.sv_add_new_retailer;
      ScrollView svAddNewRetailer = ViewBindings.findChildViewById(rootView, id);
      if (svAddNewRetailer == null) {
        break missingId;
      }

      id = R.id.tv_form_no;
      TextView tvFormNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFormNo == null) {
        break missingId;
      }

      id = R.id.tv_head_name;
      TextView tvHeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadName == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityCustomFormDetailBinding((RelativeLayout) rootView, btnSubmit,
          llDynamicData, llRoot, svAddNewRetailer, tvFormNo, tvHeadName, tvNoData);
    }
    // The message is built from the failed id, for example package:id/tv_form_no when the fifth
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
