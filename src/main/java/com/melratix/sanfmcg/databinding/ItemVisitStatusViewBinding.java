/*
 * Wraps the inflated item_visit_status_view layout so callers reach its root LinearLayout and
 * three TextViews as fields instead of repeating lookups. Both inflate overloads funnel into bind.
 * bind looks up each child by id and either builds the holder or throws, naming the first id not
 * found. getRoot returns the same root that bind received.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemVisitStatusViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvSlNo;

  @NonNull
  public final TextView tvVisitStatus;

  private ItemVisitStatusViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRetailerName, @NonNull TextView tvSlNo,
      @NonNull TextView tvVisitStatus) {
    this.rootView = rootView;
    this.tvRetailerName = tvRetailerName;
    this.tvSlNo = tvSlNo;
    this.tvVisitStatus = tvVisitStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for layout params without adding the
    // view. Adding is done separately below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_visit_status_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The one-argument overload
      // passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitStatusViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_retailer_name;
      TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerName == null) {
        break missingId;
      }

      id = R.id.tv_sl_no;
      TextView tvSlNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSlNo == null) {
        break missingId;
      }

      id = R.id.tv_visit_status;
      TextView tvVisitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitStatus == null) {
        break missingId;
      }

      return new ItemVisitStatusViewBinding((LinearLayout) rootView, tvRetailerName, tvSlNo,
          tvVisitStatus);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if tv_sl_no
    // is absent, id is R.id.tv_sl_no and tv_visit_status is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
