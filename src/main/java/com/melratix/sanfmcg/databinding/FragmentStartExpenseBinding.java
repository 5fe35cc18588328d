/*
 * Gives typed access to the views of the fragment_start_expense layout, whose root is a
 * RelativeLayout. Its toolbar is wrapped in its own LayoutToolbarBinding rather than held as a
 * plain view. The inflate overloads inflate the layout and hand its root to bind, which can also
 * be used on a view inflated elsewhere. bind looks up seventeen ids in a fixed order and delegates
 * the toolbar view to LayoutToolbarBinding.bind. It builds the holder only when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentStartExpenseBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as RelativeLayout rather than
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner alwTypes;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvSelectDate;

  @NonNull
  public final CheckBox driverNeeded;

  @NonNull
  public final EditText enterToPlace;

  @NonNull
  public final ScrollView expScrollView;

  @NonNull
  public final EditText fromPlace;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView llEnterplace;

  @NonNull
  public final LinearLayout llSrtKM;

  @NonNull
  public final Button phoBtn;

  @NonNull
  public final CardView selectToPlace;

  @NonNull
  public final EditText srtKm;

  @NonNull
  public final TextView toPlace;

  /**
   * Unlike the other fields this holds a binding, not a view; the toolbar view itself is reachable
   * through its getRoot.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvModeOfTravel;

  @NonNull
  public final TextView tvSelectDate;

  private FragmentStartExpenseBinding(@NonNull RelativeLayout rootView, @NonNull Spinner alwTypes,
      @NonNull Button btnSubmit, @NonNull CardView cvSelectDate, @NonNull CheckBox driverNeeded,
      @NonNull EditText enterToPlace, @NonNull ScrollView expScrollView, @NonNull EditText fromPlace,
      @NonNull ImageView image, @NonNull CardView llEnterplace, @NonNull LinearLayout llSrtKM,
      @NonNull Button phoBtn, @NonNull CardView selectToPlace, @NonNull EditText srtKm,
      @NonNull TextView toPlace, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvModeOfTravel, @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.alwTypes = alwTypes;
    this.btnSubmit = btnSubmit;
    this.cvSelectDate = cvSelectDate;
    this.driverNeeded = driverNeeded;
    this.enterToPlace = enterToPlace;
    this.expScrollView = expScrollView;
    this.fromPlace = fromPlace;
    this.image = image;
    this.llEnterplace = llEnterplace;
    this.llSrtKM = llSrtKM;
    this.phoBtn = phoBtn;
    this.selectToPlace = selectToPlace;
    this.srtKm = srtKm;
    this.toPlace = toPlace;
    this.toolbar = toolbar;
    this.tvModeOfTravel = tvModeOfTravel;
    this.tvSelectDate = tvSelectDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no container from which to
    // build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, not parent; the
    // manual addView below does the attaching and requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_start_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartExpenseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor call so control
    // falls through to the throw after it.
    missingId: {
      id = R.id.alw_types;
      // Lookups run in this order and stop at the first miss, so later views are never searched
      // once one is absent.
      Spinner alwTypes = ViewBindings.findChildViewById(rootView, id);
      if (alwTypes == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_select_date;
      CardView cvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectDate == null) {
        break missingId;
      }

      id = R.id.driver_needed;
      CheckBox driverNeeded = ViewBindings.findChildViewById(rootView, id);
      if (driverNeeded == null) {
        break missingId;
      }

      id = R.id.enter_to_place;
      EditText enterToPlace = ViewBindings.findChildViewById(rootView, id);
      if (enterToPlace == null) {
        break missingId;
      }

      id = R.id.exp_scroll_view;
      ScrollView expScrollView = ViewBindings.findChildViewById(rootView, id);
      if (expScrollView == null) {
        break missingId;
      }

      id = R.id.from_place;
      EditText fromPlace = ViewBindings.findChildViewById(rootView, id);
      if (fromPlace == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_enterplace;
      CardView llEnterplace = ViewBindings.findChildViewById(rootView, id);
      if (llEnterplace == null) {
        break missingId;
      }

      id = R.id.ll_srtKM;
      LinearLayout llSrtKM = ViewBindings.findChildViewById(rootView, id);
      if (llSrtKM == null) {
        break missingId;
      }

      id = R.id.pho_btn;
      Button phoBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoBtn == null) {
        break missingId;
      }

      id = R.id.select_to_place;
      CardView selectToPlace = ViewBindings.findChildViewById(rootView, id);
      if (selectToPlace == null) {
        break missingId;
      }

      id = R.id.srt_km;
      EditText srtKm = ViewBindings.findChildViewById(rootView, id);
      if (srtKm == null) {
        break missingId;
      }

      id = R.id.to_place;
      TextView toPlace = ViewBindings.findChildViewById(rootView, id);
      if (toPlace == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Held as a plain View first because it is passed on to LayoutToolbarBinding.bind rather
      // than stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining two lookups, so any failure raised
      // inside LayoutToolbarBinding.bind surfaces from here rather than from the throw below.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_mode_of_travel;
      TextView tvModeOfTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvModeOfTravel == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a RelativeLayout, and is reached only after all
      // seventeen lookups have succeeded.
      return new FragmentStartExpenseBinding((RelativeLayout) rootView, alwTypes, btnSubmit,
          cvSelectDate, driverNeeded, enterToPlace, expScrollView, fromPlace, image, llEnterplace,
          llSrtKM, phoBtn, selectToPlace, srtKm, toPlace, binding_toolbar, tvModeOfTravel,
          tvSelectDate);
    }
    // Example: with every view through from_place present but image absent, id still holds
    // R.id.image and the message ends with the resource name for id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
