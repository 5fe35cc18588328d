/*
 * Holds typed references to the views of the activity_dialog_utils2 layout, so callers reach them
 * as fields instead of repeating lookups. Each inflate overload inflates that layout and hands its
 * top view to bind. bind looks up ten child views by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Only when every lookup succeeds does
 * bind call the private constructor, so a built instance never holds a null field, and the root
 * must be a LinearLayout because bind casts it.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityDialogUtils2Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout, and is never looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button endBtnPlan;

  @NonNull
  public final EditText endRemarks;

  @NonNull
  public final ScrollView expScrollView;

  @NonNull
  public final LinearLayout expenseEnd;

  @NonNull
  public final LinearLayout llEndREM;

  @NonNull
  public final LinearLayout llWorkedPlace;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTotalKm;

  @NonNull
  public final TextView tvTravelMode;

  @NonNull
  public final TextView tvWorkedPlace;

  private ActivityDialogUtils2Binding(@NonNull LinearLayout rootView, @NonNull Button endBtnPlan,
      @NonNull EditText endRemarks, @NonNull ScrollView expScrollView,
      @NonNull LinearLayout expenseEnd, @NonNull LinearLayout llEndREM,
      @NonNull LinearLayout llWorkedPlace, @NonNull TextView tvHeader, @NonNull TextView tvTotalKm,
      @NonNull TextView tvTravelMode, @NonNull TextView tvWorkedPlace) {
    this.rootView = rootView;
    this.endBtnPlan = endBtnPlan;
    this.endRemarks = endRemarks;
    this.expScrollView = expScrollView;
    this.expenseEnd = expenseEnd;
    this.llEndREM = llEndREM;
    this.llWorkedPlace = llWorkedPlace;
    this.tvHeader = tvHeader;
    this.tvTotalKm = tvTotalKm;
    this.tvTravelMode = tvTravelMode;
    this.tvWorkedPlace = tvWorkedPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogUtils2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's top element do not become layout
    // params, and the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogUtils2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view instead of parent, which is the
    // view bind needs; parent is still used to build layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_dialog_utils2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogUtils2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent the error names the earliest
      // one; with end_btnPlan and end_remarks both absent, it reports end_btnPlan.
      id = R.id.end_btnPlan;
      Button endBtnPlan = ViewBindings.findChildViewById(rootView, id);
      if (endBtnPlan == null) {
        break missingId;
      }

      id = R.id.end_remarks;
      EditText endRemarks = ViewBindings.findChildViewById(rootView, id);
      if (endRemarks == null) {
        break missingId;
      }

      id = R.id.exp_scroll_view;
      ScrollView expScrollView = ViewBindings.findChildViewById(rootView, id);
      if (expScrollView == null) {
        break missingId;
      }

      id = R.id.expense_end;
      LinearLayout expenseEnd = ViewBindings.findChildViewById(rootView, id);
      if (expenseEnd == null) {
        break missingId;
      }

      id = R.id.ll_endREM;
      LinearLayout llEndREM = ViewBindings.findChildViewById(rootView, id);
      if (llEndREM == null) {
        break missingId;
      }

      id = R.id.ll_worked_place;
      LinearLayout llWorkedPlace = ViewBindings.findChildViewById(rootView, id);
      if (llWorkedPlace == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_total_km;
      TextView tvTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKm == null) {
        break missingId;
      }

      id = R.id.tv_travel_mode;
      TextView tvTravelMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelMode == null) {
        break missingId;
      }

      id = R.id.tv_worked_place;
      TextView tvWorkedPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkedPlace == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new ActivityDialogUtils2Binding((LinearLayout) rootView, endBtnPlan, endRemarks,
          expScrollView, expenseEnd, llEndREM, llWorkedPlace, tvHeader, tvTotalKm, tvTravelMode,
          tvWorkedPlace);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, for example the tv_header entry when that was the first lookup to
    // return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
