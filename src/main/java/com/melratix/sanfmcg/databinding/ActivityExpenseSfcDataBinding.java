/*
 * Connects the activity_expense_sfc_data layout to typed final fields: two cards, two LinearLayout
 * sections, a recycler list, eleven text views and a nested toolbar binding. inflate builds the
 * tree and passes it to bind; bind may also be called on an existing root. bind resolves seventeen
 * children in a set order, turning one of them into the toolbar binding, and throws at the first
 * missing id, so a returned binding has no null field. main and getRoot both expose the outer
 * RelativeLayout.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityExpenseSfcDataBinding implements ViewBinding {
  /**
   * Same object as main; both come from the single root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvExpenseApproval;

  @NonNull
  public final CardView cvSfcExpDetails;

  /**
   * A binding over the ll_toolbar child, not a view; toolbar children are accessed through it.
   */
  @NonNull
  public final LayoutToolbarBinding llToolbar;

  @NonNull
  public final LinearLayout lltExpenseData;

  @NonNull
  public final LinearLayout lltExpenseSfc;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvExpenseData;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDAdditionalAmount;

  @NonNull
  public final TextView tvDistanceKm;

  @NonNull
  public final TextView tvExpenseDate;

  @NonNull
  public final TextView tvExpenseStatus;

  @NonNull
  public final TextView tvFare;

  @NonNull
  public final TextView tvModeOfTravel;

  @NonNull
  public final TextView tvPlaceType;

  @NonNull
  public final TextView tvReturnKm;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Nineteen positional parameters, eleven of them TextView; an argument placed out of order still
   * compiles but binds the wrong view, so this list and bind's call must match.
   */
  private ActivityExpenseSfcDataBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvExpenseApproval, @NonNull CardView cvSfcExpDetails,
      @NonNull LayoutToolbarBinding llToolbar, @NonNull LinearLayout lltExpenseData,
      @NonNull LinearLayout lltExpenseSfc, @NonNull RelativeLayout main,
      @NonNull RecyclerView rvExpenseData, @NonNull TextView tvAmount,
      @NonNull TextView tvDAdditionalAmount, @NonNull TextView tvDistanceKm,
      @NonNull TextView tvExpenseDate, @NonNull TextView tvExpenseStatus, @NonNull TextView tvFare,
      @NonNull TextView tvModeOfTravel, @NonNull TextView tvPlaceType,
      @NonNull TextView tvReturnKm, @NonNull TextView tvTotalAmount, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.cvExpenseApproval = cvExpenseApproval;
    this.cvSfcExpDetails = cvSfcExpDetails;
    this.llToolbar = llToolbar;
    this.lltExpenseData = lltExpenseData;
    this.lltExpenseSfc = lltExpenseSfc;
    this.main = main;
    this.rvExpenseData = rvExpenseData;
    this.tvAmount = tvAmount;
    this.tvDAdditionalAmount = tvDAdditionalAmount;
    this.tvDistanceKm = tvDistanceKm;
    this.tvExpenseDate = tvExpenseDate;
    this.tvExpenseStatus = tvExpenseStatus;
    this.tvFare = tvFare;
    this.tvModeOfTravel = tvModeOfTravel;
    this.tvPlaceType = tvPlaceType;
    this.tvReturnKm = tvReturnKm;
    this.tvTotalAmount = tvTotalAmount;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseSfcDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root and attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseSfcDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params here; attaching is left to the addView
    // below, which throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_expense_sfc_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view raises the exception with the root already placed
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseSfcDataBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named below.
    int id;
    // Any failed lookup leaves this block via break and skips the return; later lookups never run,
    // so only the first absent id in this order is reported.
    missingId: {
      id = R.id.cv_expense_approval;
      CardView cvExpenseApproval = ViewBindings.findChildViewById(rootView, id);
      if (cvExpenseApproval == null) {
        break missingId;
      }

      id = R.id.cv_sfc_exp_details;
      CardView cvSfcExpDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvSfcExpDetails == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      // Kept as a View because it only feeds LayoutToolbarBinding.bind.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_llToolbar = LayoutToolbarBinding.bind(llToolbar);

      id = R.id.llt_expense_data;
      LinearLayout lltExpenseData = ViewBindings.findChildViewById(rootView, id);
      if (lltExpenseData == null) {
        break missingId;
      }

      id = R.id.llt_expense_sfc;
      LinearLayout lltExpenseSfc = ViewBindings.findChildViewById(rootView, id);
      if (lltExpenseSfc == null) {
        break missingId;
      }

      // Reached after five lookups and the toolbar bind; a root that is not a RelativeLayout
      // throws ClassCastException here only if cv_expense_approval through llt_expense_sfc were
      // all found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rv_expense_data;
      RecyclerView rvExpenseData = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenseData == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_dAdditional_amount;
      // A view with this id that is not a TextView throws ClassCastException on this assignment,
      // since findChildViewById infers its return type from the target.
      TextView tvDAdditionalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDAdditionalAmount == null) {
        break missingId;
      }

      id = R.id.tv_distance_km;
      TextView tvDistanceKm = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceKm == null) {
        break missingId;
      }

      id = R.id.tv_expense_date;
      TextView tvExpenseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseDate == null) {
        break missingId;
      }

      id = R.id.tv_expense_status;
      TextView tvExpenseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseStatus == null) {
        break missingId;
      }

      id = R.id.tv_fare;
      TextView tvFare = ViewBindings.findChildViewById(rootView, id);
      if (tvFare == null) {
        break missingId;
      }

      id = R.id.tv_mode_of_travel;
      TextView tvModeOfTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvModeOfTravel == null) {
        break missingId;
      }

      id = R.id.tv_place_type;
      TextView tvPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceType == null) {
        break missingId;
      }

      id = R.id.tv_return_km;
      TextView tvReturnKm = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnKm == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      // Final check of seventeen; if only tv_work_type is missing, sixteen views are found and
      // discarded before the throw.
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      return new ActivityExpenseSfcDataBinding((RelativeLayout) rootView, cvExpenseApproval,
          cvSfcExpDetails, binding_llToolbar, lltExpenseData, lltExpenseSfc, main, rvExpenseData,
          tvAmount, tvDAdditionalAmount, tvDistanceKm, tvExpenseDate, tvExpenseStatus, tvFare,
          tvModeOfTravel, tvPlaceType, tvReturnKm, tvTotalAmount, tvWorkType);
    }
    // Example: without tv_fare, the eleven lookups before it succeed, id holds R.id.tv_fare, and
    // the message ends with id/tv_fare.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing view, so code catching failures around
    // bind or inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
