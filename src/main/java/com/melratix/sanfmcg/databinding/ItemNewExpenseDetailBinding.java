/*
 * Binds the item_new_expense_detail layout: a LinearLayout root with twenty-one required child
 * views, seventeen TextViews plus one Button, one ImageView and two nested LinearLayouts. Either
 * inflate overload builds the tree from the layout and passes it to bind. bind resolves every
 * child by id, in field declaration order, and either returns a binding with all fields set or
 * throws naming the first absent id. Callers then work through the public fields directly; the
 * binding keeps no other state.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemNewExpenseDetailBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it unchanged, so it is
   * the view to attach or display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DAdditionalAmount;

  @NonNull
  public final TextView addAmount;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final TextView daAmount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distanceKm;

  @NonNull
  public final TextView expType;

  @NonNull
  public final TextView expType1;

  @NonNull
  public final TextView fromPlace;

  @NonNull
  public final ImageView fromToImgView;

  @NonNull
  public final TextView hotalAmount;

  /**
   * Bound as a LinearLayout rather than a TextView, so a view with this id that is not a
   * LinearLayout makes bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout lltModeOfTravel;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout srtEndNeed;

  @NonNull
  public final TextView toPlace;

  @NonNull
  public final TextView totAmount;

  @NonNull
  public final TextView travelAmount;

  @NonNull
  public final TextView tvTravelMode;

  @NonNull
  public final TextView workType;

  @NonNull
  public final TextView workedPlace;

  /**
   * Private: instances come only from bind, which passes each argument only after finding it under
   * the root, so none is null.
   */
  private ItemNewExpenseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView DAdditionalAmount, @NonNull TextView addAmount, @NonNull TextView amount,
      @NonNull Button btnReject, @NonNull TextView daAmount, @NonNull TextView date,
      @NonNull TextView distanceKm, @NonNull TextView expType, @NonNull TextView expType1,
      @NonNull TextView fromPlace, @NonNull ImageView fromToImgView, @NonNull TextView hotalAmount,
      @NonNull LinearLayout lltModeOfTravel, @NonNull TextView name,
      @NonNull LinearLayout srtEndNeed, @NonNull TextView toPlace, @NonNull TextView totAmount,
      @NonNull TextView travelAmount, @NonNull TextView tvTravelMode, @NonNull TextView workType,
      @NonNull TextView workedPlace) {
    this.rootView = rootView;
    this.DAdditionalAmount = DAdditionalAmount;
    this.addAmount = addAmount;
    this.amount = amount;
    this.btnReject = btnReject;
    this.daAmount = daAmount;
    this.date = date;
    this.distanceKm = distanceKm;
    this.expType = expType;
    this.expType1 = expType1;
    this.fromPlace = fromPlace;
    this.fromToImgView = fromToImgView;
    this.hotalAmount = hotalAmount;
    this.lltModeOfTravel = lltModeOfTravel;
    this.name = name;
    this.srtEndNeed = srtEndNeed;
    this.toPlace = toPlace;
    this.totAmount = totAmount;
    this.travelAmount = travelAmount;
    this.tvTravelMode = tvTravelMode;
    this.workType = workType;
    this.workedPlace = workedPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewExpenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewExpenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent shape the layout params while attachment stays
    // under this method's control. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_new_expense_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewExpenseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup and each failure breaks straight out of this block, so
    // after a break id holds exactly the id that was not found.
    missingId: {
      id = R.id.DAdditionalAmount;
      TextView DAdditionalAmount = ViewBindings.findChildViewById(rootView, id);
      if (DAdditionalAmount == null) {
        break missingId;
      }

      id = R.id.add_amount;
      TextView addAmount = ViewBindings.findChildViewById(rootView, id);
      if (addAmount == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      // The lookup is generic and typed by this assignment; a view carrying btn_reject that is not
      // a Button throws ClassCastException here instead of being skipped.
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.da_amount;
      TextView daAmount = ViewBindings.findChildViewById(rootView, id);
      if (daAmount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.distance_km;
      TextView distanceKm = ViewBindings.findChildViewById(rootView, id);
      if (distanceKm == null) {
        break missingId;
      }

      id = R.id.exp_type;
      TextView expType = ViewBindings.findChildViewById(rootView, id);
      if (expType == null) {
        break missingId;
      }

      id = R.id.exp_type_1;
      TextView expType1 = ViewBindings.findChildViewById(rootView, id);
      if (expType1 == null) {
        break missingId;
      }

      id = R.id.from_place;
      TextView fromPlace = ViewBindings.findChildViewById(rootView, id);
      if (fromPlace == null) {
        break missingId;
      }

      id = R.id.from_to_img_view;
      ImageView fromToImgView = ViewBindings.findChildViewById(rootView, id);
      if (fromToImgView == null) {
        break missingId;
      }

      id = R.id.hotal_amount;
      TextView hotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (hotalAmount == null) {
        break missingId;
      }

      id = R.id.llt_mode_of_travel;
      LinearLayout lltModeOfTravel = ViewBindings.findChildViewById(rootView, id);
      if (lltModeOfTravel == null) {
        break missingId;
      }

      // The match is made only among views under rootView, so a view with the same id elsewhere in
      // the window is not picked up.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.srt_end_need;
      LinearLayout srtEndNeed = ViewBindings.findChildViewById(rootView, id);
      if (srtEndNeed == null) {
        break missingId;
      }

      id = R.id.to_place;
      TextView toPlace = ViewBindings.findChildViewById(rootView, id);
      if (toPlace == null) {
        break missingId;
      }

      id = R.id.tot_amount;
      TextView totAmount = ViewBindings.findChildViewById(rootView, id);
      if (totAmount == null) {
        break missingId;
      }

      id = R.id.travel_amount;
      TextView travelAmount = ViewBindings.findChildViewById(rootView, id);
      if (travelAmount == null) {
        break missingId;
      }

      id = R.id.tv_travel_mode;
      TextView tvTravelMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelMode == null) {
        break missingId;
      }

      id = R.id.work_type;
      TextView workType = ViewBindings.findChildViewById(rootView, id);
      if (workType == null) {
        break missingId;
      }

      id = R.id.worked_place;
      TextView workedPlace = ViewBindings.findChildViewById(rootView, id);
      if (workedPlace == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast of the root to LinearLayout
      // throws ClassCastException for any other root type.
      return new ItemNewExpenseDetailBinding((LinearLayout) rootView, DAdditionalAmount,
          addAmount, amount, btnReject, daAmount, date, distanceKm, expType, expType1, fromPlace,
          fromToImgView, hotalAmount, lltModeOfTravel, name, srtEndNeed, toPlace, totAmount,
          travelAmount, tvTravelMode, workType, workedPlace);
    }
    // Example: if the first twenty lookups succeed and worked_place is absent, id is
    // R.id.worked_place and its resource name goes into the message. If both date and name are
    // missing, only date is reported, because the block stops at date first.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so no caller ever receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
