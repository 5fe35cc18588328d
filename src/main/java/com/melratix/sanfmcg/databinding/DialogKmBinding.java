/*
 * Holds typed references to the views of the dialog_km layout so callers can reach them without
 * repeated id lookups. inflate builds the layout from a LayoutInflater and hands its root to bind.
 * bind looks up all thirty-one child views by id in a fixed order, then stores them and the root
 * in final fields through the private constructor. A binding is only created once every lookup
 * succeeds; the first absent id ends bind with a NullPointerException naming that id. The root
 * must be a LinearLayout, because bind casts it to one before constructing the binding.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class DialogKmBinding implements ViewBinding {
  /**
   * The view given to bind, exposed through getRoot with its LinearLayout type so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids with underscores removed and the next letter upper-cased, so
   * To_place becomes ToPlace and end_btnPlan becomes endBtnPlan; renaming an id in the layout
   * renames its field here.
   */
  @NonNull
  public final TextView ToPlace;

  @NonNull
  public final ImageView atchImage;

  @NonNull
  public final Button attachPhoBtn;

  @NonNull
  public final Button btnPlan;

  @NonNull
  public final Button endBtnPlan;

  @NonNull
  public final EditText endFare;

  @NonNull
  public final EditText endKm;

  @NonNull
  public final EditText endRemarks;

  @NonNull
  public final EditText etKmReading;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ScrollView expScrollView;

  @NonNull
  public final LinearLayout expenseEnd;

  @NonNull
  public final TextView fromPlace;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivKm;

  @NonNull
  public final LinearLayout llEndAttachment;

  @NonNull
  public final LinearLayout llEndKM;

  @NonNull
  public final LinearLayout llEndREM;

  @NonNull
  public final LinearLayout llPersonalKM;

  @NonNull
  public final LinearLayout llSrtKM;

  @NonNull
  public final TextView maxKm;

  @NonNull
  public final TextView modeTravel;

  @NonNull
  public final TextView motoId;

  @NonNull
  public final TextView needAttach;

  @NonNull
  public final LinearLayout noExpenseEnd;

  @NonNull
  public final EditText personalKM;

  @NonNull
  public final Button phoBtn;

  @NonNull
  public final TextView showKm;

  @NonNull
  public final TextView startKm;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderLabel;

  /**
   * Private, so a binding can only come from bind or inflate, which have already found every
   * argument; the constructor only stores references and checks nothing itself.
   */
  private DialogKmBinding(@NonNull LinearLayout rootView, @NonNull TextView ToPlace,
      @NonNull ImageView atchImage, @NonNull Button attachPhoBtn, @NonNull Button btnPlan,
      @NonNull Button endBtnPlan, @NonNull EditText endFare, @NonNull EditText endKm,
      @NonNull EditText endRemarks, @NonNull EditText etKmReading, @NonNull EditText etRemarks,
      @NonNull ScrollView expScrollView, @NonNull LinearLayout expenseEnd,
      @NonNull TextView fromPlace, @NonNull ImageView image, @NonNull ImageView ivKm,
      @NonNull LinearLayout llEndAttachment, @NonNull LinearLayout llEndKM,
      @NonNull LinearLayout llEndREM, @NonNull LinearLayout llPersonalKM,
      @NonNull LinearLayout llSrtKM, @NonNull TextView maxKm, @NonNull TextView modeTravel,
      @NonNull TextView motoId, @NonNull TextView needAttach,
      @NonNull LinearLayout noExpenseEnd, @NonNull EditText personalKM, @NonNull Button phoBtn,
      @NonNull TextView showKm, @NonNull TextView startKm, @NonNull TextView tvHeader,
      @NonNull TextView tvHeaderLabel) {
    this.rootView = rootView;
    this.ToPlace = ToPlace;
    this.atchImage = atchImage;
    this.attachPhoBtn = attachPhoBtn;
    this.btnPlan = btnPlan;
    this.endBtnPlan = endBtnPlan;
    this.endFare = endFare;
    this.endKm = endKm;
    this.endRemarks = endRemarks;
    this.etKmReading = etKmReading;
    this.etRemarks = etRemarks;
    this.expScrollView = expScrollView;
    this.expenseEnd = expenseEnd;
    this.fromPlace = fromPlace;
    this.image = image;
    this.ivKm = ivKm;
    this.llEndAttachment = llEndAttachment;
    this.llEndKM = llEndKM;
    this.llEndREM = llEndREM;
    this.llPersonalKM = llPersonalKM;
    this.llSrtKM = llSrtKM;
    this.maxKm = maxKm;
    this.modeTravel = modeTravel;
    this.motoId = motoId;
    this.needAttach = needAttach;
    this.noExpenseEnd = noExpenseEnd;
    this.personalKM = personalKM;
    this.phoBtn = phoBtn;
    this.showKm = showKm;
    this.startKm = startKm;
    this.tvHeader = tvHeader;
    this.tvHeaderLabel = tvHeaderLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, so it is the top of the view tree all other fields
    // live under.
    return rootView;
  }

  @NonNull
  public static DialogKmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays unattached; the
    // caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater returns the parent rather than
    // the inflated root when asked to attach; parent is still given so the root receives
    // LayoutParams produced by it.
    View root = inflater.inflate(R.layout.dialog_km, parent, false);
    // Attaching by hand keeps root pointing at the layout's own top view; parent must be non-null
    // whenever attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already holding the dialog_km layout, not only ones built by inflate.
   */
  @NonNull
  public static DialogKmBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so if both end_fare and
      // end_km were absent only end_fare would be reported.
      id = R.id.To_place;
      // findChildViewById searches the descendants of rootView rather than rootView itself,
      // returning null when no view with this id is found.
      TextView ToPlace = ViewBindings.findChildViewById(rootView, id);
      if (ToPlace == null) {
        break missingId;
      }

      id = R.id.atch_image;
      ImageView atchImage = ViewBindings.findChildViewById(rootView, id);
      if (atchImage == null) {
        break missingId;
      }

      id = R.id.attach_pho_btn;
      Button attachPhoBtn = ViewBindings.findChildViewById(rootView, id);
      if (attachPhoBtn == null) {
        break missingId;
      }

      id = R.id.btn_plan;
      Button btnPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnPlan == null) {
        break missingId;
      }

      id = R.id.end_btnPlan;
      Button endBtnPlan = ViewBindings.findChildViewById(rootView, id);
      if (endBtnPlan == null) {
        break missingId;
      }

      id = R.id.end_fare;
      EditText endFare = ViewBindings.findChildViewById(rootView, id);
      if (endFare == null) {
        break missingId;
      }

      id = R.id.end_km;
      EditText endKm = ViewBindings.findChildViewById(rootView, id);
      if (endKm == null) {
        break missingId;
      }

      id = R.id.end_remarks;
      EditText endRemarks = ViewBindings.findChildViewById(rootView, id);
      if (endRemarks == null) {
        break missingId;
      }

      id = R.id.et_km_reading;
      EditText etKmReading = ViewBindings.findChildViewById(rootView, id);
      if (etKmReading == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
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

      id = R.id.from_place;
      TextView fromPlace = ViewBindings.findChildViewById(rootView, id);
      if (fromPlace == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_km;
      ImageView ivKm = ViewBindings.findChildViewById(rootView, id);
      if (ivKm == null) {
        break missingId;
      }

      id = R.id.ll_endAttachment;
      LinearLayout llEndAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llEndAttachment == null) {
        break missingId;
      }

      id = R.id.ll_endKM;
      LinearLayout llEndKM = ViewBindings.findChildViewById(rootView, id);
      if (llEndKM == null) {
        break missingId;
      }

      id = R.id.ll_endREM;
      LinearLayout llEndREM = ViewBindings.findChildViewById(rootView, id);
      if (llEndREM == null) {
        break missingId;
      }

      id = R.id.ll_personalKM;
      LinearLayout llPersonalKM = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalKM == null) {
        break missingId;
      }

      id = R.id.ll_srtKM;
      LinearLayout llSrtKM = ViewBindings.findChildViewById(rootView, id);
      if (llSrtKM == null) {
        break missingId;
      }

      id = R.id.max_km;
      TextView maxKm = ViewBindings.findChildViewById(rootView, id);
      if (maxKm == null) {
        break missingId;
      }

      id = R.id.mode_travel;
      TextView modeTravel = ViewBindings.findChildViewById(rootView, id);
      if (modeTravel == null) {
        break missingId;
      }

      id = R.id.moto_id;
      TextView motoId = ViewBindings.findChildViewById(rootView, id);
      if (motoId == null) {
        break missingId;
      }

      id = R.id.need_attach;
      TextView needAttach = ViewBindings.findChildViewById(rootView, id);
      if (needAttach == null) {
        break missingId;
      }

      id = R.id.no_expense_end;
      LinearLayout noExpenseEnd = ViewBindings.findChildViewById(rootView, id);
      if (noExpenseEnd == null) {
        break missingId;
      }

      id = R.id.personal_KM;
      EditText personalKM = ViewBindings.findChildViewById(rootView, id);
      if (personalKM == null) {
        break missingId;
      }

      id = R.id.pho_btn;
      Button phoBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoBtn == null) {
        break missingId;
      }

      id = R.id.show_km;
      TextView showKm = ViewBindings.findChildViewById(rootView, id);
      if (showKm == null) {
        break missingId;
      }

      id = R.id.start_km;
      TextView startKm = ViewBindings.findChildViewById(rootView, id);
      if (startKm == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_label;
      TextView tvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every child is found, so a root of another type
      // passes all lookups and then fails here with a ClassCastException instead of the
      // missing-view exception.
      return new DialogKmBinding((LinearLayout) rootView, ToPlace, atchImage, attachPhoBtn,
          btnPlan, endBtnPlan, endFare, endKm, endRemarks, etKmReading, etRemarks, expScrollView,
          expenseEnd, fromPlace, image, ivKm, llEndAttachment, llEndKM, llEndREM, llPersonalKM,
          llSrtKM, maxKm, modeTravel, motoId, needAttach, noExpenseEnd, personalKM, phoBtn, showKm,
          startKm, tvHeader, tvHeaderLabel);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so a missing end_km
    // yields a message ending in id/end_km, which can be matched against the layout directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null and never returns a binding with a null field,
    // which keeps the @NonNull annotations on the fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
