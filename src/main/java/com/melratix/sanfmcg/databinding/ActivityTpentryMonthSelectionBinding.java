/*
 * Gives typed access to the views of the activity_tpentry_month_selection layout: a RelativeLayout
 * root holding current-month and next-month CardViews and TextViews. Both inflate overloads end in
 * bind, which finds each child by id and builds the holder. Callers then read the final fields and
 * use getRoot as the screen content.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityTpentryMonthSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvCurrentMonth;

  @NonNull
  public final CardView cvNextMonth;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvNextMonth;

  private ActivityTpentryMonthSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvCurrentMonth, @NonNull CardView cvNextMonth,
      @NonNull TextView tvCurrentMonth, @NonNull TextView tvNextMonth) {
    this.rootView = rootView;
    this.cvCurrentMonth = cvCurrentMonth;
    this.cvNextMonth = cvNextMonth;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvNextMonth = tvNextMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpentryMonthSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTpentryMonthSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without adding the view. The add, when asked, happens just below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tpentry_month_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTpentryMonthSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so after a break id names the child that
    // was not found. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.cv_current_month;
      CardView cvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.cv_next_month;
      CardView cvNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (cvNextMonth == null) {
        break missingId;
      }

      id = R.id.tv_current_month;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_next_month;
      TextView tvNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMonth == null) {
        break missingId;
      }

      return new ActivityTpentryMonthSelectionBinding((RelativeLayout) rootView, cvCurrentMonth,
          cvNextMonth, tvCurrentMonth, tvNextMonth);
    }
    // Reached only through a break. A layout lacking cv_next_month, for example, fails here with
    // that resource name in the message rather than later at first use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
