/*
 * Binds the outlet report view row, rooted at a LinearLayout, to five text views and a plain View
 * found by id. It also holds llParent, which is the root itself rather than a child. bind casts
 * the root once up front, then resolves each child in a fixed order. It either returns a populated
 * binding or throws a NullPointerException naming the first missing id. inflate builds the tree
 * and defers to bind, attaching to the parent only when asked.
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

public final class ItemOutletReportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvActivityView;

  @NonNull
  public final TextView tvInTime;

  @NonNull
  public final TextView tvPname;

  @NonNull
  public final TextView tvPsale;

  @NonNull
  public final TextView tvPstock;

  /**
   * Typed as a plain View because only its presence under this id is required.
   */
  @NonNull
  public final View vLine;

  private ItemOutletReportViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView tvActivityView,
      @NonNull TextView tvInTime, @NonNull TextView tvPname, @NonNull TextView tvPsale,
      @NonNull TextView tvPstock, @NonNull View vLine) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvActivityView = tvActivityView;
    this.tvInTime = tvInTime;
    this.tvPname = tvPname;
    this.tvPsale = tvPsale;
    this.tvPstock = tvPstock;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here; adding the view is left to the next step.
    View root = inflater.inflate(R.layout.item_outlet_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletReportViewBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a non-LinearLayout root throws ClassCastException
    // before any missing child can be reported.
    LinearLayout llParent = (LinearLayout) rootView;

    // Holds the last id attempted so the failure path names the exact missing child.
    int id;
    missingId: {
      id = R.id.tv_Activity_view;
      TextView tvActivityView = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityView == null) {
        break missingId;
      }

      id = R.id.tv_inTime;
      TextView tvInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInTime == null) {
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

      // v_line is checked last, so it is reported only when every earlier child was found.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemOutletReportViewBinding((LinearLayout) rootView, llParent, tvActivityView,
          tvInTime, tvPname, tvPsale, tvPstock, vLine);
    }
    // Reached only via break; converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
