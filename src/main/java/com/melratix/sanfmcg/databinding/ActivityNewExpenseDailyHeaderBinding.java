/*
 * Binds a LinearLayout-rooted layout with a ProgressBar and a RecyclerView to two typed fields.
 * inflate builds activity_new_expense_daily_header and passes the tree to bind. bind requires both
 * views to be present before it constructs the instance. Both lookups search only under the given
 * root, so other layouts that also use the progress_bar id do not interfere.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityNewExpenseDailyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvExpenseHeaderDaily;

  /**
   * Private, so an instance exists only after bind has found both views.
   */
  private ActivityNewExpenseDailyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvExpenseHeaderDaily) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvExpenseHeaderDaily = rvExpenseHeaderDaily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewExpenseDailyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewExpenseDailyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here. Attaching is a separate step so
    // that bind sees the layout's own root.
    View root = inflater.inflate(R.layout.activity_new_expense_daily_header, parent, false);
    // addView is called on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewExpenseDailyHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Lookups stop at the first absent view. progress_bar is tried before rv_expense_header_daily,
    // so if both are absent, progress_bar is reported.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_expense_header_daily;
      RecyclerView rvExpenseHeaderDaily = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenseHeaderDaily == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityNewExpenseDailyHeaderBinding((LinearLayout) rootView, progressBar,
          rvExpenseHeaderDaily);
    }
    // Names the view that was not found, using the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
