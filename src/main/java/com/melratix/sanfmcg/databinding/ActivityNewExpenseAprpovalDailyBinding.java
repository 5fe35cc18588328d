/*
 * Binds a LinearLayout-rooted layout holding a ProgressBar and a RecyclerView to two typed fields.
 * Either inflate overload builds activity_new_expense_aprpoval_daily and passes the tree to bind.
 * bind requires both views under the root before it constructs the instance.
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

public final class ActivityNewExpenseAprpovalDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvExpenseDaily;

  private ActivityNewExpenseAprpovalDailyBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvExpenseDaily) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvExpenseDaily = rvExpenseDaily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewExpenseAprpovalDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewExpenseAprpovalDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that bind always receives the inflated layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.activity_new_expense_aprpoval_daily, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewExpenseAprpovalDailyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // progress_bar is checked before rv_expense_daily, so if both are absent, progress_bar is the
    // id named in the error.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_expense_daily;
      RecyclerView rvExpenseDaily = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenseDaily == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise the cast throws.
      return new ActivityNewExpenseAprpovalDailyBinding((LinearLayout) rootView, progressBar,
          rvExpenseDaily);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
