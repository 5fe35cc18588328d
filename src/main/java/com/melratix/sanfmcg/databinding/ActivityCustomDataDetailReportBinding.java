/*
 * Binds the activity_custom_data_detail_report layout to a typed object holding its cards,
 * containers, date and label text views, the scroll view and the RecyclerView. inflate creates the
 * layout and passes its root to bind. bind resolves each id in turn and constructs the object only
 * once all lookups succeed; otherwise it throws with the resource name of the first missing id.
 * Fields are final and set once in the private constructor, so a binding always exposes the same
 * view instances.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Instantiated only by bind, so callers get either a complete binding or an exception.
 */
public final class ActivityCustomDataDetailReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCustomFormId;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final LinearLayout llCustomFormId;

  @NonNull
  public final LinearLayout llDynamicData;

  @NonNull
  public final LinearLayout llHeadquarters;

  /**
   * Looked up by its own id in bind, whereas rootView is taken as passed without any id check.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvCustomFormData;

  @NonNull
  public final ScrollView svCustomDataDetail;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView tvCustomFormId;

  @NonNull
  public final TextView tvCustomFormLabel;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvToDate;

  /**
   * Stores the arguments unchanged; nullness was already checked by bind.
   */
  private ActivityCustomDataDetailReportBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvCustomFormId, @NonNull CardView cvHeadQuarters,
      @NonNull TextView fromDate, @NonNull LinearLayout llCustomFormId,
      @NonNull LinearLayout llDynamicData, @NonNull LinearLayout llHeadquarters,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvCustomFormData,
      @NonNull ScrollView svCustomDataDetail, @NonNull TextView toDate,
      @NonNull TextView tvCustomFormId, @NonNull TextView tvCustomFormLabel,
      @NonNull TextView tvFromDate, @NonNull TextView tvHeadquarters, @NonNull TextView tvNoData,
      @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.cvCustomFormId = cvCustomFormId;
    this.cvHeadQuarters = cvHeadQuarters;
    this.fromDate = fromDate;
    this.llCustomFormId = llCustomFormId;
    this.llDynamicData = llDynamicData;
    this.llHeadquarters = llHeadquarters;
    this.llRoot = llRoot;
    this.rvCustomFormData = rvCustomFormData;
    this.svCustomDataDetail = svCustomDataDetail;
    this.toDate = toDate;
    this.tvCustomFormId = tvCustomFormId;
    this.tvCustomFormLabel = tvCustomFormLabel;
    this.tvFromDate = tvFromDate;
    this.tvHeadquarters = tvHeadquarters;
    this.tvNoData = tvNoData;
    this.tvToDate = tvToDate;
  }

  /**
   * Always returns rootView, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDataDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the caller must add getRoot() to the screen
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDataDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; attachment,
    // when asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_data_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order from cv_custom_form_id to tv_to_date; e.g. with from_date and
   * tv_no_data both absent, the checks stop at from_date, id keeps that value, and the exception
   * names from_date only.
   */
  @NonNull
  public static ActivityCustomDataDetailReportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Leaving this block by break means a lookup failed; the code after it runs only in that case.
    missingId: {
      id = R.id.cv_custom_form_id;
      CardView cvCustomFormId = ViewBindings.findChildViewById(rootView, id);
      if (cvCustomFormId == null) {
        break missingId;
      }

      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.ll_custom_form_id;
      LinearLayout llCustomFormId = ViewBindings.findChildViewById(rootView, id);
      if (llCustomFormId == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_data;
      LinearLayout llDynamicData = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicData == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_custom_form_data;
      RecyclerView rvCustomFormData = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomFormData == null) {
        break missingId;
      }

      id = R.id.sv_custom_data_detail;
      ScrollView svCustomDataDetail = ViewBindings.findChildViewById(rootView, id);
      if (svCustomDataDetail == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.tv_custom_form_id;
      TextView tvCustomFormId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFormId == null) {
        break missingId;
      }

      id = R.id.tv_custom_form_label;
      TextView tvCustomFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFormLabel == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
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

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // All sixteen lookups are non-null here; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityCustomDataDetailReportBinding((LinearLayout) rootView, cvCustomFormId,
          cvHeadQuarters, fromDate, llCustomFormId, llDynamicData, llHeadquarters, llRoot,
          rvCustomFormData, svCustomDataDetail, toDate, tvCustomFormId, tvCustomFormLabel,
          tvFromDate, tvHeadquarters, tvNoData, tvToDate);
    }
    // getResourceName gives the full resource name of id, which makes the message identify the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
