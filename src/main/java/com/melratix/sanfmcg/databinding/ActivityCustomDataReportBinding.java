/*
 * Holds typed references to the views of the activity_custom_data_report layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves eight descendant views by id and passes them, with the root cast to LinearLayout,
 * to the private constructor. Because only bind calls that constructor, a returned binding has
 * every field filled. A layout lacking any of the ids fails in bind with a NullPointerException
 * naming the first missing id.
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

public final class ActivityCustomDataReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCustomFormName;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final LinearLayout llCustomForm;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final RecyclerView rvCustomFormData;

  @NonNull
  public final TextView tvCustomFormLabel;

  @NonNull
  public final TextView tvCustomFormName;

  @NonNull
  public final TextView tvHeadquarters;

  private ActivityCustomDataReportBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvCustomFormName, @NonNull CardView cvHeadQuarters,
      @NonNull LinearLayout llCustomForm, @NonNull LinearLayout llHeadquarters,
      @NonNull RecyclerView rvCustomFormData, @NonNull TextView tvCustomFormLabel,
      @NonNull TextView tvCustomFormName, @NonNull TextView tvHeadquarters) {
    this.rootView = rootView;
    this.cvCustomFormName = cvCustomFormName;
    this.cvHeadQuarters = cvHeadQuarters;
    this.llCustomForm = llCustomForm;
    this.llHeadquarters = llHeadquarters;
    this.rvCustomFormData = rvCustomFormData;
    this.tvCustomFormLabel = tvCustomFormLabel;
    this.tvCustomFormName = tvCustomFormName;
    this.tvHeadquarters = tvHeadquarters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDataReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree stands alone: nothing is attached, and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDataReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, rather
    // than the parent. The parent, when given, only supplies layout params, and attaching is done
    // by hand below. So attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_custom_data_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDataReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so only
    // the code after the block handles failures. Reaching the return means all eight views were
    // found.
    missingId: {
      id = R.id.cv_custom_form_name;
      CardView cvCustomFormName = ViewBindings.findChildViewById(rootView, id);
      if (cvCustomFormName == null) {
        break missingId;
      }

      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.ll_custom_form;
      LinearLayout llCustomForm = ViewBindings.findChildViewById(rootView, id);
      if (llCustomForm == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
        break missingId;
      }

      id = R.id.rv_custom_form_data;
      RecyclerView rvCustomFormData = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomFormData == null) {
        break missingId;
      }

      id = R.id.tv_custom_form_label;
      TextView tvCustomFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFormLabel == null) {
        break missingId;
      }

      id = R.id.tv_custom_form_name;
      TextView tvCustomFormName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFormName == null) {
        break missingId;
      }

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityCustomDataReportBinding((LinearLayout) rootView, cvCustomFormName,
          cvHeadQuarters, llCustomForm, llHeadquarters, rvCustomFormData, tvCustomFormLabel,
          tvCustomFormName, tvHeadquarters);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/name, for
    // example ending in cv_head_quarters if the second lookup failed. Lookups run in field order,
    // so when several views are missing only the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
