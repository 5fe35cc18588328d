/*
 * Gives typed access to the views of the activity_view_tpactivity layout: a ConstraintLayout root,
 * one ImageButton and ten TextViews. The inflate methods build the view tree and pass its root to
 * bind, which resolves the eleven children in the order the fields are declared before calling the
 * private constructor. If any id is absent no binding is produced, and a NullPointerException
 * names the first absent id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Instances come only from bind through the private constructor, so every public field refers to a
 * view that was found.
 */
public final class ActivityViewTpactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single ImageButton in this binding; this class sets no listener on it.
   */
  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvHq;

  @NonNull
  public final TextView tvJointWork;

  @NonNull
  public final TextView tvPob;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvSob;

  @NonNull
  public final TextView tvTourPlanDetails;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Arguments follow the field declaration order, which bind's constructor call also follows.
   */
  private ActivityViewTpactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibEdit, @NonNull TextView tvDistributor, @NonNull TextView tvHq,
      @NonNull TextView tvJointWork, @NonNull TextView tvPob, @NonNull TextView tvRemarks,
      @NonNull TextView tvRetailer, @NonNull TextView tvRoute, @NonNull TextView tvSob,
      @NonNull TextView tvTourPlanDetails, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.ibEdit = ibEdit;
    this.tvDistributor = tvDistributor;
    this.tvHq = tvHq;
    this.tvJointWork = tvJointWork;
    this.tvPob = tvPob;
    this.tvRemarks = tvRemarks;
    this.tvRetailer = tvRetailer;
    this.tvRoute = tvRoute;
    this.tvSob = tvSob;
    this.tvTourPlanDetails = tvTourPlanDetails;
    this.tvWorkType = tvWorkType;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflater supplies no layout parameters for the root.
   */
  @NonNull
  public static ActivityViewTpactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityViewTpactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; attaching, if requested, is done by addView below, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.activity_view_tpactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTpactivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup and breaks out on null, so for a root missing tv_hq
    // and tv_pob the message names tv_hq.
    missingId: {
      id = R.id.ib_edit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.tv_distributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tv_hq;
      TextView tvHq = ViewBindings.findChildViewById(rootView, id);
      if (tvHq == null) {
        break missingId;
      }

      id = R.id.tv_joint_work;
      TextView tvJointWork = ViewBindings.findChildViewById(rootView, id);
      if (tvJointWork == null) {
        break missingId;
      }

      id = R.id.tv_pob;
      TextView tvPob = ViewBindings.findChildViewById(rootView, id);
      if (tvPob == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_retailer;
      TextView tvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailer == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_sob;
      TextView tvSob = ViewBindings.findChildViewById(rootView, id);
      if (tvSob == null) {
        break missingId;
      }

      id = R.id.tv_tour_plan_details;
      TextView tvTourPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPlanDetails == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all eleven lookups succeed, so a root of
      // another type with every id present fails here with ClassCastException.
      return new ActivityViewTpactivityBinding((ConstraintLayout) rootView, ibEdit, tvDistributor,
          tvHq, tvJointWork, tvPob, tvRemarks, tvRetailer, tvRoute, tvSob, tvTourPlanDetails,
          tvWorkType);
    }
    // The failed id becomes its package:type/name form and the NullPointerException carries it, so
    // the message points at the layout id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
