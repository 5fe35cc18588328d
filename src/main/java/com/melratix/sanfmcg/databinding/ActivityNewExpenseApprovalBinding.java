/*
 * Binds the expense approval layout, rooted at a LinearLayout, to six typed fields: two CardViews,
 * three TextViews and one RecyclerView. inflate builds activity_new_expense_approval and hands the
 * tree to bind. bind checks every required id under the root before the private constructor runs,
 * so every field is non-null once an instance exists. Both the no_data text and the
 * rv_expense_header list are required, so the layout must contain both at once, whatever their
 * visibility.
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

public final class ActivityNewExpenseApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvPeriod;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView rvExpenseHeader;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSelectPeriod;

  /**
   * Private, so only bind creates instances, after confirming that each view exists.
   */
  private ActivityNewExpenseApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDate, @NonNull CardView cvPeriod, @NonNull TextView noData,
      @NonNull RecyclerView rvExpenseHeader, @NonNull TextView tvDate,
      @NonNull TextView tvSelectPeriod) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvPeriod = cvPeriod;
    this.noData = noData;
    this.rvExpenseHeader = rvExpenseHeader;
    this.tvDate = tvDate;
    this.tvSelectPeriod = tvSelectPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewExpenseApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewExpenseApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without being returned in place
    // of the layout root.
    View root = inflater.inflate(R.layout.activity_new_expense_approval, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewExpenseApprovalBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // The id is reassigned before each lookup, so it always names the most recent id tried. If
    // both no_data and rv_expense_header are missing, no_data is the one reported, because it is
    // looked up first.
    missingId: {
      id = R.id.cv_date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv_period;
      CardView cvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (cvPeriod == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rv_expense_header;
      RecyclerView rvExpenseHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenseHeader == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_select_period;
      TextView tvSelectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPeriod == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws even though all lookups
      // passed.
      return new ActivityNewExpenseApprovalBinding((LinearLayout) rootView, cvDate, cvPeriod,
          noData, rvExpenseHeader, tvDate, tvSelectPeriod);
    }
    // Builds the error from the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
