/*
 * Binds the item_daily_new_expense_approval layout to seventeen typed child views under a
 * LinearLayout root, including two buttons. inflate creates the view tree and passes it to bind,
 * which looks up each child by ID inside one labeled block. If any child is absent, control leaves
 * the block, and the ID recorded last is turned into a resource name for the exception. Otherwise
 * everything goes to the private constructor, so each holder has every field set. The holder only
 * exposes views: no text is filled in and no click listeners are attached here, so callers do that
 * through the public fields.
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

public final class ItemDailyNewExpenseApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAmount;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button approveBtn;

  @NonNull
  public final TextView daAmount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distanceKm;

  @NonNull
  public final TextView expType;

  @NonNull
  public final TextView fromPlace;

  @NonNull
  public final ImageView fromToImgView;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button rejectBtn;

  /**
   * Found by ID like the other children, unlike the root, so it is a separate view from rootView
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout srtEndNeed;

  @NonNull
  public final TextView toPlace;

  @NonNull
  public final TextView totAmount;

  @NonNull
  public final TextView travelAmount;

  @NonNull
  public final TextView workType;

  @NonNull
  public final TextView workedPlace;

  private ItemDailyNewExpenseApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addAmount, @NonNull TextView amount, @NonNull Button approveBtn,
      @NonNull TextView daAmount, @NonNull TextView date, @NonNull TextView distanceKm,
      @NonNull TextView expType, @NonNull TextView fromPlace, @NonNull ImageView fromToImgView,
      @NonNull TextView name, @NonNull Button rejectBtn, @NonNull LinearLayout srtEndNeed,
      @NonNull TextView toPlace, @NonNull TextView totAmount, @NonNull TextView travelAmount,
      @NonNull TextView workType, @NonNull TextView workedPlace) {
    this.rootView = rootView;
    this.addAmount = addAmount;
    this.amount = amount;
    this.approveBtn = approveBtn;
    this.daAmount = daAmount;
    this.date = date;
    this.distanceKm = distanceKm;
    this.expType = expType;
    this.fromPlace = fromPlace;
    this.fromToImgView = fromToImgView;
    this.name = name;
    this.rejectBtn = rejectBtn;
    this.srtEndNeed = srtEndNeed;
    this.toPlace = toPlace;
    this.totAmount = totAmount;
    this.travelAmount = travelAmount;
    this.workType = workType;
    this.workedPlace = workedPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get the root without casting.
    return rootView;
  }

  @NonNull
  public static ItemDailyNewExpenseApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and returned detached, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyNewExpenseApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. When attachToParent is true the
    // code below calls parent.addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_daily_new_expense_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyNewExpenseApprovalBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step below skips the return and drops to the error path, where id still
    // holds the ID whose lookup failed. For example, if date is absent, id equals R.id.date when
    // control leaves the block.
    missingId: {
      id = R.id.add_amount;
      TextView addAmount = ViewBindings.findChildViewById(rootView, R.id.add_amount);
      if (addAmount == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, R.id.amount);
      if (amount == null) {
        break missingId;
      }

      id = R.id.approve_btn;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view
      // with this ID that is not a Button throws ClassCastException rather than the missing-view
      // error.
      Button approveBtn = ViewBindings.findChildViewById(rootView, R.id.approve_btn);
      if (approveBtn == null) {
        break missingId;
      }

      id = R.id.da_amount;
      TextView daAmount = ViewBindings.findChildViewById(rootView, R.id.da_amount);
      if (daAmount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.distance_km;
      TextView distanceKm = ViewBindings.findChildViewById(rootView, R.id.distance_km);
      if (distanceKm == null) {
        break missingId;
      }

      id = R.id.exp_type;
      TextView expType = ViewBindings.findChildViewById(rootView, R.id.exp_type);
      if (expType == null) {
        break missingId;
      }

      id = R.id.from_place;
      TextView fromPlace = ViewBindings.findChildViewById(rootView, R.id.from_place);
      if (fromPlace == null) {
        break missingId;
      }

      id = R.id.from_to_img_view;
      ImageView fromToImgView = ViewBindings.findChildViewById(rootView, R.id.from_to_img_view);
      if (fromToImgView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.reject_btn;
      Button rejectBtn = ViewBindings.findChildViewById(rootView, R.id.reject_btn);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.srt_end_need;
      // This lookup is typed to LinearLayout, so the view with this ID must be one, or the
      // assignment throws ClassCastException.
      LinearLayout srtEndNeed = ViewBindings.findChildViewById(rootView, R.id.srt_end_need);
      if (srtEndNeed == null) {
        break missingId;
      }

      id = R.id.to_place;
      TextView toPlace = ViewBindings.findChildViewById(rootView, R.id.to_place);
      if (toPlace == null) {
        break missingId;
      }

      id = R.id.tot_amount;
      TextView totAmount = ViewBindings.findChildViewById(rootView, R.id.tot_amount);
      if (totAmount == null) {
        break missingId;
      }

      id = R.id.travel_amount;
      TextView travelAmount = ViewBindings.findChildViewById(rootView, R.id.travel_amount);
      if (travelAmount == null) {
        break missingId;
      }

      id = R.id.work_type;
      TextView workType = ViewBindings.findChildViewById(rootView, R.id.work_type);
      if (workType == null) {
        break missingId;
      }

      id = R.id.worked_place;
      TextView workedPlace = ViewBindings.findChildViewById(rootView, R.id.worked_place);
      if (workedPlace == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups, so a missing child is reported before a
      // non-LinearLayout root, which fails here with ClassCastException.
      return new ItemDailyNewExpenseApprovalBinding((LinearLayout) rootView, addAmount, amount,
          approveBtn, daAmount, date, distanceKm, expType, fromPlace, fromToImgView, name,
          rejectBtn, srtEndNeed, toPlace, totAmount, travelAmount, workType, workedPlace);
    }
    // Only reachable through a break. getResourceName gives a package:type/entry name, for
    // instance one ending in id/reject_btn, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
