/*
 * Holds direct references to the views of the item_expense_report_card layout, whose root is a
 * LinearLayout, so callers can fill them without repeated lookups. An instance comes from one of
 * the two inflate methods, which inflate the layout and pass the root to bind, or from calling
 * bind on a root view the caller already holds. bind looks up twenty child views by id in a fixed
 * order and either builds the object from all of them or throws naming the first id it could not
 * find. Every reference is final and set once by the private constructor, so an instance never
 * changes which views it points at.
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

public final class ItemExpenseReportCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once from the lookup of its own id in bind, and none is null after
   * construction, because bind throws before reaching the constructor when any lookup fails.
   */
  @NonNull
  public final TextView DAdditionalAmount;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView daExpense;

  @NonNull
  public final TextView daType;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView expRejRemarks;

  @NonNull
  public final TextView expStatus;

  @NonNull
  public final TextView fare;

  @NonNull
  public final TextView fromPlace;

  @NonNull
  public final ImageView fromToImgView;

  @NonNull
  public final TextView hotelBillAmount;

  /**
   * Typed as plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View lineView;

  /**
   * A LinearLayout found under ll_rej_remarks, looked up separately from the exp_rej_remarks
   * TextView.
   */
  @NonNull
  public final LinearLayout llRejRemarks;

  @NonNull
  public final TextView remarks;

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

  private ItemExpenseReportCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView DAdditionalAmount, @NonNull TextView amount, @NonNull TextView daExpense,
      @NonNull TextView daType, @NonNull TextView date, @NonNull TextView distance,
      @NonNull TextView expRejRemarks, @NonNull TextView expStatus, @NonNull TextView fare,
      @NonNull TextView fromPlace, @NonNull ImageView fromToImgView,
      @NonNull TextView hotelBillAmount, @NonNull View lineView,
      @NonNull LinearLayout llRejRemarks, @NonNull TextView remarks, @NonNull TextView toPlace,
      @NonNull TextView totAmount, @NonNull TextView travelMode, @NonNull TextView workPlace,
      @NonNull TextView workType) {
    this.rootView = rootView;
    this.DAdditionalAmount = DAdditionalAmount;
    this.amount = amount;
    this.daExpense = daExpense;
    this.daType = daType;
    this.date = date;
    this.distance = distance;
    this.expRejRemarks = expRejRemarks;
    this.expStatus = expStatus;
    this.fare = fare;
    this.fromPlace = fromPlace;
    this.fromToImgView = fromToImgView;
    this.hotelBillAmount = hotelBillAmount;
    this.lineView = lineView;
    this.llRejRemarks = llRejRemarks;
    this.remarks = remarks;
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
   * With no parent, the inflater has nothing to build layout parameters from and attaches the view
   * nowhere, so the caller must add the root to a parent itself.
   */
  @NonNull
  public static ItemExpenseReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemExpenseReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent only supplies matching layout parameters, and
    // attaching separately below means bind always gets the layout's own root, not the parent that
    // inflate would otherwise return.
    View root = inflater.inflate(R.layout.item_expense_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is already inflated. rootView must be a LinearLayout, because it is cast
   * to one only after all twenty lookups succeed.
   */
  @NonNull
  public static ItemExpenseReportCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in declaration order and stop at the first miss. For example, if date and
    // remarks are both absent, id holds R.id.date when the block is left, because date is checked
    // fifth, so only date is reported.
    missingId: {
      id = R.id.DAdditionalAmount;
      // The return type of findChildViewById is inferred from the variable it is assigned to. A
      // view of another class under this id therefore fails here with a ClassCastException instead
      // of being reported as missing.
      TextView DAdditionalAmount = ViewBindings.findChildViewById(rootView, id);
      if (DAdditionalAmount == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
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

      id = R.id.exp_rej_remarks;
      TextView expRejRemarks = ViewBindings.findChildViewById(rootView, id);
      if (expRejRemarks == null) {
        break missingId;
      }

      id = R.id.exp_status;
      TextView expStatus = ViewBindings.findChildViewById(rootView, id);
      if (expStatus == null) {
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

      id = R.id.ll_rej_remarks;
      LinearLayout llRejRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRejRemarks == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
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

      return new ItemExpenseReportCardBinding((LinearLayout) rootView, DAdditionalAmount, amount,
          daExpense, daType, date, distance, expRejRemarks, expStatus, fare, fromPlace,
          fromToImgView, hotelBillAmount, lineView, llRejRemarks, remarks, toPlace, totAmount,
          travelMode, workPlace, workType);
    }
    // id is declared outside the labelled block so it is still in scope here. getResourceName
    // turns the integer into the full package:type/entry name, for example one ending in
    // id/amount.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this class fails at bind time with a readable name, not
    // later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
