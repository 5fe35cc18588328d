/*
 * Wraps the activity_leave_history layout, whose root is a RelativeLayout, and exposes eight
 * public view fields. bind looks up seven of them beneath the root in a fixed order, while
 * leaveHistory is the root itself, taken by a cast. Both inflate overloads inflate without
 * attaching and then call bind. A missing id stops bind with a NullPointerException naming that
 * id's resource.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityLeaveHistoryBinding implements ViewBinding {
  /**
   * Same object as the public leaveHistory field, since both come from the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvLeaveHistory;

  @NonNull
  public final TextView ivYearFilter;

  @NonNull
  public final RelativeLayout leaveHistory;

  @NonNull
  public final LinearLayout lltLeaveHistory;

  @NonNull
  public final LinearLayout rltFilter;

  @NonNull
  public final RecyclerView rvLeaveHistory;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStatusFilter;

  private ActivityLeaveHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvLeaveHistory, @NonNull TextView ivYearFilter,
      @NonNull RelativeLayout leaveHistory, @NonNull LinearLayout lltLeaveHistory,
      @NonNull LinearLayout rltFilter, @NonNull RecyclerView rvLeaveHistory,
      @NonNull TextView tvNoData, @NonNull TextView tvStatusFilter) {
    this.rootView = rootView;
    this.cvLeaveHistory = cvLeaveHistory;
    this.ivYearFilter = ivYearFilter;
    this.leaveHistory = leaveHistory;
    this.lltLeaveHistory = lltLeaveHistory;
    this.rltFilter = rltFilter;
    this.rvLeaveHistory = rvLeaveHistory;
    this.tvNoData = tvNoData;
    this.tvStatusFilter = tvStatusFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is handed to bind. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_leave_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried, so a break from here lets the code after the block report the
    // view that was not found.
    missingId: {
      id = R.id.cv_leave_history;
      CardView cvLeaveHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvLeaveHistory == null) {
        break missingId;
      }

      id = R.id.iv_year_filter;
      TextView ivYearFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivYearFilter == null) {
        break missingId;
      }

      // Not looked up: the root is cast to RelativeLayout and stored twice, once here and once as
      // rootView in the constructor call. A root of another type throws ClassCastException at this
      // point, before the remaining lookups run.
      RelativeLayout leaveHistory = (RelativeLayout) rootView;

      id = R.id.llt_leave_history;
      LinearLayout lltLeaveHistory = ViewBindings.findChildViewById(rootView, id);
      if (lltLeaveHistory == null) {
        break missingId;
      }

      id = R.id.rlt_filter;
      LinearLayout rltFilter = ViewBindings.findChildViewById(rootView, id);
      if (rltFilter == null) {
        break missingId;
      }

      id = R.id.rv_leave_history;
      RecyclerView rvLeaveHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaveHistory == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_status_filter;
      TextView tvStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFilter == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned a view, so no argument is null.
      return new ActivityLeaveHistoryBinding((RelativeLayout) rootView, cvLeaveHistory,
          ivYearFilter, leaveHistory, lltLeaveHistory, rltFilter, rvLeaveHistory, tvNoData,
          tvStatusFilter);
    }
    // For example, a layout without the status filter text produces a message ending in
    // id/tv_status_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
