/*
 * Binds travel_expense_km_edit, a LinearLayout form with four edit fields, a save button and two
 * inner layouts. The inflate overloads build the view tree, then bind resolves each of the seven
 * children by id. bind stops at the first absent child and throws with that id's resource name;
 * otherwise it returns a holder with every field set. Callers read and write the form through
 * these fields; the holder itself keeps no values.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class TravelExpenseKmEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so a layout missing both the button and any edit field reports btn_save.
   */
  @NonNull
  public final Button btnSave;

  /**
   * End, start and personal km and the fare are separate EditText fields, each found by its own
   * id.
   */
  @NonNull
  public final EditText editEndKm;

  @NonNull
  public final EditText editPersonalKm;

  @NonNull
  public final EditText editSrtKm;

  @NonNull
  public final EditText editTvFare;

  /**
   * llEditedAmount and llSrtEndKm are child layouts, not the root, even though all three are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llEditedAmount;

  @NonNull
  public final LinearLayout llSrtEndKm;

  private TravelExpenseKmEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editEndKm, @NonNull EditText editPersonalKm, @NonNull EditText editSrtKm,
      @NonNull EditText editTvFare, @NonNull LinearLayout llEditedAmount,
      @NonNull LinearLayout llSrtEndKm) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editEndKm = editEndKm;
    this.editPersonalKm = editPersonalKm;
    this.editSrtKm = editSrtKm;
    this.editTvFare = editTvFare;
    this.llEditedAmount = llEditedAmount;
    this.llSrtEndKm = llSrtEndKm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelExpenseKmEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelExpenseKmEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation, and attaching is done separately. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.travel_expense_km_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelExpenseKmEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in a fixed order: save button, end km, personal km, start km, fare, then the
    // two layouts. Only the first missing id is reported.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_end_km;
      EditText editEndKm = ViewBindings.findChildViewById(rootView, id);
      if (editEndKm == null) {
        break missingId;
      }

      id = R.id.edit_personal_km;
      EditText editPersonalKm = ViewBindings.findChildViewById(rootView, id);
      if (editPersonalKm == null) {
        break missingId;
      }

      id = R.id.edit_srt_km;
      EditText editSrtKm = ViewBindings.findChildViewById(rootView, id);
      if (editSrtKm == null) {
        break missingId;
      }

      id = R.id.edit_tvFare;
      EditText editTvFare = ViewBindings.findChildViewById(rootView, id);
      if (editTvFare == null) {
        break missingId;
      }

      // The two layouts come last, so their ids appear in an error only when all five earlier
      // children were found.
      id = R.id.ll_edited_amount;
      LinearLayout llEditedAmount = ViewBindings.findChildViewById(rootView, id);
      if (llEditedAmount == null) {
        break missingId;
      }

      id = R.id.ll_srt_end_km;
      LinearLayout llSrtEndKm = ViewBindings.findChildViewById(rootView, id);
      if (llSrtEndKm == null) {
        break missingId;
      }

      // The root is cast after all seven lookups succeed, so a non-LinearLayout root fails with
      // ClassCastException rather than the missing-view message.
      return new TravelExpenseKmEditBinding((LinearLayout) rootView, btnSave, editEndKm,
          editPersonalKm, editSrtKm, editTvFare, llEditedAmount, llSrtEndKm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
