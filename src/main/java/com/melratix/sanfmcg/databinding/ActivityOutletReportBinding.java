/*
 * Binds the outlet report layout, activity_outlet_report, to typed fields. inflate creates the
 * tree and hands its root to bind. bind finds eight required child views by id in a fixed order
 * and throws on the first that is absent, naming it by resource name. The binding holds only final
 * view references and adds no behaviour, so callers set up the list, the date and headquarters
 * cards and the empty-data text themselves.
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

public final class ActivityOutletReportBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private and returned through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final RecyclerView rvSubCategory1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvNoData;

  /**
   * The constructor is private, so bind is the only source of instances, and every field it sets
   * is non-null.
   */
  private ActivityOutletReportBinding(@NonNull LinearLayout rootView, @NonNull CardView cvDate,
      @NonNull CardView cvHeadQuarters, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llHeadquarters, @NonNull RecyclerView rvSubCategory1,
      @NonNull TextView tvDate, @NonNull TextView tvHeadquarters, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvHeadQuarters = cvHeadQuarters;
    this.llHead = llHead;
    this.llHeadquarters = llHeadquarters;
    this.rvSubCategory1 = rvSubCategory1;
    this.tvDate = tvDate;
    this.tvHeadquarters = tvHeadquarters;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout_ attributes therefore cannot be
   * resolved against a parent.
   */
  @NonNull
  public static ActivityOutletReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutletReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields layout params from the parent while keeping the
    // layout's own root as the return value.
    View root = inflater.inflate(R.layout.activity_outlet_report, parent, false);
    if (attachToParent) {
      // The manual attach means bind always gets the LinearLayout root. Had the inflater attached
      // it, inflate would have returned the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated tree. It returns a full binding, or throws if the root is not a
   * LinearLayout or any listed id cannot be found beneath it.
   */
  @NonNull
  public static ActivityOutletReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that was not
      // found. If cv_date is present but cv_head_quarters is not, the message reports
      // cv_head_quarters and the rest are skipped.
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

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
        break missingId;
      }

      // The same rv_sub_category1 and tv_no_data ids appear in the pop detail binding. Each lookup
      // searches only this rootView's tree, so the two do not conflict.
      id = R.id.rv_sub_category1;
      RecyclerView rvSubCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory1 == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // child lookups succeeded.
      return new ActivityOutletReportBinding((LinearLayout) rootView, cvDate, cvHeadQuarters,
          llHead, llHeadquarters, rvSubCategory1, tvDate, tvHeadquarters, tvNoData);
    }
    // Reached only through a break. getResourceName expands the first missing id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
