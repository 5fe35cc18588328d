/*
 * Holds direct references to the views of the item_expense_report_card_daily layout, whose root is
 * a LinearLayout. Compared with the report card binding above, it has no amount, expStatus,
 * expRejRemarks or llRejRemarks fields and adds sfName. The two inflate methods inflate the layout
 * and hand the root to bind. bind checks seventeen child ids in order and builds the object only
 * if all of them are found. Otherwise it throws, naming the first absent id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemExpenseReportCardDailyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and assigned exactly once in the constructor, so holding on
   * to the binding keeps the same views for the life of the object.
   */
  @NonNull
  public final TextView DAdditionalAmount;

  @NonNull
  public final TextView daExpense;

  @NonNull
  public final TextView daType;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView fare;

  @NonNull
  public final TextView fromPlace;

  @NonNull
  public final ImageView fromToImgView;

  @NonNull
  public final TextView hotelBillAmount;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView sfName;

  @NonNull
  public final TextView toPlace;

  @NonNull
  public final TextView totAmount;

  @NonNull
  public final TextView travelMode;

  @NonNull
  public final TextView workPlace;

  @NonNull
  public final TextView workType;

  /**
   * Private, so the only way in is through bind, after all seventeen views have been found.
   */
  private ItemExpenseReportCardDailyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView DAdditionalAmount, @NonNull TextView daExpense, @NonNull TextView daType,
      @NonNull TextView date, @NonNull TextView distance, @NonNull TextView fare,
      @NonNull TextView fromPlace, @NonNull ImageView fromToImgView,
      @NonNull TextView hotelBillAmount, @NonNull View lineView, @NonNull TextView remarks,
      @NonNull TextView sfName, @NonNull TextView toPlace, @NonNull TextView totAmount,
      @NonNull TextView travelMode, @NonNull TextView workPlace, @NonNull TextView workType) {
    this.rootView = rootView;
    this.DAdditionalAmount = DAdditionalAmount;
    this.daExpense = daExpense;
    this.daType = daType;
    this.date = date;
    this.distance = distance;
    this.fare = fare;
    this.fromPlace = fromPlace;
    this.fromToImgView = fromToImgView;
    this.hotelBillAmount = hotelBillAmount;
    this.lineView = lineView;
    this.remarks = remarks;
    this.sfName = sfName;
    this.toPlace = toPlace;
    this.totAmount = totAmount;
    this.travelMode = travelMode;
    this.workPlace = workPlace;
    this.workType = workType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false. The root is inflated
   * without parent layout parameters and is left unattached.
   */
  @NonNull
  public static ItemExpenseReportCardDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpenseReportCardDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose. The parent, when present, only shapes the layout parameters, and
    // attaching happens in the next step, so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_expense_report_card_daily, parent, false);
    // A true flag with a null parent throws here when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpenseReportCardDailyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If the lookups for sf_name and work_type both fail, the block is left at sf_name, the
    // twelfth check, and the later lookups never run.
    missingId: {
      id = R.id.DAdditionalAmount;
      // A view of the wrong class under an id raises a ClassCastException on this assignment, not
      // the missing-view error below.
      TextView DAdditionalAmount = ViewBindings.findChildViewById(rootView, id);
      if (DAdditionalAmount == null) {
        break missingId;
      }

      id = R.id.da_expense;
      TextView daExpense = ViewBindings.findChildViewById(rootView, id);
      if (daExpense == null) {
        break missingId;
      }

      id = R.id.da_type;
      TextView daType = ViewBindings.findChildViewById(rootView, id);
      if (daType == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.fare;
      TextView fare = ViewBindings.findChildViewById(rootView, id);
      if (fare == null) {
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

      id = R.id.hotel_bill_amount;
      TextView hotelBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (hotelBillAmount == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.sf_name;
      TextView sfName = ViewBindings.findChildViewById(rootView, id);
      if (sfName == null) {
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

      id = R.id.travel_mode;
      TextView travelMode = ViewBindings.findChildViewById(rootView, id);
      if (travelMode == null) {
        break missingId;
      }

      id = R.id.work_place;
      TextView workPlace = ViewBindings.findChildViewById(rootView, id);
      if (workPlace == null) {
        break missingId;
      }

      id = R.id.work_type;
      TextView workType = ViewBindings.findChildViewById(rootView, id);
      if (workType == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after every lookup, so a root of another type is
      // reported only when all children exist.
      return new ItemExpenseReportCardDailyBinding((LinearLayout) rootView, DAdditionalAmount,
          daExpense, daType, date, distance, fare, fromPlace, fromToImgView, hotelBillAmount,
          lineView, remarks, sfName, toPlace, totAmount, travelMode, workPlace, workType);
    }
    // Uses the id left over from the failed lookup. The message then ends with a name such as
    // id/sf_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
