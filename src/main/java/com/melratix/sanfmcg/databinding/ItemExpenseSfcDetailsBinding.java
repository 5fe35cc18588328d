/*
 * Binds the item_expense_sfc_details layout, whose root is a RelativeLayout, to five TextViews. An
 * inflate method inflates the layout and passes the root to bind. bind looks the five ids up in
 * order and either returns a binding holding all of them or throws naming the first absent one.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemExpenseSfcDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each TextView field is final and non-null once bind returns, because construction happens only
   * after every lookup succeeds.
   */
  @NonNull
  public final TextView tvFromPlace;

  @NonNull
  public final TextView tvKilometer;

  @NonNull
  public final TextView tvPerKm;

  @NonNull
  public final TextView tvToPlace;

  @NonNull
  public final TextView tvTotal;

  private ItemExpenseSfcDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFromPlace, @NonNull TextView tvKilometer, @NonNull TextView tvPerKm,
      @NonNull TextView tvToPlace, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvFromPlace = tvFromPlace;
    this.tvKilometer = tvKilometer;
    this.tvPerKm = tvPerKm;
    this.tvToPlace = tvToPlace;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenseSfcDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, so bind always receives the RelativeLayout
   * root. A true attachToParent with a null parent throws at that call.
   */
  @NonNull
  public static ItemExpenseSfcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expense_sfc_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpenseSfcDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Five lookups run in declaration order. For example, if tv_per_km and tv_total are both
    // missing, the error names tv_per_km, the third check, and tv_to_place and tv_total are never
    // looked up.
    missingId: {
      id = R.id.tv_from_place;
      TextView tvFromPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvFromPlace == null) {
        break missingId;
      }

      id = R.id.tv_kilometer;
      TextView tvKilometer = ViewBindings.findChildViewById(rootView, id);
      if (tvKilometer == null) {
        break missingId;
      }

      id = R.id.tv_per_km;
      TextView tvPerKm = ViewBindings.findChildViewById(rootView, id);
      if (tvPerKm == null) {
        break missingId;
      }

      id = R.id.tv_to_place;
      TextView tvToPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvToPlace == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, so a root of another type surfaces only after
      // all five children are found.
      return new ItemExpenseSfcDetailsBinding((RelativeLayout) rootView, tvFromPlace, tvKilometer,
          tvPerKm, tvToPlace, tvTotal);
    }
    // id still holds the value from the failed lookup because it is declared outside the labelled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
