/*
 * Turns the item_travel_screen layout, whose root is a LinearLayout, into typed references to its
 * twenty-one children. These include two buttons, one editable text field, three image views, two
 * nested layouts, a plain View and thirteen text views. inflate creates the tree and calls bind.
 * bind checks each id in turn and builds the binding through the private constructor only when all
 * are present. A missing id ends bind with an exception that names it. The class reads or writes
 * no view content itself; callers set text, images and listeners through the public fields.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Each instance wraps one item view tree, and its references cannot be reassigned after
 * construction.
 */
public final class ItemTravelScreenBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, which is the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button approveBtn;

  @NonNull
  public final TextView claimableKm;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView endImg;

  @NonNull
  public final TextView endKm;

  @NonNull
  public final TextView fareKm;

  @NonNull
  public final TextView fromPlace;

  @NonNull
  public final ImageView fromToImgView;

  /**
   * Declared as plain View, so any view class with this id passes the lookup; the other fields
   * require a specific widget type.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llShowkm;

  @NonNull
  public final TextView motoId;

  /**
   * The only EditText in the binding; it is exposed like the rest, and nothing in this class reads
   * or checks its input.
   */
  @NonNull
  public final EditText personalKm;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final TextView showKm;

  @NonNull
  public final LinearLayout srtEndNeed;

  @NonNull
  public final ImageView srtImg;

  @NonNull
  public final TextView srtKm;

  @NonNull
  public final TextView toPlace;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalKm;

  @NonNull
  public final TextView travelMode;

  /**
   * Private so that instances come only from bind, after all twenty-one lookups have returned
   * non-null.
   */
  private ItemTravelScreenBinding(@NonNull LinearLayout rootView, @NonNull Button approveBtn,
      @NonNull TextView claimableKm, @NonNull TextView date, @NonNull ImageView endImg,
      @NonNull TextView endKm, @NonNull TextView fareKm, @NonNull TextView fromPlace,
      @NonNull ImageView fromToImgView, @NonNull View lineView, @NonNull LinearLayout llShowkm,
      @NonNull TextView motoId, @NonNull EditText personalKm, @NonNull Button rejectBtn,
      @NonNull TextView showKm, @NonNull LinearLayout srtEndNeed, @NonNull ImageView srtImg,
      @NonNull TextView srtKm, @NonNull TextView toPlace, @NonNull TextView totalAmount,
      @NonNull TextView totalKm, @NonNull TextView travelMode) {
    this.rootView = rootView;
    this.approveBtn = approveBtn;
    this.claimableKm = claimableKm;
    this.date = date;
    this.endImg = endImg;
    this.endKm = endKm;
    this.fareKm = fareKm;
    this.fromPlace = fromPlace;
    this.fromToImgView = fromToImgView;
    this.lineView = lineView;
    this.llShowkm = llShowkm;
    this.motoId = motoId;
    this.personalKm = personalKm;
    this.rejectBtn = rejectBtn;
    this.showKm = showKm;
    this.srtEndNeed = srtEndNeed;
    this.srtImg = srtImg;
    this.srtKm = srtKm;
    this.toPlace = toPlace;
    this.totalAmount = totalAmount;
    this.totalKm = totalKm;
    this.travelMode = travelMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ItemTravelScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off in the inflate call so it returns the inflated LinearLayout instead of
    // parent; parent only provides layout params.
    View root = inflater.inflate(R.layout.item_travel_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Every step stores the id before the lookup, so the break leaves id on the first view that is
    // missing. For example, if end_img is absent, approve_btn, claimable_km and date pass, id
    // equals R.id.end_img at the break, and the message names it.
    missingId: {
      id = R.id.approve_btn;
      // Assigning to Button means a view with this id but another class fails with
      // ClassCastException rather than the missing-view message.
      Button approveBtn = ViewBindings.findChildViewById(rootView, id);
      if (approveBtn == null) {
        break missingId;
      }

      id = R.id.claimable_km;
      TextView claimableKm = ViewBindings.findChildViewById(rootView, id);
      if (claimableKm == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.end_img;
      ImageView endImg = ViewBindings.findChildViewById(rootView, id);
      if (endImg == null) {
        break missingId;
      }

      id = R.id.end_km;
      TextView endKm = ViewBindings.findChildViewById(rootView, id);
      if (endKm == null) {
        break missingId;
      }

      id = R.id.fare_km;
      TextView fareKm = ViewBindings.findChildViewById(rootView, id);
      if (fareKm == null) {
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

      id = R.id.line_view;
      // Any View subclass is accepted here, so only absence, not class, can fail this step.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_showkm;
      LinearLayout llShowkm = ViewBindings.findChildViewById(rootView, id);
      if (llShowkm == null) {
        break missingId;
      }

      id = R.id.moto_id;
      TextView motoId = ViewBindings.findChildViewById(rootView, id);
      if (motoId == null) {
        break missingId;
      }

      id = R.id.personal_km;
      // Must be an EditText or a subclass of it, or the assignment throws ClassCastException.
      EditText personalKm = ViewBindings.findChildViewById(rootView, id);
      if (personalKm == null) {
        break missingId;
      }

      id = R.id.reject_btn;
      Button rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.show_km;
      TextView showKm = ViewBindings.findChildViewById(rootView, id);
      if (showKm == null) {
        break missingId;
      }

      id = R.id.srt_end_need;
      LinearLayout srtEndNeed = ViewBindings.findChildViewById(rootView, id);
      if (srtEndNeed == null) {
        break missingId;
      }

      id = R.id.srt_img;
      ImageView srtImg = ViewBindings.findChildViewById(rootView, id);
      if (srtImg == null) {
        break missingId;
      }

      id = R.id.srt_km;
      TextView srtKm = ViewBindings.findChildViewById(rootView, id);
      if (srtKm == null) {
        break missingId;
      }

      id = R.id.to_place;
      TextView toPlace = ViewBindings.findChildViewById(rootView, id);
      if (toPlace == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_km;
      TextView totalKm = ViewBindings.findChildViewById(rootView, id);
      if (totalKm == null) {
        break missingId;
      }

      id = R.id.travel_mode;
      TextView travelMode = ViewBindings.findChildViewById(rootView, id);
      if (travelMode == null) {
        break missingId;
      }

      // Reached only when all twenty-one views exist; the root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ItemTravelScreenBinding((LinearLayout) rootView, approveBtn, claimableKm, date,
          endImg, endKm, fareKm, fromPlace, fromToImgView, lineView, llShowkm, motoId, personalKm,
          rejectBtn, showKm, srtEndNeed, srtImg, srtKm, toPlace, totalAmount, totalKm, travelMode);
    }
    // getResourceName turns the integer id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field, which matches the
    // @NonNull annotations on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
