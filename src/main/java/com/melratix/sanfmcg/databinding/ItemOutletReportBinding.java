/*
 * Binds the outlet report row, rooted at a LinearLayout, to four text views found by id. Both
 * inflate overloads end in bind. bind checks each required child in declaration order and either
 * builds the binding or throws a NullPointerException carrying the resource name of the first
 * missing id.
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

public final class ItemOutletReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivityView;

  @NonNull
  public final TextView tvPname;

  @NonNull
  public final TextView tvPsale;

  @NonNull
  public final TextView tvPstock;

  private ItemOutletReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivityView, @NonNull TextView tvPname, @NonNull TextView tvPsale,
      @NonNull TextView tvPstock) {
    this.rootView = rootView;
    this.tvActivityView = tvActivityView;
    this.tvPname = tvPname;
    this.tvPsale = tvPsale;
    this.tvPstock = tvPstock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent contribute layout params without the inflater adding the view
    // itself.
    View root = inflater.inflate(R.layout.item_outlet_report, parent, false);
    // A null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletReportBinding bind(@NonNull View rootView) {
    // Holds the last id tried; on a break it identifies the missing child.
    int id;
    missingId: {
      // tv_Activity_view is checked first, so if it and tv_pstock are both missing, only
      // tv_Activity_view is reported.
      id = R.id.tv_Activity_view;
      TextView tvActivityView = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityView == null) {
        break missingId;
      }

      id = R.id.tv_pname;
      TextView tvPname = ViewBindings.findChildViewById(rootView, id);
      if (tvPname == null) {
        break missingId;
      }

      id = R.id.tv_psale;
      TextView tvPsale = ViewBindings.findChildViewById(rootView, id);
      if (tvPsale == null) {
        break missingId;
      }

      id = R.id.tv_pstock;
      TextView tvPstock = ViewBindings.findChildViewById(rootView, id);
      if (tvPstock == null) {
        break missingId;
      }

      // Needs a LinearLayout root; otherwise the cast throws ClassCastException.
      return new ItemOutletReportBinding((LinearLayout) rootView, tvActivityView, tvPname, tvPsale,
          tvPstock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
